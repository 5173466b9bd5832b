/*
 * SQLite helper for a single table, which is created on first open.
 */
package com.cn.teltenor.heyushi.easycard.db.system_msg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates table black_num, the system-message store that SysMSgDao reads and writes.
 */
public class SysMsgDbHelper extends SQLiteOpenHelper {

    public SysMsgDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement _id and the integer mode is TEXT, so ids, times
        // and numbers are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS black_num"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,time TEXT,title TEXT,content TEXT,order_id TEXT,order_type TEXT,"
                + "type TEXT,order_index TEXT,roomid TEXT,number TEXT,mode INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table and recreates it empty, so stored messages are lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS black_num");
        onCreate(db);
    }
}
