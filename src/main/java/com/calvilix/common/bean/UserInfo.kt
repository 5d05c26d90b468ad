/*
 * Holds three integer counters for a user, each defaulting to zero.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class UserInfo(
    var followNum:Int = 0,
    var followedNum:Int = 0,
    var likedNum: Int = 0,
)
