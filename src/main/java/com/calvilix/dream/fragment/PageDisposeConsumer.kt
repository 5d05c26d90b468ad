/*
 * Each accept call invokes the stored callback once and discards the returned Disposable.
 */
package com.calvilix.dream.fragment

import functions.ResultConsumer
import io.reactivex.rxjava3.disposables.Disposable

internal class PageDisposeConsumer<T>(private val callback: () -> Disposable?) : ResultConsumer<Unit> {

    override fun accept(unit: Unit) {
        callback.invoke()
    }

}
