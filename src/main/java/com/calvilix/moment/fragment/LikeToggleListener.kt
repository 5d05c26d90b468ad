/*
 * Handles a like tap once the login state is known. It flips the moment's liked flag and count at
 * once and refreshes that list item. Then it sends the like or unlike request, whose callback
 * undoes the change if the server returns an error.
 */
package com.calvilix.moment.fragment

import com.calvilix.common.bean.Moment
import io.reactivex.rxjava3.functions.Consumer

class LikeToggleListener(
    private val moment: Moment,
    private val fragment: MomentFragment,
    private val position: Int
) : Consumer<Boolean> {
    override fun accept(isLogin: Boolean) {
        // A tap while logged out changes nothing.
        if (!isLogin) {
            return
        }
        if (!moment.hasLiked) {//点赞
            moment.hasLiked = true
            moment.likeNum = moment.likeNum + 1
            //更新点赞后的状态
            fragment.delegate.adapter.setData(position, moment)
            fragment.momentApi.likeMoment(
                moment.momentId, moment.user?.userBase?.uId.orEmpty()
            )
                .subscribe(LikeRevertCallback(fragment, moment, position))

        } else {
            moment.hasLiked = false
            moment.likeNum = moment.likeNum - 1
            fragment.delegate.adapter.setData(position, moment)
            fragment.momentApi.deleteMomentLike(moment.momentId)
                .subscribe(UnlikeRevertCallback(fragment, moment, position))

        }
    }
}
