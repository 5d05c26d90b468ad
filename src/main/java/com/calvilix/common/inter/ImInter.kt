package com.calvilix.common.inter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.calvilix.common.bean.User

/**
 * The IM module's service, reached through ARouter (ImRouter) by its implementation's route.
 */
interface ImInter : IProvider {
    /**
     * Starts the IM service: syncs the chats from the server.
     */
    fun start()

    /**
     * Opens the chat with the given user.
     */
    fun startChat(context: Context, user: User)
}
