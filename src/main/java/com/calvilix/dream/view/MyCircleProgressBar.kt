/*
 * A circle progress bar whose centre text is always set by PercentFormatter, which each
 * constructor installs.
 */
package com.calvilix.dream.view

import android.content.Context
import android.util.AttributeSet
import com.dinuscxj.progressbar.CircleProgressBar

class MyCircleProgressBar : CircleProgressBar {
    constructor(ctx: Context) : super(ctx){
        setProgressFormatter(PercentFormatter())
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs){
        setProgressFormatter(PercentFormatter())
    }


    private class PercentFormatter : ProgressFormatter {
        /**
         * Prints progress followed by a percent sign and ignores max, so progress 42 gives "42%".
         */
        override fun format(progress: Int, max: Int): CharSequence {
            return String.format(PERCENT_PATTERN, progress)
        }

        companion object {
            private const val PERCENT_PATTERN = "%d%%"
        }
    }
}
