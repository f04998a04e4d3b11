package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener (com.youth.banner 1.x, not served by any
 * registry): hears the 0-based index of the tapped picture.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
