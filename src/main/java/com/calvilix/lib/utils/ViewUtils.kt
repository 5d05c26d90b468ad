/*
 * Static view helpers: screen metrics, dp to pixel conversion, view tree walks, view lookup and
 * snapshotting a view into a drawable. initMetrics reads screen width, height, density and
 * status-bar height once and caches them in fields. Each getter that takes a Context calls it
 * first only while the initialized flag is unset, so later calls return the cached values whatever
 * context is passed. getAppDensity instead reads the application's metrics on every call and never
 * returns less than 1.
 */
package com.calvilix.lib.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import callback.InputCallback
import com.calvilix.lib.AppContext
import kotlin.math.max

object ViewUtils {
    private var screenWidth = 0
    private var screenHeight = 0
    private var density = 0f
    private var statusBarHeight = 0
    private var initialized = false

    fun canScroll(e: EditText): Boolean {
        val y = e.scrollY
        val offset =
            e.layout.height - (e.height - e.compoundPaddingTop - e.compoundPaddingBottom)
        // offset is how far the text layout exceeds the area inside the compound padding. For
        // example, a 500 px layout in a 300 px box gives 200, and zero means the text exactly
        // fits.
        if (offset == 0) {
            return false
        }
        // True when scrolled down from the top, or when more than one pixel short of the bottom
        // limit. With offset 200, y from 1 to 198 gives true either way, y of 0 gives true and y
        // of 199 gives false.
        return y > 0 || y < offset - 1
    }

    fun  traverseViews(view: View?, callback: InputCallback<View>) {
        if (view != null) {
            // Visits the view before its children, depth first. The callback's boolean result is
            // ignored, so every descendant is visited.
            callback.onInput(view)
            if (view is ViewGroup) {
                val g = view
                for (i in 0 until g.childCount) {
                    traverseViews(g.getChildAt(i), callback)
                }
            }
        }
    }

    fun dp2px(context: Context, dp: Float): Int {
        if (!initialized) {
            initMetrics(context)
        }
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (dp * density + 0.5f).toInt()
    }

    fun findViewInParents(src: View, id: Int, depth: Int = 1): View? {
        var src = src
        // A depth of 1 searches only the subtree of src, and 2 also searches its parent's subtree.
        // The walk stops early when the parent is not a View, such as at the view root.
        for (i in 0 until depth) {
            val res: View? = src.findViewById(id)
            if (res != null) {
                return res
            } else if (src.parent !is View) {
                break
            } else {
                src = src.parent as View
            }
        }
        return null
    }

    fun getAppDensity(): Float {
        val metrics = AppContext.getApplication().resources.displayMetrics
        return max(1f, metrics.density)
    }

    fun getScreenHeight(context: Context): Int {
        if (!initialized) {
            initMetrics(context)
        }
        return screenHeight
    }

    fun getScreenRatio(context: Context): Float {
        if (!initialized) {
            initMetrics(context)
        }
        // Height over width, for example 2400 / 1080 ≈ 2.22.
        return screenHeight.toFloat() / screenWidth
    }

    fun getScreenWidth(context: Context): Int {
        if (!initialized) {
            initMetrics(context)
        }
        return screenWidth
    }

    fun getStatusBarHeight(context: Context): Int {
        if (!initialized) {
            initMetrics(context)
        }
        return statusBarHeight
    }


    /**
     * snapShot
     */
    fun captureView(v: View): BitmapDrawable {
        // UNSPECIFIED lets the view take its own wanted size, and the view is then laid out at the
        // origin with that size.
        val widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthMS, heightMS)
        val width = v.measuredWidth
        val height = v.measuredHeight
        v.layout(0, 0, width, height)
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        val bitmapDrawable =
            BitmapDrawable(v.drawingCache)
        // The drawable's bounds match the measured size of the view.
        bitmapDrawable.setBounds(0, 0, width, height)
        return bitmapDrawable
    }


    fun initMetrics(context: Context) {
        val metrics = context.resources.displayMetrics
        density = metrics.density
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // Looks up the platform's status bar height dimension by name in the android package.
        val identifier: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = context.resources.getDimensionPixelSize(identifier)
        initialized = true
    }

    fun insertText(edit: EditText, text: String) {
        val start = edit.selectionStart
        val editable = edit.text ?: return
        // Inserts at the selection start, so selected text is kept and the new text goes before
        // it.
        editable.insert(start, text)
    }

    fun removeFromParent(v: View?) {
        if (v == null) return
        if (v.parent is ViewGroup) {
            val g = v.parent as ViewGroup
            g.removeView(v)
        }
    }

    fun setSelectedRecursive(v: View?, selected: Boolean) {
        // Sets the selected flag on v and every descendant.
        traverseViews(v, SelectCallback(v, selected))
    }

    class SelectCallback(private val v: View?, private val selected: Boolean) : InputCallback<View> {
        override fun onInput(data: View): Boolean {
            data.isSelected = selected
            return true
        }

    }



}
