// Stand-in for WoWoViewPager (com.nightonke.wowoviewpager), which is not served here.
// A FragmentStatePagerAdapter: subclasses give getCount and getItem.
package com.nightonke.wowoviewpager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class WoWoViewPagerAdapter extends FragmentStatePagerAdapter {
    @SuppressWarnings("deprecation")
    public WoWoViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
