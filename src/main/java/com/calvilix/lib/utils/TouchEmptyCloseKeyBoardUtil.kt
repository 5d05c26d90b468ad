/*
 * Closes the soft keyboard when a down touch lands outside any EditText and outside the given
 * filter views. handleTouchEvent hit-tests against the decor view, descends to the deepest touched
 * view, checks it and its ancestors against the filters, then clears focus and hides the keyboard.
 * One location array and Rect are reused by every hit test.
 */
package com.calvilix.lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class TouchEmptyCloseKeyBoardUtil {

    private val location = IntArray(2)
    private val hitRect = Rect()

    /**
     * @param activity
     * @param ev
     * filterViews 过滤的view.如果点击这个view或其子view则不处理
     */
    fun handleTouchEvent(
        activity: Activity,
        ev: MotionEvent,
        filterViews: ArrayList<View?>
    ): Boolean {
        if (ev.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        //获取当前焦点view
        val v = activity.window.currentFocus ?: return false
        //获取decorView,注意这里decorView可不是窗口,而是根布局view
        val root = activity.window.decorView
        //如果当前点击的坐标不在decorView内部.则不处理
        if (!isTouchInView(root, ev)) {
            return false
        }
        //如果顶层不是viewgroup,则不处理
        if (root !is ViewGroup) {
            return false
        }
        //如果顶层view是viewgroup,则寻找最底层的点击view,注意这里不包含decorView
        val target = findTouchedView(root, ev)
        //如果是可输入视图,或在需要过滤的视图内,则不处理
        if (target is EditText || isViewInFilter(target, filterViews)) {
            return false
        }
        //让根布局可获取焦点,以便清除当前焦点
        root.setFocusable(true)
        // Letting the root take focus before its children means that after clearFocus, focus can
        // rest on the root instead of moving to another child.
        root.setFocusableInTouchMode(true)
        root.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        //clear current focus
        v.clearFocus()
        //hide soft keyboard
        val context = v.context
        hideKeyboard(v, context)
        // True only when focus was cleared and the keyboard hidden; every earlier exit returns
        // false.
        return true
    }

    private fun hideKeyboard(view: View?, context: Context) {
        val im = context.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            im.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * 寻找点击的view,注意不包括decorview,即root
     * @param root
     * @param event
     * @return
     */
    private fun findTouchedView(root: ViewGroup, event: MotionEvent): View? {
        //没有子view时返回该布局本身
        if (root.childCount == 0) {
            // A childless group counts as the touched view, ending the recursion.
            return root
        }
        //这里倒序查找,这样就能保证后添加的view会被先查找
        val ids = arrayListOf<View>()
        // Last child first, so the last-added child, normally drawn on top, wins.
        for (v in 0..root.childCount - 1) {
            ids.add(root.getChildAt(root.childCount - v - 1))
        }
        //首先获得事件触发的子view
        val childViews = ArrayList<View>()
        for (v in ids) {
            if (isTouchInView(v, event)) {
                childViews.add(v)
            }
        }
        //遍历查找
        for (v in childViews) {
            val target: View?
            if (v is ViewGroup) {
                //如果是viewgroup则继续向下查找,找不到则跳过
                target = findTouchedView(v, event)
                // A group whose children all miss is skipped for the next hit sibling. If none
                // yields a view, null comes back, and handleTouchEvent then hides the keyboard
                // since null is neither an EditText nor filtered.
                if (target == null) continue
            } else {
                target = v
            }
            return target
        }
        return null
    }

    /**
     * 判断该点击的view是否位于需要过滤的view内(或之内)
     * @param v
     * @param views
     * @return
     */
    private fun isViewInFilter(v: View?, views: ArrayList<View?>): Boolean {
        //如果是需要过滤的类型,则不进行处理
        var target = v
        // Walks from the view itself up the parents until a parent is not a View; a null start
        // returns false.
        while (target != null) {
            if (views.contains(target)) {
                return true
            }
            //向上遍历父view
            if (target.getParent() is View) {
                target = target.getParent() as View
            } else {
                target = null
            }
        }
        return false
    }

    private fun isTouchInView(v: View, event: MotionEvent): Boolean {
        v.getLocationInWindow(location)
        hitRect.left = location[0]
        hitRect.top = location[1]
        hitRect.right = hitRect.left + v.width
        hitRect.bottom = hitRect.top + v.height
        // Rect.contains excludes the right and bottom edges: a view at x 100 with width 50 accepts
        // x 100 through 149.
        return hitRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
}
