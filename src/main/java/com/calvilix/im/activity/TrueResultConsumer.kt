package com.calvilix.im.activity

import functions.ResultConsumer

class TrueResultConsumer(private val activity: MsgActivity) : ResultConsumer<Boolean> {
    override fun accept(o: Boolean) {
        // Only a true result toggles voice; false does nothing.
        if (!o) return
        MsgActivity.toggleVoice(activity)
    }

}
