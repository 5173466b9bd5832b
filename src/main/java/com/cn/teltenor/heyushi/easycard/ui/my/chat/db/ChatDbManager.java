/*
 * Keeps chat messages in one SQLite table and reads them back as ChatMessageBean lists. Each
 * constructor call ensures the static connection is open. It reopens when none exists, when the
 * old one was closed, or when the application context object differs. All instances then share
 * that one handle. Writes turn a bean into columns through values(), and reads turn rows back into
 * beans through query(). Every database access holds the class lock, so calls from different
 * threads run one at a time.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录（chat.db 的 chat_msg 表）。所有实例共用一个连接，方法按类加锁，主线程和长连接线程都可调用。
 * 调用方都以 loadPages*(getPages*(n, k), n, k) 读取整个会话（或整个房间）：getPages* 返回 0，loadPages* 返回全部匹配行（按 _id 升序）。
 * name 参数是会话名：与 userName 或 userId 相同即匹配。
 */
public class ChatDbManager {

    private static final String TABLE = "chat_msg";
    /**
     * The parentheses keep this a single condition when it is ANDed. loadPagesRoom1 builds roomid
     * = ? AND (userName = ? OR userId = ?). Without them, OR would bind last and the query would
     * match a row with that userId in any room.
     */
    private static final String NAME = "(userName = ? OR userId = ?)";
    /**
     * Shared by all instances. Only the constructor assigns it, and only under the class lock.
     */
    private static SQLiteDatabase db;
    /**
     * The context the open db was made from. It is compared by identity, so a different
     * application object causes a new helper and a new connection.
     */
    private static Context dbContext;

    public ChatDbManager() {
        synchronized (ChatDbManager.class) {
            Context context = CardApplication.getInstance();
            if (db == null || !db.isOpen() || dbContext != context) {
                dbContext = context;
                db = new ChatDbHelper(context).getWritableDatabase();
            }
        }
    }

    /**
     * Writes a new row and stores the _id that SQLite assigns back into bean. If the insert fails,
     * SQLiteDatabase.insert returns -1 and that becomes the bean's id.
     */
    public void insert(ChatMessageBean bean) {
        synchronized (ChatDbManager.class) {
            bean.setId(db.insert(TABLE, null, values(bean)));
        }
    }

