/*
 * Builds the browse screen in onCreateView. The binding is inflated first. initPager then fills
 * the title array and a ViewPager of six DreamFragment pages, and initIndicator builds a tab strip
 * over those titles and binds it to the pager. This order matters because the strip's adapter
 * reads the lateinit titleList and mBinding, and both would throw if still unset. Taps on the
 * search view open the search screen through DreamRouter.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calvilix.common.router.DreamRouter
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentBrowseBinding
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.view.CommonPagerTitleView
import com.jakewharton.rxbinding4.view.clicks
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 星空: others' dreams under the tabs of R.array.browse_title, one DreamFragment of each type, and
 * the search icon that opens /dream/search.
 */
class BrowseFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BrowseFragment()
    }

    lateinit var mBinding: FragmentBrowseBinding
    /**
     * The strip counts these titles while the pager counts the fragments below, so both must hold
     * the same number of entries for each title to select its own page.
     */
    lateinit var titleList: Array<String>
    lateinit var mFragmentList: List<Fragment>

    private fun initPager() {
        titleList = resources.getStringArray(R.array.browse_title)
        // The types follow the order of the titles: 关注, 最新, 同城, 同生日, 同职业, 零花钱.
        mFragmentList = listOf(
            DreamFragment.newInstance(DreamFragment.TYPE_FOLLOWED),
            DreamFragment.newInstance(DreamFragment.TYPE_LATEST),
            DreamFragment.newInstance(DreamFragment.TYPE_SAME_CITY),
            DreamFragment.newInstance(DreamFragment.TYPE_SAME_BIRTHDAY),
            DreamFragment.newInstance(DreamFragment.TYPE_SAME_CAREER),
            DreamFragment.newInstance(DreamFragment.TYPE_SAME_FREE_MONEY)
        )

        // With six pages, a limit of six keeps every page's fragment on either side of the current
        // one, so changing tabs does not destroy and recreate a list.
        mBinding.viewPager.offscreenPageLimit = mFragmentList.size
        // childFragmentManager is used because the pages are nested inside this fragment.
        mBinding.viewPager.adapter = object : WoWoViewPagerAdapter(childFragmentManager) {
            override fun getItem(i: Int): Fragment {
                // The same six instances are handed out on each call rather than new fragments.
                return mFragmentList[i]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.scrollPivotX = 0.65f
        // The six titles share the strip's width evenly, without the titles' side padding, so all
        // read whole beside the search icon.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.text = titleList[index]
                titleView.normalColor = resources.getColor(com.calvilix.common.R.color.common_text)
                titleView.selectedColor = resources.getColor(com.calvilix.common.R.color.common_select)
                // getDimension already returns pixels, so the size is applied in px to avoid
                // scaling it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.calvilix.common.R.dimen.common_title))
                titleView.setPadding(0, 0, 0, 0)
                // A tap only moves the pager; the indicator then follows through the binding made
                // at the end of initIndicator.
                titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed lineWidth instead of sizing it to the
                // title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                indicator.lineWidth = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_40)
                // A radius as large as the line's height rounds both ends fully.
                indicator.roundRadius = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(com.calvilix.common.R.color.common_select))
                indicator.yOffset = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_12)
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Page scrolls and selections are forwarded to the strip, which moves the line and
        // switches title colours between normalColor and selectedColor.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what this lint check reports.
     */
    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse, container, false)
        initPager()
        initIndicator()
        mBinding.search.clicks().subscribe {
            DreamRouter.openDreamSearch(requireContext())
        }
        return mBinding.root
    }
}
