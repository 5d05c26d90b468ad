/*
 * Holds one process-wide MutableLiveData<Boolean> that any code can observe or update.
 */
package com.calvilix.moment

import androidx.lifecycle.MutableLiveData

object MomentLiveState {
    /**
     * 模拟一个Event事件
     */
    var liveData: MutableLiveData<Boolean> = MutableLiveData()

}
