package com.bratetra.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A category of the ringtone library (an entry of category.json) with a few of its voices.
 * Parcelable because the library passes it to VoiceDetailActivity as the "category" extra.
 */
public class CategoryEntity implements Parcelable {
    private int id;
    private String voiceType;
    private List<VoiceEntity> voice;

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        id = in.readInt();
        voiceType = in.readString();
        voice = in.createTypedArrayList(VoiceEntity.CREATOR);
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(voiceType);
        dest.writeTypedList(voice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public List<VoiceEntity> getVoice() {
        return voice;
    }
}
