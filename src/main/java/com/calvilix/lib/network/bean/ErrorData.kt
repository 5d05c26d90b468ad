/*
 * Error block of a response. Its default errno of 200 counts as no error in CommonResult.
 */
package com.calvilix.lib.network.bean

import androidx.annotation.Keep

@Keep
data class ErrorData(val errno: Int = 200, val errmsg: String = "", val usermsg: String = "")
