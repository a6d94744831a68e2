/*
 * Stores recent search keywords in a local SQLite database with two tables of identical shape, one
 * per search list. getInstance must run first, because it creates both the singleton and the
 * static OpenHelper that every other method uses. Inserting a keyword updates the timestamp of an
 * existing row with the same text or else adds a new row, so each text is kept once. Reading
 * returns the 15 newest texts, and deleting empties a table but keeps it.
 */
package pelvevio.zpchat.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用来放本地数据库的操作
 */

public class DbHelper {
    private Context context;
    /**
     * Static and set only together with mInstance, so it stays null until getInstance has been
     * called.
     */
    private static OpenHelper openHelper;
    public static DbHelper mInstance;
    private final String TABLE_SearchHistory="search_history";
    private final String TABLE_SearchHistory_MapNew="search_history_map_new";

    private DbHelper(Context context){
        this.context = context;
    }

    //单例模式
    public static synchronized DbHelper getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore theirs.
        if (mInstance == null) {
            mInstance = new DbHelper(context);
            openHelper = new OpenHelper(context);
        }
        return mInstance;

    }

    public void deleteSearchHistory(){
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_SearchHistory);
    }

    public void deleteSearchHistoryMapNew(){
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_SearchHistory_MapNew);
    }

    public void insertSearchHistory(String kw) {
        SQLiteDatabase mdb = openHelper.getWritableDatabase();
        // Looks for a row with the same text to choose update over insert. Searching abc twice
        // leaves one row, whose time is that of the second search.
        Cursor cursor=mdb.query(TABLE_SearchHistory, new String[]{"content"}, "content = ?",new String[]{kw}, null, null, null);
        ContentValues cv = new ContentValues();
        cv.put("content",kw);
        cv.put("time", new Date().getTime());
        // A failing write is dropped silently, and the cursor is still closed in finally.
        try {
            if (cursor!=null && cursor.getCount()>0){
                mdb.update(TABLE_SearchHistory,cv,"content = ?",new String[]{kw});
            }else {
                mdb.insert(TABLE_SearchHistory, null, cv);
            }
        }catch (Exception e){
            // 写入失败时忽略
        }finally {
            if(cursor!=null)
            cursor.close();
        }
    }

    public void insertSearchHistoryMapNew(String kw) {
        SQLiteDatabase mdb = openHelper.getWritableDatabase();
        Cursor cursor=mdb.query(TABLE_SearchHistory_MapNew, new String[]{"content"}, "content = ?",new String[]{kw}, null, null, null);
        ContentValues cv = new ContentValues();
        cv.put("content",kw);
        cv.put("time", new Date().getTime());
        try {
            if (cursor!=null && cursor.getCount()>0){
                mdb.update(TABLE_SearchHistory_MapNew,cv,"content = ?",new String[]{kw});
            }else {
                mdb.insert(TABLE_SearchHistory_MapNew, null, cv);
            }
        }catch (Exception e){
            // 写入失败时忽略
        }finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    public List<String> getSearchHistory() {
        SQLiteDatabase mdb = openHelper.getWritableDatabase();
        List<String> li=new ArrayList<>();
        //排倒序,只取15个结果
        Cursor cursor=mdb.query(TABLE_SearchHistory, new String[]{"content"}, null,null, null, null, "time DESC");
        if(cursor!=null && cursor.getCount()>0) {
            int i = 0;
            //遍历游标,cursor的数据类型不是list的数据类型，无法使用for(:)或iterator
            while (cursor.moveToNext()) {
                // Rows come newest first, so stopping at 15 keeps the 15 most recent texts; an
                // empty table gives an empty list.
                if (i < 15) {
                    li.add(cursor.getString(0));
                    i++;
                } else {
                    break;
                }
            }
        }
        if(cursor!=null)
            cursor.close();
        // The database is closed after reading, and the next method call reopens it through
        // openHelper.getWritableDatabase.
        mdb.close();
        return li;
    }

    public List<String> getSearchHistoryMapNew() {
        SQLiteDatabase mdb = openHelper.getWritableDatabase();
        List<String> li=new ArrayList<>();
        //排倒序,只取15个结果
        Cursor cursor=mdb.query(TABLE_SearchHistory_MapNew, new String[]{"content"}, null,null, null, null, "time DESC");
        if(cursor!=null && cursor.getCount()>0) {
            int i = 0;
            //遍历游标,cursor的数据类型不是list的数据类型，无法使用for(:)或iterator
            while (cursor.moveToNext()) {
                // Same 15-row cap as getSearchHistory, applied to the other table.
                if (i < 15) {
                    li.add(cursor.getString(0));
                    i++;
                } else {
                    break;
                }
            }
        }
        if(cursor!=null)
            cursor.close();
        mdb.close();
        return li;
    }

    /**
     * Creates the database file zpw.db at version 1. onCreate runs when the database is first
     * created and builds both tables.
     */
    static class OpenHelper extends SQLiteOpenHelper {
        private final static String DATA_NAME = "zpw.db";
        private final static int DATA_VER = 1;

        public OpenHelper(Context context){
            super(context,DATA_NAME,null,DATA_VER);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The schema does not make content unique; the query before each insert is what keeps
            // texts from repeating.
            db.execSQL("create table search_history(_id integer primary key autoincrement,content TEXT,time INTEGER)");
            db.execSQL("create table search_history_map_new(_id integer primary key autoincrement,content TEXT,time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }


}
