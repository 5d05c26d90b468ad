/*
 * Shows two ChatFragment pages, switched by a tab strip built with MagicIndicator's
 * CommonNavigator. onCreate inflates the binding and calls setupViewPager, which fills titleList
 * and fragmentList and installs the pager adapter. Only then does initView build the navigator,
 * whose adapter reads titleList. Tabs and pages are matched by index: tab i shows titleList[i] and
 * selects page i, and ViewPagerHelper feeds pager movement back into the indicator.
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
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityChatBinding
import com.calvilix.profile.fragment.ChatFragment
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/u/reply")
class ReplyActivity : BaseActivity() {

    private lateinit var binding: ActivityChatBinding
    @SuppressLint("CheckResult")
    private fun initView() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setScrollPivotX(0.65f)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the lateinit titleList, so the navigator can be attached only after
                // setupViewPager has assigned it.
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // Underline height, corner radius and lift above the bottom edge all come from
                // dimension resources, already converted to pixels.
                indicator.lineHeight =
                    resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                indicator.lineWidth =
                    resources.getDimension(com.calvilix.lib.R.dimen.default_gap_40)
                indicator.roundRadius =
                    resources.getDimension(com.calvilix.lib.R.dimen.default_gap_6)
                // While sliding between tabs, the underline's leading edge speeds up and its
                // trailing edge slows down.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(com.calvilix.common.R.color.common_select))
                indicator.yOffset = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_12)
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.text = titleList[i]
                // Unselected titles use the plain text colour, and the selected title takes the
                // same colour as the underline.
                commonPagerTitleView.normalColor = resources.getColor(com.calvilix.common.R.color.common_text)
                commonPagerTitleView.selectedColor =
                    resources.getColor(com.calvilix.common.R.color.common_select)
                val padding =
                    resources.getDimensionPixelOffset(com.calvilix.lib.R.dimen.default_gap_48)
                commonPagerTitleView.setPadding(
                    padding,
                    commonPagerTitleView.paddingTop,
                    padding,
                    commonPagerTitleView.paddingBottom
                )
                // getDimension already returns pixels, so the size is set in pixel units;
                // otherwise it would be scaled a second time.
                commonPagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.calvilix.common.R.dimen.common_title)
                )
                // Captures this tab's index, so tapping the title at index 1 moves the pager to
                // page 1.
                commonPagerTitleView.setOnClickListener { view ->
                    binding.viewPager.currentItem = i
                }
                return commonPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Passes the pager's scroll and selection events to the indicator, so the underline
        // follows swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    lateinit var titleList: Array<String>
    lateinit var fragmentList: List<Fragment>

    private fun setupViewPager() {
        // The tab count comes from this array and the page count from fragmentList, so the array
        // needs one entry per fragment in the same order.
        titleList = resources.getStringArray(R.array.chat_title)
        fragmentList = listOf(
            ChatFragment.newInstance(0),
            ChatFragment.newInstance(1)
        )
        // With only two pages, this keeps both fragments alive, so switching tabs does not
        // recreate either one.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = object : WoWoViewPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_chat
        )
        // Must run before initView, because the navigator adapter reads the lateinit titleList.
        setupViewPager()
        initView()
    }


}
