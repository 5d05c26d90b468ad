/*
 * Puts text on the system clipboard with surrounding whitespace trimmed; a null text leaves the
 * clipboard unchanged.
 */
package com.calvilix.lib.utils

import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    fun copyToClipboard(context: Context, text: String?) {
        text?.let {
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setText(it.trim())
        }
    }
}
