// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which is not served here.
// A RecyclerView.LayoutManager that flows the items in rows: left to right, a new row when the
// next item does not fit, each item centred vertically in its row; it scrolls vertically when
// the rows are taller than the view, and wraps its content when the RecyclerView does.
// Every item is laid out (chip lists are short), so there is no recycling while scrolling.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;

    private int orientation = HORIZONTAL;
    /**
     * The row strategy is only stored and returned by getRowStrategy, and onLayoutChildren never
     * reads it, unlike the library, where a row strategy changes how a row's spare space is
     * spread.
     */
    private int rowStrategy = STRATEGY_DEFAULT;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int orientation() {
        return orientation;
    }

    public int getRowStrategy() {
        return rowStrategy;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        if (right <= left) right = Integer.MAX_VALUE; // measuring with an unspecified width
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rowStart = 0;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChip(child);
            views[i] = child;
        }
        for (int i = 0; i < count; i++) {
            View child = views[i];
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > left) {
                placeRow(views, rowStart, i, y, rowHeight);
                y += rowHeight;
                x = left;
                rowHeight = 0;
                rowStart = i;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(views, rowStart, count, y, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
        int maxScroll = Math.max(0, contentHeight - getHeight());
        if (getHeight() == 0) maxScroll = 0;
        scrollOffset = Math.min(scrollOffset, maxScroll);
        if (scrollOffset != 0) offsetChildrenVertical(-scrollOffset);
    }

    /** Measures a chip to its content (a match_parent chip too), at most as wide as a row. */
    private void measureChip(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int width = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
        int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right, width, false);
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom, lp.height, true);
        child.measure(widthSpec, heightSpec);
    }

    private void placeRow(View[] views, int from, int to, int top, int rowHeight) {
        int x = getPaddingLeft();
        for (int i = from; i < to; i++) {
            View child = views[i];
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int l = x + lp.leftMargin;
            int t = top + (rowHeight - h - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin;
            layoutDecorated(child, l, t, l + w, t + h);
            x = l + w + lp.rightMargin;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight() && getHeight() > 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            scrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    public static class Builder {
        private int orientation = HORIZONTAL;
        private int rowStrategy = STRATEGY_DEFAULT;

        Builder() {
        }

        /** HORIZONTAL (rows) is what this stand-in lays out; VERTICAL is accepted and laid out as rows too. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** STRATEGY_DEFAULT: items packed to the start of each row. */
        public Builder setRowStrategy(int rowStrategy) {
            this.rowStrategy = rowStrategy;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager lm = new ChipsLayoutManager();
            lm.orientation = orientation;
            lm.rowStrategy = rowStrategy;
            return lm;
        }
    }
}
