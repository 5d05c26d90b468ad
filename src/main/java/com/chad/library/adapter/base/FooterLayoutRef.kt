/*
 * Gives reflective-style get and set access to a single adapter's mFooterLayout. The adapter
 * handed to the constructor becomes the fixed receiver of every call.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class FooterLayoutRef(adapter: BaseQuickAdapter) :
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

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mFooterLayout
    }

    /**
     * Assigns the footer inside run on the adapter, so the function still returns Unit. A
     * non-LinearLayout argument makes the cast throw first.
     */
    override fun set(value: Any?) {
        return (receiver as BaseQuickAdapter).run {
            mFooterLayout = value as LinearLayout?
        }
    }
}
