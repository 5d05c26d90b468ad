/*
 * Shows one dream's detail screen over a blurred capture of the window of the activity passed in
 * bitmapActivity, and finishes at once when no dream was passed. onCreate builds the views and
 * then calls initView, which wires the clicks and the list. It then calls loadData, which binds
 * the dream and streams its markers from the local database into the list. The menu offered
 * depends on the dream's status and on whether its completeTime has passed; its entries open
 * router screens or delete the dream. Deleting sets a delete status, saves the item and then calls
 * ModuleDream.postAll.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.DreamApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.common.db.Dream
import com.calvilix.common.db.DreamMarker
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.router.DreamRouter
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamStarBinding
import com.calvilix.dream.databinding.ActivityDreamStarHeaderBinding
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.image.BlurTransformation
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ViewUtils
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import java.text.SimpleDateFormat
import java.util.Date
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SysInfo
import com.calvilix.dream.fragment.CommentListFragment
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import rx.RxSchedulers

// 星愿详情
@Route(path = "/dream/star")
class DreamStarActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; every other method reads it, so none may run before onCreate.
     */
    private lateinit var binding: ActivityDreamStarBinding

    /**
     * Inflated without a parent in onCreate and handed to the adapter as its header view, so it
     * must exist before setupRecyclerView runs.
     */
    private lateinit var headerBinding: ActivityDreamStarHeaderBinding

    /**
     * Read throughout as the screen's subject; when it is still null in onCreate the screen
     * finishes before any setup.
     */
    @Autowired(name = "dream")
    @JvmField
    var dream: Dream? = null

    /**
     * Only its window's drawing cache is used, as the source of the blurred background.
     */
    @Autowired(name = "bitmapActivity")
    @JvmField
    var bitmapActivity: Activity? = null

    /**
     * Its data is replaced whole on each marker emission in loadData.
     */
    private val adapter: CommonRecyclerViewAdapter<DreamMarker> = CommonRecyclerViewAdapter<DreamMarker>()

    /**
     * Used only by LikeConsumer for the like and unlike requests.
     */
    private val service = ApiClient.getRetrofit().create(DreamApi::class.java)

    // The marker query, ended when the screen is destroyed.
    private var markersDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposed before super so the marker query stops delivering into the bindings of a
        // destroyed screen.
        markersDisposable?.dispose()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this screen leaves with the bottom_exit animation and the
        // returning screen has no animation.
        overridePendingTransition(0, com.calvilix.lib.R.anim.bottom_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_star)
        makeStatusBarTransparent()
        // The content view and transparent status bar are already set, but no binding, query or
        // click wiring happens without a dream.
        if (dream == null) {
            finish()
            return
        }

        //适配全面屏的沉浸式状态栏
        val frameLayout = binding.rootItem
        val left = frameLayout.paddingLeft
        // The status bar height is added on top of the existing padding, e.g. a 16 px top padding
        // with a 72 px status bar becomes 88 px.
        val top = frameLayout.paddingTop + ViewUtils.getStatusBarHeight(this)
        val right = frameLayout.paddingRight
        val bottom = frameLayout.paddingBottom
        frameLayout.setPadding(left, top, right, bottom)

        //获取截图作为背景
        bitmapActivity?.window?.decorView?.isDrawingCacheEnabled = false
        // 设置DrawingCache为true
        bitmapActivity?.window?.decorView?.isDrawingCacheEnabled = true
        // 获取DrawingCache

        val flDrawingCache = bitmapActivity?.window?.decorView?.getDrawingCache(true)

        // Blurs the capture with radius 25 and the trans_10 tint; a ready result replaces the root
        // background, while clearing or failure leaves the background as it was.
        Glide.with(frameLayout.context)
            .load(flDrawingCache)
            .transform(BlurTransformation(frameLayout.context, 25f, resources.getColor(com.calvilix.common.R.color.trans_10)))
            .into(object :
                CustomViewTarget<FrameLayout, Drawable>(frameLayout) {

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.rootItem.background = resource
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })

        // Inflated with no parent and not attached, so the adapter can add its root as the list
        // header.
        headerBinding = DataBindingUtil.inflate<ActivityDreamStarHeaderBinding>(
            LayoutInflater.from(this),
            R.layout.activity_dream_star_header,
            null,
            false
        )
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Touching the list lets the scroll view's parent intercept again, undoing
                // ScrollTouchListener; returning false leaves the touch to the list's own
                // handling.
                headerBinding.scrollView.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        })
        headerBinding.scrollView.setOnTouchListener(ScrollTouchListener())
        binding.executePendingBindings()
        initView()
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Each handler reads dream when the click happens, not when it is wired.
        binding.titleBinding.back.clicks().subscribe { finish() }
        binding.more.clicks().subscribe { showMenu() }
        binding.likeBinding.root.clicks().subscribe {
            dream?.let {
                showLikeDialog(it)
            }
        }
        binding.btnShare.clicks().subscribe {
            dream?.share?.let {
                ModuleCommon.showShareDialog(this, it)
            }
        }
        setupRecyclerView()
    }

    // 点赞
    @SuppressLint("CheckResult")
    private fun showLikeDialog(dream: Dream) {
        // checkLogin emits whether the user is logged in, and LikeConsumer acts only on true.
        ModuleCommon.checkLogin(this, resources.getString(com.calvilix.common.R.string.hint_like_dream))
            .subscribe(LikeConsumer(
                dream,
                            this))
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        dream?.let {
            // Each emission replaces the whole list and rebinds both bindings, so the header
            // refreshes along with the markers for this dream's localId.
            markersDisposable = StreamDatabase.database.dao.getAllMarkers(it.localId)
                .compose(RxSchedulers.io())
                .subscribe { it ->
                    adapter.replaceData(it)
                    binding.dream = dream
                    headerBinding.dream = dream
                }
        }

        // The bindings are set right away from the passed dream, so the header shows before any
        // markers arrive. The header shows its progress ring only when hasLiked is set.
        binding.dream = dream
        headerBinding.dream = dream
        headerBinding.setHasLiked(true)
    }

    // 添加recyclerView
    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 多布局
        val multiTypeDelegate = CommonMultiTypeDelegate<DreamMarker>()
        // Only DreamMarker is registered, so every row uses item_dream_marker.
        multiTypeDelegate.registerType(
            DreamMarker::class.java,
            R.layout.item_dream_marker
        )
        adapter.setMultiTypeDelegate(multiTypeDelegate)
        // Child clicks are reported only for views with the progress id.
        adapter.addChildClickViewIds(R.id.progress)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onProgressClick(adapter, view, position)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onMarkerClick(adapter, view, position)
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onMarkerLongClick(adapter, view, position)
        }
        binding.recyclerView.adapter = adapter
        adapter.addHeaderView(headerBinding.root)
    }


    /**
     * 点击了进度条
     */
    private fun onProgressClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the progress view is registered for child clicks, so this check passes for each
        // child click that arrives here.
        if (view.id == R.id.progress) {
            showMenu()
        }
    }

    /**
     * 点击了进展
     */
    @SuppressLint("CheckResult")
    private fun onMarkerClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The comment sheet opens only when checkLogin reports a logged-in user.
        ModuleCommon.checkLogin(this, "登录后才可以评论")
            .subscribe(CommentConsumer(adapter, position, this))
    }

    private fun onMarkerLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The marker is captured at long-press time; it is deleted only if the user confirms.
        val marker = adapter.getItem(position) as DreamMarker
        DialogUtil.showConfirmDialog(
            this,
            resources.getString(com.calvilix.common.R.string.prompt),
            "确定要删除进展吗？",
            "删除",
            {
                deleteMarker(marker)
            }
        )
        // Returning true consumes the long press so it is not also taken as a click.
        return true
    }

    @SuppressLint("CheckResult")
    private fun deleteMarker(marker: DreamMarker) {
        // The marker is kept in the database with a delete status; on completion refreshModule
        // calls ModuleDream.postAll.
        marker.status = DreamMarker.STATUS_DELETE
        StreamDatabase.database.updateDreamMarkers(marker).compose(RxSchedulers.main())
            .subscribe {
                refreshModule()
            }
    }

    private fun refreshModule() {
        ModuleDream.postAll()
    }

    /**
     * 显示菜单
     */
    @SuppressLint("SimpleDateFormat")
    fun showMenu() {
        // STOP and COMPLETE get the short menu; every other status gets the full or expired menu.
        when (dream?.status) {
            Dream.STATUS_STOP, Dream.STATUS_COMPLETE -> DialogUtil.showListDialog(
                this,
                resources?.getStringArray(R.array.dream_stop_menu)!!.toMutableList(),
                { adapter, view, position ->
                    onStopMenuClick(adapter, view, position)
                }
            )
            else -> {
                val formatter = SimpleDateFormat("yyyy年MM月dd日")
                // The pattern parses to midnight of that day, so the dream counts as expired from
                // the start of its completion day; a completeTime that does not match the pattern
                // throws ParseException.
                val expired = formatter.parse(dream!!.completeTime).before(Date(System.currentTimeMillis()))
                if (expired) {
                    DialogUtil.showListDialog(
                        this,
                        resources?.getStringArray(R.array.dream_expired_menu)!!.toMutableList(),
                        { adapter, view, position ->
                            onExpiredMenuClick(adapter, view, position)
                        }
                    )
                } else {
                    DialogUtil.showListDialog(
                        this,
                        resources?.getStringArray(R.array.dream_menu)!!.toMutableList(),
                        { adapter, view, position ->
                            onMenuClick(adapter, view, position)
                        }
                    )
                }
            }
        }

    }

    // 暂停星愿后的弹窗
    private fun onStopMenuClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions follow the order of dream_stop_menu; the array and these branches must change
        // together.
        when (position) {
            0 -> DreamRouter.openDreamSetting(this, dream!!)
            1 -> confirmDeleteDream()
        }
    }

    // 超过完成时间后的弹窗
    private fun onExpiredMenuClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions follow the order of dream_expired_menu: complete, stop, settings, delete.
        when (position) {
            0 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_COMPLETE)
            1 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_STOP)
            2 -> DreamRouter.openDreamSetting(this, dream!!)
            3 -> confirmDeleteDream()
        }
    }

    // 正常控制星愿时点击
    private fun onMenuClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions follow the order of dream_menu; positions 0 to 4 open the marker screen with
        // the status that entry stands for.
        when (position) {
            0 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_ONWARD)
            1 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_STAY)
            2 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_BACK)
            3 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_COMPLETE)
            4 -> DreamRouter.openDreamMarker(this, dream!!, Dream.STATUS_STOP)
            5 -> DreamRouter.openDreamSetting(this, dream!!)
            6 -> confirmDeleteDream()
        }
    }

    private fun confirmDeleteDream() {
        DialogUtil.showConfirmDialog(
            this,
            resources.getString(com.calvilix.common.R.string.prompt),
            "确定要删除星愿吗？",
            "删除",
            {
                deleteDream()
            }
        )
    }

    // 删除星愿
    @SuppressLint("CheckResult")
    private fun deleteDream() {
        // The shared dream object itself is marked deleted and saved; once the save completes,
        // finishAfterDelete runs.
        dream!!.status = Dream.STATUS_DELETE
        StreamDatabase.database.updateDream(dream!!)
            .compose(RxSchedulers.main())
            .subscribe {
                finishAfterDelete()
            }
    }

    private fun finishAfterDelete() {
        ModuleDream.postAll()
        finish()
    }

    /**
     * Runs the checkLogin result: when logged in it likes or unlikes the dream. The like state and
     * count are the ones the system resume keeps for the dream; a refused request reverts them.
     */
    private class LikeConsumer(private val dream: Dream, private val activity: DreamStarActivity) : Consumer<Boolean> {
        @SuppressLint("CheckResult")
        override fun accept(isLogin: Boolean) {
            // With no resume entry for this dreamId nothing happens, even for a logged-in user.
            val info = SysInfo.sysResume?.dreamMap?.get(dream.dreamId)
            if (!isLogin || info == null) return
            // The old state is captured before the flip so a refused request can restore it, e.g.
            // liked with 10 likes becomes unliked with 9, and back to liked with 10 on error.
            val liked = info.hasLiked
            val revert = Consumer<com.calvilix.lib.network.bean.CommonResult<Any>> {
                if (it.hasError) {
                    ToastUtil.showTextToast(activity, it.error.usermsg)
                    info.hasLiked = liked
                    info.likeNum += if (liked) 1 else -1
                    // Rebinding the same dream makes the layout read the restored like state
                    // again.
                    activity.binding.dream = dream
                }
            }
            info.hasLiked = !liked
            info.likeNum += if (liked) -1 else 1
            activity.binding.dream = dream
            // Unliking sends only the dreamId, while liking also sends the dream owner's uId.
            if (liked) activity.service.unlikeDream(dream.dreamId).subscribe(revert)
            else activity.service.likeDream(dream.dreamId, dream.uId).subscribe(revert)
        }
    }

    /**
     * Runs the checkLogin result: when logged in it opens the comment sheet of the tapped entry.
     */
    private class CommentConsumer(
        private val adapter: BaseQuickAdapter<*, *>,
        private val position: Int,
        private val activity: DreamStarActivity
    ) : Consumer<Boolean> {
        override fun accept(isLogin: Boolean) {
            if (!isLogin) return
            // The position is the one captured at click time, read once login is confirmed.
            val marker = adapter.getItem(position) as DreamMarker
            // A null uid is passed as an empty string.
            CommentListFragment.newInstance(Comment.TYPE_DREAM, AccountManager.uid ?: "", marker.dreamId, marker.dreamMarkerId)
                .showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Keeps the touches on the header's scroll view from being taken by the list.
     */
    private class ScrollTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the scroll view still handle the touch itself.
            return false
        }
    }
}
