/*
 * Opens the dream screens through ARouter and attaches the Dream or DreamBo to show as object
 * extras. The add and details routes are started for a result. A ResultObservable built on the
 * calling BaseActivity supplies the request code, and the returned observable is bound to that
 * activity's ON_DESTROY event. The other routes start their page and return nothing.
 * DreamConstants holds the status values for the marker page.
 */
package com.calvilix.common.router

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.common.bean.Comment
import com.calvilix.common.bean.DreamBo
import com.calvilix.common.db.Dream
import com.calvilix.lib.R
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.base.ResultObservable
import com.calvilix.lib.inter.GResult

import io.reactivex.rxjava3.core.Observable

import lifecycle.LifecycleBinding

object DreamRouter {
    fun openAddDream(context: Context): Observable<GResult<Boolean>> {
        // The cast requires context to be a BaseActivity; any other Context throws
        // ClassCastException here, before navigation starts.
        val resultObservable = ResultObservable<Boolean>(context as BaseActivity)
        ARouter.getInstance().build("/dream/add")
            .navigation(context, resultObservable.requestCode)
        return LifecycleBinding.bindUntil(resultObservable, context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    fun openDreamBrowse(context: Context) {
        ARouter.getInstance().build("/dream/browse")
            .navigation(context)
    }

    /**
     * from defaults to 0 here, while openDreamDetailsWithComment sends 2 to the same route.
     */
    fun openDreamDetails(context: Context, dreamBo: DreamBo, from: Int = 0): Observable<GResult<Boolean>> {
        val resultObservable = ResultObservable<Boolean>(context as BaseActivity)
        ARouter.getInstance().build("/dream/details")
            .withObject(
                "dreamBo",
                dreamBo
            )
            .withInt("from",from)
            .navigation(context, resultObservable.requestCode)
        return LifecycleBinding.bindUntil(resultObservable, context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * status defaults to 0, the value of DreamConstants.STATUS_NORMAL.
     */
    fun openDreamMarker(context: Context, dream: Dream, status: Int = 0) {
        ARouter.getInstance().build("/dream/marker")
            .withObject(
                "dream",
                dream
            )
            .withInt("status", status)
            .navigation(context)
    }

    fun openDreamSearch(context: Context) {
        ARouter.getInstance().build("/dream/search")
            .navigation(context)
    }

    fun openDreamSetting(context: Context, dream: Dream) {
        ARouter.getInstance().build("/dream/setting")
            .withObject(
                "dream",
                dream
            )
            .navigation(context)
    }

    /**
     * activity may be null and is passed as the bitmapActivity extra; the page enters with
     * bottom_enter and the current page gets no exit animation (0).
     */
    fun openDreamStar(context: Context, dream: Dream, activity: Activity?) {
        ARouter.getInstance().build("/dream/star")
            .withObject(
                "dream",
                dream
            )
            .withObject("bitmapActivity", activity)
            .withTransition(R.anim.bottom_enter, 0)
            .navigation(context)
    }

    /**
     * Both bo and comment may be null and are sent as they are, so the details page gets whichever
     * is set.
     */
    fun openDreamDetailsWithComment(context: Context, bo: DreamBo?,comment: Comment?,from:Int = 2): Observable<GResult<Boolean>> {
        val resultObservable = ResultObservable<Boolean>(context as BaseActivity)
        ARouter.getInstance().build("/dream/details")
            .withObject(
                "dreamBo",
                bo
            )
            .withObject("comment",comment)
            .withInt("from",from)
            .navigation(context, resultObservable.requestCode)
        return LifecycleBinding.bindUntil(resultObservable, context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    object DreamConstants {
        const val STATUS_NORMAL = 0

        const val STATUS_MARKED = 1
    }
}
