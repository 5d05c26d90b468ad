/*
 * Carries a required uId string and a User that may be null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class ResLogin(var uId: String, var user: User?)
