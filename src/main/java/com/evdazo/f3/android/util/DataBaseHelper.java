/*
 * Opens the app's SQLite file and creates the t_msg table when the file is first made. onCreate
 * does not run again for an existing file at the same version.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：收件箱消息表 t_msg
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ec690031.db";
	private static final int DB_VERSION = 1;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE t_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, from_user TEXT, content TEXT,"
				+ " is_received INTEGER, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor selectByConditions(String table, String whereClause, String[] whereArgs) {
		// A null column list selects all columns, and rows come back in ascending _id order. The
		// caller must close both the cursor and this helper.
		return getReadableDatabase().query(table, null, whereClause, whereArgs, null, null, "_id");
	}
}
