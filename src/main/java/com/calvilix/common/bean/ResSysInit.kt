/*
 * Holds update fields and an optional Share. By default needUpdate is false, isForce is true, both
 * texts are empty and share is null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResSysInit(
    var needUpdate: Boolean = false,
    var isForce: Boolean = true,
    var updateInfo: String = "",
    var updateUrl: String = "",
    var share: Share? = null
)
