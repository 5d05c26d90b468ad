/*
 * Holds a tag name with a selection flag, unselected by default.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class DreamTag(
    var name: String = "",
    var isSelect: Boolean = false
)
