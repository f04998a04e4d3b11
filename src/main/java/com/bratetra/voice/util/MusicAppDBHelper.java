package com.bratetra.voice.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.helper.AppManager;

import java.util.ArrayList;
import java.util.List;

public class MusicAppDBHelper {

	private DBHelper dbHelper;
	private SQLiteDatabase database;
	private static MusicAppDBHelper instance;

	public MusicAppDBHelper(Context context) {
		dbHelper = DBHelper.getInstance(context);
		// The writable database is opened once here, and every method below uses it.
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Lazy singleton; only the first caller's context is used.
	 */
	public static MusicAppDBHelper getInstance(Context context){
		if(instance==null){
			synchronized (MusicAppDBHelper.class) {
				if(instance==null){
					instance = new MusicAppDBHelper(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 关闭cursor
	 * 
	 * @param cursor
	 */
	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
	
	/**
	 * An installed app whose class name matches a stored package name is added with version code
	 * 1 and the stored musicUrl as its play URL. Empty names are skipped, and a failure in one row
	 * skips only that row.
	 */
	public List<AppEntity> getFavoriteApps(){
		List<AppEntity> favoriteApps = new ArrayList<AppEntity>();
		
		Cursor cursor = database.rawQuery("select * from dingzhi", null);
		if(cursor!=null){
			while(cursor.moveToNext()){
				String packageName = cursor.getString(cursor
						.getColumnIndex("packageName"));
				try {
					if (TextUtils.isEmpty(packageName)) {
						continue;
					}
					List<AppEntity> installedApps = AppManager.getInstance().getInstalledApps();
					for (AppEntity app : installedApps) {
						if (packageName.equals(app.getClassName())) {
							app.setVersionCode(1);
							app.setPlayUrl(cursor.getString(cursor.getColumnIndex("musicUrl")));
							favoriteApps.add(app);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			closeCursor(cursor);
		}
		
		return favoriteApps;
	}
	
	public void addFavorite(AppEntity favorite){
		// packageName and, in musicUrl, the chosen song's file path (the entity's play URL) are
		// stored; appName stays null. Adding the same app twice makes two rows.
		database.execSQL("insert into dingzhi(packageName) values(?)",
				new Object[] {favorite.getClassName()});
		database.execSQL("update dingzhi set musicUrl = ? where favorite_id = last_insert_rowid()",
				new Object[] {favorite.getPlayUrl()});
	}
	
	public void removeFavorite(AppEntity favorite){
		String whereClause = "packageName = ?";
		// Deletes every row with that package name; String.valueOf turns null into the text
		// "null".
		String selectionArgs[] = { String.valueOf(favorite.getClassName()) };
		database.delete("dingzhi", whereClause, selectionArgs);
	}
}
