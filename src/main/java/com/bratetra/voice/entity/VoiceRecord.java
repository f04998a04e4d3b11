/*
 * A plain bean filled field by field through its setters; any field never set stays 0 or null.
 */
package com.bratetra.voice.entity;

/**
 * A song found by MusicScanner: its MediaStore id, title, artist, duration, size, file path (url),
 * album and album id.
 */
public class VoiceRecord {

    private long id;
    private String title;
    private String artist;
    /**
     * duration and size are plain longs; the class fixes no unit and does no range check.
     */
    private long duration;
    private long size;
    private String url;
    private String album;
    /**
     * albumId is set apart from album, and nothing here keeps the two consistent.
     */
    private long albumId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
