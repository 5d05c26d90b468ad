/*
 * Exposes the activity's own ViewModelStore through an extension property.
 */
package com.calvilix.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public val ComponentActivity.defaultViewModelStore: ViewModelStore
    get() = viewModelStore
