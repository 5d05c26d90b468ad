// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not served here.
// The mark under the tabs (a View) that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each tab is, given after every layout of the tabs. */
    void onPositionDataProvide(List<PositionData> dataList);
}
