package statusbar

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calvilix.lib.R
import com.calvilix.lib.utils.StatusBarUtil

/**
 * The in-app notice of one activity: a banner (layout pop_notice) laid over the top of its window,
 * above the content. A tap on it hides it; StatusBarUtil.hideAfter hides it after a while.
 */
class StatusBarHelper(private val activity: Activity, private val decorView: ViewGroup) {
    private var banner: View? = null
    private var message: String? = null

    fun setMessage(message: String?) {
        this.message = message
    }

    fun show() {
        val view = banner ?: LayoutInflater.from(activity).inflate(R.layout.pop_notice, decorView, false).also {
            it.tag = StatusBarUtil.NOTICE_TAG
            (it.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
            it.setOnClickListener { v -> v.visibility = View.GONE }
            decorView.addView(it)
            banner = it
        }
        view.findViewById<TextView>(R.id.text)?.text = message
        view.visibility = View.VISIBLE
        view.bringToFront()
    }
}
