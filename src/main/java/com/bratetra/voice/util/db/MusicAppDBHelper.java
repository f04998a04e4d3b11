/*
 * Reads, adds and removes rows of the app table that DBHelper creates, mapping each row to an
 * AppEntity. getInstance hands out one shared instance, built with double-checked locking, which
 * opens the writable database in its constructor and keeps it for every later call. Each insert
 * and delete runs in its own transaction, which commits only if the statement returns without
 * throwing.
 */
package com.bratetra.voice.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratetra.voice.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

public class MusicAppDBHelper {

    private static MusicAppDBHelper instance;
    private DBHelper dbHelper;
    private SQLiteDatabase database;

    public MusicAppDBHelper(Context context) {
        dbHelper = DBHelper.getInstance(context);
        database = dbHelper.getWritableDatabase();
    }

    public static MusicAppDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicAppDBHelper.class) {
                if (instance == null) {
                    instance = new MusicAppDBHelper(context);
                }
            }
        }

        return instance;
    }

    private Cursor queryAllCursor() {
        String SQL_QUERY = "SELECT * FROM app";
        return database.rawQuery(SQL_QUERY, null);
    }

    /**
     * 获取所有创建的音频app
     */
    public List<AppEntity> getAllApps() {
        List<AppEntity> apps = new ArrayList<>();
        Cursor cursor = queryAllCursor();
        // The cursor starts before the first row, so an empty table yields an empty list, not
        // null.
        while (cursor.moveToNext()) {
            AppEntity appEntity = new AppEntity();
            // Columns are looked up by name, so column order does not matter here, and _id is
            // never copied into the entity.
            appEntity.setName(cursor.getString(cursor.getColumnIndex("appName")));
            appEntity.setPlayMusicName(cursor.getString(cursor.getColumnIndex("playMusicName")));
            appEntity.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
            appEntity.setPlayUrl(cursor.getString(cursor.getColumnIndex("playUrl")));
            apps.add(appEntity);
        }
        cursor.close();

        return apps;
    }

    /**
     * 保存音频app
     */
    public void insertApp(AppEntity appEntity) {
        try {
            database.beginTransaction();
            Object[] params = new Object[]{
                    appEntity.getName(),
                    appEntity.getPlayMusicName(),
                    appEntity.getPackageName(),
                    appEntity.getPlayUrl()
            };
            // The NULL fills _id so that AUTOINCREMENT assigns it. The four placeholders must
            // follow the table order: appName, playMusicName, packageName, playUrl.
            database.execSQL("INSERT INTO app VALUES(NULL,?,?,?,?)", params);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits if setTransactionSuccessful was reached and rolls back
            // otherwise, for example when execSQL throws.
            database.endTransaction();
        }
    }

    /**
     * 删除某个app
     */
    public void deleteApp(AppEntity appEntity) {
        try {
            database.beginTransaction();
            // Rows are matched by appName rather than _id, so every row sharing that name is
            // deleted.
            database.delete("app", "appName = ?", new String[]{String.valueOf(appEntity.getName())});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
