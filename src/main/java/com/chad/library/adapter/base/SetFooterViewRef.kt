/*
 * Bundles one adapter's footer LinearLayout field into a bound, mutable property reference. get
 * reads the adapter's mFooterLayout and set writes it.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetFooterViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {

    override fun getName(): String {
        return "mFooterLayout"
    }

    override fun getSignature(): String {
        return "getMFooterLayout()Landroid/widget/LinearLayout;"
    }

    /**
     * Names BaseQuickAdapter as the owning class of the mFooterLayout property.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }


    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mFooterLayout
    }

    /**
     * Stores directly on the adapter. A null argument clears the footer, and a non-LinearLayout
     * argument throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mFooterLayout = value as LinearLayout?
    }
}
