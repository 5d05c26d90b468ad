package com.calvilix

import android.app.Application
import com.calvilix.common.ModuleCommon
import com.calvilix.dream.ModuleComment
import com.calvilix.dream.ModuleDream
import com.calvilix.lib.AppContext
import com.calvilix.lib.db.KVStore
import com.calvilix.profile.ProfileInitializer

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        // before anything builds its API from ApiClient, so that each gets the request interceptor
        ModuleCommon.initServices()
        UmengPushInitializer.preInit(this)
        // Push starts once the user has agreed to the privacy terms (MainActivity asks on first open).
        if (KVStore.getBoolean(ModuleCommon.SHOW_FIRST_OPEN)) {
            UmengPushInitializer.initUmeng(this)
        }
        ProfileInitializer.INSTANCE.init()
        ModuleDream.registerViewsIfNeeded()
        ModuleComment.registerIfEnabled()
    }
}
