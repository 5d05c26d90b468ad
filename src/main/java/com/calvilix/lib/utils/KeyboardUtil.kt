package com.calvilix.lib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtil {
    /**
     * Focuses the view and asks for the keyboard on it.
     */
    fun showKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        inputMethodManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard of whichever view of the activity has the focus.
     */
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    private fun inputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
