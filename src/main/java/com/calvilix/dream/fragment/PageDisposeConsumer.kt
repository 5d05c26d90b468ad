package com.calvilix.dream.fragment

import functions.ResultConsumer
import io.reactivex.rxjava3.disposables.c

/**
 * Invokes the callback for each Unit event and drops its result.
 */
internal class PageDisposeConsumer<T>(private val callback: () -> c?) : ResultConsumer<Unit> {

    override fun accept(it: Unit) {
        callback.invoke()
    }

}
