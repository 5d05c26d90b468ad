/*
 * Handles the result of a follow request on the profile details screen: an error shows its user
 * message, while success shows a toast, marks the bound user as followed and refreshes the screen.
 */
package com.calvilix.profile.activity

import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

internal class ProfileDetailsFollowConsumer (private val activity: ProfileDetailsActivity) : Consumer<Any> {

    override fun accept(value: Any) {
        val result = value as CommonResult<Any>

            if (result.hasError) {
                ToastUtil.showTextToast(activity, result.error.usermsg)
                return
            }

            ToastUtil.showTextToast(activity, "关注成功")
            // 更新本地的关注状态
            val binding = ProfileDetailsActivity.getBinding(activity)
            // Nothing is set if user or userFollow is null.
            binding.user?.userFollow?.hasFollow = true
            ProfileDetailsActivity.refreshAfterAction(activity)

    }
}
