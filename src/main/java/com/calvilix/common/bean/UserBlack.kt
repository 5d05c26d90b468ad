/*
 * Holds a pair of block flags, both false until set.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class UserBlack(
    /**
     * 是否拉黑了
     */
    var hasBlack: Boolean = false,
    /**
     * 是否被拉黑
     */
    var hasBlacked: Boolean = false

)
