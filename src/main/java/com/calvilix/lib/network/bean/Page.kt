package com.calvilix.lib.network.bean

import androidx.annotation.Keep

/**
 * One page of a list. The next page is asked for by sending pageKey=pageValue with the request;
 * more pages follow while hasMore is true. totalNum counts the whole list.
 */
@Keep
data class Page<T>(
    var list: MutableList<T>? = null,
    var hasMore: Boolean? = false,
    var pageKey: String? = null,
    var pageValue: String? = null,
    var totalNum: Long? = 0
)
