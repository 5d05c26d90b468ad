/*
 * Bundles a user's base, follow, info and black records, each defaulting to a new instance, with
 * an isSelf flag.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class User(
    var isSelf: Boolean = false,
    var userBase: UserBase = UserBase(),
    var userFollow: UserFollow = UserFollow(),
    var userInfo: UserInfo = UserInfo(),
    var userBlack: UserBlack = UserBlack()
)
