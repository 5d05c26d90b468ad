/*
 * On a failed request this only resets the fragment's comment input, and the throwable is ignored.
 */
package com.calvilix.dream.fragment

import functions.ResultConsumer

internal class CommentLoadErrorConsumer(private val fragment: CommentListFragment) : ResultConsumer<Throwable> {

    override fun accept(throwable: Throwable) {
        fragment.resetInput()
    }
}
