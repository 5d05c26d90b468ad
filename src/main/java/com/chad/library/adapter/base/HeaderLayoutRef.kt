/*
 * Provides a mutable property reference to one adapter's header LinearLayout. Reading and writing
 * go through the receiver that was captured in the constructor.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HeaderLayoutRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mHeaderLayout"
    }

    override fun getSignature(): String {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;"
    }

    /**
     * The receiver cast succeeds because the constructor only accepts a BaseQuickAdapter.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mHeaderLayout
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Null clears the header; a non-null value must be a LinearLayout or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mHeaderLayout = value as LinearLayout?
    }
}
