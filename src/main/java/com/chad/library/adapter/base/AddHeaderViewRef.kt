/*
 * Binds a BaseQuickAdapter instance and offers its mHeaderLayout through the KMutableProperty0
 * contract. get reads the header layout and set replaces it on that same adapter.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddHeaderViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {

    override fun getName(): String {
        return "mHeaderLayout"
    }

    /**
     * Gives the JVM getter name with its descriptor: no parameters, and the return type is
     * android.widget.LinearLayout.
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
     * The LinearLayout cast runs before the assignment, so a value of the wrong type throws and
     * leaves the field unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mHeaderLayout = value as LinearLayout?
    }
}
