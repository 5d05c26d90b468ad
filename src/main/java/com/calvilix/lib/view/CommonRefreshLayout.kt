package com.calvilix.lib.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh around a list. Paging is left to the list's adapter, so this layout only
 * refreshes.
 */
open class CommonRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    init {
        setRefreshHeader(ClassicsHeader(context))
        setEnableLoadMore(false)
    }
}
