package com.bratetra.voice.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bratetra.voice.entity.SongEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's music from MediaStore.
 */
public class LocalSongLoader {

    /**
     * The songs MediaStore marks as music, or null when the query gives no cursor.
     */
    public static List<SongEntity> load(ContentResolver resolver) {
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return null;
        }
        List<SongEntity> songs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // MediaStore keeps the duration in milliseconds.
                songs.add(new SongEntity(cursor.getString(0), cursor.getString(1),
                        cursor.getLong(2) / 1000L, cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
