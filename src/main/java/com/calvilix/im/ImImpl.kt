/*
 * Serves ImInter through an ARouter route. start triggers ImCenter's sync. startChat looks up the
 * stored chat for the user's id on a coroutine, or builds a new ChatDo when none is found, then
 * opens the chat screen with a flag saying whether the chat is new.
 */
package com.calvilix.im

import android.annotation.SuppressLint
import android.content.Context

import com.calvilix.common.bean.User
import com.calvilix.common.inter.ImInter
import com.calvilix.common.router.ImRouter
import com.calvilix.im.db.ImDatabase

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(name = "ImImpl", path = "/im/impl")
class ImImpl : ImInter {
    override fun init(context: Context?) {
    }

    override fun start() {
        ImCenter.handleSync()
    }

    @SuppressLint("CheckResult")
    override fun startChat(context: Context, user: User) {
        // GlobalScope runs this block on Dispatchers.Default, outside the caller's lifecycle.
        GlobalScope.launch {
            var isNew = false
            var chat = ImDatabase.getDatabase().imDao().getChatByUserId(user.userBase.uId)
            if (chat == null) {
                isNew = true
                chat = MessageFactory.createChat(user)
            }
            ImRouter.openChat(context, chat, isNew)
        }
    }
}
