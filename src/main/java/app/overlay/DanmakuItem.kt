/*
 * Holds the text and geometry of one floating overlay message: a start point, a width and a
 * vertical span, from which a center, a position and a bounds rectangle are derived. Every
 * constructor ends in the five-argument one, which sets offsetY and distance to endY minus startY
 * and puts start.y at startY.
 */
package app.overlay

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF

class DanmakuItem {

    var tag: String? = null

    var width: Float = 0.toFloat()
    var start: PointF? = null

    // Recomputed from start and width on every read
    var centerX: Float = 0.toFloat()
        get() {
            if (start == null) throw RuntimeException("mStart 不能为空")
            field = start!!.x + width / 2
            return field
        }

    var speed: Float = 0.toFloat()
    var offsetY: Float = 0.toFloat()
    var distance: Float = 0.toFloat()

    var startY: Float = 0.toFloat()
    var endY: Float = 0.toFloat()

    var unit: String? = null
    var message: String? = null
    var color: Int = 0


    /**
     * Gives the top center; for example, start.y 100 and offsetY 20 give y 80.
     */
    val position: PointF
        get() = PointF(centerX, start!!.y - offsetY)

    /**
     * The rectangle runs from start.x to start.x plus width, and from offsetY above start.y down
     * to start.y.
     */
    val bounds: RectF
        get() = RectF(
            start!!.x,
            start!!.y - offsetY,
            start!!.x + width,
            start!!.y
        )

    constructor(endY: Float, message: String) : this(
        0f,
        endY,
        message
    )

    /**
     * Java callers also get an overload without color, which defaults to Color.GRAY; unit becomes
     * an empty string.
     */
    @JvmOverloads
    constructor(startY: Float, endY: Float, message: String, color: Int = Color.GRAY) : this(
        startY,
        endY,
        "",
        message,
        color
    )

    constructor(endY: Float, unit: String, message: String) : this(
        0f,
        endY,
        unit,
        message,
        Color.GRAY
    )

    constructor(startY: Float, endY: Float, unit: String?, message: String?, color: Int) : super() {
        this.start = PointF()
        this.startY = startY
        this.endY = endY
        this.unit = unit
        this.message = message
        this.color = color
        // For example, startY 0 and endY 50 give offsetY and distance 50.
        this.offsetY = endY - startY
        this.distance = offsetY
        this.start!!.y = startY
    }
}
