/*
 * Lets code holding only a property reference get or set the empty-view FrameLayout of one
 * BaseQuickAdapter. The adapter is the bound receiver for the reference's whole lifetime.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetEmptyViewRef(adapter: BaseQuickAdapter) :
    MutablePropertyReference0(adapter) {
    override fun getName(): String {
        return "mEmptyLayout"
    }

    override fun getSignature(): String {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;"
    }

    /**
     * Reads the live field from the bound adapter.
     */
    override fun get(): Any? {
        return (receiver as BaseQuickAdapter).mEmptyLayout
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    /**
     * The cast accepts null or a FrameLayout; anything else throws before the field is touched.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mEmptyLayout = value as FrameLayout?
    }
}
