/*
 * Keeps one Dream in a ViewModel so it survives configuration changes.
 */
package com.calvilix.dream.viewmodel

import androidx.lifecycle.ViewModel

import com.calvilix.common.db.Dream

class DreamAddViewModel : ViewModel() {
    var dream = Dream()
}
