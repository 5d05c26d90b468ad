/*
 * Groups a user, a time string and a Moment, all required and non-null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResMomentLiked(var user: User,
                           var timeStr: String,
                           var moment: Moment)
