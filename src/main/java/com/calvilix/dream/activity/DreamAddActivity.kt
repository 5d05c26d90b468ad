/*
 * Runs a four-page wizard for adding a dream, with the pages held in a view pager and driven by
 * the title bar's right and back buttons. The right button moves forward only when the current
 * page's canGoNext() allows it, and it hides the keyboard first. The back button moves one page
 * back. Going back from the first page, or forward from the last, closes the activity.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamAddBinding
import com.calvilix.dream.fragment.DreamAddCompleteFragment
import com.calvilix.dream.fragment.DreamAddFirstFragment
import com.calvilix.dream.fragment.DreamAddPostFragment
import com.calvilix.dream.fragment.DreamAddSecondFragment
import com.calvilix.dream.viewmodel.DreamAddViewModel
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.utils.KeyboardUtil
import com.jakewharton.rxbinding4.view.clicks
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 添加梦Activity
 *
 * 用户可以在这里添加梦的信息
 */

@SuppressLint("CheckResult")
@Route(path = "/dream/add")
class DreamAddActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDreamAddBinding
    /**
     * Filled by setupPager. The list order is the page order, and the click handlers index it by
     * the pager's currentItem.
     */
    lateinit var mFragmentList: List<BaseFragment>
    private lateinit var viewModel: DreamAddViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dream_add)
        makeStatusBarTransparent()

        viewModel = ViewModelProviders.of(this).get(DreamAddViewModel::class.java)

        mBinding.executePendingBindings()
        setupPager()
        initView()
    }

    private fun initView() {
        mBinding.commonTitle.right.clicks().subscribe {
            // The current page decides whether the user may leave it. If it refuses, nothing
            // happens.
            if (mFragmentList[mBinding.viewPager.currentItem].canGoNext()) {
                KeyboardUtil.hideKeyboard(this@DreamAddActivity)
                navigateNext(mBinding.viewPager.currentItem)
            }
        }
        mBinding.commonTitle.back.clicks().subscribe { navigatePrevious(mBinding.viewPager.currentItem) }
    }

    /**
     * 显示下一页，已是最后一页时关闭
     *
     * @param index 当前页码
     */
    private fun navigateNext(index: Int) {
        // With four pages, index 0 to 2 shows the next page, index 3 finishes, and any other index
        // does nothing.
        if (index in 0 until mFragmentList.size - 1) showPage(index + 1)
        else if (index == mFragmentList.size - 1) {
            finish()
        }
    }

    /**
     * 显示前一页，已是第一页时关闭
     *
     * @param index 当前页码
     */
    private fun navigatePrevious(index: Int) {
        // With four pages, index 0 finishes, index 1 to 3 shows the previous page, and any other
        // index does nothing.
        if (index == 0) finish()
        else if (index in 1 until mFragmentList.size) showPage(index - 1)
    }

    /**
     * 加载各页的Fragment并设置适配器
     */
    private fun setupPager() {
        mFragmentList = listOf(
                DreamAddFirstFragment.createFragment(),
                DreamAddSecondFragment.newInstance(),
                DreamAddCompleteFragment.newInstance(),
                DreamAddPostFragment.newInstance()
        )
        // A limit of 4 covers all other pages, so none of them is destroyed while the user moves
        // between them.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.viewPager.adapter = object : WoWoViewPagerAdapter(supportFragmentManager) {
            override fun getCount() = mFragmentList.size

            // The cast lets the adapter return the list's BaseFragment items as Fragment.
            override fun getItem(position: Int) = mFragmentList[position] as Fragment
        }
    }

    /**
     * 跳转到某一页，最后一页隐藏右侧按钮
     *
     * @param position 目标页码
     */
    private fun showPage(position: Int) {
        mBinding.viewPager.currentItem = position
        // The right button is hidden on the last page and shown again on any other page. With four
        // pages, position 3 hides it.
        if (position == mFragmentList.size - 1) {
            mBinding.commonTitle.right.visibility = View.GONE
        } else {
            mBinding.commonTitle.right.visibility = View.VISIBLE
        }
    }
}
