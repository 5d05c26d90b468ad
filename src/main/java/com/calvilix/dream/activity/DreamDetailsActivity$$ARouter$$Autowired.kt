/*
 * Fills DreamDetailsActivity's fields from the intent that launched it when ARouter injects it.
 * The two object fields arrive as JSON strings and are parsed through a SerializationService
 * looked up again on each inject call. If no service is found, each of those fields is left
 * unchanged and an error is logged. The int field is read directly from the intent.
 */
package com.calvilix.dream.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.DreamBo

class `DreamDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val substitute: DreamDetailsActivity = target as DreamDetailsActivity
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject
            // knows to build a DreamBo.
            substitute.dreamBo = serializationService
                ?.parseObject(substitute.intent.getStringExtra("dreamBo"),
                    object : TypeWrapper<DreamBo?>() {}.type)
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'dreamBo' in class 'DreamDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        if (null != serializationService) {
            substitute.comment = serializationService
                ?.parseObject(substitute.intent.getStringExtra("comment"),
                    object : TypeWrapper<Comment?>() {}.type)
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'comment' in class 'DreamDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // The current value is the default, so with no "from" extra a field holding 0 stays 0.
        substitute.from = substitute.intent.getIntExtra("from",
            substitute.from)
    }
}
