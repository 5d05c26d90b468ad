/*
 * Shows the current user's profile header above a pager that holds one MomentFragment. It follows
 * AccountManager.userLiveData to update the binding, the portrait border and the moment list's
 * user id. onCreateView inflates the binding, then calls setupViewPager, bindClicks and
 * observeUser. setupViewPager comes first so that momentFragment exists before user changes
 * arrive. The app bar's collapse offset fades in the toolbar and gates pull-to-refresh, and a
 * refresh just asks the moment list to reload.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calvilix.common.R
import com.calvilix.common.bean.User
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.ProfileRouter
import com.calvilix.lib.base.BaseFragment
import com.calvilix.moment.fragment.MomentFragment
import com.calvilix.profile.databinding.FragmentProfileBinding
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.view.clicks
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmStatic

class ProfileFragment : BaseFragment() {

    lateinit var mBinding: FragmentProfileBinding
    lateinit var mFragmentList: List<Fragment>
    /**
     * Holds either a MomentFragment restored by the child manager or a newly created one; it stays
     * null until setupViewPager runs.
     */
    var momentFragment: MomentFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeUser() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        AccountManager.userLiveData.observe(viewLifecycleOwner) {
            onUserChanged(it)
        }
    }

    private fun onUserChanged(user: User?) {
        mBinding.user = user
        // A null user, meaning signed out, gets a white border; otherwise the border uses
        // common_select.
        if (user == null) {
            mBinding.portraitImage.borderColor = resources.getColor(R.color.white)
        } else {
            mBinding.portraitImage.borderColor = resources.getColor(R.color.common_select)
        }
        momentFragment?.let { fragment ->
            val uId = AccountManager.user?.userBase?.uId ?: ""
            fragment.updateYuid(uId)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        // Each subscription opens a route; none of them is stored or disposed here.
        mBinding.edit.clicks().subscribe {
            ProfileRouter.openEditProfile(requireContext())
        }

        mBinding.setting.clicks().subscribe {
            ProfileRouter.openSettings(requireContext())
        }
        mBinding.toolbarSetting.clicks().subscribe {
            ProfileRouter.openSettings(requireContext())
        }
        mBinding.loginMask.clicks().subscribe {
            ProfileRouter.loginByPhone(requireContext())
        }
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onOffsetChanged(appBarLayout, verticalOffset)
        })
        mBinding.refreshLayout.setOnRefreshListener {
            onRefreshRequested(it)
        }
    }

    /**
     * Remembers the last offset so repeated callbacks with the same value are skipped.
     */
    private var lastVerticalOffset = 0

    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (lastVerticalOffset == verticalOffset) {
            return
        }
        lastVerticalOffset = verticalOffset
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses. If
        // startAppear were 100 px and range 300, an offset of 200 would give alpha (200 − 100) /
        // (300 − 100) = 0.5.
        val offset = Math.abs(verticalOffset)
        val range = appBarLayout.totalScrollRange
        val startAppear = resources.getDimension(com.calvilix.lib.R.dimen.default_gap_100)
        if (offset >= startAppear) {
            mBinding.toolbar.visibility = View.VISIBLE
            mBinding.toolbar.alpha = (offset - startAppear) / (range - startAppear)
        } else {
            mBinding.toolbar.visibility = View.INVISIBLE
        }
        // Because offsets are never positive, pull-to-refresh is enabled only while the app bar is
        // fully expanded.
        mBinding.refreshLayout.setEnabled(verticalOffset >= 0)
    }

    private fun onRefreshRequested(layout: RefreshLayout) {
        refreshMoments()
        // The refresh indicator is closed at once and does not wait for the moment list to finish
        // reloading.
        mBinding.refreshLayout.finishRefresh()
    }

    private fun setupViewPager() {
        val uId = AccountManager.user?.userBase?.uId ?: ""
        // After the fragment is recreated, the child manager may already hold a restored
        // MomentFragment; reusing it avoids adding a second one. Otherwise a user-type instance is
        // created for the current id.
        momentFragment = childFragmentManager.fragments.filterIsInstance<MomentFragment>().firstOrNull()
            ?: MomentFragment.newInstance(MomentFragment.TYPE_USER, uId, true)
        // The list has a single page, so the adapter's count is 1.
        this.mFragmentList = listOf(momentFragment!!)

        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = object : WoWoViewPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = mFragmentList.size

            override fun getItem(position: Int) = mFragmentList[position]
        }
    }

    /**
     * Does nothing until setupViewPager has set momentFragment.
     */
    fun refreshMoments() {
        momentFragment?.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, com.calvilix.profile.R.layout.fragment_profile, container, false)
        setupViewPager()
        bindClicks()
        observeUser()
        return mBinding.root
    }

}
