/*
 * Shows a two-tab screen where tab titles come from a string array and the pages come from a
 * fragment list. onCreate must call initPager before initView. The navigator adapter built in
 * initView reads titleList, a lateinit field that stays unset until initPager runs. initView draws
 * the tab strip with a fixed-width underline and binds it to the ViewPager, so swipes and tab taps
 * stay in step.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.dream.fragment.DreamFragment
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.view.CommonPagerTitleView
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityFollowListBinding
import com.calvilix.profile.fragment.UserFragment
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/u/followlist")
class FollowListActivity : BaseActivity(){
    private lateinit var mBinding: ActivityFollowListBinding
    /**
     * Filled from R.array.follow_title in initPager. Its size sets the tab count, so it must match
     * the size of mFragmentList for each tab to map to exactly one page.
     */
    lateinit var titleList: Array<String>
    lateinit var mFragmentList: List<Fragment>

    @SuppressLint("CheckResult")
    private fun initView() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at lineWidth (default_gap_40) under every tab,
                    // whatever the width of the title.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = this@FollowListActivity.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                    lineWidth = this@FollowListActivity.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_40)
                    roundRadius = this@FollowListActivity.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(this@FollowListActivity.resources.getColor(com.calvilix.common.R.color.common_select))
                    yOffset = this@FollowListActivity.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_12)
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CommonPagerTitleView(context)
                pagerTitleView.text = titleList[index]

                pagerTitleView.normalColor = resources.getColor(com.calvilix.common.R.color.common_text)
                pagerTitleView.selectedColor = resources.getColor(com.calvilix.common.R.color.common_select)
                // Only the left and right padding are replaced; the top and bottom keep the view's
                // own values.
                val padding = resources.getDimensionPixelOffset(com.calvilix.lib.R.dimen.default_gap_48)
                pagerTitleView.setPadding(
                    padding,
                    pagerTitleView.paddingTop,
                    padding,
                    pagerTitleView.paddingBottom
                )
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                pagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.calvilix.common.R.dimen.common_title)
                )

                pagerTitleView.setOnClickListener {
                    // Tapping a title moves the pager to the same index, and the pager binding
                    // then updates the indicator.
                    mBinding.viewPager.currentItem = index
                }

                return pagerTitleView
            }
        }

        mBinding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's page and scroll events to the indicator, so the underline follows
        // swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private fun initPager() {
        titleList = resources.getStringArray(R.array.follow_title)
        // Page 0 is a DreamFragment of type TYPE_FOLLOWED and page 1 is a UserFragment built with
        // 0. Each page is matched to the title at the same index.
        mFragmentList = listOf(
            DreamFragment.newInstance(DreamFragment.TYPE_FOLLOWED),
            UserFragment.newInstance(0)
        )

        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs never
        // rebuilds either one.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = object : WoWoViewPagerAdapter(supportFragmentManager) {
            // The pager asks for indices from 0 up to getCount, which is the list size (2), so the
            // index always falls inside mFragmentList.
            override fun getItem(i: Int): Fragment {
                return mFragmentList[i]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_follow_list
        ) as ActivityFollowListBinding
        initPager()
        initView()
    }

}
