/*
 * Adds spacing around RecyclerView items and can paint a divider Drawable into that space, for
 * grid and linear layout managers in either orientation. getItemOffsets works out each item's
 * column and row from its adapter position and the span count. It also stores the layout
 * orientation in a field, which onDraw later reads to choose between horizontal bands below
 * children and vertical bands to their right. When the adapter is a CommonRecyclerViewAdapter, its
 * header and footer counts move which row counts as first and last, and with excludeHeaderFooter
 * those items get no spacing or divider.
 */
package com.calvilix.lib.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 一个用于RecyclerView的通用间距处理组件，支持横向和纵向布局。可以灵活地设置元素之间的间距，
 * 并能够根据某些条件决定是否在特定的边或方向上应用间距。
 * 此外，支持带有头部和底部适配器布局的RecyclerView。
 *
 * @param horizontalSpacing 水平方向的间距大小
 * @param verticalSpacing 垂直方向的间距大小
 * @param includeLeft 是否在左侧包含间距
 * @param includeRight 是否在右侧包含间距
 * @param includeTop 是否在顶部包含间距
 * @param includeBottom 是否在底部包含间距
 * @param excludeHeaderFooter 是否排除头部和底部适配器的间距
 * @param divider 分割线的Drawable对象
 */
class CommonSpaceItemDecoration(
    private var horizontalSpacing: Int,  // 水平间距
    private var verticalSpacing: Int,    // 垂直间距
    private var includeLeft: Boolean,  // 是否包括左侧间距
    private var includeRight: Boolean,  // 是否包括右侧间距
    private var includeTop: Boolean,   // 是否包括顶部间距
    private var includeBottom: Boolean,  // 是否包括底部间距
    private var excludeHeaderFooter: Boolean,  // 是否排除头尾部元素间距
    private var divider: Drawable? = null       // 分割线Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * Spacing only between items, none on any outer edge, header and footer items treated like the
     * rest, and no divider.
     */
    constructor(horizontalSpacing: Int, verticalSpacing: Int) :
        this(horizontalSpacing, verticalSpacing, false, false, false, false, false)

    /**
     * Written by getItemOffsets on every call and read by onDraw, so drawing follows the
     * orientation seen in the latest offset pass.
     */
    private var orientation = 0 // 布局方向

    /**
     * 水平绘制分割线。
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        var headerViewsCount = 0
        var footerViewsCount = 0
        if (parent.adapter is CommonRecyclerViewAdapter<*>) {
            headerViewsCount = (parent.adapter as CommonRecyclerViewAdapter<*>).headerLayoutCount
            footerViewsCount = (parent.adapter as CommonRecyclerViewAdapter<*>).footerLayoutCount
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The band starts just below the child's bottom margin and is verticalSpacing tall,
            // matching the bottom offset reserved by getItemOffsets; it spans the parent's width
            // inside its padding.
            val top = child.bottom + params.bottomMargin
            val bottom = top + verticalSpacing
            // Here i is the index among currently attached children, not an adapter position, and
            // it is compared with the header and footer counts.
            if (excludeHeaderFooter && (i < headerViewsCount || i >= childCount - footerViewsCount)) {
                continue
            }
            if (divider != null) {
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

    /**
     * 垂直绘制分割线。
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        val childCount = parent.childCount
        var headerViewsCount = 0
        var footerViewsCount = 0
        if (parent.adapter is CommonRecyclerViewAdapter<*>) {
            headerViewsCount = (parent.adapter as CommonRecyclerViewAdapter<*>).headerLayoutCount
            footerViewsCount = (parent.adapter as CommonRecyclerViewAdapter<*>).footerLayoutCount
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Mirror of drawHorizontal: a band horizontalSpacing wide to the right of each child's
            // right margin, spanning the parent's height inside its padding.
            val left = child.right + params.rightMargin
            val right = left + horizontalSpacing
            if (excludeHeaderFooter && (i < headerViewsCount || i >= childCount - footerViewsCount)) {
                continue
            }
            if (divider != null) {
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var headerLayoutCount = 0
        var footerLayoutCount = 0
        if (parent.adapter is CommonRecyclerViewAdapter<*>) {
            headerLayoutCount = (parent.adapter as CommonRecyclerViewAdapter<*>).headerLayoutCount
            footerLayoutCount = (parent.adapter as CommonRecyclerViewAdapter<*>).footerLayoutCount
        }
        // Default for layout managers that are neither grid nor linear; GridLayoutManager is
        // tested first because it extends LinearLayoutManager.
        orientation = LinearLayoutManager.VERTICAL
        // The !! throws when the RecyclerView has no adapter.
        val itemCount = parent.adapter!!.itemCount
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        var spanCount = 1
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            orientation = layoutManager.orientation
            spanCount = layoutManager.spanCount
        } else if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            orientation = layoutManager.orientation
        }
        // Example: spanCount 3 and position 7 give column 1 and row 2; with 10 items rows is 4,
        // because the remainder of 1 adds a partial row.
        val column = childLayoutPosition % spanCount
        val row = childLayoutPosition / spanCount
        val rows: Int = if (itemCount % spanCount == 0) {
            itemCount / spanCount
        } else {
            itemCount / spanCount + 1
        }
        // With excludeHeaderFooter, positions below headerLayoutCount or at or above itemCount -
        // footerLayoutCount get no offset.
        if (excludeHeaderFooter && (childLayoutPosition < headerLayoutCount || childLayoutPosition >= itemCount - footerLayoutCount)) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // Baseline: each item reserves spacing only on its right and bottom, so neighbours are
        // separated once; the edge checks below then add or remove the outer spacing.
        outRect.left = 0
        outRect.right = horizontalSpacing
        outRect.top = 0
        outRect.bottom = verticalSpacing
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (column == 0) {
                if (includeLeft) {
                    outRect.left = horizontalSpacing
                } else {
                    outRect.left = 0
                }
            }
            if (column == spanCount - 1) {
                if (includeRight) {
                    outRect.right = horizontalSpacing
                } else {
                    outRect.right = 0
                }
            }
            // The row whose index equals headerLayoutCount is treated as the first row, and rows -
            // footerLayoutCount - 1 as the last; with no headers or footers these are row 0 and
            // the final row.
            if (row == headerLayoutCount) {
                if (includeTop) {
                    outRect.top = verticalSpacing
                } else {
                    outRect.top = 0
                }
            }
            if (row == rows - footerLayoutCount - 1) {
                if (includeBottom) {
                    outRect.bottom = verticalSpacing
                } else {
                    outRect.bottom = 0
                }
            }
        } else {
            // In horizontal orientation the spans run vertically, so column edges map to top and
            // bottom and row edges map to left and right.
            if (column == 0) {
                if (includeTop) {
                    outRect.top = verticalSpacing
                } else {
                    outRect.top = 0
                }
            }
            if (column == spanCount - 1) {
                if (includeBottom) {
                    outRect.bottom = verticalSpacing
                } else {
                    outRect.bottom = 0
                }
            }
            if (row == headerLayoutCount) {
                if (includeLeft) {
                    outRect.left = horizontalSpacing
                } else {
                    outRect.left = 0
                }
            }
            if (row == rows - footerLayoutCount - 1) {
                if (includeRight) {
                    outRect.right = horizontalSpacing
                } else {
                    outRect.right = 0
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Horizontal lists get vertical bands between columns; every other orientation gets
        // horizontal bands between rows.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
