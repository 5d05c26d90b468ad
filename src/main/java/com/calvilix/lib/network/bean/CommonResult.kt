/*
 * Wraps a response payload with its error, where hasError is true whenever errno isn't 200.
 */
package com.calvilix.lib.network.bean

import androidx.annotation.Keep

@Keep
data class CommonResult<T>(
    var data: T?,
    var error: ErrorData = ErrorData()
) {
    val hasError: Boolean
        get() = error.errno != 200
}
