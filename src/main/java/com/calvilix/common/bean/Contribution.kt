/*
 * Holds one points entry: a float amount, a numeric source code, an optional user and a time
 * string. It also derives two display strings, a signed amount and a readable label for the
 * source.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

/**
 * Description :积分实体
 */
@Keep
data class Contribution(
    var contribution: Float = 0f, //数量
    var source: Int = 0, //来源，0 用户点赞，1 造梦者点赞,2 邀请/被邀请，3  购买卡券，4 兑换
    var user: User? = null,
    var timeStr: String = ""
) {
    companion object {
        const val SOURCE_USER_LIKE = 0
        const val SOURCE_AUTHOR_LIKE = 1
        const val SOURCE_INVITE_CODE = 2
        const val SOURCE_BUY = 3
        const val SOURCE_DONATE = 4

    }
    //数量字符串，大于等于0前面加正号
    val contributionStr: String
        get() = if (contribution >= 0) "+$contribution" else "$contribution"

    /**
     * Maps source to a label; any code outside 0 to 4 yields an empty string.
     */
    val sourceStr: String
        get() = when (source) {
            SOURCE_USER_LIKE -> "评论被点赞"
            SOURCE_AUTHOR_LIKE -> "评论被造梦者点赞"
            SOURCE_INVITE_CODE -> "邀请好友"
            SOURCE_BUY -> "购买积分"
            SOURCE_DONATE -> "兑换积分"
            else -> ""
        }
}
