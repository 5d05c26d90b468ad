/*
 * When the received flag is true, this shows the fragment's comment menu for the adapter item at
 * the captured position, and false does nothing.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import functions.ResultConsumer

internal class CommentSelectConsumer(private val fragment: CommentListFragment, private val position: Int) :
    ResultConsumer<Boolean> {

    override fun accept(isLogin: Boolean) {
        if (isLogin) {
            val comment = fragment.delegate.adapter.getItem(position) as Comment
            fragment.showCommentMenu(comment);
        }
    }

}
