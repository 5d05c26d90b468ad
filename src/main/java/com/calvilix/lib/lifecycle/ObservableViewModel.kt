/*
 * ViewModel that is also a data-binding Observable. It passes callback registration and
 * notifications to one PropertyChangeRegistry, so bound layouts refresh when subclasses call the
 * notify methods.
 */
package com.calvilix.lib.lifecycle

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {

    private val callbackRegistry: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * 通知所有属性字段更新
     */
    public fun notifyPropertyChanged() {
        // Field id 0 is data binding's id for all properties.
        callbackRegistry.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    @Suppress("unused")
    public fun notifyFieldChanged(fieldId: Int) {
        // fieldId should be a generated BR id; every registered callback receives it.
        callbackRegistry.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }
}
