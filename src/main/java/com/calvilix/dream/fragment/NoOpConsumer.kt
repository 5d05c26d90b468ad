/*
 * Provides one shared instance that accepts Unit and does nothing; the private constructor stops
 * other instances.
 */
package com.calvilix.dream.fragment

import functions.ResultConsumer

internal class NoOpConsumer<T> private constructor() : ResultConsumer<Unit> {
    override fun accept(unit: Unit) {
    }

    companion object {
        val instance: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