    /**
     * Rewrites every column except _id on the row whose _id equals the bean's id. A null id turns
     * into the text "null" through String.valueOf, which matches no row, so nothing changes.
     */
    public void update(ChatMessageBean bean) {
        synchronized (ChatDbManager.class) {
            db.update(TABLE, values(bean), "_id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * Runs one delete statement per bean inside a single lock hold. Beans with null ids delete
     * nothing, and a null list throws NullPointerException.
     */
    public void deleteList(List<ChatMessageBean> list) {
        synchronized (ChatDbManager.class) {
            for (ChatMessageBean bean : list) {
                db.delete(TABLE, "_id = ?", new String[]{String.valueOf(bean.getId())});
            }
        }
    }

    /**
     * Removes messages of every room and conversation. The table itself remains.
     */
    public void deleteAll() {
        synchronized (ChatDbManager.class) {
            db.delete(TABLE, null, null);
        }
    }

    public List<ChatMessageBean> loadAll() {
        return query(null, null);
    }

    public long getPages(int pageSize, String name) {
        return 0;
    }

    /**
     * Both name placeholders get the same value. A null name becomes the string "null" and matches
     * only rows that hold that literal text.
     */
    public List<ChatMessageBean> loadPages(int page, int pageSize, String name) {
        return query(NAME, new String[]{String.valueOf(name), String.valueOf(name)});
    }

    public long getPagesRoom(int pageSize, String roomid) {
        return 0;
    }

    /**
     * Only roomid is compared, so messages of every conversation in that room come back in one
     * list.
     */
    public List<ChatMessageBean> loadPagesRoom(int page, int pageSize, String roomid) {
        return query("roomid = ?", new String[]{String.valueOf(roomid)});
    }

    public long getPagesRoom1(int pageSize, String roomid, String name) {
        return 0;
    }

    /**
     * For roomid "r1" and name "u2", the args are [r1, u2, u2], which returns rows in room r1
     * whose userName or userId is u2.
     */
    public List<ChatMessageBean> loadPagesRoom1(int page, int pageSize, String roomid, String name) {
        return query("roomid = ? AND " + NAME, new String[]{String.valueOf(roomid), String.valueOf(name), String.valueOf(name)});
    }

    /**
     * Builds select * from chat_msg, adds a where clause only when where is non-null, and ends
     * with ORDER BY _id ASC. Passing null and null reads the whole table. The result is in
     * insertion order, not in the order of the time column.
     */
    private List<ChatMessageBean> query(String where, String[] args) {
        List<ChatMessageBean> list = new ArrayList<>();
        String sql = "select * from " + TABLE + (where == null ? "" : " where " + where) + " ORDER BY _id ASC";
        synchronized (ChatDbManager.class) {
            // The lock stays held while the cursor is walked, so a concurrent write waits until
            // the list is complete. The finally block closes the cursor even when a column read
            // throws.
            Cursor c = db.rawQuery(sql, args);
            try {
                while (c.moveToNext()) {
                    ChatMessageBean bean = new ChatMessageBean();
                    // Columns are looked up by name, so their position in the table does not
                    // matter.
                    bean.setId(c.getLong(c.getColumnIndex("_id")));
                    bean.setType(c.getInt(c.getColumnIndex("type")));
                    bean.setMessagetype(c.getInt(c.getColumnIndex("messagetype")));
                    bean.setSendState(c.getInt(c.getColumnIndex("sendState")));
                    bean.setUserName(c.getString(c.getColumnIndex("userName")));
                    bean.setTime(c.getString(c.getColumnIndex("time")));
                    bean.setUserId(c.getString(c.getColumnIndex("userId")));
                    bean.setUserContent(c.getString(c.getColumnIndex("userContent")));
                    bean.setImageIconUrl(c.getString(c.getColumnIndex("imageIconUrl")));
                    bean.setImageUrl(c.getString(c.getColumnIndex("imageUrl")));
                    bean.setUserVoicePath(c.getString(c.getColumnIndex("userVoicePath")));
                    bean.setUserVoiceUrl(c.getString(c.getColumnIndex("userVoiceUrl")));
                    bean.setImageLocal(c.getString(c.getColumnIndex("imageLocal")));
                    bean.setRoomid(c.getString(c.getColumnIndex("roomid")));
                    bean.setSingleOrGroup(c.getString(c.getColumnIndex("singleOrGroup")));
                    list.add(bean);
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    /**
     * Leaves out _id, so insert lets AUTOINCREMENT choose it and update never changes it. Null
     * strings are stored as SQL NULL.
     */
    private static ContentValues values(ChatMessageBean bean) {
        ContentValues values = new ContentValues();
        values.put("type", bean.getType());
        values.put("messagetype", bean.getMessagetype());
        values.put("sendState", bean.getSendState());
        values.put("userName", bean.getUserName());
        values.put("time", bean.getTime());
        values.put("userId", bean.getUserId());
        values.put("userContent", bean.getUserContent());
        values.put("imageIconUrl", bean.getImageIconUrl());
        values.put("imageUrl", bean.getImageUrl());
        values.put("userVoicePath", bean.getUserVoicePath());
        values.put("userVoiceUrl", bean.getUserVoiceUrl());
        values.put("imageLocal", bean.getImageLocal());
        values.put("roomid", bean.getRoomid());
        values.put("singleOrGroup", bean.getSingleOrGroup());
        return values;
    }

    /**
     * Opens chat.db at schema version 1. onCreate runs only when that file has no database yet.
     */
    static class ChatDbHelper extends SQLiteOpenHelper {
        ChatDbHelper(Context context) {
            super(context, "chat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,messagetype INTEGER,"
                    + "sendState INTEGER,userName TEXT,time TEXT,userId TEXT,userContent TEXT,imageIconUrl TEXT,imageUrl TEXT,"
                    + "userVoicePath TEXT,userVoiceUrl TEXT,imageLocal TEXT,roomid TEXT,singleOrGroup TEXT)");
        }

        /**
         * Runs only when the version passed above is raised. It drops the table with every saved
         * message and recreates it empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
