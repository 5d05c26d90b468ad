// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not served here.
// A tab that can tell where its content (the text) sits, in its parent's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
