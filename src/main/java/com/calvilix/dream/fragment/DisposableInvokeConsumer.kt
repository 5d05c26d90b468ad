/*
 * Each accept call invokes the stored callback once and drops the Disposable it returns.
 */
package com.calvilix.dream.fragment

import functions.ResultConsumer
import io.reactivex.rxjava3.disposables.Disposable

internal class DisposableInvokeConsumer<T>(private val callback: () -> Disposable?) : ResultConsumer<Unit> {

    override fun accept(unit: Unit) {
        callback.invoke()
    }

}
