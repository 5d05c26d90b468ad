/*
 * Stateless helpers that turn dp and sp into pixels using the screen density, snap floats to
 * multiples of 5 or 10 by truncating, ceiling or rounding, and give the angle of one point about
 * another in degrees from 0 to 360.
 */
package com.calvilix.common.jgraph.utils

import android.content.Context
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

object SizeUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before toInt rounds positive values to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    fun spToPx(context: Context, sp: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }

    fun truncateTo10(a: Float): Int {
        return a.toInt() / 10 * 10
    }

    fun ceilTo10(a: Float): Int {
        // Adding just under 10 before integer division lifts any fraction to the next multiple: 41
        // gives 50.99 then 50, while 40 gives 49.99 and stays 40.
        return (a + 9.9999999).toInt() / 10 * 10
    }

    fun ceilTo5(a: Float): Int {
        return (a + 4.9999999).toInt() / 5 * 5
    }

    /**
     * 计算点 (x1, y1) 相对点 (x2, y2) 的角度，单位为度
     */
    fun calcAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // acos of the x offset over the distance gives 0 to 180 degrees, so (0, -1) about (0, 0)
        // gives 90 here. Equal points divide 0 by 0 and give NaN.
        val a = acos(((x1 - x2) / sqrt(((x1 - x2).toDouble().pow(2) + (y1 - y2).toDouble().pow(2)))))
        var v = a / Math.PI * 180
        // Below the reference point the angle is mirrored into 180 to 360, so the same example
        // ends as 270.
        if (y1 < y2) {
            v = 360 - v
        }
        return v
    }

    fun roundTo10(a: Float): Int {
        return (a + 5).toInt() / 10 * 10
    }

    fun roundTo5(a: Float): Int {
        // Half-up rounding: 7.4 becomes 9.9 then 5, and 7.5 becomes 10.0 then 10.
        return (a + 2.5).toInt() / 5 * 5
    }
}
