package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.common.modules.SysInfo
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.KeyboardUtils
import com.calvilix.lib.utils.ToastUtil
import functions.ResultConsumer

internal class CommentLoadConsumer(private val fragment: CommentListFragment) : ResultConsumer<CommonResult<Comment>> {

    override fun accept(it: CommonResult<Comment>) {
        // Reset runs before the error check, so the input is cleared on success and failure alike.
        fragment.resetInputAction()
        if (it.hasError) {
            ToastUtil.showTextToast(fragment.activity, it.error.usermsg)
            return
        }
        fragment.replyComment?.run {
            // Targets the replied-to comment for the refresh scroll. indexOf gives -1 if it is no
            // longer listed.
            fragment.selectedPosition = fragment.mDelegate.adapter.data.indexOf(fragment.replyComment)
        }
        KeyboardUtils.hideKeyboard(fragment.mBinding.commentInput.editText)
        // Any value below 1 becomes 0, so the refresh scrolls to the first item.
        if (fragment.selectedPosition <= 0) {
            fragment.selectedPosition = 0
        }
        fragment.mDelegate.refreshSysResume(false)
        val exist: Boolean = SysInfo.getSysResume()?.dreamMap?.containsKey(fragment.dreamId) ?: false

        if (exist) {
            SysInfo.refreshSysInit()
        }
    }
}
