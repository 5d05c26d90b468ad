/*
 * Opens login and user profile pages through ARouter. Login by phone is started for a result, with
 * a ResultObservable whose request code ties the login page's result to the observable returned to
 * the caller. Several entries first subscribe to ModuleCommon.checkLogin and open their page from
 * a small Consumer class on each emitted Boolean. Settings, protocol, feedback, edit, contribution
 * and score pages open directly without that check. ReplyCallback opens the reply list only on
 * true, after resetting the new comment count through SyncManager.
 */
package com.calvilix.common.router

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.ModuleCommon
import com.calvilix.common.modules.SyncManager
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.base.ResultObservable
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.AppStartup

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import lifecycle.LifecycleBinding

/**
 * CheckResult is suppressed for the object because each subscribe call discards the Disposable it
 * returns.
 */
@SuppressLint("CheckResult")
object ProfileRouter {
    /**
     * 打开登录页
     */
    fun loginByPhone(context: Context): Observable<GResult<Boolean>> {
        // A BaseActivity context builds the observable on itself. Any other Context falls back to
        // AppStartup.currentActivity(), and the cast throws if that is null or not a BaseActivity.
        val resultObservable = if (context is BaseActivity) {
            ResultObservable<Boolean>(context)
        } else {
            ResultObservable<Boolean>(
                AppStartup.currentActivity() as BaseActivity
            )
        }
        // With a BaseActivity, the page is started from it for a result under requestCode, and the
        // observable is bound to its ON_DESTROY event.
        if (context is BaseActivity) {
            ARouter.getInstance().build("/login/phone")
                .navigation(context, resultObservable.requestCode)
            return LifecycleBinding.bindUntil(resultObservable, context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
        // The fallback path starts the login page from the current activity instead, so the result
        // and the ON_DESTROY binding belong to that activity, not to context.
        val postcard = ARouter.getInstance().build("/login/phone")
        postcard.navigation(
            AppStartup.currentActivity() as BaseActivity,
            resultObservable.requestCode
        )
        return LifecycleBinding.bindUntil(
            resultObservable,
            AppStartup.currentActivity() as BaseActivity,
            Lifecycle.Event.ON_DESTROY
        )
    }

    /**
     * 打开点赞列表
     */
    fun openLikedList(context: Context) {
        ModuleCommon.checkLogin(context).subscribe(
            LikedListCallback(context)
        )
    }

    /**
     * Holds the context captured at subscribe time and opens the liked list when checkLogin emits.
     */
    class LikedListCallback(private val context: Context) : Consumer<Boolean> {

        override fun accept(result: Boolean) {
            ARouter.getInstance().build("/u/likedlist")
                .navigation(context)
        }
    }

    /**
     * 打开关注列表
     */
    fun openFollowList(context: Context) {
        ModuleCommon.checkLogin(context).subscribe(
            FollowListCallback(context)
        )
    }

    class FollowListCallback(private val context: Context) : Consumer<Boolean> {
        override fun accept(result: Boolean) {
            ARouter.getInstance().build("/u/followlist")
                .navigation(context)
        }
    }

    fun openFollowedList(context: Context) {
        ModuleCommon.checkLogin(context).subscribe(
            FollowedListCallback(context)
        )
    }

    class FollowedListCallback(private val context: Context) : Consumer<Boolean> {

        override fun accept(result: Boolean) {
            ARouter.getInstance().build("/u/followedlist")
                .navigation(context)
        }
    }

    /**
     * 打开贡献列表
     */
    fun openContributionList(context: Context) {
        ARouter.getInstance().build("/u/contributionlist")
            .navigation(context)
    }


    /**
     * 进入我的主页
     */
    fun openMyProfile(context: Context) {
        // showDialog = false skips the prompt and opens the login page at once when logged out.
        ModuleCommon.checkLogin(context, showDialog = false).subscribe(
            MyProfileCallback(context)
        )
    }

    class MyProfileCallback(private val context: Context) :
        Consumer<Boolean> {

        override fun accept(result: Boolean) {
            ARouter.getInstance().build("/u/myprofile")
                .navigation(context)
        }
    }

    /**
     * 进入用户主页
     */
    fun openUserProfile(context: Context, uid: String?) {
        // A null uid skips the login check and opens nothing.
        if (uid != null) {
            ModuleCommon.checkLogin(context).subscribe(
                UserProfileCallback(uid, context)
            )
        }
    }

    class UserProfileCallback(private val uid: String, private val context: Context) :
        Consumer<Boolean> {

        override fun accept(result: Boolean) {
            // The uid goes out under the key uId.
            ARouter.getInstance().build("/u/profile")
                .withString("uId", uid)
                .navigation(context)
        }
    }

    /**
     * 打开编辑页
     */
    fun openEditProfile(context: Context) {
        ARouter.getInstance().build("/u/edit")
            .navigation(context)
    }

    /**
     * 打开积分列表
     */
    fun openScoreList(context: Context, scoreNum: Int) {
        // scoreNum is passed through as an int extra for the score list page.
        ARouter.getInstance().build("/u/scorelist")
            .withInt("scoreNum", scoreNum)
            .navigation(context)
    }

    /**
     * 打开回复
     */
    fun openReply(context: Context) {
        ModuleCommon.checkLogin(context).subscribe(
            ReplyCallback(context)
        )
    }

    class ReplyCallback(private val context: Context) : Consumer<Boolean> {

        /**
         * A false result from checkLogin ends here: the count is not reset and no page opens.
         */
        override fun accept(result: Boolean) {
            if (!result) {
                return
            }
            // The new comment counter is reset before the reply list opens.
            SyncManager.resetNewCommentedNum()
            ARouter.getInstance().build("/u/reply")
                .navigation(context)
        }
    }

    /**
     * 设置
     */
    fun openSettings(context: Context) {
        ARouter.getInstance().build("/u/setting")
            .navigation(context)
    }

    /**
     * 打开协议页
     */
    fun openProtocol(context: Context, type: Int = 1) {
        // type defaults to 1 and is passed as an int extra.
        ARouter.getInstance().build("/profile/protocol")
            .withInt("type", type)
            .navigation(context)
    }

    /**
     * 打开反馈页
     */
    fun openFeedback(context: Context) {
        ARouter.getInstance().build("/u/feedback")
            .navigation(context)
    }

    /**
     * 打开黑名单
     */
    fun openBlacklist(context: Context) {
        ModuleCommon.checkLogin(context).subscribe(
            BlacklistCallback(context)
        )
    }

    /**
     * Private, unlike the other callbacks, so only openBlacklist builds it.
     */
    private class BlacklistCallback(private val context: Context) : Consumer<Boolean> {
        override fun accept(result: Boolean) {
            ARouter.getInstance().build("/u/blacklist")
                .navigation(context)
        }
    }
}
