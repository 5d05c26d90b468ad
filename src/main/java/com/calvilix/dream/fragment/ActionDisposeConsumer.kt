package com.calvilix.dream.fragment

import functions.ResultConsumer
import io.reactivex.rxjava3.disposables.c

/**
 * Calls the callback for every Unit event; the returned value goes unused.
 */
internal class ActionDisposeConsumer<T>(private val callback: () -> c?) : ResultConsumer<Unit> {

    override fun accept(it: Unit) {
        callback.invoke()
    }

}
