/*
 * Holds one mutable DreamMarker, created empty, for this ViewModel's lifetime.
 */
package com.calvilix.dream.viewmodel

import androidx.lifecycle.ViewModel
import com.calvilix.common.db.DreamMarker

class DreamMarkerViewModel : ViewModel() {

    var marker = DreamMarker()
}
