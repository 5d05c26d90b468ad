/*
 * Presents the mHeaderLayout of a specific BaseQuickAdapter as a bound KMutableProperty0. get and
 * set both act on that adapter, which is supplied at construction.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HasHeaderLayoutRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mHeaderLayout"
    }

    override fun getSignature(): String {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Returns null when no header layout is stored.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mHeaderLayout
    }

    /**
     * Uses apply on the adapter only to scope the assignment; the apply result is discarded. A
     * wrong-typed value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).apply {
            mHeaderLayout = value as LinearLayout?
        }
    }
}
