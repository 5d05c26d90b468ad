/*
 * Shows short toasts by reusing the default view from Toast.makeText in a new Toast, then setting
 * text and duration. showTextToast skips empty text or a null context, and showToastWithGravity
 * places the toast by gravity with zero offsets.
 */
package com.calvilix.lib.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.calvilix.lib.AppContext

object ToastUtil {
    /**
     * The view's text is built from the application context, then set again from the given
     * context.
     */
    fun showToast(context: Context, resId: Int) {
        val v = Toast.makeText(context, AppContext.getApplication().getString(resId), Toast.LENGTH_SHORT).view
        val toast = Toast(context)
        toast.view = v
        toast.setText(context.getString(resId))
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showTextToast(context: Context?, text: String) {
        if (text.isEmpty() || context == null) {
            return
        }

        val v = Toast.makeText(context, text, Toast.LENGTH_SHORT).view
        val toast = Toast(context)
        toast.view = v
        toast.setText(text)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showToastWithGravity(context: Context, text: String, gravity: Int) {
        val v = Toast.makeText(context, text, Toast.LENGTH_SHORT).view
        val toast = Toast(context)
        toast.view = v
        toast.setGravity(gravity, 0, 0)
        toast.setText(text)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }


}
