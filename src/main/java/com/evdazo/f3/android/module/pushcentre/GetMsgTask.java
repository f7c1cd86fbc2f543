/*
 * On a background thread, inserts each given message into t_msg as received and downloaded. Once
 * all are written, it broadcasts the new-message action on the main thread.
 */
package com.evdazo.f3.android.module.pushcentre;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.DataBaseHelper;

/**
 * 将收到的消息存入 t_msg，完成后发送新消息广播
 */
public class GetMsgTask extends AsyncTask<TTMessage, Void, Void> {

	private final Context mContext;

	public GetMsgTask(Context context) {
		mContext = context.getApplicationContext();
	}

	@Override
	protected Void doInBackground(TTMessage... msgs) {
		DataBaseHelper db = new DataBaseHelper(mContext);
		try {
			for (TTMessage msg : msgs) {
				ContentValues values = new ContentValues();
				values.put("from_user", msg.getFromUserId());
				values.put("content", msg.getMsgContent());
				values.put("is_received", 1);
				values.put("status", Constants.MSG_STATUS_DOWNLOAD_DONE);
				// SQLiteOpenHelper keeps the database it opened, so calling getWritableDatabase on
				// each pass reuses one connection.
				db.getWritableDatabase().insert("t_msg", null, values);
			}
		} finally {
			db.close();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Sent even when no messages were given.
		mContext.sendBroadcast(new Intent(Constants.BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE));
	}
}
