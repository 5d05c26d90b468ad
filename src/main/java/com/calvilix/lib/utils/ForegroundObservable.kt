/*
 * Tracks whether any activity of the app is started and pushes that foreground state to RxJava
 * subscribers. As activity lifecycle callbacks, it counts onActivityStarted and onActivityStopped
 * calls, then posts a dispatch 20 ms later, so the state sent reflects the count after quick
 * transitions between activities. Subscribing adds an observer to a plain list, and disposing
 * removes it. currentActivity holds the resumed activity between onResume and onPause.
 */
package com.calvilix.lib.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import com.calvilix.lib.inter.GResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ForegroundObservable : Observable<GResult<Boolean>>(), Application.ActivityLifecycleCallbacks {
    var observers: MutableList<Observer<in GResult<Boolean>>> = ArrayList()
    private var startedCount: Int = 0
    private var lastActive : Boolean = false
    var currentActivity : Activity? = null

    // Notifies observers only when the foreground state has actually changed
    private fun dispatchState(state : ForegroundObservable){
        // The check is against the last emitted value, so two posted dispatches that see the same
        // count emit once. Because lastActive starts false, nothing is emitted until the count
        // first becomes positive.
        if(state.isForeground() == state.lastActive)
            return
        state.lastActive = state.isForeground()
        state.observers.forEach {
            // Every emission carries code 0 with the new state.
            it.onNext(GResult(0, state.lastActive))
        }
    }

    fun isForeground(): Boolean {
        return startedCount > 0
    }

    fun scheduleDispatch() {
        // The callback reads startedCount when it runs, not when it is posted.
        Handler().postDelayed({ dispatchState(this) }, 20L)
    }

    override fun subscribeActual(observer: Observer<in GResult<Boolean>>){
        observer.onSubscribe(object : Disposable{
            var disposed : Boolean = false
            override fun dispose() {
                observers.remove(observer)
                disposed = true
            }

            override fun isDisposed(): Boolean {
                return disposed
            }
        })
        observers.add(observer)
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
        scheduleDispatch()
    }

    override fun onActivityStopped(activity: Activity) {
        --startedCount
        scheduleDispatch()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
