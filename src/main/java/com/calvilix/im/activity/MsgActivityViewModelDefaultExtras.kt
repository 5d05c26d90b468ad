/*
 * Returns the producer's extras when a producer is given, otherwise the activity's default
 * view-model creation extras.
 */
package com.calvilix.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public fun ComponentActivity.defaultViewModelExtras(extrasProducer: (() -> CreationExtras)?): CreationExtras {
    return (if (extrasProducer != null) {
        extrasProducer()
    } else null)
        ?: defaultViewModelCreationExtras
}
