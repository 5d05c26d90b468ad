/*
 * Bridges an activity result to RxJava: each instance registers itself in the activity's callback
 * map under a fresh request code, and when onActivityResult is called it emits one GResult to its
 * single observer and completes.
 */
package com.calvilix.lib.base

import android.content.Intent
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.utils.RequestCodeGenerator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResultObservable<T>(activity: BaseActivity) : Observable<GResult<T>>() {
    var requestCode: Int
    private var observer: Observer<in GResult<T>>? = null

    init {
        requestCode = RequestCodeGenerator.generate()
        activity.activityResultCallbacks
            .put(requestCode, this)
    }

    /**
     * A missing intent and a missing result extra both become RESULT_CANCEL; if no one has
     * subscribed yet, nothing is emitted and the result is lost.
     */
    fun onActivityResult(data: Intent?) {
        if (data != null) {
            val dataString = data.getStringExtra(BaseActivity.Companion.resultDataId)
            if (dataString != null) {
                val result = BaseActivity.Companion.serializationService
                    .json2Object(dataString, GResult::class.java)
                observer?.onNext(result as GResult<T>)
            } else {
                observer?.onNext(GResult(GResult.RESULT_CANCEL, null))
            }
        } else {
            observer?.onNext(GResult(GResult.RESULT_CANCEL, null))
        }
        observer?.onComplete()
        observer = null
    }

    override fun subscribeActual(observer: Observer<in GResult<T>>) {
        // Only one observer is kept: a new subscription replaces the previous one, and disposal
        // clears the field only if it still holds that same observer.
        this.observer = observer
        observer.onSubscribe(Disposable.fromAction { if (this.observer === observer) this.observer = null })
    }
}
