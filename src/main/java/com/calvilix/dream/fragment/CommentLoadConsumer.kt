/*
 * Handles a response that carries a single Comment for the fragment. The input is cleared first,
 * and a server error is shown as a toast. Otherwise the keyboard is hidden and
 * fragment.selectedPosition is set to the replied comment's index, or to 0. The list is then
 * refreshed, and CommentPageLoader's refresh observer reads that position to scroll.
 */
package com.calvilix.dream.fragment

import com.calvilix.common.bean.Comment
import com.calvilix.common.modules.SysInfo
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.KeyboardUtil
import com.calvilix.lib.utils.ToastUtil
import functions.ResultConsumer

internal class CommentLoadConsumer(private val fragment: CommentListFragment) : ResultConsumer<CommonResult<Comment>> {

    override fun accept(result: CommonResult<Comment>) {
        // The input is reset before the error check, so it is cleared on success and on a server
        // error alike.
        fragment.resetInput()
        if (result.hasError) {
            ToastUtil.showTextToast(fragment.activity, result.error.usermsg)
            return
        }
        fragment.replyComment?.run {
            // indexOf gives -1 when the replied comment is no longer in the adapter data, and the
            // check below turns that into 0.
            fragment.selectedPosition = fragment.delegate.adapter.data.indexOf(fragment.replyComment)
        }
        KeyboardUtil.hideKeyboard(fragment.binding.commentInput.content)
        // Zero and negative values both become 0, so the refresh scrolls to the top unless a reply
        // target was found at a positive index.
        if (fragment.selectedPosition <= 0) {
            fragment.selectedPosition = 0
        }
        fragment.delegate.doRefresh(false)
        // A null resume or null dream map counts as absent, so system init is reloaded only when
        // this dreamId is already a key.
        val exist: Boolean = SysInfo.sysResume?.dreamMap?.containsKey(fragment.dreamId) ?: false

        if (exist) {
            SysInfo.refreshSysInit()
        }
    }
}
