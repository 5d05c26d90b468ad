/*
 * Routes to the instant messaging screens through ARouter and drives the ImInter service, which
 * ARouter looks up by its interface. Opening a user chat first runs the shared login check and
 * reaches ImInter.startChat only once that check emits true.
 */
package com.calvilix.common.router

import android.annotation.SuppressLint
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.ModuleCommon
import com.calvilix.common.R
import com.calvilix.common.bean.User
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.inter.ImInter
import com.calvilix.common.modules.AccountManager

import io.reactivex.rxjava3.functions.Consumer

object ImRouter {
    fun startImService() {
        // navigation(Class) returns the ImInter provider registered with ARouter, and start is
        // called on it directly.
        ARouter.getInstance().navigation(ImInter::class.java)
            .start()
    }

    fun openChatList(context: Context) {
        // Logged-out callers get no page and no feedback.
        if (!AccountManager.isLoggedIn()) {
            return
        }
        ARouter.getInstance().build("/im/chatlist")
            .navigation(context)
    }

    /**
     * isFake defaults to false and is passed as a boolean extra next to chatDo.
     */
    fun openChat(context: Context, chatDo: ChatDo, isFake: Boolean = false) {
        ARouter.getInstance().build("/im/chat")
            .withObject("chatDo", chatDo)
            .withBoolean("isFake",isFake)
            .navigation(context)
    }

    @SuppressLint("CheckResult")
    fun openUserChatWithConfirm(context: Context, user: User?) {
        ModuleCommon.checkLogin(context, context.resources.getString(R.string.hint_sx))
            .subscribe(UserChatAction(user, context))
    }

    class UserChatAction(private val user: User?, private val context: Context) :
        Consumer<Boolean> {
        override fun accept(result: Boolean) {
            if (!result) {
                return
            }
            // A null user or the signed-in user (isSelf) gets no chat.
            if (user != null && !user.isSelf) {
                (user.let {
                    ARouter.getInstance().navigation(ImInter::class.java)
                        .startChat(context, it)
                })
            }
        }
    }
}
