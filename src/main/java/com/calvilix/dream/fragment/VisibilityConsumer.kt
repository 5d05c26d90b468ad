/*
 * When the received flag is true, this shows the soft keyboard for the comment input's content
 * view in the fragment binding, and false does nothing.
 */
package com.calvilix.dream.fragment

import com.calvilix.dream.databinding.FragmentCommentListBinding
import com.calvilix.lib.utils.KeyboardUtil
import functions.ResultConsumer

internal class VisibilityConsumer(private val fragment: CommentListFragment) : ResultConsumer<Boolean> {

    override fun accept(visible: Boolean) {

        visible.takeIf { it }?.let {
            val binding: FragmentCommentListBinding =
                fragment.binding
            KeyboardUtil.showKeyboard(binding.commentInput.content)

        }
    }

}
