/*
 * Keeps the latest SyncStatus, restored from ImDao when the object is first used. Each assignment
 * posts it to LiveData, saves it through KVStore and starts the IM service when it reports a new
 * message. A new status object also sets the TimeUtil offset to its serverTime minus the local
 * clock.
 */
package com.calvilix.common.modules

import androidx.lifecycle.MutableLiveData
import com.calvilix.common.bean.SyncStatus
import com.calvilix.common.router.ImRouter
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.utils.JsonUtils
import com.calvilix.lib.utils.TimeUtil
import kvstorage.ImDao

/**
 * 通知更新信息
 *
 */
object SyncManager {

    var syncStatusLiveData = MutableLiveData<SyncStatus>()

    var syncStatus: SyncStatus? = try {
        if (ImDao.getInstance().contains("SYNCSTATUS")) {
            val json = ImDao.getInstance().get("SYNCSTATUS")
            JsonUtils.fromJson(json!!, SyncStatus::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
        set(value) {
            // The identity check skips the offset update when the same instance is assigned back,
            // as resetNewCommentedNum does: only a fresh status carries a fresh serverTime.
            value?.takeIf { it !== field }?.let { TimeUtil.setTimeOffset(it.serverTime - System.currentTimeMillis()) }
            field = value
            syncStatusLiveData.postValue(value)
            KVStore.putObject("SYNCSTATUS", value)
            if (value?.bolNewMsg == true) {
                ImRouter.startImService()
            }
        }

    /**
     * 重置新评论数量
     */
    fun resetNewCommentedNum() {
        // Changes the object in place and then assigns it back, so the setter saves and posts it.
        // When there is no status, null is saved and posted again.
        syncStatus = syncStatus?.apply {
            newCommentedNum = 0
        }
    }
}
