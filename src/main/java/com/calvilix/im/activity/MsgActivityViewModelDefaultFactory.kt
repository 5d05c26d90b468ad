/*
 * Exposes the activity's default ViewModelProvider factory under a shorter extension name.
 */
package com.calvilix.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public val ComponentActivity.defaultViewModelFactory: ViewModelProvider.Factory
    get() = defaultViewModelProviderFactory
