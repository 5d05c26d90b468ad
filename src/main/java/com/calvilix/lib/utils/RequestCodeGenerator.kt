package com.calvilix.lib.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out request codes for startActivityForResult, distinct while fewer than 60000 are in use.
 * They stay within 16 bits, as FragmentActivity requires.
 */
object RequestCodeGenerator {
    private const val FIRST = 1000
    private const val LAST = 0xFFFF
    private val next = AtomicInteger(FIRST)

    fun generate(): Int {
        return next.getAndUpdate { if (it >= LAST) FIRST else it + 1 }
    }
}
