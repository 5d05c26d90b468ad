/*
 * Sync state whose serverTime defaults to the device clock at construction; only newCommentedNum
 * can change.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class SyncStatus(val invalid: Int = 0, val bolNewMsg: Boolean = true,
                      val serverTime: Long = System.currentTimeMillis(),
                      var newCommentedNum: Int = 0)
