/*
 * Holds one points change for a user, with display text derived for its signed amount and for the
 * source code that earned it.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class Score(var score: Int = 0, var source: Int = 0, var user: User? = null, var timeStr: String = "") {
    /**
     * Zero and positive values get an explicit plus, so 5 gives "+5" and 0 gives "+0", while -3
     * stays "-3".
     */
    val scoreStr: String
        get() = if (score >= 0) "+$score" else "$score"
    val sourceStr: String
        get() = when (source) {
            SOURCE_FIRST_LOGIN -> "第一次登录"
            SOURCE_COMMENT -> "评论"
            SOURCE_USER_LIKE -> "评论被点赞"
            SOURCE_AUTHOR_LIKE -> "评论被造梦者点赞"
            SOURCE_INVITE_CODE -> "邀请好友"
            SOURCE_BUY -> "购买积分"
            SOURCE_DONATE -> "兑换积分"
            else -> ""
        }

    companion object {
        const val SOURCE_FIRST_LOGIN = 0
        const val SOURCE_COMMENT = 1
        const val SOURCE_USER_LIKE = 2 // 被点赞
        const val SOURCE_AUTHOR_LIKE = 3 // 作者喜欢
        const val SOURCE_INVITE_CODE = 4
        const val SOURCE_BUY = 5
        const val SOURCE_DONATE = 6
    }
}
