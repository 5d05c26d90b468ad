/*
 * Groups a user, a time string and a DreamBo, with no field nullable.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResDreamLiked(var user: User,
                           var timeStr: String,
                           var dream: DreamBo)
