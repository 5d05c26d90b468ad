/*
 * Lays out a small set of image items in a RecyclerView without scrolling, picking a pattern from
 * the item count: one rounded image at two thirds of the width, two or four items in a two-column
 * grid, five items as three over two, and any other count in a three-column grid. onLayoutChildren
 * scraps the current views and runs the chosen routine. That routine asks obtainChild to fetch and
 * measure each position against a share of the width, then layoutChild places and attaches it.
 * Because auto-measure is on, the RecyclerView's own wrap_content height follows from where these
 * children end up.
 */
package com.calvilix.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义LayoutManager
 * 支持 1(带圆角)、2(两个)、4(田)、5(三上两下)、其他(九宫格)的图片布局
 */
@Suppress("MemberVisibilityCanBePrivate")
class ImgLayoutManager(
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val cornerRadius: Int
) :
    RecyclerView.LayoutManager() {
    /**
     * 为true时，从窗口分离时回收所有view
     */
    var isClearOnDetach = false

    /**
     * Items get a match_parent width so that, when measured in obtainChild, they fill exactly the
     * width share they are allowed.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * With auto-measure, RecyclerView runs this layout during its own measure pass and sizes
     * itself to the children's bounds.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * 放置view并添加
     */
    private fun layoutChild(view: View, left: Int, top: Int) {
        // The item is placed at its measured size from the given top-left corner, with margins and
        // decorations counted inside that rectangle, and only then attached.
        layoutDecoratedWithMargins(
            view,
            left,
            top,
            left + getDecoratedMeasuredWidth(view),
            top + getDecoratedMeasuredHeight(view)
        )
        addView(view)
    }


    /**
     * 获取对应位置view，并进行measure
     * @param recycler
     * @param index 数据index
     * @param widthUsed 与父容器宽度相比，使用宽度
     */
    private fun obtainChild(recycler: RecyclerView.Recycler, index: Int, widthUsed: Int): View {
        //取出对应position的view
        val view = recycler.getViewForPosition(index)
        //取消裁剪
        view.clipToOutline = false
        //测量，纵向不占用空间
        measureChildWithMargins(
            view,
            width - widthUsed,
            0
        )
        // Clipping is turned off before measuring because a recycled view may still carry the
        // rounded clip set by layoutRoundedSingle. The widthUsed argument is really the width left
        // to the child, since the measure call treats width minus it as already used.
        return view
    }

    /**
     * 水平等间距排列，使用widthUsed测量、布局view大小
     */
    private fun layoutGrid(
        recycler: RecyclerView.Recycler,
        spanCount: Int,
        positionStart: Int,
        endIndex: Int,
        startTop: Int
    ) {
        // left and top track the corner of the current cell. Columns come from index % spanCount,
        // so positionStart must begin a row; every caller passes 0.
        var left = 0
        var top: Int = startTop
        //此处分配时 只留width的1/spanCount
        //控件需设置match_perent，保证正好分配到双方均分width
        val widthUsed = width / spanCount

        // Example with width 900 and spanCount 3: each child may take 300, so indices 0, 1 and 2
        // start at left 0, 300 + spacing and 600 + 2 × spacing, and index 3 wraps to left 0 one
        // row lower.
        for (index in positionStart until endIndex) {
            // 取出对应position的view
            val view = obtainChild(recycler, index, widthUsed)

            //每行spanCount个
            val rowCount = index % spanCount

            if (rowCount == 0) {
                left = 0
            } else {
                // The step uses the current view's width, which equals the previous cell's width
                // only when all cells measure the same.
                left += getDecoratedMeasuredWidth(view) + horizontalSpacing
            }

            //每spanCount,换一行
            if ((index > 0) && (rowCount == 0)) {
                // The height added is that of the first view in the new row, so rows are taken to
                // share one height.
                top += getDecoratedMeasuredHeight(view) + verticalSpacing
            }

            layoutChild(view, left, top)
        }

    }

    /**
     * 排版，前三个一行，后两个一行
     */
    private fun layoutThreeTopTwoBottom(recycler: RecyclerView.Recycler) {
        // Reads positions 0 to 4, so it needs five items; it is called only when the count is
        // exactly five.
        var left: Int
        var top = 0

        var currentRight = 0
        //此处分配时 只留width的1/3
        //控件需设置match_perent，保证正好分配到双方均分width
        val widthUsed = width / 3
        // Top row: three items, each allowed a third of the width, go left to right with
        // horizontalSpacing between them, and only the first one's height sets where the second
        // row starts.
        for (index in 0..2) {
            // 取出对应position的view
            val view = obtainChild(recycler, index, widthUsed)
            left = currentRight
            layoutChild(view, left, 0)
            currentRight = left + horizontalSpacing + getDecoratedMeasuredWidth(view)
            //第二行的top由第一行view的高度决定
            if (top == 0) {
                top = getDecoratedMeasuredHeight(view) + verticalSpacing
            }

        }
        currentRight = 0
        // Bottom row: the last two items get half the width each, starting again from the left
        // edge at the saved top.
        for (index in 3..4) {
            val view = obtainChild(recycler, index, width / 2)
            left = currentRight
            layoutChild(view, left, top)
            currentRight = left + horizontalSpacing + getDecoratedMeasuredWidth(view)
        }
    }

    private fun layoutRoundedSingle(recycler: RecyclerView.Recycler) {
        // The single image may take two thirds of the width, for example 600 of 900; integer
        // division makes 1000 give 333 × 2 = 666.
        val view = obtainChild(recycler, 0, width / 3 * 2)
        //设置圆角裁剪
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rounded rectangle covers the view's own width and height, with cornerRadius
                // in pixels.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
            }
        }
        view.clipToOutline = true
        layoutChild(view, 0, 0)

    }

    /**
     * 根据不同count，进行布局
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Nothing is laid out when recycler or state is null, when there are no items, or during
        // the pre-layout pass.
        recycler ?: return
        state ?: return

        val count = itemCount
        if (count <= 0) {
            return
        }
        //跳过preLayout
        if (state.isPreLayout) {
            return
        }

        // 将当前所拥有的View全部回收，以便于重新布局
        detachAndScrapAttachedViews(recycler)

        // Counts of 3 and of 6 or more fall to the three-column grid, and every item is laid out,
        // with no cap at nine.
        when (count) {
            4 -> {
                //田
                layoutGrid(recycler, 2, 0, count, 0)
            }
            5 -> {
                //三上两下
                layoutThreeTopTwoBottom(recycler)
            }
            1 -> {
                //一张图，带圆角
                layoutRoundedSingle(recycler)
            }
            2 -> {
                layoutGrid(recycler, 2, 0, count, 0)
            }
            else -> {
                //九宫格
                layoutGrid(recycler, 3, 0, count, 0)
            }
        }

    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // When enabled, all child views are removed and handed to the recycler, whose scrap and
        // cached views are then cleared.
        if (isClearOnDetach) {
            recycler!!.run {
                removeAndRecycleAllViews(recycler)
                clear()
            }
        }
    }

}
