/*
 * Undoes an optimistic unlike when the unlike request's result reports an error. It shows the user
 * message, marks the comment liked again, raises likeNum by one and rebinds the item at the
 * captured position. A successful result leaves the unliked state in place.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import functions.ResultConsumer

internal class UnlikeRevertConsumer(
    private val fragment: CommentListFragment, private val comment: Comment,
    private val position: Int
) : ResultConsumer<CommonResult<Any>> {

    override fun accept(result: CommonResult<Any>) {
        if (result.hasError) {
            ToastUtil.showTextToast(fragment.context, result.error.usermsg)
            comment.hasLiked = true
            comment.likeNum = comment.likeNum + 1
            // 如果点赞人是作者
            val uid: String? = AccountManager.user?.userBase?.uId

            // This follows LikeToggleConsumer's rule: hasAuthorLiked is restored only when the
            // current uId equals authorUId exactly, so other users keep it false.
            if (uid.equals(fragment.authorUId, ignoreCase = false)) {
                comment.hasAuthorLiked = true
            }
            fragment.delegate.adapter.setData(position, comment)
        }
    }

}
