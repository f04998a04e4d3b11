/*
 * Holds one app's data for two uses: an installed app's icon, class name, app name, summary,
 * version and sort index, and a saved ringtone record with name, song name, package name and play
 * URL. It crosses Parcel boundaries field by field, with the constructor reading in the exact
 * order writeToParcel writes.
 */
package com.bratetra.voice.entity;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app as the app list shows it (icon, name, letter summary) and as a saved ringtone
 * app (favourite with its song index, or a row of the voice library's app table). The icon is not
 * parcelled.
 */
public class AppEntity implements Parcelable {

    /**
     * Kept only in memory; a copy rebuilt from a Parcel has a null icon.
     */
    private Drawable icon;
    private String className;
    private String appName;
    private String summary;
    private int versionCode;
    private int sortIndex;
    private String name;
    private String playMusicName;
    private String packageName;
    private String playUrl;

    public AppEntity() {
    }

    /**
     * Reads className, appName, summary, versionCode, sortIndex, name, playMusicName, packageName,
     * playUrl in that order; a new field must be added at the same place here and in
     * writeToParcel.
     */
    protected AppEntity(Parcel in) {
        className = in.readString();
        appName = in.readString();
        summary = in.readString();
        versionCode = in.readInt();
        sortIndex = in.readInt();
        name = in.readString();
        playMusicName = in.readString();
        packageName = in.readString();
        playUrl = in.readString();
    }

    /**
     * Used by Parcel and Intent extras to rebuild single instances and arrays of them.
     */
    public static final Creator<AppEntity> CREATOR = new Creator<AppEntity>() {
        @Override
        public AppEntity createFromParcel(Parcel in) {
            return new AppEntity(in);
        }

        @Override
        public AppEntity[] newArray(int size) {
            return new AppEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; Parcel writes a null string and reads it back as null.
        dest.writeString(className);
        dest.writeString(appName);
        dest.writeString(summary);
        dest.writeInt(versionCode);
        dest.writeInt(sortIndex);
        dest.writeString(name);
        dest.writeString(playMusicName);
        dest.writeString(packageName);
        dest.writeString(playUrl);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayMusicName() {
        return playMusicName;
    }

    public void setPlayMusicName(String playMusicName) {
        this.playMusicName = playMusicName;
    }

    /**
     * For a saved record AppListActivity fills this with the picked app's className.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
