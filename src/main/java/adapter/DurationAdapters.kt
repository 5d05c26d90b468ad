package adapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.calvilix.lib.R
import kotlin.math.max
import kotlin.math.min

object DurationAdapters {
    /**
     * Sizes a voice bubble by its duration in seconds, with the same steps as the audio_width
     * adapter: 3 s or less gives default_gap_230, 33 s or more default_gap_400.
     */
    @JvmStatic
    @BindingAdapter("duration_width")
    fun setDurationWidth(view: View, duration: Int) {
        val defaultWidth = view.resources.getDimensionPixelSize(R.dimen.default_gap_400)
        val minWidth = view.resources.getDimensionPixelSize(R.dimen.default_gap_230)
        var width = ((duration - 3) / 30.0f * (defaultWidth - minWidth) + minWidth).toInt()
        width = min(defaultWidth, max(minWidth, width))
        view.layoutParams.width = width
    }
}
