/*
 * Hosts four pages in a ViewPager and keeps them in step with a radio group of tab buttons:
 * checking a button moves the pager, and swiping checks the matching button. Pages are built on
 * demand from factory lambdas, in the same order as the buttons. AccountManager's user fills the
 * binding and decides whether the chat tab's mask blocks taps. Each chat change recounts unread
 * messages from the IM database into the badge. The add button opens a bottom dialog that leads to
 * adding a dream or a moment.
 */
package com.calvilix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.router.DreamRouter
import com.calvilix.common.router.MomentRouter
import com.calvilix.databinding.ActivityMainTabBinding
import com.calvilix.databinding.DialogPostBinding
import com.calvilix.dream.fragment.BrowseFragment
import com.calvilix.dream.fragment.HomeFragment
import com.calvilix.lib.base.BaseActivity
import com.calvilix.im.ImCenter
import com.calvilix.im.db.ImDatabase
import com.calvilix.im.fragment.ChatListFragment
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.moment.fragment.MomentBrowseFragment
import io.reactivex.rxjava3.core.Maybe
import rx.RxSchedulers

/**
 * The main screen: my dreams, the dream sky, the moment square and the chats, one tab each.
 */
@Route(path = "/app/maintab")
class MainTabActivity : BaseActivity() {

    lateinit var binding: ActivityMainTabBinding

    /**
     * Index i here must match button i in tabs, because both listeners convert between pager
     * position and button by index; the adapter calls a factory only when the FragmentManager has
     * no fragment for that position yet.
     */
    private val pages: List<() -> Fragment> = listOf(
        { HomeFragment.createFragment() },
        { BrowseFragment.newInstance() },
        { MomentBrowseFragment() },
        { ChatListFragment() }
    )

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab)
        binding.lifecycleOwner = this
        val tab = binding.buttomTab
        val tabs = listOf(tab.homeTab, tab.spaceTab, tab.squareTab, tab.chatTab)
        // With a limit equal to the page count, no page is destroyed after it is first built;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still lets only the page on screen reach the
        // resumed state.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]()
        }
        // Checking a button that is already checked fires no change, so this listener and
        // onPageSelected below stop after one round instead of calling each other.
        tab.radioGroup.setOnCheckedChangeListener { _, id ->
            binding.viewPager.setCurrentItem(tabs.indexOfFirst { it.id == id }.coerceAtMost(pages.size - 1), false)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs[position].isChecked = true
            }
        })
        // An index outside 0..3, such as -1, falls back to the first tab; checking the button also
        // moves the pager through the radio group listener above.
        tabs[intent.getIntExtra("tabIndex", 0).takeIf { it in tabs.indices } ?: 0].isChecked = true

        // The chat tab wants a login: its mask takes the tap while nobody is logged in.
        tab.chatMask.setOnClickListener {
            ModuleCommon.checkLogin(this).subscribe { if (it) tab.chatTab.isChecked = true }
        }
        tab.addButton.setOnClickListener { showPostDialog() }
        AccountManager.userLiveData.observe(this) {
            binding.user = it
            tab.chatMask.visibility = if (AccountManager.isLoggedIn()) View.GONE else View.VISIBLE
        }
        // The badge: unread messages over all chats, counted again whenever a chat changes.
        ImCenter.chatChangedLiveData.observe(this) {
            if (AccountManager.isLoggedIn()) {
                // Sums unReadNum over every stored chat, so chats holding 2, 0 and 5 unread give a
                // badge of 7; while logged out the badge keeps whatever value it last had.
                Maybe.fromCallable { ImDatabase.getDatabase().imDao().getAllChats().sumOf { it.unReadNum } }
                    .compose(RxSchedulers.io<Int>()).subscribe { tab.count = it }
            }
        }
    }

    private fun showPostDialog() {
        val post = DialogPostBinding.inflate(layoutInflater)
        val dialog = DialogUtil.showCustomDialog(this, post.root, showAtBottom = true)
        post.xingyuanButton.setOnClickListener {
            dialog.dismiss()
            DreamRouter.openAddDream(this).subscribe()
        }
        post.shunjianButton.setOnClickListener {
            dialog.dismiss()
            MomentRouter.openAddMoment(this)
        }
    }
}
