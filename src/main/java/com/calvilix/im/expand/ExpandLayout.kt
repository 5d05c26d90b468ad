/*
 * Shows an emoji panel or a "more" panel in a FrameLayout, driven by the integer state of an
 * ExpandVM shared with the hosting activity. Both panels are built once at init. Each state change
 * empties the container, then adds the matching panel 250 ms later.
 */
package com.calvilix.im.expand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calvilix.im.databinding.ExpandLayoutBinding
import com.calvilix.im.databinding.ExpandMoreLayoutBinding
import com.calvilix.im.viewmodel.ExpandVM
import com.calvilix.lib.base.BaseActivity

class ExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The context must be a BaseActivity or this cast throws; scoping the view model to that
     * activity lets other views share its state.
     */
    private val viewModel = ViewModelProviders.of(context as BaseActivity).get(ExpandVM::class.java)
    private val binding: ExpandLayoutBinding =
        ExpandLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var mEmojiView: ExpandEmojiLayout
    private lateinit var mMoreBing: ExpandMoreLayoutBinding
    /**
     * Holds the last queued show so a newer state change can cancel it before it runs.
     */
    private var pendingShow: Runnable? = null

    init {
        initViews()
        observeViewState()
    }

    private fun observeViewState() {
        viewModel.state.observe(context as BaseActivity, Observer {
            onStateChanged(this, it)
        })
    }

    companion object {
        private fun onStateChanged(layout: ExpandLayout, state: Int?) {
            layout.binding.container.run {
                // Cancelling first means quick changes, such as 1 then 2 within 250 ms, add only
                // the panel for 2.
                layout.pendingShow?.let { layout.removeCallbacks(it) }
                removeAllViews()
                val show = Runnable { showStateView(state, layout) }
                layout.pendingShow = show
                layout.postDelayed(show, 250)
            }
        }

        // 1 shows the emoji panel, 2 shows the "more" panel
        private fun showStateView(
            state: Int?,
            layout: ExpandLayout
        ) {
            // Any other state, including null, leaves the container empty.
            if (state == 1) {
                layout.binding.container.addView(layout.mEmojiView)
            } else if (state == 2) {
                layout.binding.container.addView(layout.mMoreBing.root)
            }
        }
    }

    private fun initViews() {
        mEmojiView = ExpandEmojiLayout(context)
        // The panel is inflated unattached so the container can add and remove it on each state
        // change.
        mMoreBing = ExpandMoreLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        binding.viewModel = viewModel
        mMoreBing.viewModel = viewModel
    }

}
