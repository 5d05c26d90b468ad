/*
 * Rolls back an optimistic unlike when the delete request fails: after a toast with the server
 * message it restores the liked flag, adds one to the count and rebinds the item.
 */
package com.calvilix.moment.fragment

import com.calvilix.common.bean.Moment
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class UnlikeRevertCallback(
    private val fragment: MomentFragment,
    private val moment: Moment,
    private val position: Int
) : Consumer<CommonResult<Any>> {


    override fun accept(result: CommonResult<Any>) {
        if (result.hasError) {
            ToastUtil.showTextToast(fragment.context, result.error.usermsg)
            // This is the same Moment object the listener already changed, not a copy.
            val thisMoment = moment
            thisMoment.hasLiked = true
            thisMoment.likeNum = moment.likeNum + 1
            fragment.delegate.adapter.setData(position, thisMoment)
        }
    }

}
