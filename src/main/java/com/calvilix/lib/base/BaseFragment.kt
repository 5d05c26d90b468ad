package com.calvilix.lib.base

import androidx.fragment.app.FragmentActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * Base of the app's fragments, with the hooks their screens call.
 */
open class BaseFragment : SupportFragment() {
    /** The activity this fragment is attached to. */
    val supportActivity: FragmentActivity
        get() = requireActivity()

    /** Reloads what the fragment shows. */
    open fun refresh() {
    }

    /** Fills the fragment from the data it was given. */
    open fun initData() {
    }

    /** Whether a multi-step screen may go on past this page. */
    open fun canGoNext(): Boolean = true

    open fun getLogTag(): String = javaClass.simpleName

    /** Runs a click's action, unless the fragment has already left its activity. */
    fun runAction(action: () -> Unit) {
        if (isAdded) action()
    }
}
