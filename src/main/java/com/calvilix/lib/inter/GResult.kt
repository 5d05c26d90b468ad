/*
 * Result wrapper whose codes match Android's RESULT_OK (-1) and RESULT_CANCELED (0).
 */
package com.calvilix.lib.inter

import androidx.annotation.Keep

@Keep
data class GResult<T>(val code: Int = RESULT_OK, val data: T?) {
    companion object {
        const val RESULT_OK = -1
        const val RESULT_CANCEL = 0
        const val RESULT_FAIL = 1
    }
}
