/*
 * Holds a label's text, size, color and position; the shorter constructors leave the position at
 * 0,0, and the size-only one picks a random opaque color.
 */
package app.overlay

import java.util.Random

class TextItem {

    var text: String? = null
    var size: Float? = null
    var color: Int = 0
    var x: Float = 0f
    var y: Float = 0f

    constructor(describe: String, size: Float?, color: Int, x: Float, y: Float) {
        this.text = describe
        this.size = size
        this.color = color
        this.x = x
        this.y = y
    }

    constructor(describe: String, size: Float?, color: Int) : this(describe, size, color, 0f, 0f)

    /**
     * The text stays null, and x and y stay 0.
     */
    constructor(color: Int, size: Float?) {
        this.color = color
        this.size = size
    }

    constructor(size: Float?) {
        color = Int.MAX_VALUE
        color = randomColor()
        this.size = size
    }

    private fun randomColor(): Int {
        val rand = Random()
        // The bound is exclusive, so the result runs from 0 to 0xfffffe; the OR then sets all
        // alpha bits.
        var color = rand.nextInt(0xffffff) // random RGB value
        color = color or -0x1000000 // fully opaque alpha
        return color
    }
}
