/*
 * Stores product selection rows in the sql_product table of the same msg.db database, opening its
 * own writable connection in the constructor. Rows are keyed by chiled_id. Saving a bean whose
 * child id already exists rewrites that row, otherwise a new row is added. Reads filter by
 * isselect or by chiled_id, or return all rows, turning each into a PrivductMangerBean. Methods
 * check db.isOpen(), so after clearDataBase closes the connection they return empty lists or null,
 * or do nothing.
 */
package com.cn.teltenor.heyushi.easycard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;

import java.util.ArrayList;
import java.util.List;

public class PriductManger {

	SQLiteDatabase db;
	MsgNoticeDbHelper sqlhelp;

	public PriductManger(Context context) {
		sqlhelp = new MsgNoticeDbHelper(context);
		db = sqlhelp.getWritableDatabase();
	}

	/**
	 * A null list is ignored. Beans that share a child id end as one row holding the last bean's
	 * main_id and select.
	 */
	public void savePrivductId(List<PrivductMangerBean> data) {
		if (db.isOpen() && data != null) {
			for (PrivductMangerBean info : data) {
				ContentValues values = new ContentValues();
				values.put("chiled_id", info.Children_id);
				values.put("main_id", info.main_id);
				values.put("isselect", info.select);
				saveOrUpdate(db, info, values);
			}
		}
	}

	public void savePrivductId(PrivductMangerBean info) {
		if (db.isOpen() && info != null) {
			ContentValues values = new ContentValues();
			values.put("chiled_id", info.Children_id);
			values.put("main_id", info.main_id);
			values.put("isselect", info.select);
			saveOrUpdate(db, info, values);
		}
	}

	/**
	 * Matches isselect by exact text, so the caller must pass the same string that was stored, for
	 * example "true" only finds rows saved with "true".
	 */
	public List<PrivductMangerBean> getPrivductState(String truefalse) {
		List<PrivductMangerBean> mlist = new ArrayList<PrivductMangerBean>();
		if (db.isOpen()) {
			PrivductMangerBean item;
			Cursor cursor = db.rawQuery("select * from "
					+ "sql_product" + " where "
					+ "isselect"
					+ " = ? ", new String[] {
					 truefalse});
			try {
				while (cursor.moveToNext()) {
					item = new PrivductMangerBean();
					item.Children_id = cursor.getString(cursor
							.getColumnIndex("chiled_id"));
					item.main_id = cursor.getString(cursor
							.getColumnIndex("main_id"));
					item.select = cursor.getString(cursor
							.getColumnIndex("isselect"));
					mlist.add(item);
				}
			} finally {
				cursor.close();
			}

		}
		return mlist;
	}

	/**
	 * Returns every row without filtering; an empty table or a closed connection gives an empty
	 * list.
	 */
	public List<PrivductMangerBean> getPrivductStateCount() {
		List<PrivductMangerBean> mlist = new ArrayList<PrivductMangerBean>();
		if (db.isOpen()) {
			PrivductMangerBean item;
			Cursor cursor = db.rawQuery("select * from "
					+ "sql_product", null);
			try {
				while (cursor.moveToNext()) {
					item = new PrivductMangerBean();
					item.Children_id = cursor.getString(cursor
							.getColumnIndex("chiled_id"));
					item.main_id = cursor.getString(cursor
							.getColumnIndex("main_id"));
					item.select = cursor.getString(cursor
							.getColumnIndex("isselect"));
					mlist.add(item);
				}
			} finally {
				cursor.close();
			}

		}
		return mlist;
	}

	public PrivductMangerBean getSelectid(String Id) {
		PrivductMangerBean item = null;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from "
					+ "sql_product" + " where "
					+ "chiled_id"
					+ " = ? ", new String[] { Id});
			try {
				// Each pass overwrites item, so the last matching row wins. The result is null
				// when none match or the connection is closed.
				while (cursor.moveToNext()) {
					item = new PrivductMangerBean();
					item.Children_id = cursor.getString(cursor
							.getColumnIndex("chiled_id"));
					item.main_id = cursor.getString(cursor
							.getColumnIndex("main_id"));
					item.select = cursor.getString(cursor
							.getColumnIndex("isselect"));

				}
			} finally {
				cursor.close();
			}

		}
		return item;
	}

	/**
	 * 清空所有信息
	 */
	public void clearDataBase() {
		if (db.isOpen()) {
			// Empties the product table but keeps it, then closes this manager's connection for
			// good.
			db.delete("sql_product", null, null);// 不删除表
			db.close();
		}
	}

	// 存在更新 不存在插入
	private void saveOrUpdate(SQLiteDatabase db, PrivductMangerBean info,
			ContentValues values) {
		// Checking first means that saves made through this class keep one row per chiled_id.
		// Replace adds a row here because the values carry no _id that could conflict.
		if (hasColumnValue(info.Children_id)) {// 产品ID不重复
			db.update("sql_product", values,
					"chiled_id" + " = ? ",
					new String[] { String.valueOf(info.Children_id) });
		} else {
			db.replace("sql_product", null, values);
		}
	}

	/**
	 * Reports whether any row has this child id; it returns false when the connection is closed.
	 */
	private boolean hasColumnValue(String id) {
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from "
					+ "sql_product" + " where "
					+ "chiled_id" + " = ? ",
					new String[] { String.valueOf(id) });
			try {
				if (cursor != null && cursor.getCount() > 0) {
					return true;
				}
			} finally {
				cursor.close();
			}
		}
		return false;
	}
}
