package com.bratetra.voice.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper instance;
    private Context context;

    public DBHelper(Context context) {
        // A null factory selects the default cursor factory, and SQLiteOpenHelper compares version
        // 1 with the stored version to choose between onCreate and onUpgrade.
        super(context, "voice.db", null, 1);
        this.context = context;
    }

    public static DBHelper getInstance(Context context) {
        synchronized (DBHelper.class) {
            if (instance == null) {
                instance = new DBHelper(context);
            }
        }

        return instance;
    }

    /**
     * 创建表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes the statement harmless if the table already exists. _id is filled in
        // automatically, so inserts pass NULL for it.
        String APP_DB = "CREATE TABLE IF NOT EXISTS app (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "appName VARCHAR(20) , " +
                "playMusicName TEXT , " +
                "packageName TEXT , " +
                "playUrl TEXT" +
                ")";
        db.execSQL(APP_DB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
