package com.calvilix.im.activity

import com.calvilix.im.ImCenter

suspend fun MsgActivity.markTopChat() {
    // Requires chat to be set; a null chat throws before marking.
    ImCenter.markTop(chat!!)
}
