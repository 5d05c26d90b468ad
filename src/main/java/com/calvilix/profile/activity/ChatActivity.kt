/*
 * Shows a two-page chat screen: a view pager of ChatFragment pages under a tab strip whose line
 * indicator follows the pager. onCreate inflates the binding. setUpFragments then loads the titles
 * and pages and installs the pager adapter, and initView builds the navigator and binds it to the
 * pager. The lateinit title and fragment lists are shared between those steps, so setUpFragments
 * must run first: the navigator adapter reads titleList, which stays unset until then.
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
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.view.CommonPagerTitleView
import com.calvilix.common.R
import com.calvilix.profile.databinding.ActivityChatBinding
import com.calvilix.profile.fragment.ChatFragment
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Registered with ARouter under /u/chat, so other modules open this screen by path rather than by
 * class.
 */
@Route(path = "/u/chat")
class ChatActivity : BaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every other method reaches views
     * through it, so none may run before that call.
     */
    private lateinit var mBinding: ActivityChatBinding
    /**
     * A tab's index is used as the page index when it is clicked, so entries line up with
     * mFragmentList by position.
     */
    lateinit var titleList: Array<String>
    /**
     * Built once and held here so the pager adapter returns the same instances on every getItem
     * call.
     */
    lateinit var mFragmentList:List<Fragment>

    @SuppressLint("CheckResult")
    private fun initView() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode on, the tabs share the full strip width instead of scrolling.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                // The navigator's index matches the pager position, so title i labels fragment i.
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.normalColor = resources.getColor(R.color.common_text)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_select)
                val padding =
                    resources.getDimensionPixelOffset(com.calvilix.lib.R.dimen.default_gap_48)
                // Only the horizontal padding is replaced; top and bottom keep the view's existing
                // values.
                simplePagerTitleView.setPadding(
                    padding,
                    simplePagerTitleView.paddingTop,
                    padding,
                    simplePagerTitleView.paddingBottom
                )
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size
                // is not scaled a second time.
                simplePagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.common_title)
                )
                // A click only changes the pager's page; the indicator then moves through the
                // ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY gives the line the fixed lineWidth set below instead of the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                indicator.lineWidth =
                    resources.getDimension(com.calvilix.lib.R.dimen.default_gap_40)
                indicator.roundRadius =
                    resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                // The line's two edges get separate interpolators, so it stretches and shrinks as
                // it slides between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.common_select))
                indicator.yOffset = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_12)
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Binding comes last, once both the navigator and the pager adapter exist, so page scrolls
        // drive the indicator.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private fun setUpFragments(){
        titleList = resources.getStringArray(com.calvilix.profile.R.array.chat_title)
        mFragmentList = listOf(
            ChatFragment.newInstance(0),
            ChatFragment.newInstance(1)
        )
        // A limit of 2 covers both pages, so switching tabs does not recreate a ChatFragment view.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = object : WoWoViewPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
               return mFragmentList.size
            }

            override fun getItem(i: Int): Fragment {
                return mFragmentList[i]
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, com.calvilix.profile.R.layout.activity_chat)

        // Order matters: initView's adapter reads titleList, which is assigned only here.
        setUpFragments()
        initView()
    }
}
