/*
 * Holds the signed-in account: uid and the user profile are restored when the object is first
 * used, saved through KVStore on each assignment and posted to LiveData. Setting uid also closes
 * the current websocket channel and calls SysInfo.refreshSysInit, which connects again and fetches
 * resume data for the new account. refreshUser fetches the profile from UserApi and stores it
 * through the user setter, and logout clears both values.
 */
package com.calvilix.common.modules

import androidx.lifecycle.MutableLiveData
import com.calvilix.common.bean.User
import com.calvilix.common.websocket.WebsocketClient
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.JsonUtils
import kvstorage.ImDao
import g1.UserApi

/**
 * 账户信息管理类
 */
object AccountManager {

    var userLiveData = MutableLiveData<User?>()
    var uidLiveData = MutableLiveData<String?>()

    val api = ApiClient.getRetrofit().create(UserApi::class.java)

    /**
     * Read once, on first use of the object; it stays null if no UID was saved.
     */
    var uid: String? = KVStore.getString("UID", null)
        set(value) {
            field = value
            KVStore.putString("UID", uid)
            uidLiveData.postValue(value)
            // the IM socket is the previous account's (it connects with the uId): refreshSysInit opens the new one
            WebsocketClient.instance.closeChannel()
            SysInfo.refreshSysInit()
        }

    /**
     * A missing key or JSON that fails to parse leaves user null instead of failing the object's
     * initialization.
     */
    var user: User? = try {
        if (ImDao.getInstance().contains("USER")) {
            val json = ImDao.getInstance().get("USER")
            JsonUtils.fromJson(json!!, User::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
        set(value) {
            field = value
            KVStore.putObject("USER", value)
            userLiveData.postValue(value)
        }

    init {
        // postValue works from any thread, so the restored values reach observers on whichever
        // thread first touches the object.
        uidLiveData.postValue(uid)
        userLiveData.postValue(user)
    }

    fun refreshUser() {
        // Does nothing until the show_first_open flag is set, the same gate that SysInfo uses
        // before its requests.
        if (!KVStore.getBoolean("show_first_open")) return
        // With no cached user, the request is sent with an empty id. A response with hasError
        // keeps the current user, and the error callback ignores failures.
        api.getUserProfile(user?.userBase?.uId ?: "").subscribe({
            if (it.hasError.not()) {
                user = it.data
            }
        }, {})
    }

    fun isLoggedIn(): Boolean {
        return !uid.isNullOrBlank()
    }

    fun logout() {
        // Clearing uid first closes the socket and triggers refreshSysInit before the profile is
        // cleared.
        uid = null
        user = null
    }
}
