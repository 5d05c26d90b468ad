/*
 * Shows one dream's detail page: a header with the dream's data above a scrolling list of its
 * markers, and each marker opens a comment dialog. onCreate inflates the page and header bindings,
 * then initView wires the header's follow, unfollow, like and share clicks and the marker list,
 * and showMarkerComments binds the dream and fills the list. The follow, unfollow and like paths
 * change fields on the same dreamBo object and rebind it to the header, so the header shows those
 * flags and counts as they now stand. Callers pass dreamBo, comment and from as ARouter Autowired
 * arguments.
 */
package com.calvilix.dream.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.DreamApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.DreamBo
import com.calvilix.common.bean.DreamMarkerBo
import com.calvilix.common.modules.AccountManager
import com.calvilix.dream.R
import com.calvilix.dream.databinding.ActivityDreamDetailsBinding
import com.calvilix.dream.databinding.ActivityDreamDetailsHeaderBinding
import com.calvilix.dream.fragment.CommentListFragment
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.ViewUtils
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer

@Route(path = "/dream/details")
class DreamDetailsActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDreamDetailsBinding

    /**
     * Internal so that LikeToggleListener can rebind the dream after changing it;
     * setupRecyclerView adds this view to the adapter as a header, so it scrolls with the markers.
     */
    internal lateinit var mHeaderBinding: ActivityDreamDetailsHeaderBinding

    /**
     * Built when the activity object is constructed, before onCreate, and used for every follow,
     * unfollow, like and unlike request.
     */
    private val service =
        ApiClient.getRetrofit().create(
            DreamApi::class.java)

    /**
     * setupRecyclerView configures this adapter, showMarkerComments fills it, and the comment
     * dialogs refresh single rows in it when they close.
     */
    private val markerAdapter =
        CommonRecyclerViewAdapter<DreamMarkerBo>()

    /**
     * When null, showMarkerComments returns at once and the follow, unfollow, like and share
     * clicks do nothing past their null checks.
     */
    @Autowired(name = "dreamBo")
    @JvmField
    var dreamBo: DreamBo? = null

    /**
     * When set, the marker with the same dreamMarkerId opens its comment dialog at start, replying
     * to this comment.
     */
    @Autowired(name = "comment")
    @JvmField
    var comment: Comment? = null

    /**
     * A value of 1 makes a successful unfollow close the page with a result instead of showing a
     * toast; it defaults to 0.
     */
    @Autowired(name = "from")
    @JvmField
    var from = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_dream_details
            )
        // attachToRoot is false because the adapter adds the header later; the root is passed only
        // so the inflated layout gets its layout params.
        mHeaderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.activity_dream_details_header,
                mBinding.root as ViewGroup,
                false
            )
        // Push the header content below the status bar
        mHeaderBinding.bottomLayout.setPadding(
            mBinding.root.paddingLeft,
            mBinding.root.paddingTop + ViewUtils.getStatusBarHeight(this),
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom
        )
        // The page is drawn under the status bar, which is why the header's padding above adds the
        // status bar height.
        makeStatusBarTransparent()
        initView()
        // Runs after initView, so the adapter already has its layout manager, view types and
        // header when data is set.
        showMarkerComments()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        setupRecyclerView()
        mHeaderBinding.expandableDescription.clicks().subscribe {
            // Only a true login result goes on to the follow request; a missing user id is sent as
            // an empty string.
            ModuleCommon.checkLogin(
                this,
                resources.getString(com.calvilix.common.R.string.hint_follow)
            )
                .subscribe(Consumer {
                    if (it) {
                        dreamBo?.let { dream ->
                            val userId = dream.user?.userBase?.uId ?: ""
                            service.follow(
                                dream.dreamId,
                                userId
                            )
                                .subscribe { result ->
                                    if (result.hasError) {
                                        ToastUtil.showTextToast(
                                            this@DreamDetailsActivity,
                                            result.error.usermsg
                                        )
                                        // On a server error only its user message is shown, and
                                        // hasFollowed keeps its value.
                                        return@subscribe
                                    }
                                    // The same object bound to the header is updated and rebound.
                                    AccountManager.refreshUser()
                                    dream.hasFollowed =
                                        true
                                    mHeaderBinding.setDream(dream)
                                    ToastUtil.showTextToast(
                                        this@DreamDetailsActivity,
                                        "关注成功"
                                    )
                                }
                        }
                    }
                })
        }
        mHeaderBinding.iconImage.clicks().subscribe {
            // The list has a single entry, so position 0 is the only choice and it means unfollow.
            DialogUtil
                .showListDialog(
                    this@DreamDetailsActivity,
                    listOf("取消关注"), { adapter, view, position ->
                        if (position == 0) {
                            dreamBo?.let {
                                service.unfollow(
                                    it.dreamId,
                                    it.user?.userBase?.uId ?: ""
                                )
                                    .subscribe { result ->
                                        if (result.hasError) {
                                            ToastUtil.showTextToast(
                                                this@DreamDetailsActivity,
                                                result.error.usermsg
                                            )
                                            return@subscribe
                                        }
                                        AccountManager.refreshUser()
                                        it.hasFollowed =
                                            false
                                        mHeaderBinding.setDream(it)
                                        // With from equal to 1 the caller gets GResult(RESULT_OK,
                                        // true) and the page closes; any other value shows a
                                        // success toast and stays open.
                                        if (from == 1) finishWithResult(
                                            GResult(
                                                Activity.RESULT_OK,
                                                true
                                            )
                                        ) else ToastUtil.showTextToast(
                                            this@DreamDetailsActivity,
                                            "取消关注成功"
                                        )
                                    }
                            }
                        }
                    })
        }
        // Tapping the like view toggles the like state, after a login check, through likeDream.
        mHeaderBinding.subviewDreamLike.root.clicks().subscribe {
            dreamBo?.let {
                likeDream(it)
            }
        }
        mHeaderBinding.dreamImage.clicks().subscribe {
            dreamBo?.run {
                // The share dialog opens only when the dream carries share data.
                share?.let {
                    ModuleCommon.showShareDialog(
                        this@DreamDetailsActivity,
                        it
                    )
                }
            }
        }
    }

    /**
     * Binds dreamBo to the header, loads its markers, and may open one comment dialog straight
     * away.
     */
    private fun showMarkerComments() {
        val dreamBo = dreamBo ?: return
        mHeaderBinding.dream = dreamBo
        dreamBo.markerList?.let {
            markerAdapter.replaceData(it)
            // Open the comment dialog of the marker the passed comment belongs to
            if (comment != null) {
                // The loop does not stop at a match, so each marker whose id equals the comment's
                // dreamMarkerId opens a dialog.
                for (bo in it) {
                    if (bo.dreamMarkerId == comment?.dreamMarkerId) {
                        bo.let {
                            // The header's dream is the dreamBo bound just above, so this is the
                            // dream owner's id, or an empty string.
                            val userId = mHeaderBinding.dream?.user?.userBase?.uId ?: ""
                            val fragment =
                                CommentListFragment.newInstance(
                                    Comment.TYPE_DREAM,
                                    userId,
                                    it.dreamId,
                                    it.dreamMarkerId
                                )
                            fragment.replyComment = comment
                            // When the dialog closes, the fragment's commentCount becomes the
                            // marker's comment count, and only that row is redrawn.
                            fragment.setOnDismissListener {
                                // On dismissal the fragment's commentCount becomes the marker's comment
                                // count, and only that row is redrawn.
                                bo.commentNum = fragment.commentCount.toInt()
                                markerAdapter.refreshItem(bo)
                            }
                            fragment.showDialog(supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up one view type for DreamMarkerBo rows, a click handler on each row, and the header
     * view.
     */
    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        val multiTypeDelegate = CommonMultiTypeDelegate<DreamMarkerBo>()
        multiTypeDelegate.registerType(
            DreamMarkerBo::class.java,
            R.layout.item_dream_markerbo
        )
        markerAdapter.setMultiTypeDelegate(multiTypeDelegate)
        markerAdapter.setOnItemClickListener { adapter, view, position ->
            val bo =
                adapter.getItem(position) as DreamMarkerBo
            val fragment =
                CommentListFragment.newInstance(
                    Comment.TYPE_DREAM,
                    mHeaderBinding.dream?.user?.userBase?.uId ?: "",
                    bo.dreamId,
                    bo.dreamMarkerId
                )
            // Same refresh as in showMarkerComments: the row's count is taken from the dialog once
            // it closes.
            fragment.setOnDismissListener { dialog: DialogInterface? ->
                bo.commentNum = fragment.commentCount.toInt()
                markerAdapter.refreshItem(bo)
            }
            fragment.showDialog(supportFragmentManager)
        }
        mBinding.recyclerView.adapter = markerAdapter
        // Added after the adapter is attached, so the header sits above every marker row.
        markerAdapter.addHeaderView(
            mHeaderBinding.root
        )
    }

    /**
     * The login check emits a Boolean, which LikeToggleListener receives and acts on.
     */
    @SuppressLint("CheckResult")
    private fun likeDream(bo: DreamBo) {
        ModuleCommon.checkLogin(
            this,
            resources.getString(
                com.calvilix.common.R.string.hint_like_dream
            )
        )
            .subscribe(
                LikeToggleListener(
                    bo,
                    this
                )
            )
    }

    /**
     * Receives the login result as a generic T and casts it to Boolean, so it must only be
     * subscribed to a Boolean stream.
     */
    internal class LikeToggleListener<T : Any> : Consumer<T> {
        private val dream: DreamBo
        private val activity: DreamDetailsActivity

        override fun accept(result: T) {
            toggleLike(result as Boolean)
        }

        /**
         * A false login result does nothing. Otherwise the change is shown before the request is
         * sent: hasLiked false with likeNum 5 becomes true and 6, the header is rebound, then
         * likeDream is called; hasLiked true with likeNum 5 becomes false and 4, then unlikeDream
         * is called.
         */
        fun toggleLike(like: Boolean) {
            if (!like) {
                return
            }
            if (!dream.hasLiked) {
                dream.hasLiked = true
                dream.likeNum = dream.likeNum + 1
                activity.mHeaderBinding.dream = dream
                // The owner's id is sent with a like, with an empty string when it is missing;
                // unlikeDream takes only the dream id.
                activity.service.likeDream(dream.dreamId,
                    dream.user?.userBase?.uId ?: ""
                ).subscribe(UnlikeResultCallback(activity, dream))
            } else {
                dream.hasLiked = false
                dream.likeNum = dream.likeNum - 1
                activity.mHeaderBinding.dream = dream
                activity.service.unlikeDream(dream.dreamId).subscribe(LikeResultCallback(activity, dream))
            }
        }

        /**
         * Keeps the dream to toggle and the activity whose header binding and service it uses.
         */
        internal constructor(dream: DreamBo, activity: DreamDetailsActivity) {
            this.dream = dream
            this.activity = activity
        }
    }
}
