/*
 * Fills the two injectable fields of DreamStarActivity from the intent that launched it. It looks
 * up ARouter's SerializationService and parses the "dream" and "bitmapActivity" string extras into
 * a Dream and an Activity. When no such service is registered, each field keeps its value and an
 * error is logged.
 */
package com.calvilix.dream.activity

import android.app.Activity
import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.db.Dream

public class `DreamStarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The looked-up service is stored in the field and read back below, so both fields are
        // parsed with the same lookup.
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws ClassCastException for any target other than DreamStarActivity.
        val substitute = target as DreamStarActivity
        if (service != null) {
            // The anonymous TypeWrapper subclass keeps the generic type Dream available at runtime
            // for the parser.
            substitute.dream = service.parseObject(substitute.intent.getStringExtra("dream"), object : TypeWrapper<Dream>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'dream' in class 'DreamStarActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        val serializationService = this.serializationService
        if (serializationService != null) {
            substitute.bitmapActivity = serializationService.parseObject(substitute.intent.getStringExtra("bitmapActivity"), object : TypeWrapper<Activity>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bitmapActivity' in class 'DreamStarActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
