/*
 * Opens the moment browse, detail and add pages through ARouter; only the detail route carries
 * extras.
 */
package com.calvilix.common.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.Moment

object MomentRouter {

    /***
     * 进入内容浏览器
     */
    fun openMomentBrowse(context: Context) {
        ARouter.getInstance().build("/moment/browse")
            .navigation(context)
    }

    /**
     * 进入到内容详情界面
     */
    fun openMomentDetail(context: Context, moment: Moment?, comment: Comment?) {
        // moment and comment are both nullable and are sent as object extras unchanged, even when
        // null.
        ARouter.getInstance().build("/moment/detail")
            .withObject("moment", moment)
            .withObject("comment", comment)
            .navigation(context)
    }

    /**
     * 进入发表内容界面
     */
    fun openAddMoment(context: Context) {
        ARouter.getInstance().build("/moment/add")
            .navigation(context)
    }
}
