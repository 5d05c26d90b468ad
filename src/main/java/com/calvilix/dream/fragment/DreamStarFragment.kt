/*
 * Shows one Dream as a full-screen dialog whose background is a blurred snapshot of the host
 * activity, with a header bound to the dream and a list of its DreamMarker rows loaded from
 * StreamDatabase. The dream travels through the arguments as JSON and is read back lazily.
 * onCreateDialog sets up the window, then onCreateView inflates both bindings and calls bindClicks
 * (which runs initRecyclerView) and then initData, so the header binding must exist before either
 * call. The more button opens a status menu that depends on whether completeTime has passed, and
 * each marker's comment button opens CommentListFragment once the login check passes.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import c.e.a.d.b0
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.common.LoginChecker
import com.calvilix.common.action.WishActions
import com.calvilix.common.db.Dream
import com.calvilix.common.db.DreamMarker
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.manager.UserManager
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentDreamStarBinding
import com.calvilix.dream.databinding.FragmentDreamStarHeaderBinding
import com.calvilix.lib.rx.ThreadUtils
import com.calvilix.lib.image.BlurTransformation
import com.calvilix.lib.utils.JsonUtils
import com.calvilix.lib.utils.ListDialogUtils
import com.calvilix.lib.utils.StatusBarUtils
import com.calvilix.lib.utils.ToastUtils
import com.calvilix.lib.view.ClassMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import io.reactivex.z
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class DreamStarFragment : AppCompatDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(dream: Dream) = DreamStarFragment().apply {
            // The dream is stored as a JSON string under the key "dream", which is the same key
            // the lazy dream property parses back.
            arguments = Bundle().apply { putString("dream", JsonUtils.toJson(dream)) }
        }
    }

    // Kept in the arguments, so the framework can recreate the dialog after a rotation.
    val dream: Dream by lazy { JsonUtils.fromJson(requireArguments().getString("dream")!!, Dream::class.java)!! }

    /**
     * Assigned in onCreateView, so any member that touches binding or headerBinding must run after
     * that call.
     */
    private lateinit var binding: FragmentDreamStarBinding
    private lateinit var headerBinding: FragmentDreamStarHeaderBinding

    /**
     * Created with the fragment; its delegate and header are attached in initRecyclerView.
     */
    private val adapter = CommonRecyclerViewAdapter<DreamMarker>()

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        binding.run {
            b0.c(commonTitle.back).b_17 { dismiss() }
            b0.c(more).b_17 {
                when {
                    // The values -3 and -2 are the same ones the menus pass to updateStatus, so a
                    // dream already in either state gets only a toast and no menu.
                    dream.status == -3 -> {
                        ToastUtils.show(context, "星愿已完成")
                    }
                    dream.status == -2 -> {
                        ToastUtils.show(context, "星愿已终止")
                    }
                    else -> {
                        // completeTime is parsed with this pattern to midnight of that day. For
                        // example, if it is today, midnight is already before now, so the dream
                        // counts as expired for the whole day.
                        val date = SimpleDateFormat("yyyy年MM月dd日").parse(dream.completeTime)
                        val isExpired = date.before(Date(System.currentTimeMillis()))
                        val act = activity as AppCompatActivity
                        val resource = context!!.resources
                        // The chosen array supplies the menu labels, so its item order must match
                        // the position mapping below: three entries when expired and four
                        // otherwise.
                        val ss = resource.getStringArray(if (isExpired) R.array.dream_expired_menu else R.array.dream_menu)

                        if (isExpired) {
                            // Expired menu: position 0 sets -3, position 1 sets -2 and position 2
                            // calls performAction.
                            ListDialogUtils.showListDialog(act, ss.f_4(), BaseQuickAdapter.OnItemClickListener { _, _, position ->
                                when (position) {
                                    0 -> WishActions.updateStatus(context!!, dream, -3)
                                    1 -> WishActions.updateStatus(context!!, dream, -2)
                                    2 -> WishActions.performAction(context!!, dream)
                                }
                            })
                        } else {
                            ListDialogUtils.showListDialog(act, ss.f_4(), BaseQuickAdapter.OnItemClickListener { _, _, position ->
                                when (position) {
                                    // Normal menu: position 0 calls the updateStatus overload that
                                    // takes no status, and positions 1 to 3 shift the expired
                                    // mapping down by one.
                                    0 -> WishActions.updateStatus(context!!, dream)
                                    1 -> WishActions.updateStatus(context!!, dream, -3)
                                    2 -> WishActions.updateStatus(context!!, dream, -2)
                                    3 -> WishActions.performAction(context!!, dream)
                                }
                            })
                        }
                    }
                }
            }
        }
        // Running this here sets up the list and its header before initData puts rows in it.
        initRecyclerView()
    }

    @SuppressLint("CheckResult")
    fun initData() {
        // The markers are looked up by the dream's localId, and each result list replaces the
        // adapter data as a whole.
        StreamDatabase.getInstance().dreamMarkerDao()
                .findByDreamLocalId(dream.localId)
                .a(ThreadUtils.schedulers())
                .b_19 {
                    adapter.replaceData(it)
                }
        // Both bindings get the same dream, so the header and the main layout show the same
        // record.
        binding.setDream(dream)
        headerBinding.setDream(dream)
    }

    fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Registers a single item type, so every DreamMarker row uses item_dream_marker.
        adapter.setMultiTypeDelegate(ClassMultiTypeDelegate<DreamMarker>().run {
            registerItemType(DreamMarker::class.java, R.layout.item_dream_marker)
            this
        })

        // btn_comment is the only child view registered, so the listener below receives only its
        // clicks.
        adapter.addChildClickViewId(R.id.btn_comment)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.btn_comment -> LoginChecker.checkLogin(activity!!, "登录后才可以评论").b_17 { isLogin ->
                    if (isLogin.not()) return@b_17
                    val marker = baseQuickAdapter.getItem(position) as DreamMarker
                    // Falls back to an empty uid when there is no current user or it has no
                    // userBase.
                    val userId = UserManager.getCurrentUser()?.userBase?.uId ?: ""
                    CommentListFragment.newInstance(0,
                            uid = userId,
                            dreamId = marker.dreamId,
                            markerId = marker.dreamMarkerId).showDialog(childFragmentManager)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // The header is added after the adapter is attached; headerBinding must already be
        // inflated at this point.
        adapter.addHeaderView(headerBinding.root)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is shown before its window attributes are changed below.
        val dialog = AlertDialog.Builder(context!!, R.style.star_dialog_style).create()
        dialog.show()
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        // Makes the window fill the screen in both directions, anchored to the bottom.
        dialog.window?.run {
            val params = attributes
            params?.run {
                width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            attributes = params
        }
        // Clears FLAG_ALT_FOCUSABLE_IM so the window's focusable views interact with the soft
        // keyboard in the usual way.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // From API 23, the window uses a transparent status bar and lays out behind it;
        // onCreateView adds the status bar height as top padding to make up for this.
        if (Build.VERSION.SDK_INT >= 23) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.statusBarColor = Color.TRANSPARENT

            // systemUiVisibility is nullable through decorView, so the fullscreen flag is only
            // OR-ed in and written back when a decor view exists.
            var flag = dialog.window?.decorView?.systemUiVisibility
            flag?.let {
                flag = flag!! or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                dialog.window?.decorView?.systemUiVisibility = flag!!
            }
        }

        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dream_star, container, false)
        binding.root.run {
            // Adds the status bar height to the existing top padding and keeps the other three
            // sides unchanged.
            setPadding(paddingLeft, paddingTop + StatusBarUtils.getStatusBarHeight(this@DreamStarFragment.context!!),
                    paddingRight, paddingBottom)
        }
        // Turning the drawing cache off and then on makes getDrawingCache build a fresh snapshot
        // of the activity.
        activity?.window?.decorView?.isDrawingCacheEnabled = false
        activity?.window?.decorView?.isDrawingCacheEnabled = true
        val bmpWithBackground = activity?.window?.decorView?.getDrawingCache(true)
        // Blurred snapshot of the activity becomes the background of the dialog
        com.bumptech.glide.d_2.a_15(binding.root.context).a(bmpWithBackground)
                .b(BlurTransformation(binding.root.context, 25f, resources.getColor(R.color.trans_10)))
                .b(object : com.bumptech.glide.request.k.f_2<FrameLayout, Drawable>(binding.root) {
                    // Every callback body turns the drawing cache off again once the image request
                    // ends, whether it was cleared, failed or succeeded.
                    override fun d(drawable: Drawable?) {
                        activity?.window?.decorView?.isDrawingCacheEnabled = false
                    }

                    override fun a(errorDrawable: Drawable?) {
                        activity?.window?.decorView?.isDrawingCacheEnabled = false
                    }

                    override fun a(resource: Drawable, transition: com.bumptech.glide.request.l.f_2<in Drawable>?) {
                        // Only the success path replaces the root background with the blurred
                        // drawable.
                        binding.root.background = resource
                        activity?.window?.decorView?.isDrawingCacheEnabled = false
                    }
                })
        // Inflated without attaching to the container, because initRecyclerView adds it as the
        // adapter's header instead.
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dream_star_header, container, false)
        // Touching the list allows its parents to intercept touches again, undoing the header
        // scroll view's request below.
        binding.recyclerView.setOnTouchListener { v, event ->
            headerBinding.scrollView.parent.requestDisallowInterceptTouchEvent(false)
            false
        }
        // The header scroll view keeps its own touch events while it is touched
        headerBinding.scrollView.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // The order matters: bindClicks sets up the list and header, and then initData fills both
        // bindings and the adapter.
        binding.executePendingBindings()
        bindClicks()
        initData()
        return binding.root
    }

    override fun onPause() {
        // Removes the window animation while paused; onResume puts bottomAnim back.
        dialog.window?.setWindowAnimations(0)
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        // The callback's only effect is to re-apply the bottomAnim window animation; the call is
        // given 200 and MILLISECONDS.
        z.q(200, TimeUnit.MILLISECONDS).a(io.reactivex.q0.d.a_2.a())
                .b_17 {
                    dialog.window?.setWindowAnimations(R.style.bottomAnim)
                }
        super.onResume()
    }

    /**
     * Shows the dialog under the fixed tag "star".
     */
    fun showDialog(fm: FragmentManager) = show(fm, "star")
}
