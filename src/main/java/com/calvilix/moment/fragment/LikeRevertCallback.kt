/*
 * Rolls back an optimistic like when the like request reports an error: it shows the server's user
 * message, clears the liked flag, lowers the count and rebinds the item.
 */
package com.calvilix.moment.fragment

import com.calvilix.common.bean.Moment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class LikeRevertCallback(
    private val fragment: MomentFragment,
    private val moment: Moment,
    private val position: Int
) : Consumer<CommonResult<Any>> {
    override fun accept(result: CommonResult<Any>) {
        if (result.hasError) {
            ToastUtil.showTextToast(fragment.context, result.error.usermsg)
            val thisMoment = moment
            thisMoment.hasLiked = false
            // Example: a count of 5 that was raised to 6 when tapped returns to 5 here.
            thisMoment.likeNum = moment.likeNum - 1
            fragment.delegate.adapter.setData(position, thisMoment)
        }
    }
}
