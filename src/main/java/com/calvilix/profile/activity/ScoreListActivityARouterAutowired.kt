/*
 * Copies the scoreNum int extra from a ScoreListActivity's intent into its field. The field's
 * current value is the default, so a missing extra leaves it at 0.
 */
package com.calvilix.profile.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired".
class `ScoreListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a ScoreListActivity throws ClassCastException here.
        val substitute = target as ScoreListActivity
        substitute.scoreNum = substitute.intent.getIntExtra(
            "scoreNum",
            substitute.scoreNum
        )
    }
}
