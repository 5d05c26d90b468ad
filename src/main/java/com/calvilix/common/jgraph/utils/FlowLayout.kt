/*
 * Arranges visible children into left-to-right rows that wrap when the content width runs out, up
 * to maxLines rows. onMeasure measures each child, fills Line objects into lines, and sums row
 * heights plus vertical gaps for its own height. onLayout then walks those stored rows from top to
 * bottom and has each Line place its views, spreading the row's leftover width evenly across them.
 * The spacing and row-limit setters only request layout, so rows are rebuilt on the next measure
 * pass.
 */
package com.calvilix.common.jgraph.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

class FlowLayout : ViewGroup {
    /**
     * Gap in pixels between neighbouring views in a row; it is also added into currentLineWidth
     * when deciding where to wrap.
     */
    private var horizontalSpacing = Companion.defaultSpacing
    private var verticalSpacing = Companion.defaultSpacing

    /**
     * Rows built by the last measure pass, read by onLayout and for the total height.
     */
    private val lines: MutableList<Line> = ArrayList()

    private var currentLine: Line? = null
    /**
     * Once this many rows exist, measuring stops and the remaining children are placed in no row.
     */
    private var maxLines = Int.MAX_VALUE

    /**
     * Running width of currentLine, including the gap after each added view, compared against the
     * available content width.
     */
    private var currentLineWidth = 0
    internal var mNeedLayout = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setHorizontalSpacing(horizontalSpacing: Int) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing
            relayout()
        }
    }

    fun setVerticalSpacing(verticalSpacing: Int) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing
            relayout()
        }
    }

    fun setMaxLines(maxLines: Int) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines
            relayout()
        }
    }

    /**
     * Commits currentLine and opens an empty row only while the row count is below maxLines; false
     * tells onMeasure to stop. E.g. with maxLines 2, adding the second row makes lines.size 2 and
     * returns false.
     */
    private fun startNewLine(): Boolean {
        lines.add(currentLine!!)
        if (lines.size < maxLines) {
            currentLine = Line()
            currentLineWidth = 0
            return true
        }
        return false
    }

    /**
     * Schedules a new layout pass.
     */
    private fun relayout() {
        requestLayout()
    }

    private fun resetLines() {
        lines.clear()
        currentLine = Line()
        currentLineWidth = 0
    }

    /**
     * Returns child indexes, not view ids, of checked CheckBox children in child order; other
     * children are skipped but still advance the index.
     */
    fun getCheckedId() : List<Int> {
        val checkedId = mutableListOf<Int>()
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is CheckBox) {
                if (view.isChecked) {
                    checkedId.add(i)
                }
            }
        }
        return checkedId
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows are placed only when the bounds changed or mNeedLayout was already cleared; the
        // flag is then cleared.
        if (!mNeedLayout || changed) {
            mNeedLayout = false
            var curLeft = paddingLeft
            var curTop = paddingTop

            for (line in lines) {
                line.layoutViews(curLeft, curTop)
                // Each row starts below the tallest view of the previous row plus the vertical
                // gap.
                curTop += line.maxHeight + verticalSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingRight - paddingLeft
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        resetLines()

        val count = getChildCount()
        for (i in 0..<count) {
            val child = getChildAt(i)
            if (child.getVisibility() != GONE) {
                // An EXACTLY parent spec becomes AT_MOST so a child can be narrower than the whole
                // row; other modes pass through unchanged.
                child.measure(
                    MeasureSpec.makeMeasureSpec(
                        widthSize, if (widthSpecMode == MeasureSpec.EXACTLY) MeasureSpec.AT_MOST else widthSpecMode
                    ),
                    MeasureSpec.makeMeasureSpec(
                        heightSize, if (heightSpecMode == MeasureSpec.EXACTLY) MeasureSpec.AT_MOST else heightSpecMode
                    )
                )
                if (currentLine == null) {
                    currentLine = Line()
                }
                val childWidth = child.getMeasuredWidth()
                currentLineWidth += childWidth
                // Worked: widthSize 300, spacing 20. A 120-wide child fits, and the width becomes
                // 140; a 150-wide child makes 290, fits, and becomes 310, which closes the row.
                if (currentLineWidth <= widthSize) {
                    currentLine!!.addView(child)
                    currentLineWidth += horizontalSpacing
                    // The row closes as soon as the trailing gap reaches the width, even if a
                    // later child would be small.
                    if (currentLineWidth >= widthSize) { // new line
                        if (!startNewLine()) {
                            break
                        }
                    }
                } else {
                    // A child wider than the whole row goes alone on an empty row, which is closed
                    // right away.
                    if (currentLine!!.viewCount == 0) {
                        // will only take one line forever
                        currentLine!!.addView(child)
                        if (!startNewLine()) {
                            break
                        }
                    } else {
                        // Otherwise the row is closed and the child starts the next one;
                        // startNewLine reset the width to 0, so it becomes the child width plus
                        // the gap.
                        if (!startNewLine()) {
                            break
                        }
                        currentLine!!.addView(child)
                        currentLineWidth += childWidth + horizontalSpacing
                    }
                }
            }
        }
        // Adds the last partly filled row; the contains check avoids a second copy when a failed
        // startNewLine already committed it.
        if (currentLine != null && currentLine!!.viewCount > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine!!)
        }

        // Width always takes the spec size whatever the mode; height is rows plus gaps plus
        // padding, resolved against the height spec. E.g. rows 40 and 50 with spacing 20 and no
        // padding give 110.
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        var selfHeight = 0
        val linesCount = lines.size
        for (i in 0..<linesCount) {
            selfHeight += lines[i].maxHeight
        }
        selfHeight += verticalSpacing * maxOf(linesCount - 1, 0) + (paddingTop + paddingBottom)
        setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec))
    }

    /**
     * One row: its views, the sum of their measured widths and the tallest height, which onLayout
     * uses to step downward.
     */
    inner class Line {
        var totalWidth: Int = 0
        var maxHeight: Int = 0
        var views: MutableList<View> = ArrayList<View>()

        val viewCount: Int
            get() = views.size

        fun addView(view: View) {
            views.add(view)
            totalWidth += view.getMeasuredWidth()
            val childHeight = view.getMeasuredHeight()
            maxHeight = if (maxHeight < childHeight) childHeight else maxHeight
        }

        fun layoutViews(l: Int, t: Int) {
            val viewCount = viewCount
            // Free width left after the views and gaps, based on this FlowLayout's measured width.
            // E.g. width 300, no padding, views 100 and 120, spacing 20 gives 60.
            val averageWidth =
                (measuredWidth - paddingLeft - paddingRight - totalWidth - ((viewCount - 1) * horizontalSpacing))

            // When the row overflows, only a single-view row is placed, at its measured size; rows
            // with more views are not laid out.
            if (averageWidth < 0) {
                if (viewCount == 1) {
                    val v = views[0]
                    v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight())
                }
                return
            }

            // Integer division comes first, so the 0.5 does not round up: 61 free pixels over 2
            // views gives 30 each.
            val delta = (averageWidth / viewCount + 0.5).toInt()
            var curLeft = l

            for (i in 0..<viewCount) {
                val view = views[i]

                val childWidth = view.getMeasuredWidth()
                val childHeight = view.getMeasuredHeight()

                // Centres the view vertically within the row's height.
                var curTop = ((maxHeight - childHeight) / 2.0 + 0.5).toInt()
                if (curTop < 0) {
                    curTop = 0
                }
                val resolveWidth = childWidth + delta
                // The widened width is written into the layout params, and the view is re-measured
                // exactly when delta is positive so its content matches the new bounds.
                view.getLayoutParams().width = resolveWidth

                if (delta > 0) {
                    view.measure(
                        MeasureSpec.makeMeasureSpec(resolveWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                    )
                }

                view.layout(curLeft, curTop + t, curLeft + resolveWidth, t + childHeight + curTop)
                curLeft += resolveWidth + horizontalSpacing
            }
        }
    }

    companion object {
        val defaultSpacing = 20
    }
}
