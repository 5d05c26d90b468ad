/*
 * Has the same shape as ResDreamLiked: a user, a time string and a DreamBo, all non-null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResFollowed(var user: User,
                           var timeStr: String,
                           var dream: DreamBo)
