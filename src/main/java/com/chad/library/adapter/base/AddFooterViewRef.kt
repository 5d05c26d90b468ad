/*
 * Exposes one BaseQuickAdapter's mFooterLayout as a bound, mutable, zero-argument Kotlin property
 * reference. Code that expects a KMutableProperty0 can then read or replace that adapter's footer
 * layout.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddFooterViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mFooterLayout"
    }

    override fun getSignature(): String {
        return "getMFooterLayout()Landroid/widget/LinearLayout;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Casts the bound receiver, which is the adapter passed to the constructor, back to
     * BaseQuickAdapter before reading the field.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mFooterLayout
    }

    /**
     * Setting null clears the footer field; a non-null value that is not a LinearLayout fails the
     * cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mFooterLayout = value as LinearLayout?
    }
}
