/*
 * Copies launch extras into a DreamMarkerActivity when inject is called with that activity as the
 * target. The Dream is rebuilt from its string form only when ARouter can supply a
 * SerializationService; without one the field keeps its value and only an error is logged.
 */
package com.calvilix.dream.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.db.Dream

/**
 * Reads the "dream" extra as a serialized string through SerializationService and the "status"
 * extra as an Int.
 */
class `DreamMarkerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute: DreamMarkerActivity? = target as DreamMarkerActivity?
    if (null != service) {
      substitute!!.dream = service.parseObject(substitute.getIntent().
          getStringExtra("dream"), object : TypeWrapper<Dream>() {
      }.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'dream' in class 'DreamMarkerActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // The current status serves as the default, so a missing extra leaves it unchanged.
    substitute!!.status = substitute.getIntent().getIntExtra("status", substitute.status)
  }
}
