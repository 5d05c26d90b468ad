// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which is not served here.
// Texts and images that replace the file's own content under a key. The still shown by this
// stand-in uses a dynamic image given for the key of the image it shows.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Bitmap> dynamicImages = new HashMap<>();
    final Map<String, StaticLayout> dynamicTexts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }

    public void clearDynamicObjects() {
        dynamicImages.clear();
        dynamicTexts.clear();
    }
}
