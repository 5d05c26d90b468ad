package com.calvilix.lib.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvilix.lib.R

/**
 * A RecyclerView that spaces its items by the layout's spaceX / spaceY (with an optional divider
 * drawn in the gaps, and headers and footers left out with spaceIgnoreHeaderFooter).
 */
open class CommonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var spaceX = 0
    var spaceY = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonRecyclerView)
        spaceX = a.getDimensionPixelSize(R.styleable.CommonRecyclerView_spaceX, 0)
        spaceY = a.getDimensionPixelSize(R.styleable.CommonRecyclerView_spaceY, 0)
        val ignoreHeaderFooter = a.getBoolean(R.styleable.CommonRecyclerView_spaceIgnoreHeaderFooter, false)
        val divider = a.getDrawable(R.styleable.CommonRecyclerView_dividerDrawable)
            ?: if (a.hasValue(R.styleable.CommonRecyclerView_dividerColor))
                ColorDrawable(a.getColor(R.styleable.CommonRecyclerView_dividerColor, 0)) else null
        a.recycle()
        if (spaceX > 0 || spaceY > 0) {
            addItemDecoration(
                CommonSpaceItemDecoration(spaceX, spaceY, false, false, false, false, ignoreHeaderFooter, divider)
            )
        }
    }

    /** Shown in the list while its adapter holds no item (the adapter library's empty view). */
    var emptyView: View? = null
        set(value) {
            field = value
            applyEmptyView()
        }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        applyEmptyView()
    }

    private fun applyEmptyView() {
        val view = emptyView ?: return
        (adapter as? BaseQuickAdapter<*, *>)?.setEmptyView(view)
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
    }
}
