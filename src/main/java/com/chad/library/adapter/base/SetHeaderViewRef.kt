/*
 * Makes a given adapter's mHeaderLayout reachable through the KMutableProperty0 contract. The
 * constructor captures the adapter as receiver, and every get and set then uses that one instance.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetHeaderViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mHeaderLayout"
    }

    /**
     * Describes the header getter: no parameters, returning android.widget.LinearLayout.
     */
    override fun getSignature(): String {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mHeaderLayout
    }

    /**
     * Assigns inside apply with the adapter as this. Null is allowed; a value that is not a
     * LinearLayout makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).apply {
            mHeaderLayout = value as LinearLayout?
        }
    }
}
