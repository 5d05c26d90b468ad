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
import k.d_2

// 星愿详情
@d_2(path = "/dream/star")
class DreamStarActivity : BaseActivity() {
    private lateinit var binding: ActivityDreamStarBinding

    private lateinit var headerBinding: ActivityDreamStarHeaderBinding

    @k.a_2(name = "dream")
    @JvmField
    var dream: Dream? = null

    @k.a_2(name = "bitmapActivity")
    @JvmField
    var bitmapActivity: Activity? = null

    private val adapter: CommonRecyclerViewAdapter<DreamMarker> = CommonRecyclerViewAdapter<DreamMarker>()

    private val service = ApiClient.getInstance().create(DreamApi::class.java)

    /**
     * The exit animation is set after super.finish() so it replaces the default close transition;
     * 0 gives the screen underneath no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.calvilix.lib.R.anim.bottom_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_star)
        makeStatusBarTransparent()
        // Everything below needs dream, so without it the screen closes at once, still using the
        // bottom exit animation.
        if (dream == null) {
            finish()
            return
        }

        //适配全面屏的沉浸式状态栏
        val frameLayout = binding.frameLayout
        val left = frameLayout.paddingLeft
        // The status bar height is added to the existing top padding so content starts below the
        // bar made transparent above. For example, 16px of padding plus a 72px bar gives 88px.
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

        // This blurs a capture of bitmapActivity's window and uses it as the background. When
        // bitmapActivity is null the capture is null, the load fails, and the background stays as
        // laid out.
        Glide.with(frameLayout.context)
            .load(flDrawingCache)
            .transform(BlurTransformation(frameLayout.context, 25f, resources.getColor(com.calvilix.common.R.color.trans_10)))
            .into(object :
                CustomViewTarget<FrameLayout, Drawable>(frameLayout) {

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.frameLayout.background = resource
                }

                // Clearing is ignored, so a background already set stays in place.
                override fun onResourceCleared(placeholder: Drawable?) {
                }

                // A failed load leaves the layout's own background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })

        // The header is inflated without a parent because addHeaderView attaches it later. It must
        // exist before the touch listeners and setupRecyclerView use it.
        headerBinding = DataBindingUtil.inflate<ActivityDreamStarHeaderBinding>(
            LayoutInflater.from(this),
            R.layout.activity_dream_star_header,
            null,
            false
        )
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Every touch on the list clears any earlier request to stop interception on the
                // header scroll view's parent. Returning false leaves the event to the list's
                // normal handling.
                headerBinding.scrollView.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        })
        headerBinding.scrollView.setOnTouchListener(ScrollTouchListener())
        binding.executePendingBindings()
        // initView attaches the adapter and header before loadData fills them.
        initView()
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        binding.titleBinding.back.clicks().i6 { finish() }
        binding.moreButton.clicks().i6 { showMenu() }
        binding.likeBinding.root.clicks().i6 {
            dream?.let {
                showLikeDialog(it)
            }
        }
        binding.shareButton.clicks().i6 {
            dream?.share?.let {
                ModuleCommon.SHARED_INSTANCE.showShareDialog(this, it)
            }
        }
        setupRecyclerView()
    }

    // 点赞
    @SuppressLint("CheckResult")
    private fun showLikeDialog(it: Dream) {
        ModuleCommon.SHARED_INSTANCE.checkLogin(this, resources.getString(com.calvilix.common.R.string.hint_like_dream))
            .i6(LikeConsumer(
                it,
                            this))
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        dream?.let {
            // Markers are selected by the dream's localId. Each result replaces the whole list and
            // binds the dream again.
            StreamDatabase.getInstance().dao.getAllMarkers(it.localId)
                .z0(p1.f_2.h())
                .M6 { it ->
                    adapter.replaceData(it)
                    binding.dream = dream
                    headerBinding.dream = dream
                }
        }

        // The bindings are set right away from the passed dream, so the header shows before any
        // markers arrive.
        binding.dream = dream
        headerBinding.dream = dream
    }

    // 添加recyclerView
    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 多布局
        val multiTypeDelegate = CommonMultiTypeDelegate<DreamMarker>()
        multiTypeDelegate.registerType<DreamMarker>(
            DreamMarker::class.java,
            R.layout.item_dream_marker
        )
        adapter.setMultiTypeDelegate(multiTypeDelegate)
        // Only the progress view inside an item fires the child-click listener.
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
        ModuleCommon.SHARED_INSTANCE.checkLogin(this, "登录后才可以评论")
            .i6(CommentConsumer(adapter, position, this))
    }

    private fun onMarkerLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val it = adapter.getItem(position) as DreamMarker
        DialogUtil.instance.showConfirmDialog(
            this,
            resources.getString(com.calvilix.common.R.string.prompt),
            "确定要删除进展吗？",
            "删除",
            {
                deleteMarker(it)
            }
        )
        // Returning true consumes the long press, so the comment flow from the item click does not
        // also start.
        return true
    }

    @SuppressLint("CheckResult")
    private fun deleteMarker(marker: DreamMarker) {
        // Deleting only sets status to 1 and keeps the row. The module is refreshed only after the
        // update completes.
        marker.status = 1
        StreamDatabase.getInstance().updateDreamMarkers(marker).u(p1.f_2.f())
            .W0 {
                refreshModule()
            }
    }

    private fun refreshModule() {
        ModuleDream.postAllAsync()
    }

    /**
     * 显示菜单
     */
    @SuppressLint("SimpleDateFormat")
    fun showMenu() {
        // Statuses -2 and -3 get the stop menu. Every other status goes on to the date check.
        when (dream?.status) {
            -2, -3 -> DialogUtil.instance.showListDialog(
                this,
                resources?.getStringArray(R.array.dream_stop_menu)!!.toMutableList(),
                { adapter, view, position ->
                    onStopMenuClick(adapter, view, position)
                }
            )
            else -> {
                // completeTime must match this pattern, or parse throws. It parses to midnight, so
                // a dream counts as expired from the first moment of its complete day.
                val formatter = SimpleDateFormat("yyyy年MM月dd日")
                val expired = formatter.parse(dream!!.completeTime).before(Date(System.currentTimeMillis()))
                if (expired) {
                    DialogUtil.instance.showListDialog(
                        this,
                        resources?.getStringArray(R.array.dream_expired_menu)!!.toMutableList(),
                        { adapter, view, position ->
                            onExpiredMenuClick(adapter, view, position)
                        }
                    )
                } else {
                    DialogUtil.instance.showListDialog(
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
        // Positions follow the item order of dream_stop_menu.
        when (position) {
            0 -> DreamRouter.openDreamSetting(this, dream!!)
            1 -> confirmDeleteDream()
        }
    }

    // 超过完成时间后的弹窗
    private fun onExpiredMenuClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions follow the order of dream_expired_menu. The codes -3 and -2 are passed to
        // openDreamMarker unchanged.
        when (position) {
            0 -> DreamRouter.openDreamMarker(this, dream!!, -3)
            1 -> DreamRouter.openDreamMarker(this, dream!!, -2)
            2 -> DreamRouter.openDreamSetting(this, dream!!)
            3 -> confirmDeleteDream()
        }
    }

    // 正常控制星愿时点击
    private fun onMenuClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions follow the order of dream_menu. Reordering that array without updating this
        // list sends taps to the wrong action.
        when (position) {
            0 -> DreamRouter.openDreamMarker(this, dream!!, -4)
            1 -> DreamRouter.openDreamMarker(this, dream!!, -5)
            2 -> DreamRouter.openDreamMarker(this, dream!!, -6)
            3 -> DreamRouter.openDreamMarker(this, dream!!, -3)
            4 -> DreamRouter.openDreamMarker(this, dream!!, -2)
            5 -> DreamRouter.openDreamSetting(this, dream!!)
            6 -> confirmDeleteDream()
        }
    }

    private fun confirmDeleteDream() {
        DialogUtil.instance.showConfirmDialog(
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
        // Status -7 marks the dream as deleted without removing the row. The screen closes only
        // after the update completes.
        dream!!.status = -7
        StreamDatabase.getInstance().updateDream(dream!!)
            .u(p1.f_2.f())
            .W0 {
                finishAfterDelete()
            }
    }

    private fun finishAfterDelete() {
        // Other screens are refreshed before this one closes.
        ModuleDream.postAllAsync()
        finish()
    }
}
