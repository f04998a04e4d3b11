package com.bratetra.voice.entity;

/**
 * A song on the device: title, artist, duration in seconds and url, the path of its file.
 */
public class SongEntity {

    private String title;
    private String artist;
    private long duration;
    private String url;

    public SongEntity(String title, String artist, long duration, String url) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
