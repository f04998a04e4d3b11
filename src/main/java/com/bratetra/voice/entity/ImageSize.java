package com.bratetra.voice.entity;

/**
 * An entry of the other-functions grid: its label's string resource and its icon's drawable
 * resource.
 */
public class ImageSize {

    private int nameId;
    private int iconId;

    public ImageSize(int nameId, int iconId) {
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }
}
