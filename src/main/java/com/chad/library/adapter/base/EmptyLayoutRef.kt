/*
 * Turns the empty-state FrameLayout field of a given BaseQuickAdapter into a mutable property
 * reference. Reads and writes go straight to that adapter's mEmptyLayout.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EmptyLayoutRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mEmptyLayout"
    }

    override fun getSignature(): String {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;"
    }

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mEmptyLayout
    }

    /**
     * Reports BaseQuickAdapter's class as the container that declares the referenced property.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Null empties the field; any non-null non-FrameLayout value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mEmptyLayout = value as FrameLayout?
    }
}
