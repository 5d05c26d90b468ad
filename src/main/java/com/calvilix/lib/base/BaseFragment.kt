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

    /** Fills the fragment from the data it was given; runs each time its pager page comes into view. */
    open fun initData() {
    }

    @Deprecated("the pager's visibility hint, as the pager adapters here still use it")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) initData()
    }

    /** Whether a multi-step screen may go on past this page. */
    open fun canGoNext(): Boolean = true

    open fun getLogTag(): String = javaClass.simpleName

    /** Runs a click's action, unless the fragment has already left its activity. */
    fun runAction(action: () -> Unit) {
        if (isAdded) action()
    }
}
