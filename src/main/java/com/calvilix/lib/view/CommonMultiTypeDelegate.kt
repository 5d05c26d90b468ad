/*
 * Maps list items to view types for a multi-type adapter by the item's exact runtime class. Global
 * registrations live in the companion and reach each new delegate through the cloned type array.
 * Per-instance registrations override the global ones. Unregistered classes and null items resolve
 * to type 0.
 */
package com.calvilix.lib.view

import android.util.SparseIntArray
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

/**
 * The clone copies only the global types registered so far. Later global registrations reach only
 * the default instance.
 */
open class CommonMultiTypeDelegate<T> : BaseMultiTypeDelegate<T>(globalTypeArray.clone()) {
    private val typeMap = HashMap<Class<*>, Int>()
    override fun getItemType(data: List<T>, position: Int): Int {
        val item: T? = data[position]
        return if(item != null) resolveType(item) else 0
    }

    // Instance registrations take precedence over global ones
    open fun resolveType(t : T) : Int{
        // Lookup is by exact class, so a subclass of a registered class is not matched.
        val type = typeMap[t!!::class.java]
        if(type != null)
            return type

        val global = globalTypeMap[t::class.java]
        return if(global != null) global else 0
    }

    fun registerType(mClass : Class<*>, type : Int){
        typeMap[mClass] = type
        // The type number is also passed as the layout resource id, so each type doubles as the
        // layout to inflate.
        addItemType(type, type)
    }

    companion object {
        private val globalTypeMap = HashMap<Class<*>, Int>()
        private val globalTypeArray = SparseIntArray()
        /**
         * Built during companion initialization, before any registerGlobalType call, so each global
         * type is added to it as it is registered.
         */
        private val defaultInstance = CommonMultiTypeDelegate<Any?>()

        fun getGlobalType(mClass : Class<*>) : Int{
            val global = globalTypeMap[mClass]
            if(global != null) return global
            return 0
        }

        fun getDefaultDelegate() = defaultInstance

        fun registerGlobalType(mClass : Class<*>, type : Int){
            globalTypeMap[mClass] = type
            globalTypeArray.put(type, type)
            defaultInstance.addItemType(type, type)
        }
    }
}
