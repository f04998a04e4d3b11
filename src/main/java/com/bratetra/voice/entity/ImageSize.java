package com.bratetra.voice.entity;

/**
 * A width and a height as two ints; the other-functions grid keeps a label's string resource in
 * the width and an icon's drawable resource in the height.
 */
public class ImageSize {

    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
