/*
 * Caches the push token and the system init and resume responses. Each is restored from ImDao on
 * first use and saved through KVStore on assignment. A changed push token is sent to
 * SystemApi.initSystem, and the result becomes sysInit. refreshSysInit connects the IM websocket
 * and stores the result of SystemApi.resumeSystem as sysResume. refreshSysResume calls
 * refreshSysInit only when AppStartup.check reports true. Requests are skipped until
 * show_first_open is set, and responses flagged hasError leave the cached values unchanged.
 */
package com.calvilix.common.modules

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.calvilix.common.bean.ResSysInit
import com.calvilix.common.bean.ResSysResume
import com.calvilix.common.websocket.WebsocketClient
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.AppStartup
import com.calvilix.lib.utils.JsonUtils
import kvstorage.ImDao
import g1.SystemApi

/**
 * 系统信息
 */
object SysInfo {

    private val api = ApiClient.getRetrofit().create(SystemApi::class.java)

    var pushToken: String? = try {
        if (ImDao.getInstance().contains("PUSH_TOKEN")) {
            val json = ImDao.getInstance().get("PUSH_TOKEN")
            JsonUtils.fromJson(json!!, String::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
        set(value) {
            // Comparing with the old value means that setting the same token again sends nothing.
            // Any change, including to null, registers again.
            val oldValue = field
            field = value
            KVStore.putObject("PUSH_TOKEN", value)
            if (oldValue != value) {
                registerPushToken()
            }
        }

    var sysInit: ResSysInit? = try {
        if (ImDao.getInstance().contains("SYSINIT")) {
            val json = ImDao.getInstance().get("SYSINIT")
            JsonUtils.fromJson(json!!, ResSysInit::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
        set(value) {
            field = value
            sysInitLiveData.postValue(value)
            KVStore.putObject("SYSINIT", value)
        }

    var sysResume: ResSysResume? = try {
        if (ImDao.getInstance().contains("SYSRESUME")) {
            val json = ImDao.getInstance().get("SYSRESUME")
            JsonUtils.fromJson(json!!, ResSysResume::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
        set(value) {
            field = value
            sysResumeLiveData.postValue(value)
            KVStore.putObject("SYSRESUME", value)
        }

    /**
     * These are declared after the cached properties that post to them. Property initializers do
     * not call setters, so the LiveData objects exist before any setter runs.
     */
    var sysInitLiveData = MutableLiveData<ResSysInit>()
    var sysResumeLiveData = MutableLiveData<ResSysResume>()

    /**
     * 刷新系统恢复信息
     */
    @SuppressLint("CheckResult")
    fun refreshSysResume() {
        AppStartup.check().subscribe({
            // A true result runs the full refreshSysInit. A false result leaves the cached data
            // and the socket as they are.
            if (it.data!!) {
                refreshSysInit()
            }
        }, {})
    }

    /**
     * 上报推送 token，并保存返回的系统初始化信息
     */
    @SuppressLint("CheckResult")
    fun registerPushToken() {
        if (!KVStore.getBoolean("show_first_open")) return
        // pushToken may still be null here, and it is sent as it is.
        api.initSystem(pushToken).subscribe { result ->
            if (result.hasError) return@subscribe
            // Assigning through the setter both posts and saves the new init data.
            sysInit = result.data
        }
    }

    /**
     * 请求系统恢复信息并保存到 sysResume
     */
    @SuppressLint("CheckResult")
    fun refreshSysInit() {
        if (!KVStore.getBoolean("show_first_open")) return
        // The IM websocket (re)connects here: at start, on each return to the foreground and
        // after login. It tells of new messages.
        WebsocketClient.instance.connect()
        // This request is made after connect. A response with hasError keeps the previous
        // sysResume.
        api.resumeSystem().subscribe {
            if (it.hasError) return@subscribe
            sysResume = it.data
        }
    }
}
