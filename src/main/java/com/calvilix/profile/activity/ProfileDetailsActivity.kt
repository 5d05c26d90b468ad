/*
 * Shows another user's profile page: a collapsing header, a two-tab pager with that user's dream
 * and moment lists, and follow, block and chat actions. onCreate reads the routed uId, builds the
 * pager, then the tab indicator and click handlers, then loads the profile over the network. The
 * loaded profile lives in the binding's user variable and is the one shared state. The follow,
 * block and load actions change fields inside it in place and then call refreshBinding so the
 * layout picks up the change. The companion exposes the binding and the refresh to other classes
 * in the module.
 */
package com.calvilix.profile.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import g1.UserApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.MediaData
import com.calvilix.common.router.ImRouter
import com.calvilix.common.router.MediaRouter
import com.calvilix.dream.fragment.DreamFragment
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.ViewUtils
import com.calvilix.lib.view.CommonPagerTitleView
import com.calvilix.moment.fragment.MomentFragment
import com.calvilix.profile.R
import com.calvilix.profile.databinding.ActivityProfileDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.view.clicks
import com.nightonke.wowoviewpager.WoWoViewPagerAdapter
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.calvilix.common.R as CommonR
import com.calvilix.lib.R as LibR

@Route(path = "/u/profile")
class ProfileDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileDetailsBinding
    /**
     * Built once per activity from the shared Retrofit instance; every network action here goes
     * through it.
     */
    val profileApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    lateinit var titleList: Array<String>
    lateinit var fragmentList: List<Fragment>

    /**
     * Filled in by the generated ARouter injector from the "uId" intent extra; onCreate closes the
     * screen when it is null or empty.
     */
    @JvmField
    @Autowired(name = "uId")
    var uId: String? = null

    /**
     * Must run before initView, because the tab navigator's adapter reads titleList, which is
     * first set here.
     */
    private fun initViewPager() {
        titleList = resources.getStringArray(R.array.profile_detail_title)
        // Both pages are built for the viewed user; the !! relies on onCreate having already
        // returned for a missing uId.
        val dreamFragment = DreamFragment.newInstance(DreamFragment.TYPE_USER, uId!!)
        val momentFragment = MomentFragment.newInstance(MomentFragment.TYPE_USER, uId!!)
        fragmentList = listOf(dreamFragment, momentFragment)
        // With only two pages, a limit of 4 keeps both fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 4
        // The adapter serves the fixed fragmentList, so tab index i always shows fragmentList[i].
        binding.viewPager.adapter = object : WoWoViewPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

        }
    }

    /**
     * Reassigning the same user object makes the generated binding rebind. That way, in-place
     * edits to nested flags such as hasFollow or hasBlack reach the main layout and the included
     * header.
     */
    private fun refreshBinding() {
        binding.user = binding.user
        binding.header.user = binding.user
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            // Each tab title takes its text from titleList by index, and a tap jumps the pager to
            // that same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.normalColor = resources.getColor(CommonR.color.common_text)
                simplePagerTitleView.selectedColor = resources.getColor(CommonR.color.common_select)
                val permission = resources.getDimensionPixelOffset(LibR.dimen.default_gap_48)
                simplePagerTitleView.setPadding(permission, simplePagerTitleView.paddingTop, permission, simplePagerTitleView.paddingBottom)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonR.dimen.common_title))
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimension(LibR.dimen.default_gap_6)
                indicator.lineWidth = resources.getDimension(LibR.dimen.default_gap_40)
                indicator.roundRadius = resources.getDimension(LibR.dimen.default_gap_6)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(CommonR.color.common_select))
                indicator.yOffset = resources.getDimension(LibR.dimen.default_gap_12)
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager so that swipes move the indicator and the indicator
        // follows page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // verticalOffset is zero when the header is fully expanded and grows negative as it
        // collapses, so abs gives the distance scrolled.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absOff = abs(verticalOffset)
            val totalRange = appBarLayout.totalScrollRange
            val triggerRange = resources.getDimension(LibR.dimen.default_gap_100)
            // The toolbar stays hidden until the header has scrolled past the trigger distance.
            // After that it fades in linearly and is fully opaque at full collapse. For example,
            // with a 100 px trigger and 300 px total range, an offset of 200 gives alpha
            // (200-100)/(300-100) = 0.5.
            if (absOff < triggerRange) {
                binding.toolbar.visibility = View.INVISIBLE
            } else {
                binding.toolbar.visibility = View.VISIBLE
                val alpha = (absOff - triggerRange) / (totalRange - triggerRange)
                binding.toolbar.alpha = alpha
            }
        })

        binding.follow.clicks().subscribe {
            followUser()
        }
        binding.more.clicks().subscribe {
            showMoreMenu()
        }
        binding.header.more.clicks().subscribe {
            showMoreMenu()
        }
        // Opens the portrait in the photo viewer only when the loaded profile has a portrait URL.
        binding.header.head.clicks().subscribe {
            binding.user?.userBase?.portraitUrl?.also {
                MediaRouter.openPhotoList(this, listOf(MediaData(url = it)))
            }
        }

        binding.chat.clicks().subscribe {
            // A user in do-not-disturb mode gets a toast instead of a chat.
            if (binding.user?.userBase?.notDisturb == true) {
                ToastUtil.showTextToast(this, "对方已开启勿扰模式")
                return@subscribe
            }
            ImRouter.openUserChatWithConfirm(this, binding.user)
        }
    }

    /**
     * The menu labels are picked from the state at the moment the menu opens. A missing user,
     * follow record or block record counts as not following and not blocked.
     */
    private fun showMoreMenu() {
        val followTitle = if (binding.user == null || binding.user?.userFollow == null || !binding.user!!.userFollow!!.hasFollow!!) "关注" else "取消关注"
        val blackTitle = if (binding.user == null || binding.user?.userBlack == null || !binding.user!!.userBlack!!.hasBlack!!) resources.getString(CommonR.string.pull_black) else resources.getString(CommonR.string.un_black)
        val menus = listOf(followTitle, blackTitle)

        DialogUtil.showListDialog(this, menus, { adapter, _, position ->
            val item = adapter.data[position]
            // The tapped entry is matched by its text against the two labels just built. The
            // follow state is checked again here, so the choice between follow and unfollow
            // matches the label that was shown.
            if (item == menus[0]) {
                if (binding.user != null && binding.user!!.userFollow != null && binding.user!!.userFollow!!.hasFollow!!) {
                    unfollowUser()
                } else {
                    followUser()
                }
            } else if (item == menus[1]) {
                toggleBlack()
            }
        })
    }

    /**
     * Picks block or unblock from the current flag. The callback handed to ModuleCommon flips the
     * local flag, so the screen only changes once that callback runs.
     */
    private fun toggleBlack() {
        if (binding.user?.userBlack?.hasBlack == true) {
            ModuleCommon.unblockUser(
                this, binding.user?.userBase?.uId ?: ""
            ) { unblockUser(this) }
        } else {
            ModuleCommon.blockUser(
                this, binding.user?.userBase?.uId ?: ""
            ) { blockUser(this) }
        }
    }

    private fun unblockUser(activity: ProfileDetailsActivity) {
        activity.binding.user?.userBlack?.hasBlack = false
        refreshBinding()
    }

    private fun blockUser(activity: ProfileDetailsActivity) {
        activity.binding.user?.userBlack?.hasBlack = true
        refreshBinding()
    }

    /**
     * Does nothing without a uId. On error the server's user message is shown as a toast; on
     * success the whole user object is replaced.
     */
    private fun loadUser() {
        uId?.also { uid ->
            profileApi.getUserProfile(uid).subscribe { result ->
                if (result.hasError) {
                    ToastUtil.showTextToast(this, result.error.usermsg)
                } else {
                    binding.user = result.data
                    refreshBinding()
                }
            }
        }
    }


    /**
     * On success the follow flag is cleared locally instead of reloading the profile.
     */
    private fun unfollowUser() {
        uId?.also { uid ->
            profileApi.unfollowUser(uid).subscribe { result ->
                if (result.hasError) {
                    ToastUtil.showTextToast(this, result.error.usermsg)
                } else {
                    ToastUtil.showTextToast(this, "取消关注成功")
                    binding.user?.userFollow?.hasFollow = false
                    refreshBinding()
                }
            }
        }
    }

    /**
     * Returns at once if the loaded profile already shows a follow. Otherwise it first asks
     * checkLogin; a false result stops here, and only a true one sends the follow request.
     * ProfileDetailsFollowConsumer handles that reply and is given this activity.
     */
    @SuppressLint("CheckResult")
    private fun followUser() {
        if (binding.user != null && binding.user!!.userFollow != null && binding.user?.userFollow!!.hasFollow!!) {
            return
        }
        ModuleCommon
            .checkLogin(this, resources.getString(CommonR.string.hint_follow))
            .subscribe { result ->
                if (!result) {
                    return@subscribe
                }
                uId?.also {
                    profileApi.followUser(it).subscribe(ProfileDetailsFollowConsumer(this))
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes before any layout is set, so binding stays uninitialised on this path and nothing
        // below may run.
        if (uId.isNullOrEmpty()) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_details)
        // The header content and the toolbar are both pushed down by the status bar height,
        // because makeStatusBarTransparent lets the layout draw under it.
        binding.header.infoLayout.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0)

        makeStatusBarTransparent()
        initViewPager()
        // Order matters: the pager needs its adapter before initView binds the indicator to it.
        // loadUser comes last, so its result lands in a fully built binding.
        initView()
        loadUser()
    }

    /**
     * These give code outside the class access to the private binding and the rebind step, for
     * example to update the user after an action.
     */
    companion object {
        internal fun getBinding(activity: ProfileDetailsActivity) = activity.binding

        internal fun refreshAfterAction(activity: ProfileDetailsActivity) = activity.refreshBinding()
    }
}
