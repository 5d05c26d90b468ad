/*
 * Carries the title, text, image URL and click URL for one share action.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class Share(
    val title: String,
    val text: String,
    val imgUrl: String,
    val clickUrl: String
)
