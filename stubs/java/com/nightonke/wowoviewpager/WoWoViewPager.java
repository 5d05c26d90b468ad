// Stand-in for WoWoViewPager (com.nightonke.wowoviewpager), which is not served here.
// A plain androidx ViewPager (the library's page animations are not reproduced).
package com.nightonke.wowoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WoWoViewPager extends ViewPager {
    public WoWoViewPager(Context context) {
        super(context);
    }

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WoWoViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
