/*
 * Builds a two-page pager of moment lists, followed first and recommended second, with a
 * MagicIndicator tab strip linked to it. onCreateView inflates the layout and then calls
 * initPager, which loads the tab titles and page fragments and attaches the adapter. initIndicator
 * then builds the strip from those titles and binds it to the pager. The order matters: the
 * navigator adapter reads titleList, a lateinit property that is only assigned in initPager.
 */
package com.calvilix.moment.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.view.CommonPagerTitleView
import com.calvilix.moment.R
import com.calvilix.moment.databinding.FragmentMomentBrowseBinding
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.calvilix.common.R as CommonR
import com.calvilix.lib.R as LibR

/**
 * The followed and the recommended moments under the tabs of R.array.moment_browse_title: the page of
 * /moment/browse and of the main tabs' square.
 */
class MomentBrowseFragment : BaseFragment() {

    lateinit var browseBinding: FragmentMomentBrowseBinding
    lateinit var titleList: Array<String>
    lateinit var fragmentList: List<Fragment>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host attaches the returned root itself;
        // attaching it here as well would add it twice.
        browseBinding = FragmentMomentBrowseBinding.inflate(inflater, container, false)
        initPager()
        initIndicator()
        return browseBinding.root
    }

    private fun initPager() {
        // Tab i shows array item i as its title and selects page i, so the array order must match
        // the fragment list below.
        titleList = resources.getStringArray(R.array.moment_browse_title)
        fragmentList = listOf(
            MomentFragment.newInstance(MomentFragment.TYPE_FOLLOWED),
            MomentFragment.newInstance(MomentFragment.TYPE_RECOMMENDED)
        )
        // With two pages, a limit of 2 keeps the views of both page fragments alive, so switching
        // tabs does not rebuild a list.
        browseBinding.viewPager.offscreenPageLimit = 2
        // Using childFragmentManager nests the page fragments under this fragment, so they follow
        // its lifecycle.
        browseBinding.viewPager.adapter = object : WoWoViewPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode spreads the tabs across the strip's width; the pivot sets where the selected
        // tab sits when the strip scrolls.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.text = titleList[index]
                titleView.normalColor = resources.getColor(CommonR.color.common_text)
                titleView.selectedColor = resources.getColor(CommonR.color.common_select)
                // getDimension already returns pixels, so the size is passed with the pixel unit
                // to avoid scaling it again as another unit.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonR.dimen.common_title))
                // Tapping tab index moves the pager to that page; syncing during swipes comes from
                // ViewPagerHelper below.
                titleView.setOnClickListener { browseBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, whatever the width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimension(LibR.dimen.default_gap_6)
                indicator.lineWidth = resources.getDimension(LibR.dimen.default_gap_40)
                indicator.roundRadius = resources.getDimension(LibR.dimen.default_gap_6)
                // The line's start edge accelerates and its end edge decelerates, so during a
                // swipe the line stretches and then shrinks.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(CommonR.color.common_select))
                indicator.yOffset = resources.getDimension(LibR.dimen.default_gap_12)
                return indicator
            }
        }
        browseBinding.magicIndicator.navigator = commonNavigator
        // This forwards the pager's scroll and page-selection events to the indicator, so the line
        // position and title colours follow swipes.
        ViewPagerHelper.bind(browseBinding.magicIndicator, browseBinding.viewPager)
    }
}
