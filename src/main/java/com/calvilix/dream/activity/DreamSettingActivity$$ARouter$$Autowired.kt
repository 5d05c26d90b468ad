/*
 * Fills DreamSettingActivity's dream field from its intent. inject looks up ARouter's
 * SerializationService and, when one is registered, parses the "dream" string extra into a Dream.
 * The TypeWrapper keeps the generic type for parsing. Without a service it only logs and leaves
 * dream unchanged.
 */
package com.calvilix.dream.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.db.Dream

class `DreamSettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // The cast accepts null, but the !! below throws if a service exists and target is null.
    val substitute: DreamSettingActivity? = target as DreamSettingActivity?
    if (null != service) {
      substitute!!.dream = service.parseObject(substitute.getIntent().
          getStringExtra("dream"), object : TypeWrapper<Dream>() {
      }.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'dream' in class 'DreamSettingActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
