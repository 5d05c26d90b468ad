/*
 * Routes back to the main screen through ARouter, passing which tab to show as tabIndex.
 */
package com.calvilix.common.router

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter

object AppRouter {

    /**
     * 启动到首页
     */
    fun toMain(context: Context,) {
        // NEW_TASK with CLEAR_TASK wipes the current task so the main page becomes its root, and
        // tabIndex is fixed at 0.
        ARouter.getInstance().build("/app/main")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("tabIndex",0)
            .navigation(context);
    }

    fun toMainTab(context: Context,tabIndex: Int = -1) {
        ARouter.getInstance().build("/app/maintab")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withInt("tabIndex",tabIndex)
            .navigation(context);
    }
}
