/*
 * Holds a pair of follow flags, both false until set.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class UserFollow(
    //是否关注了
    var hasFollow:Boolean = false,
    //是否被关注了
    var hasFollowed:Boolean = false
)
