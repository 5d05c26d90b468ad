package com.calvilix.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.calvilix.lib.R

/**
 * A text (child @id/expandable_text) cut to maxCollapsedLines lines, with a button (child
 * @id/expand_collapse) that opens and closes the rest. The button shows only when the text is
 * longer than that.
 */
open class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val maxCollapsedLines: Int
    private var textView: TextView? = null
    private var toggleView: ImageButton? = null
    private var collapsed = true

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8)
        a.recycle()
    }

    var text: CharSequence?
        get() = textView?.text
        set(value) {
            textView?.text = value
            collapsed = true
            update()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.expandable_text)
        toggleView = findViewById(R.id.expand_collapse)
        toggleView?.setOnClickListener {
            collapsed = !collapsed
            update()
        }
        update()
    }

    private fun update() {
        val text = textView ?: return
        text.maxLines = if (collapsed) maxCollapsedLines else Int.MAX_VALUE
        toggleView?.setImageResource(if (collapsed) R.drawable.expand_more else R.drawable.expand_less)
        // The line count (of the whole text: maxLines only limits the height) is known once the
        // text is laid out.
        text.post {
            val long = text.lineCount > maxCollapsedLines
            toggleView?.visibility = if (long) View.VISIBLE else View.GONE
        }
    }
}
