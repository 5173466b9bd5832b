/*
 * Stores system messages as rows of eight string columns in the black_num table of black_num.db,
 * through one shared instance that opens the database via SysMsgDbHelper. Rows are added with
 * addBlackNum, deleted by their time value or all at once, and read back either a page at a time,
 * newest _id first, or filtered by roomid. The type column is changed by matching time, and
 * helpers count rows or look up a mode by a number column. Both list reads block the calling
 * thread for one extra second before returning.
 */
package com.cn.teltenor.heyushi.easycard.db.system_msg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;

import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;

import java.util.ArrayList;
import java.util.List;

public class SysMSgDao {
    /**
     * Table name used by every statement except the raw SQL in getBlackNumByPage and updata, which
     * spell black_num directly.
     */
    private String table_black_num="black_num";
    private static SysMSgDao instance=null;
    private SysMsgDbHelper dbHelper=null;
    /**
     * Synchronized lazy singleton: the Context from the first call builds the helper, and Contexts
     * passed on later calls are ignored.
     */
    public static synchronized SysMSgDao getInstance(Context ctx){
        if(instance==null){
            instance=new SysMSgDao(ctx);
        }
        return instance;
    }
    //构造方法
    private SysMSgDao(Context ctx){
        // Opens black_num.db at version 1; a connection is fetched from the helper inside each
        // method rather than held open here.
        dbHelper=new SysMsgDbHelper(ctx,"black_num.db",null,1);
    }
    public void addBlackNum( String time,
                             String title,
                             String content,
                             String order_id,
                             String order_type,
                             String type,
                             String order_index,
                             String roomid){
        // Each call inserts a new row; nothing checks for an existing row with the same time, so
        // repeated calls store duplicates.
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put("time",time);
        values.put("title",title);
        values.put("content",content);
        values.put("order_id",order_id);
        values.put("order_type",order_type);
        values.put("type",type);
        values.put("order_index",order_index);
        values.put("roomid",roomid);
        db.insert(table_black_num,null,values);
    }
    //删除数据
    public void deleteBlackNum(String number){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // Matches on the time column, so every row that shares that time string is removed, not
        // just one.
        db.delete(table_black_num,"time = ?",new String[]{number});
    }
    public void delete(){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(table_black_num,null,null);
    }
    public List<SysMsgBean> getBlackNumByPage(int page,int pageSize){
        List<SysMsgBean> allBlackNum= new ArrayList<>();
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        // Page is zero-based: page 2 with pageSize 10 gives "limit 10 offset 20", rows 21 to 30
        // counted from the highest _id down.
        Cursor cursor=db.rawQuery("select * from black_num order by _id desc limit "+pageSize+" offset " + (pageSize * page) + ";",null);
        // Columns are looked up by name, so the order of columns returned by select * does not
        // matter.
        while (cursor.moveToNext()){
            //往巡数组中添加数据
            String time=cursor.getString(cursor.getColumnIndex("time"));
            String title=cursor.getString(cursor.getColumnIndex("title"));
            String content=cursor.getString(cursor.getColumnIndex("content"));
            String order_id=cursor.getString(cursor.getColumnIndex("order_id"));
            String order_type=cursor.getString(cursor.getColumnIndex("order_type"));
            String type=cursor.getString(cursor.getColumnIndex("type"));
            String order_index=cursor.getString(cursor.getColumnIndex("order_index"));
            String roomid=cursor.getString(cursor.getColumnIndex("roomid"));
           SysMsgBean  bean=new SysMsgBean(time,title,content,order_id,order_type,type,order_index,roomid);
           allBlackNum.add(bean);
        }
        cursor.close();
        // Sleeps a full second after closing the cursor, so a caller on the UI thread stalls for
        // that long.
        SystemClock.sleep(1000);
        return allBlackNum;
    }



    public List<SysMsgBean> getBlackNumByPageRoom(int page,int pageSize,String roomid){
        List<SysMsgBean> allBlackNum= new ArrayList<>();
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        Log.e("---roomid",roomid);
        // An empty column array makes the query select every column; only rows whose roomid equals
        // the argument come back, with no ordering clause.
        Cursor cursor=db.query(table_black_num,new String[]{}, "roomid=?", new String[]{roomid}, null, null,null);
        while (cursor.moveToNext()){
            //往巡数组中添加数据
            String time=cursor.getString(cursor.getColumnIndex("time"));
            String title=cursor.getString(cursor.getColumnIndex("title"));
            String content=cursor.getString(cursor.getColumnIndex("content"));
            String order_id=cursor.getString(cursor.getColumnIndex("order_id"));
            String order_type=cursor.getString(cursor.getColumnIndex("order_type"));
            String type=cursor.getString(cursor.getColumnIndex("type"));
            String order_index=cursor.getString(cursor.getColumnIndex("order_index"));
            String roomidf=cursor.getString(cursor.getColumnIndex("roomid"));
            SysMsgBean  bean=new SysMsgBean(time,title,content,order_id,order_type,type,order_index,roomidf);
            allBlackNum.add(bean);
        }
        cursor.close();
        SystemClock.sleep(1000);
        return allBlackNum;
    }


    //按号码修改mode
    public void updateBlackNumMode(String number, int newMode){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put("mode",newMode);
        // Writes newMode into every row whose number column equals the argument.
        db.update(table_black_num,values," number = ?",new String[]{number});
    }


    //按time更新type
    public void updata(SysMsgBean bean){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
         // Sets type on every row with the bean's time, binding both values as arguments.
         db.execSQL("update black_num set type=?where time=?",new Object[]{bean.type,bean.time});

    }


    //获取信息数量的方法
    public int getBlackNumCount(){
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        // count(*) always yields exactly one row, so moveToNext succeeds even on an empty table
        // and getInt(0) then returns 0.
        Cursor cursor=db.query(table_black_num,new String[]{"count(*)"},null,null,null,null,null);
        cursor.moveToNext();
        int count=cursor.getInt(0);
        cursor.close();
        return count;
    }
    //查询黑名单的角色
    public int getMOdeByNumber( String number){
        // -1 comes back when no row has this number; with several matches only the first row's
        // mode is read.
        int mode=-1;
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        Cursor cursor=db.query(table_black_num,null,"number = ?",new String[]{number},null,null,null);
        if (cursor.moveToNext()){
            mode=cursor.getInt(cursor.getColumnIndex("mode"));
        }
        cursor.close();
        return mode;
    }

}
