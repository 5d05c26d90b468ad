/*
 * Shows a single moment in a data-binding layout and lets the user comment on it, like or unlike
 * it, report it and share it. The moment and an optional comment come in as ARouter-annotated
 * fields, and initView wires every handler to them. Each action changes the moment object in place
 * and then assigns it to mBinding.moment again so the layout redraws. Commenting and liking first
 * pass through ModuleCommon.checkLogin. Network calls go through apiService.
 */
package com.calvilix.moment.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import g1.MomentApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.Moment
import com.calvilix.dream.fragment.CommentListFragment
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.moment.R
import com.calvilix.moment.databinding.ActivityMomentDetailBinding
import com.jakewharton.rxbinding4.view.clicks

@Route(path = "/moment/detail")
class MomentDetailActivity : BaseActivity() {
    /**
     * May be null. Uses either fall back to an empty uId and id 0L, or are skipped.
     */
    @Autowired(name = "moment")
    @JvmField
    var moment: Moment? = null

    /**
     * When set, initView opens the comment list at once with this comment as the reply target.
     */
    @Autowired(name = "comment")
    @JvmField
    var comment: Comment? = null

    /**
     * Assigned in onCreate before initView runs, so handlers can read it without a null check.
     */
    lateinit var mBinding: ActivityMomentDetailBinding
    /**
     * Built once per activity from the Retrofit instance that ApiClient returns.
     */
    private val apiService = ApiClient.getRetrofit().create(MomentApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_moment_detail)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // The first bind, so the moment shows before any dialog or click.
        mBinding.moment = moment
        // When opened with a comment, show the comment list replying to it right away
        comment?.let { comment ->
            val dialog = CommentListFragment.newInstance(
                        type = Comment.TYPE_MOMENT,
                        authorUId = moment?.user?.userBase?.uId ?: "",
                        momentId = moment?.momentId ?: 0L)
            // This is the only difference from the tap handler below, which opens the list with no
            // reply target.
            dialog.replyComment = comment
            dialog.setOnDismissListener {
                // After the dialog closes, the moment's comment count is taken from the dialog's
                // commentCount and the moment is rebound so the view shows it.
                moment?.commentNum = dialog.commentCount.toInt()
                mBinding.moment = moment
            }
            dialog.showDialog(supportFragmentManager)
        }
        // Tapping the comment area opens the same dialog, but only once checkLogin has emitted
        // true.
        mBinding.itemMoment.commentBinding.root.clicks().subscribe {
            ModuleCommon.checkLogin(this, resources.getString(com.calvilix.common.R.string.hint_login_comment)).subscribe {
                // False means login did not succeed, so the tap has no further effect.
                if (!it) {
                    return@subscribe
                }
                val dialog = CommentListFragment.newInstance(
                        type = Comment.TYPE_MOMENT,
                        authorUId = moment?.user?.userBase?.uId ?: "",
                        momentId = moment?.momentId ?: 0L)
                dialog.setOnDismissListener {
                    moment?.commentNum = dialog.commentCount.toInt()
                    mBinding.moment = moment
                }
                dialog.showDialog(supportFragmentManager)
            }
        }
        mBinding.itemMoment.likeBinding.root.clicks().subscribe {
            ModuleCommon.checkLogin(this, resources.getString(com.calvilix.common.R.string.hint_like_comment)).subscribe {
                if (!it) {
                    return@subscribe
                }
                // The like toggle is optimistic. With likeNum 5 and hasLiked false, a tap shows 6
                // and liked at once. If the response hasError, it shows a toast and goes back to 5
                // and not liked.
                moment?.let { moment ->
                    if (!moment.hasLiked) {
                        moment.hasLiked = true
                        moment.likeNum ++
                        mBinding.moment = moment
                        // The like request also sends the owner's uId, or an empty string if it is
                        // missing.
                        apiService.likeMoment(moment.momentId, moment.user?.userBase?.uId ?: "").subscribe {
                            if (it.hasError) {
                                ToastUtil.showTextToast(this, it.error.usermsg)
                                moment.hasLiked = false
                                moment.likeNum --
                                mBinding.moment = moment
                            }
                        }
                    } else {
                        moment.hasLiked = false
                        moment.likeNum --
                        mBinding.moment = moment
                        // Unliking sends only the momentId. An error restores the like and the
                        // count.
                        apiService.deleteMomentLike(moment.momentId).subscribe {
                            if (it.hasError) {
                                ToastUtil.showTextToast(this, it.error.usermsg)
                                moment.hasLiked = true
                                moment.likeNum ++
                                mBinding.moment = moment
                            }
                        }
                    }
                }
            }
        }
        mBinding.itemMoment.btnMore.clicks().subscribe {
            // Only position 0 of the moment_more array does anything, which is to send a report.
            // Other positions are ignored.
            DialogUtil.showListDialog(this,
                            resources.getStringArray(R.array.moment_more).toList(),
                            { _, _, position ->
                                when(position){
                                    0 -> {
                                        apiService.reportMoment(moment?.momentId ?: 0L)
                                                .subscribe {
                                                    // The user always gets a toast: the server's usermsg
                                                    // on error, or a fixed success text otherwise.
                                                    if (it.hasError) {
                                                        ToastUtil.showTextToast(this, it.error.usermsg)
                                                    } else {
                                                        ToastUtil.showTextToast(this, "举报成功")
                                                    }
                                                }
                                    }
                                    else -> {}
                                }
                            })
        }
        mBinding.itemMoment.btnShare.clicks().subscribe {
            // Sharing is skipped unless both the moment and its share data are non-null. Inside
            // apply, this means the share object, so the activity is passed as
            // this@MomentDetailActivity.
            moment?.share?.apply {
                ModuleCommon.showShareDialog(this@MomentDetailActivity, this)
            }
        }
    }
}
