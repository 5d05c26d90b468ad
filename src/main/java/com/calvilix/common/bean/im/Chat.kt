package com.calvilix.common.bean.im

import androidx.annotation.Keep
import com.calvilix.common.bean.User

/**
 * IM 会话单位
 */
@Keep
data class Chat(
    var user: User,
    val msgList: MutableList<Msg> = mutableListOf()
)
