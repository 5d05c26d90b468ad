/*
 * Describes one media item by local path, key and remote url; path returns url when it is
 * non-empty, otherwise localPath, which may be null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class MediaData(
    var localPath: String? = "",
    var key: String? = "",
    var url: String? = ""
) {
    // 优先使用远程地址，没有时使用本地路径
    val path: String?
        get() = if (url.isNullOrEmpty()) localPath else url
}
