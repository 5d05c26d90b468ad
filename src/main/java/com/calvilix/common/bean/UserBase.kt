/*
 * Holds a user's profile fields, each with a default so an instance can be built with no
 * arguments, and gives a shortened nickname for display.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class UserBase(
    var uId: String = "",
    var phone: String = "",
    var nickName: String? = "",
    var sex: Int? = 0,
    var portraitUrl: String? = "",
    var contribution: Float = 0.0f,
    var score: Int = 0,
    var inviteCode: String? = null,
    var position: String? = null,
    var birthday: String? = null,
    var freeMoney:Int? = null,
    var career:String? = null,
    var city:String? = null,
    var vip:Boolean = false,
    var notDisturb:Boolean = false
) {
    fun getShortName(size: Int = 6): String {
        nickName?.let {
            // With the default size 6, "abcdefgh" becomes "abcdef.." with two dots added, while a
            // name of six or fewer characters is returned unchanged.
            return if (it.length > size) {
                "${it.substring(0, size)}.."
            } else {
                it
            }
        }
        // Only reached when nickName is null, so this yields an empty string.
        return nickName ?: ""
    }

    companion object {
        /**
         * 本地头像url
         */
        const val LOCAL_PORTRAIT_URL = "local_portrait_url"
    }
}
