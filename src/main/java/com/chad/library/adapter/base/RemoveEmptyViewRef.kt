/*
 * Binds a BaseQuickAdapter and exposes its mEmptyLayout FrameLayout through the KMutableProperty0
 * interface. Callers can read the field or overwrite it on that adapter.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class RemoveEmptyViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mEmptyLayout"
    }

    /**
     * Getter name plus JVM descriptor: no arguments and a FrameLayout return.
     */
    override fun getSignature(): String {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mEmptyLayout
    }

    /**
     * Passing null sets the empty layout field to null. Any value other than a FrameLayout throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mEmptyLayout = value as FrameLayout?
    }
}
