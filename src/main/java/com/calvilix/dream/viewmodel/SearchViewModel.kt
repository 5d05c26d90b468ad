/*
 * Exposes search text as observable LiveData, starting with no value.
 */
package com.calvilix.dream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    var searchText: MutableLiveData<String> = MutableLiveData()
}
