/*
 * Lists every received message from t_msg as "sender: content" lines in the info text view. The
 * table is read on the main thread during onCreate.
 */
package com.evdazo.f3.android.module.pushcentre;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.ec690031.android.R;

/**
 * 收件箱页面：列出收到的消息
 */
public class InboxIconUI extends UI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.framework_usercentre_membership_manual);
		super.onCreate(savedInstanceState);
		DataBaseHelper db = new DataBaseHelper(this);
		// Order comes from selectByConditions, which sorts by _id, so earlier inserts appear
		// first.
		Cursor c = db.selectByConditions("t_msg", "is_received = ?", new String[] { "1" });
		StringBuilder builder = new StringBuilder();
		while (c.moveToNext()) {
			builder.append(c.getString(c.getColumnIndexOrThrow("from_user"))).append(": ")
					.append(c.getString(c.getColumnIndexOrThrow("content"))).append("\n");
		}
		c.close();
		db.close();
		((TextView) findViewById(R.id.info_tv)).setText(builder.toString());
	}
}
