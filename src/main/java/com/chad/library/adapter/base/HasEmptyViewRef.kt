/*
 * Acts as a KMutableProperty0 bound to one BaseQuickAdapter and targets its mEmptyLayout field.
 * Callers can test or change the empty view container without holding the adapter directly.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HasEmptyViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mEmptyLayout"
    }

    override fun getSignature(): String {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Returns the current FrameLayout, which may be null.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mEmptyLayout
    }

    /**
     * Writes through to the adapter; the FrameLayout cast rejects other view types with
     * ClassCastException and accepts null.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mEmptyLayout = value as FrameLayout?
    }
}
