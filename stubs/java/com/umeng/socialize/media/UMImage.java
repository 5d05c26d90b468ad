// Stand-in for Umeng share (com.umeng.socialize), which is not served here. An image to share,
// by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String asUrlImage() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "UMImage(" + imageUrl + ")";
    }
}
