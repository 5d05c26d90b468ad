package com.calvilix.im.activity

import com.calvilix.im.ImCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MsgActivity.unmatchChat() {
    withContext(Dispatchers.Main) {
        // Unmatch runs on the main dispatcher; finish is called only after it returns. Requires
        // chat to be set.
        ImCenter.unmatch(chat!!)
    }
    finish()
}
