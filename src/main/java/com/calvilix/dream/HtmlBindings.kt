/*
 * Renders HTML into a TextView whose links open a user profile instead of a browser, with taps
 * handled by ClickableMovementMethod.
 */
@file:JvmName("HtmlBindings")

package com.calvilix.dream

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calvilix.common.router.ProfileRouter

private fun linkifyHtml(context: Context, html: String): CharSequence {
    val temp = Html.fromHtml(html)
    val strBuilder = SpannableStringBuilder(temp)
    // Each URLSpan keeps its place; a ClickableSpan with the same range and flags is layered on
    // top, passing the link's url to ProfileRouter and drawing without an underline.
    val urls = strBuilder.getSpans(0, temp.length, URLSpan::class.java)
    urls.forEach {
        val start = strBuilder.getSpanStart(it)
        val end = strBuilder.getSpanEnd(it)
        val flags = strBuilder.getSpanFlags(it)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                ProfileRouter.openUserProfile(context, it.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
    }
    return strBuilder
}

@BindingAdapter("htmlClickable")
fun setHtmlClickable(textView: TextView, html: String?) {
    html ?: return
    val context = textView.context
    textView.text = linkifyHtml(context, html)
    textView.movementMethod = ClickableMovementMethod.getInstance()
    // The view itself is not focusable or clickable, which leaves touch handling to the movement
    // method.
    textView.isFocusable = false
    textView.isClickable = false
    textView.isLongClickable = false
}
