/*
 * Handles a like request's CommonResult for DreamDetailsActivity. Only a result with hasError set
 * leads to any action: its user message is toasted, bo is marked liked with likeNum raised by one,
 * and bo is given to the header binding again.
 */
package com.calvilix.dream.activity

import com.calvilix.common.bean.DreamBo
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

internal class LikeResultCallback(
    activity: DreamDetailsActivity,
    bo: DreamBo
) : Consumer<CommonResult<Any>> {
    private val activity: DreamDetailsActivity
    private val bo: DreamBo
    override fun accept(result: CommonResult<Any>) {
        if (result.hasError) {
            ToastUtil.showTextToast(
                activity,
                result.error.usermsg
            )
            bo.hasLiked = true
            bo.likeNum =
                bo.likeNum + 1
            activity.mHeaderBinding
                .setDream(bo)
        }
    }

    init {
        this.activity = activity
        this.bo = bo
    }
}
