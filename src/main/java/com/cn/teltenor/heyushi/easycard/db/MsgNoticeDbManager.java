/*
 * Stores and reads notice messages in the yizheng_msg table through one writable connection, which
 * the constructor opens and every method shares. Writes go through saveOrUpdate, which uses the
 * time column as the key: rows with the same time are overwritten, otherwise a new row is added.
 * Reads turn each cursor row into a MsgNoticeDBBean with the same seven columns. Each public
 * method first checks db.isOpen(). After clearDataBase or clearDataReadNoticeID closes the
 * connection, later calls return empty lists, null or zero, or do nothing.
 */
package com.cn.teltenor.heyushi.easycard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.teltenor.heyushi.easycard.bean.MsgNoticeDBBean;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgNoticeDbManager {

	/**
	 * Once a clear method closes this connection it is never reopened for this manager instance.
	 */
	SQLiteDatabase db;
	MsgNoticeDbHelper sqlhelp;

	/**
	 * Getting the writable database here makes the helper create or upgrade the tables before any
	 * other method runs.
	 */
	public MsgNoticeDbManager(Context context) {
		sqlhelp = new MsgNoticeDbHelper(context);
		db = sqlhelp.getWritableDatabase();
	}

	/**
	 * A null list is ignored. Two beans with the same time end as one row that holds the later
	 * bean's values, because the second save takes the update path.
	 */
	public void saveChatMsg(List<MsgNoticeDBBean> data) {
		if (db.isOpen() && data != null) {
			for (MsgNoticeDBBean info : data) {
				ContentValues values = new ContentValues();
				values.put("msgid", info.msgid);
				values.put("name", info.name);
				values.put("title", info.title);
				values.put("content", info.content);
				values.put("time", info.time);
				values.put("type", info.type);
				values.put("islook", info.islook);// 已经查看过
				saveOrUpdate(db, info, values);
			}
		}
	}

	public void saveChatMsgItem(MsgNoticeDBBean info) {
		if (db.isOpen() && info != null) {
			ContentValues values = new ContentValues();
			values.put("msgid", info.msgid);
			values.put("name", info.name);
			values.put("title", info.title);
			values.put("content", info.content);
			values.put("time", info.time);
			values.put("type", info.type);
			values.put("islook", info.islook);// 已经查看过
			// i is the new row id, or -1 if the insert failed. The saveOrUpdate after it then
			// looks rows up by this time and rewrites those rows with the same values.
			long i = db.insert("yizheng_msg", null, values);
			saveOrUpdate(db, info, values);
			UIHelper.log("--------------保存数据--save--1-长度----" + i);
		}
	}

	/**
	 * 点击更新
	 * 
	 * @param userId
	 */
	public void upDataUserId(String userId, String msgid) {
		// Sets islook to the text "true" on every row whose name equals userId. A null userId
		// throws NullPointerException from the String constructor.
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("islook", "true");// 已经查看过
			db.update("yizheng_msg", values, "name"
					+ "= ?  ", new String[] { new String(userId) });
		}
	}

	/**
	 * 获取分页
	 * 
	 * @param lineSize
	 * @param userid
	 * @return
	 */
	public int getPages(int lineSize, String userid) {
		// Returns the zero-based index of the last page of rows whose msgid equals userid. With
		// lineSize 10, 25 rows give 25/10 = 2, while 20 rows give 2 and then drop to 1 because the
		// last page is exactly full. 0 rows give 0, and a lineSize of 0 throws
		// ArithmeticException.
		int countLine = getChatMsg(userid).size();
		int page = countLine / lineSize;
		if (page > 0 && countLine % lineSize == 0) {
			page--;
		}

		return page;
	}

	/**
	 * 获取聊天记录
	 * 
	 * @param userId
	 * @return
	 */
	public List<MsgNoticeDBBean> getChatMsg(String userId) {
		List<MsgNoticeDBBean> datalist = new ArrayList<MsgNoticeDBBean>();
		if (db.isOpen()) {
			MsgNoticeDBBean item;
			// Filters on the msgid column with the argument bound as a parameter, oldest first.
			// Because time is a TEXT column, the order is string order, not numeric order.
			Cursor cursor = db.rawQuery("select * from "
					+ "yizheng_msg" + " where "
					+ "msgid" + " = ?  ORDER BY "
					+ "time" + " ASC",
					new String[] { userId });
			UIHelper.log("----cursor-----获取某人聊天记录---"
					+ cursor.getCount());
			try {
				while (cursor.moveToNext()) {
					item = new MsgNoticeDBBean();
					item.msgid = cursor.getString(cursor
							.getColumnIndex("msgid"));
					item.name = cursor.getString(cursor
							.getColumnIndex("name"));
					item.title = cursor.getString(cursor
							.getColumnIndex("title"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
					item.islook = cursor.getString(cursor
							.getColumnIndex("islook"));
					item.time = cursor.getString(cursor
							.getColumnIndex("time"));
					item.type = cursor.getString(cursor
							.getColumnIndex("type"));
					datalist.add(item);
				}
			} finally {
				// Closing in finally releases the cursor even if reading a column throws.
				cursor.close();
			}
		}
		return datalist;
	}
	/**
	 * 分页查询
	 * @param currentpage
	 * @param length
	 * @param userId
	 * @return
	 */
	public 	List<MsgNoticeDBBean> loadPages(int currentpage, int length,String userId) {
		List<MsgNoticeDBBean> datalist = new ArrayList<MsgNoticeDBBean>();
		if (db.isOpen()) {
			MsgNoticeDBBean item;
			// currentpage goes straight into OFFSET as a row count, so the second page of 10 rows
			// needs currentpage 10, not 1. The result holds up to length rows.
			Cursor cursor = db.rawQuery("select * from "
					+ "yizheng_msg" + " where "
					+ "msgid" + " = ?  ORDER BY "
					+ "time" + " ASC Limit " + length + " Offset "
					+ currentpage , new String[] { userId });
			UIHelper.log("---11-----cursor--getCount---"+ cursor.getCount());
			try {
				while (cursor.moveToNext()) {
					item = new MsgNoticeDBBean();
					item.msgid = cursor.getString(cursor
							.getColumnIndex("msgid"));
					item.name = cursor.getString(cursor
							.getColumnIndex("name"));
					item.title = cursor.getString(cursor
							.getColumnIndex("title"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
					item.islook = cursor.getString(cursor
							.getColumnIndex("islook"));
					item.time = cursor.getString(cursor
							.getColumnIndex("time"));
					item.type = cursor.getString(cursor
							.getColumnIndex("type"));
					datalist.add(item);
				}
			} finally {
				cursor.close();
			}
		}
		return datalist;
	}

	public HashMap<String, MsgNoticeDBBean> getInformation() {
		// Stays null, not an empty map, when the connection is closed.
		HashMap<String, MsgNoticeDBBean> mhasmap = null;
		if (db.isOpen()) {
			MsgNoticeDBBean item;
			Cursor cursor = db
					.rawQuery("select * from " + "yizheng_msg"
							+ " ORDER BY " + "time"
							+ " ASC", null);
			try {
				mhasmap = new HashMap<String, MsgNoticeDBBean>();
				while (cursor.moveToNext()) {// 遍历出表里所有的内容

					String UserName = cursor.getString(cursor
							.getColumnIndex("name"));// 用户的名字
					item = new MsgNoticeDBBean();
					item.msgid = cursor.getString(cursor
							.getColumnIndex("msgid"));
					item.name = cursor.getString(cursor
							.getColumnIndex("name"));
					item.title = cursor.getString(cursor
							.getColumnIndex("title"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
					item.islook = cursor.getString(cursor
							.getColumnIndex("islook"));
					item.time = cursor.getString(cursor
							.getColumnIndex("time"));
					item.type = cursor.getString(cursor
							.getColumnIndex("type"));
					// Rows arrive oldest first, so a later row with the same name replaces the
					// earlier one, and each name ends up mapped to its newest message.
					mhasmap.put(UserName, item);// 存放到集合里
				}
			} finally {
				cursor.close();
			}
		}
		return mhasmap;
	}
	
	/**
	 * 清空所有信息
	 */
	public void clearDataBase() {
		if (db.isOpen()) {
			// Empties the table but keeps it. The close that follows makes every later call on
			// this manager find the connection closed.
			db.delete("yizheng_msg", null, null);// 不删除表
			db.close();
		}
	}

	/**
	 * 清除某个信息
	 * 
	 * @param msgid
	 */
	public void clearDataReadNoticeID(String msgid) {
		if (db.isOpen()) {
			String SQL_DELETE = "DELETE FROM " + "yizheng_msg"
					+ " where " + "msgid" + " = ?";
			// Removes every row with this msgid, then closes the connection, so only the first
			// call on a manager has any effect.
			db.execSQL(SQL_DELETE, new Object[] { msgid });
			db.close();
		}
	}

	/**
	 * 获取最后保存的一条聊天记录
	 * 
	 * @return
	 */
	public List<MsgNoticeDBBean> getLastChatMsg() {
		List<MsgNoticeDBBean> datalist = new ArrayList<MsgNoticeDBBean>();
		if (db.isOpen()) {
			MsgNoticeDBBean item;
			// The newest time in string order comes first, and only that row is read, so the list
			// holds one bean or none.
			Cursor cursor = db.rawQuery("select * from "
					+ "yizheng_msg"
					+ " ORDER BY time" + " DESC", null);
			try {
				if (cursor.moveToFirst()) {
					item = new MsgNoticeDBBean();
					item.msgid = cursor.getString(cursor
							.getColumnIndex("msgid"));
					item.name = cursor.getString(cursor
							.getColumnIndex("name"));
					item.title = cursor.getString(cursor
							.getColumnIndex("title"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
					item.islook = cursor.getString(cursor
							.getColumnIndex("islook"));
					item.time = cursor.getString(cursor
							.getColumnIndex("time"));
					item.type = cursor.getString(cursor
							.getColumnIndex("type"));
					datalist.add(item);
				}
			} finally {
				cursor.close();
			}
		}
		return datalist;
	}

	// 存在更新 不存在插入
	private void saveOrUpdate(SQLiteDatabase db, MsgNoticeDBBean info,
			ContentValues values) {
		// Uses time as the row key: when any row has this exact time, all such rows are
		// overwritten. Otherwise replace adds a row, because the values carry no _id that could
		// conflict.
		if (hasColumnValue(info.time)) {
			db.update("yizheng_msg", values, "time = ? ",
					new String[] { String.valueOf(info.time) });
		} else {
			db.replace("yizheng_msg", null, values);
		}
	}

	/**
	 * Reports whether any row has exactly this time; a closed connection counts as no match.
	 */
	private boolean hasColumnValue(String time) {
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from "
					+ "yizheng_msg" + " where "
					+ "time" + " = ? ",
					new String[] { String.valueOf(time) });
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

	/**
	 * 返回单条数据
	 * 
	 * @param userId
	 */
	public MsgNoticeDBBean getChatMsgSigle(String userId) {
		MsgNoticeDBBean item = null;
		if (db.isOpen()) {

			Cursor cursor = db.rawQuery("select * from "
					+ "yizheng_msg" + " where "
					+ "msgid" + " = ?  ORDER BY "
					+ "time" + " ASC",
					new String[] { userId });
			try {

				// Each pass overwrites item, so the result is the last row in ascending time
				// order, the newest for this msgid. It is null when no row matches or the
				// connection is closed.
				while (cursor.moveToNext()) {
					
					item = new MsgNoticeDBBean();
					item.msgid = cursor.getString(cursor
							.getColumnIndex("msgid"));
					item.name = cursor.getString(cursor
							.getColumnIndex("name"));
					item.title = cursor.getString(cursor
							.getColumnIndex("title"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
					item.islook = cursor.getString(cursor
							.getColumnIndex("islook"));
					item.time = cursor.getString(cursor
							.getColumnIndex("time"));
					item.type = cursor.getString(cursor
							.getColumnIndex("type"));
					
				}
			} finally {
				cursor.close();
			}
		}
		return item;
	}
}
