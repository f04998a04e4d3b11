/*
 * Reads every row of the external audio table, sorted by title_key, and copies each row into a
 * VoiceRecord. A row is kept only if it is flagged as music, lasts at least minDuration and is at
 * least minSize bytes.
 */
package com.bratetra.voice.util.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import com.bratetra.voice.entity.VoiceRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Music扫描
 */
public class MusicScanner {
    
    // 最小文件大小
    private long minSize = 1024 * 100;
    
    // 最小播放时间，小于该时间的音乐将被过滤掉：1分钟
    private long minDuration = 1000 * 60 * 1;

    
    public long getMinDuration() {
        return minDuration;
    }

    public long getMinSize() {
        return minSize;
    }
    
    public List<VoiceRecord> scanMusic(ContentResolver cr){
        // A null projection returns all columns, which covers every column read by name below,
        // IS_MUSIC included.
        Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI,
        		null, null, null, "title_key");
        List<VoiceRecord> musicItemList = new ArrayList<VoiceRecord>();
        for (int index = 0; index < cursor.getCount(); index++) {
        	VoiceRecord voiceRecord=new VoiceRecord();
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop visits getCount rows.
            cursor.moveToNext();
            long _id = cursor.getLong(cursor.getColumnIndex(Media._ID));// 唯一音乐id
            String title = cursor.getString((cursor.getColumnIndex(Media.TITLE)));// 音乐标题
            String artist = cursor.getString(cursor.getColumnIndex(Media.ARTIST));// 艺术家
            long duration = cursor.getLong(cursor.getColumnIndex(Media.DURATION));// 时长
            long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));  //文件大小
            String url = cursor.getString(cursor.getColumnIndex(Media.DATA));//文件路径
            String album = cursor.getString(cursor.getColumnIndex(Media.ALBUM));//专辑
            long  albumId = cursor.getLong(cursor.getColumnIndex(Media.ALBUM_ID));//专辑
            
            int isMusic = cursor.getInt(cursor.getColumnIndex(Media.IS_MUSIC));//是否音乐
            // Integer division: 59999 / 60000 is 0, so the row is dropped; 60000 gives 1, so it is
            // kept. The size must reach 102400 bytes.
            if(isMusic!= 0 && duration / getMinDuration() >= 1 && size >= getMinSize()){
            	voiceRecord.setId(_id);
            	voiceRecord.setTitle(title);
            	voiceRecord.setArtist(artist);
            	voiceRecord.setDuration(duration);
            	voiceRecord.setSize(size);
            	voiceRecord.setUrl(url);
            	voiceRecord.setAlbum(album);
            	voiceRecord.setAlbumId(albumId);
            	musicItemList.add(voiceRecord);
            }
        }
        // The list holds only the rows that passed the filter and may be empty.
        cursor.close();
        return musicItemList;
    }
}
