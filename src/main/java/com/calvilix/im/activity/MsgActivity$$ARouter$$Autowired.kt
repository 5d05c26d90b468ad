/*
 * Fills a MsgActivity's fields from its launch intent: the "chatDo" extra is parsed into a ChatDo
 * through ARouter's SerializationService, and "isFake" is read as a boolean.
 */
package com.calvilix.im.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.bean.im.ChatDo
import com.alibaba.android.arouter.facade.template.ISyringe

class `MsgActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {

        // The service is looked up on every inject call; if none exists, chat stays unset and only
        // an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);

        val t = target as MsgActivity

        val service = serializationService
        if (service != null) {
            t.chat = service.parseObject(t.intent.getStringExtra("chatDo"), object : TypeWrapper<ChatDo>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'chatDo' in class 'MsgActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }

        // If the extra is absent, the activity keeps its current isFake value.
        t.isFake = t.intent.getBooleanExtra("isFake", t.isFake)
    }

    private var serializationService: SerializationService? = null
}
