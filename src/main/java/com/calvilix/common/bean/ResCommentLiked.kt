/*
 * Groups a user, a time string and a comment in one mutable record, with no field nullable.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResCommentLiked(var user: User,
                           var timeStr: String,
                           var comment: Comment)
