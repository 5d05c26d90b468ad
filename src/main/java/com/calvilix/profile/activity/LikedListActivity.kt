/*
 * Shows a four-page swipeable screen with the same tab-strip setup as the followed list: a
 * MagicIndicator navigator over a ViewPager. onCreate binds the layout. initPager then loads the
 * liked_title labels and the four fragments and installs the adapter, and initView builds tabs
 * from titleList and binds them to the pager. initPager must run first, because the navigator
 * adapter reads the lateinit titleList. Unlike the followed screen, the titles here get no extra
 * horizontal padding.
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
import com.calvilix.common.R as CommonR
import com.calvilix.lib.R as LibR
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.view.CommonPagerTitleView
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityLikedListBinding
import com.calvilix.profile.fragment.LikedCommentFragment
import com.calvilix.profile.fragment.LikedDreamFragment
import com.calvilix.profile.fragment.LikedMomentFragment
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The ARouter path lets callers open this screen by its path string instead of a class reference.
 */
@Route(path = "/u/likedlist")
class LikedListActivity : BaseActivity() {

    /**
     * Index i names page i of mFragmentList, so the array needs the same length and order as that
     * list.
     */
    lateinit var titleList: Array<String>
    /**
     * Built once in initPager. The adapter returns these same instances, so each position keeps
     * its fragment.
     */
    lateinit var mFragmentList: List<Fragment>

    private lateinit var mBinding: ActivityLikedListBinding

    @SuppressLint("CheckResult")
    private fun initView() {
        //中间的导航栏
        val commonNavigator = CommonNavigator(this@LikedListActivity)
        commonNavigator.scrollPivotX = 0.65f
        // Adjust mode divides the strip's width evenly among the four titles instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count is taken from the labels, not the fragments, so the two sizes must
            // agree for every tab to reach a page.
            override fun getCount(): Int = titleList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                //线条的长度和起始位置
                indicator.lineHeight = resources.getDimension(LibR.dimen.default_gap_6)
                indicator.lineWidth = resources.getDimension(LibR.dimen.default_gap_40)
                indicator.roundRadius = resources.getDimension(LibR.dimen.default_gap_6)

                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // The line uses the selected-title colour, so the line and the active label match.
                indicator.setColors(resources.getColor(CommonR.color.common_select))
                // Lifts the line this many pixels above the strip's bottom edge.
                indicator.yOffset = resources.getDimension(LibR.dimen.default_gap_12)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.normalColor = resources.getColor(CommonR.color.common_text)
                simplePagerTitleView.selectedColor = resources.getColor(CommonR.color.common_select)
                // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX. SP would
                // scale the size a second time.
                simplePagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(CommonR.dimen.common_title)
                )
                // Tapping a tab moves the pager. Swipes move the highlight through
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        }

        mBinding.magicIndicator.navigator = commonNavigator
        // Pushes the pager's scroll and selection callbacks into the indicator, so the line slides
        // along with swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private fun initPager() {
        //加载pager
        titleList = resources.getStringArray(R.array.liked_title)
        // Two pages reuse LikedCommentFragment with arguments 0 and 1, which gives two separate
        // instances of that class.
        mFragmentList = listOf(
            LikedDreamFragment.newInstance(),
            LikedMomentFragment.newInstance(),
            LikedCommentFragment.newInstance(0),
            LikedCommentFragment.newInstance(1)
        )
        // Four pages with a limit of 4 keep every page's fragment alive once it is created, so
        // swiping back does not rebuild any of them.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.viewPager.adapter = object :
            WoWoViewPagerAdapter(supportFragmentManager) {
            // Returns the prebuilt instance rather than creating a new fragment per call.
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_liked_list)


        initPager()
        initView()
    }

}
