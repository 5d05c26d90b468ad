/*
 * Copies the routed "uId" string extra into the target activity. It keeps the current value when
 * there are no extras or the key is absent.
 */
package com.calvilix.profile.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // Looked up on every inject call and kept in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ProfileDetailsActivity
    substitute.uId = if (substitute.intent.extras == null) substitute.uId
        else substitute.intent.extras!!.getString("uId", substitute.uId)
  }
}
