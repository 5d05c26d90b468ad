/*
 * Pairs a required comment with a dream and a moment, either of which may be null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResCommented(var comment: Comment,
                        var dream: DreamBo?,
                        var moment: Moment?)
