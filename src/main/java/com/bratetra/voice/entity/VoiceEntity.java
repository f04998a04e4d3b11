/*
 * Carries one voice's name, URL, artist, play count and play time, all strings, plus a play flag,
 * and is sent between screens as a Parcelable. The Parcel constructor reads fields in the order
 * writeToParcel writes them, with the flag as one byte.
 */
package com.bratetra.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One voice (ringtone) of the server's lists or of the local music, with its playing flag.
 * Parcelable because the screens pass it as the "voice" extra.
 */
public class VoiceEntity implements Parcelable {
    private String voiceName;
    private String voiceUrl;
    private String artist;
    /**
     * Strings, not numbers; this class never parses them.
     */
    private String playCount;
    private String playTime;
    /**
     * The playing flag; it is parcelled too, so a voice sent as an extra keeps its state.
     */
    private boolean play;

    public VoiceEntity() {
    }

    protected VoiceEntity(Parcel in) {
        voiceName = in.readString();
        voiceUrl = in.readString();
        artist = in.readString();
        playCount = in.readString();
        playTime = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, so true
        // comes back as 1 != 0.
        play = in.readByte() != 0;
    }

    public static final Creator<VoiceEntity> CREATOR = new Creator<VoiceEntity>() {
        @Override
        public VoiceEntity createFromParcel(Parcel in) {
            return new VoiceEntity(in);
        }

        @Override
        public VoiceEntity[] newArray(int size) {
            return new VoiceEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voiceName);
        dest.writeString(voiceUrl);
        dest.writeString(artist);
        dest.writeString(playCount);
        dest.writeString(playTime);
        dest.writeByte((byte) (play ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
