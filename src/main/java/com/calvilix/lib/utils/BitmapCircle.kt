/*
 * Draws the bitmap into a new transparent square bitmap through a scaled, shifted shader, so only
 * a centred disc of it shows and the corners stay empty.
 */
package com.calvilix.lib.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

/**
 * Crops the bitmap to a circle of the given diameter, scaled to cover it and centred.
 */
fun Bitmap.toCircle(diameter: Int): Bitmap {
    val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
    // The scale makes the shorter side fill the diameter. For example, a 200×100 bitmap at
    // diameter 50 gives 0.5, so the picture becomes 100×50.
    val scale = diameter.toFloat() / minOf(width, height)
    val matrix = Matrix()
    matrix.setScale(scale, scale)
    // Centres what overflows: the x shift is (50 − 100) / 2 = −25 and the y shift is 0.
    matrix.postTranslate((diameter - width * scale) / 2f, (diameter - height * scale) / 2f)
    val shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    shader.setLocalMatrix(matrix)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = shader
    val radius = diameter / 2f
    Canvas(output).drawCircle(radius, radius, radius, paint)
    return output
}
