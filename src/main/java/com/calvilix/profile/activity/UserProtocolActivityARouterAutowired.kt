/*
 * Reads the type int extra into a UserProtocolActivity, falling back to the field's current value,
 * so with no extra the page keeps TYPE_USER.
 */
package com.calvilix.profile.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired".
class `UserProtocolActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a UserProtocolActivity throws ClassCastException here.
        val substitute = target as UserProtocolActivity
        substitute.type = substitute.intent.getIntExtra("type",
            substitute.type
        )
    }
}
