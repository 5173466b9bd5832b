/*
 * Defines the msg.db SQLite database at version 2 with two tables: yizheng_msg for notice messages
 * and sql_product for product selection flags. Both manager classes open it through this helper.
 */
package com.cn.teltenor.heyushi.easycard.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MsgNoticeDbHelper extends SQLiteOpenHelper {
	private static final String pathName = "/mnt/sdcard/temp/yizheng_msg.db";
	public MsgNoticeDbHelper(Context context) {
		super(context, "msg.db", null,2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql_chat = "CREATE TABLE  IF NOT EXISTS yizheng_msg"
			 + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,msgid TEXT,name TEXT,title TEXT,time TEXT,type TEXT,content TEXT,islook TEXT)";
		db.execSQL(sql_chat);
		String sql_product = "CREATE TABLE  IF NOT EXISTS sql_product"
				 + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,main_id TEXT,chiled_id TEXT,isselect TEXT)";
		db.execSQL(sql_product);
	}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Any version change drops both tables and recreates them empty, so stored messages and
    	// selections are lost.
    	db.execSQL("DROP TABLE IF EXISTS yizheng_msg");       
    	db.execSQL("DROP TABLE IF EXISTS sql_product");  
        onCreate(db);  
    }  
	/**
	 * Tries to open a fixed external file read-only and closes it at once. Returns true only if
	 * the open succeeded; an SQLiteException counts as the file being absent.
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			checkDB = SQLiteDatabase
					.openDatabase(pathName, null,SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {

			// 尚未创建
		}

		if (checkDB != null) {

			// 立刻关闭
			checkDB.close();
		}

		return checkDB == null ? false : true;
	}
}
