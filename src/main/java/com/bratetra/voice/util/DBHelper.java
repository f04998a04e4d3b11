/*
 * Process-wide SQLite helper for music.db at schema version 2, created lazily under a class lock;
 * onCreate makes the dingzhi table in which MusicAppDBHelper stores favourite apps, and onUpgrade
 * changes nothing.
 */
package com.bratetra.voice.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	
	private static DBHelper instance;

	public DBHelper(Context context) {
		super(context, "music.db", null, 2);
	}
	public static DBHelper getInstance(Context context){
		synchronized (DBHelper.class) {
			if(instance == null){
			instance = new DBHelper(context);
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("create table if not exists dingzhi(favorite_id integer primary key autoincrement,musicUrl varchar,appName text,packageName text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
