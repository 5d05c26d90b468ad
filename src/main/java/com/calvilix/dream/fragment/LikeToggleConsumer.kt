/*
 * When the login flag is true, this toggles one comment's like state optimistically. The item is
 * changed and rebound first, then the request is sent, and LikeRevertConsumer or
 * UnlikeRevertConsumer restores the earlier state if the result reports an error. Liking covers
 * dream and moment comments, while unliking covers moment comments only.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.network.bean.CommonResult
import functions.ResultConsumer
import io.reactivex.rxjava3.core.Observable

internal class LikeToggleConsumer(
    private val comment: Comment,
    private val fragment: CommentListFragment,
    private val position: Int
) : ResultConsumer<Boolean> {

    override fun accept(isLogin: Boolean) {
        if (!isLogin) return
        if (!comment.hasLiked) {
            comment.hasLiked = true
            comment.likeNum = comment.likeNum + 1
            val uid: String? = AccountManager.user?.userBase?.uId
            // hasAuthorLiked is set only when the current user's uId equals the fragment's
            // authorUId case-sensitively. A null uid matches only a null authorUId.
            if (uid.equals(fragment.authorUId, ignoreCase = false)) {
                comment.hasAuthorLiked = true
            }
            fragment.delegate.adapter.setData(position, comment)
            val likeCall: Observable<CommonResult<Any>>
            // Dream-type fragments call the comment service with the dream ids, and every other
            // fragment type calls the moment service.
            if (fragment.type == Comment.TYPE_DREAM) {
                likeCall = fragment.commentService.likeComment(
                    comment.commentId,
                    comment.user?.userBase?.uId ?: "",
                    comment.dreamUId,
                    comment.dreamMarkerId
                )
            } else {
                likeCall = fragment.momentService.likeComment(
                    comment.commentId,
                    comment.user?.userBase?.uId ?: "",
                    comment.momentId
                )
            }
            likeCall.subscribe(LikeRevertConsumer(fragment, comment,position))
        }else{
            // Unliking checks the comment's own type, not the fragment's, so an already-liked
            // comment of any other type is left unchanged.
            if(comment.type==Comment.TYPE_MOMENT){
                comment.hasLiked = false
                comment.likeNum = comment.likeNum - 1
                comment.hasAuthorLiked = false

                fragment.delegate.adapter.setData(position, comment)

                fragment.momentService.deleteCommentLike(comment.commentId)
                    .subscribe(UnlikeRevertConsumer(fragment, comment,position))
            }
        }
    }


}
