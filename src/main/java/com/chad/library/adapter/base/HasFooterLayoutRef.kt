/*
 * Wraps the mFooterLayout field of one adapter as a mutable, receiver-bound property reference.
 * get returns the live field, and set stores into it.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HasFooterLayoutRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mFooterLayout"
    }

    override fun getSignature(): String {
        return "getMFooterLayout()Landroid/widget/LinearLayout;"
    }

    /**
     * Reads the field on each call rather than caching it, so it reflects later assignments.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mFooterLayout
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * Runs the assignment with the adapter as this. A null value clears the footer, and a value
     * that is not a LinearLayout throws before any write happens.
     */
    override fun set(value: Any?) {
        return (receiver as BaseQuickAdapter).run {
            mFooterLayout = value as LinearLayout?
        }
    }
}
