/*
 * Keeps the local chat and message database in step with the server and serves chat data to the
 * app. At start it restores the last synced page from key-value storage. handleSync starts a paged
 * sync, or flags a follow-up round if one is already running. Each response page is written to the
 * database on an IO thread. Its cursor is then cached on the main thread, and the next page is
 * requested while the server reports more or a round is pending. The suspend helpers read or write
 * the same database, and most of them post chatChangedLiveData so observers reload.
 */
package com.calvilix.im

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteFullException
import androidx.lifecycle.MutableLiveData
import api.ImApi
import com.calvilix.common.bean.im.Chat
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.db.ImDatabase
import com.calvilix.lib.AppContext
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.ErrorData
import com.calvilix.lib.network.bean.Page
import com.calvilix.lib.utils.JsonUtils
import com.calvilix.lib.utils.TopActivityHolder
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import status.SendStatus
import kvstorage.ImDao as KvStorage
import java.util.HashMap

object ImCenter {

    /**
     * Set when handleSync is called during a running sync, and cleared once the follow-up
     * requestSync has been started.
     */
    private var syncPending: Boolean = false
    /**
     * Stays false until a sync round ends with no more pages and nothing pending. From then on,
     * incoming messages can raise an in-app banner.
     */
    var notifyEnabled: Boolean = false
    private var chatApi = ApiClient.instance.getRetrofit().create(ImApi::class.java)
    /**
     * Non-null only while a sync request is in flight, so it serves as the busy flag. Both
     * subscribe callbacks reset it to null.
     */
    private var syncDisposable: Disposable? = null
    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Cursor from the last successful page. Its pageKey and pageValue become the only query
     * parameter of the next request.
     */
    private var lastSyncPage: Page<Chat>? = null
    var chatChangedLiveData = MutableLiveData<Boolean>()
    /**
     * The chat currently open. Its incoming messages neither raise unReadNum nor trigger a banner.
     */
    var currentChat: ChatDo? = null

