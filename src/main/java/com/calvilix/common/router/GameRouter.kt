/*
 * Opens the dream planet game page through ARouter's /game/dreamplanet route, with no extras.
 */
package com.calvilix.common.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object GameRouter {


    /**
     * 进入梦之星
     */
    fun openDreamPlanet(context: Context) {
        ARouter.getInstance().build("/game/dreamplanet")
            .navigation(context)
    }
}
