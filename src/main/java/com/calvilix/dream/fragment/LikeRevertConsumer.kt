/*
 * Undoes an optimistic like when the like request's result reports an error. It shows the user
 * message, clears both liked flags, lowers likeNum by one and rebinds the item at the captured
 * position. A successful result changes nothing.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import functions.ResultConsumer

internal class LikeRevertConsumer(
    private val fragment: CommentListFragment, private val comment: Comment,
    private val position: Int
) : ResultConsumer<CommonResult<Any>> {

    override fun accept(result: CommonResult<Any>) {
        if (result.hasError) {
            ToastUtil.showTextToast(fragment.context, result.error.usermsg)
            comment.hasLiked = false
            comment.likeNum = comment.likeNum - 1
            comment.hasAuthorLiked = false
            fragment.delegate.adapter.setData(position, comment)
        }
    }

}