    /**
     * Any read or parse failure leaves the cursor null, so the next sync is sent without a cursor.
     */
    init {
        lastSyncPage = try {
            if (KvStorage.get().contains("SYNC_CHAT")) {
                JsonUtils.instance.fromJson(
                    KvStorage.get().get("SYNC_CHAT")!!,
                    Page::class.java
                ) as Page<Chat>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun handleSync() {
        // a sync is already running: request another round once it finishes
        syncDisposable?.let {
            syncPending = true
            return
        }
        requestSync()
    }


    /**
     * Finds or creates each chat and each message record, then overwrites the record with server
     * data and marks it sent. After that it stores the chat once with its updated preview and
     * unread count.
     */
    private fun processChatPage(page: Page<Chat>) {
        page.list?.forEach { chat ->
            var chatDB = ImDatabase.getDatabase().imDao().getChatByUserId(chat.user.userBase.uId)
            if (chatDB == null) {
                chatDB = MessageFactory.createChat(chat.user)
            }
            chat.msgList.forEach { msg ->
                var msgDB: MsgDo?
                if (msg.isSelf) {
                    //如果发言人是自己，则更新消息体
                    msgDB = ImDatabase.getDatabase().imDao().getMsgByLocalId(msg.localMId)
                    if (msgDB == null) {
                        msgDB = MessageFactory.createMsgDo(chatDB.uId, msg)
                    }
                } else {
                    //如果发言人是对方，则插入本地消息体
                    msg.localMId = 0
                    // Incoming messages are matched by server mId, so a message seen in an earlier
                    // sync reuses its stored record.
                    msgDB = ImDatabase.getDatabase().imDao().getMsgByMId(msg.mId)
                    if (msgDB == null) {
                        msgDB = MessageFactory.createMsgDo(chatDB.uId, msg)
                    }
                }
                msgDB.msg = msg
                msgDB.type = msg.type
                msgDB.mId = msg.mId
                msgDB.sendStatus = SendStatus.success
                // The id returned by insertMsg becomes localMId, so later lookups by local id find
                // this row.
                msgDB.localMId = ImDatabase.getDatabase().imDao().insertMsg(msgDB)
                // Messages are applied in list order, so the last message in msgList becomes the
                // chat preview.
                chatDB.lastMsg = msgDB
                chatDB.lastMsgTime = msgDB.createTime
                // Example: three incoming messages for a chat that is not open add 3 to unReadNum;
                // if that chat is open, they add 0.
                if (!msg.isSelf && chatDB.uId != currentChat?.uId) {
                    chatDB.unReadNum += 1
                }

                val topActivity = TopActivityHolder.topActivity
                // A banner needs all four conditions: sync has caught up once, the message is
                // incoming, its chat is not open, and the top activity is a BaseActivity.
                if (notifyEnabled && !msgDB.isSelf && chatDB.uId != currentChat?.uId && topActivity is BaseActivity) {
                    val summary = ChatSummary.getLastMsgText(chatDB)
                    if (summary.isNotBlank()) {
                        topActivity.showMessageSafely("[私信] $summary")
                    }
                }
            }
            chatDB.user = chat.user
            ImDatabase.getDatabase().imDao().insertChats(chatDB)
        }
        // postValue is used because this runs on the IO thread. Nothing is posted for an empty or
        // null list.
        if ((page.list?.size ?: 0) > 0) {
            loadingState.postValue(true)
            chatChangedLiveData.postValue(true)
        }
    }


    @SuppressLint("CheckResult")
    private fun requestSync() {
        val map = HashMap<String, String>()
        // Example: pageKey "k" with pageValue "v" sends {k=v}. If either value is null, the map
        // stays empty.
        if (null != lastSyncPage?.pageKey && null != lastSyncPage?.pageValue) {
            map[lastSyncPage?.pageKey ?: ""] = lastSyncPage?.pageValue ?: ""
        }
        // Database work runs in doOnNext on IO before switching to the main thread. Any exception
        // other than SQLiteFullException goes to the error callback, which leaves the cursor
        // unchanged.
        syncDisposable = chatApi.syncChat(map).observeOn(Schedulers.io())
            .doOnNext { t ->
                if (!t.hasError) {
                    try {
                        t.data?.let { processChatPage(it) }
                    } catch (e: SQLiteFullException) {
                        ToastUtil.showToast(AppContext.getApplication(), R.string.disk_full)
                        // The error is set on the response object that subscribe receives next.
                        t.error = ErrorData(-2, "磁盘空间已满", "磁盘空间已满")
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                syncDisposable = null
                // On error, the cursor is not cached and syncPending is left set, so the same page
                // is requested again on a later sync.
                if (t.hasError) {
                    return@subscribe
                }
                // The cursor is cached before the follow-up request, so requestSync reads the new
                // pageKey and pageValue.
                cacheChatPage(t.data)
                if (t.data?.hasMore == true || syncPending) {
                    requestSync()
                    syncPending = false
                } else {
                    notifyEnabled = true
                }
            }, {
                syncDisposable = null
            })
    }

    /**
     * A null page is also stored, which clears the cursor.
     */
    private fun cacheChatPage(page: Page<Chat>?) {
        lastSyncPage = page
        KVStore.putObject("SYNC_CHAT", page)
    }

    @SuppressLint("CheckResult")
    suspend fun saveChat(chatDo: ChatDo) {
        ImDatabase.getDatabase().imDao().insertChats(chatDo)
        chatChangedLiveData.postValue(true)
    }

    @SuppressLint("CheckResult")
    suspend fun saveMsg(msgDo: MsgDo) {
        ImDatabase.getDatabase().imDao().insertMsg(msgDo)
    }

    /**
     * All chats are rewritten first, then a single change event is posted.
     */
    suspend fun clearAllUnReadNum() {
        loadAllChats().forEach {
            it.unReadNum = 0
            ImDatabase.getDatabase().imDao().insertChats(it)
        }
        chatChangedLiveData.postValue(true)
    }

    /**
     * An unknown userId changes nothing and posts no event.
     */
    suspend fun markChatRead(userId: String) {
        val chat = ImDatabase.getDatabase().imDao().getChatByUserId(userId)
        chat?.let {
            it.unReadNum = 0
            ImDatabase.getDatabase().imDao().insertChats(it)
            chatChangedLiveData.postValue(true)
        }
    }

    @SuppressLint("CheckResult")
    suspend fun deleteChat(chatDo: ChatDo) {
        ImDatabase.getDatabase().imDao().deleteChatWithMsgs(chatDo)
        chatChangedLiveData.postValue(true)
    }

    suspend fun loadAllChats(): List<ChatDo> {
        return ImDatabase.getDatabase().imDao().getAllChats()
    }

    /**
     * With no referenceId, recent messages are returned; otherwise, messages older or newer than
     * referenceId. A null session queries with an empty chat id.
     */
    suspend fun loadMsgs(
        session: ChatDo?,
        referenceId: Long? = null,
        older: Boolean = true,
    ): List<MsgDo> {
        val chatId = session?.uId ?: ""
        val dao = ImDatabase.getDatabase().imDao()
        return when (referenceId) {
            null -> dao.getRecentMsgs(chatId)
            else -> {
                if (older) {
                    dao.getOlderMsgs(chatId, referenceId)
                } else {
                    dao.getNewerMsgs(chatId, referenceId)
                }
            }
        }
    }
}
