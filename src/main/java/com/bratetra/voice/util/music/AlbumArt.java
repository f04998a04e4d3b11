/*
 * Turns an album ID into a content URI under the external album-art base, or first looks up a
 * song's album ID in the external audio table and then builds the same URI from it.
 */
package com.bratetra.voice.util.music;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

public class AlbumArt {
	  // 获取专辑封面的Uri
	  private final static Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
	  
	  private static String[] projection = new String[] {
		    Media._ID,
		    Media.TITLE,
		    Media.DATA,
		    Media.ALBUM_ID,
		    Media.ALBUM,
		    Media.ARTIST,
		    Media.ARTIST_ID,
		    Media.DURATION,
		    Media.SIZE//以字节为单位的文件大小
		  };
	  
	  //专辑封面的Uri
	  public static Uri getAlbumArtUri(long id) {
	    
	    return ContentUris.withAppendedId(albumArtUri, id);
	  }
	  
	  public static Uri getAlbumArtUriBySong(Context context ,long  id){
		// 获取专辑封面的Uri
		    ContentResolver cr = context.getContentResolver();
		    // The selection matches only the row whose _ID equals the given song ID.
		    Cursor cur = cr.query(Media.EXTERNAL_CONTENT_URI,
		    		projection, Media._ID + " =" + String.valueOf(id), null, null);
		    if (null == cur) {
		  	  return null;
		    }
		    // Stays -3 when no row matches, so the result is a URI ending in -3 rather than null;
		    // null comes only when the query returns no cursor.
		    long albumId=-3;
		    if(cur.moveToFirst()){
		    	albumId = cur.getInt(cur.getColumnIndex(Media.ALBUM_ID));
		    }
		    cur.close();
		    return getAlbumArtUri(albumId);
	  }
}
