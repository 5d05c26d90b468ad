/*
 * Room data access for per-account messages and conversations. Message reads come in 50-row
 * windows ordered by localMId and only return rows whose deleteStatus is 0. Inserts replace on
 * conflict, so saving an existing key overwrites the whole row. The transaction methods pair a
 * message write with rewriting the owning chat's lastMsg and lastMsgTime, then post to
 * ImCenter.chatChangedLiveData so observers reload the chat list.
 */
package com.calvilix.im.db

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.ImCenter
import status.DeleteStatus

@SuppressLint("CheckResult")
@Dao
interface ImDao {

    /******************************Message******************************/

    @Query("SELECT * FROM msg WHERE localMId = :localMId")
    fun getMsgByLocalId(localMId: Long): MsgDo?

    @Query("SELECT * FROM msg WHERE mId = :mId")
    fun getMsgByMId(mId: Long): MsgDo?

    @Query("SELECT * FROM msg WHERE uId = :uId AND deleteStatus=0 ORDER BY localMId DESC limit 50")
    fun getRecentMsgs(uId: String): List<MsgDo>

    /**
     * Pages backward from the smallest localMId on screen, newest first; for example, anchor 120
     * returns 119 down to 70 when all of those rows exist and are visible.
     */
    @Query("SELECT * FROM msg WHERE uId = :uId AND deleteStatus=0 AND localMId < :localMId ORDER BY localMId DESC limit 50")
    fun getOlderMsgs(uId: String, localMId: Long): List<MsgDo>

    /**
     * Returns rows oldest first (ASC), the reverse of getRecentMsgs and getOlderMsgs, so callers
     * can't merge all three in the same order.
     */
    @Query("SELECT * FROM msg WHERE uId = :uId AND deleteStatus=0 AND localMId > :localMId ORDER BY localMId ASC limit 50")
    fun getNewerMsgs(uId: String, localMId: Long): List<MsgDo>

    /**
     * Finds the chat's newest visible message, which can differ from one just written if that one
     * is older or marked deleted.
     */
    @Query("SELECT * FROM msg WHERE uId = :uId AND deleteStatus=0 ORDER BY localMId DESC limit 1")
    fun getLatestMsg(uId: String): MsgDo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMsg(msgDo: MsgDo): Long

    /**
     * lastMsg is re-read rather than taken from msgDo, so an older or deleted insert keeps the
     * newest visible message; with none left, lastMsgTime becomes 0.
     */
    @Transaction
    fun insertMsgAndRefreshLastMsg(msgDo: MsgDo, chatDo: ChatDo) {
        insertMsg(msgDo)
        val latestMsg = getLatestMsg(chatDo.uId)
        chatDo.lastMsg = latestMsg
        chatDo.lastMsgTime = chatDo.lastMsg?.createTime ?: 0
        insertChats(chatDo)
        ImCenter.chatChangedLiveData.postValue(true)
    }

    /**
     * A chat whose primary key already exists is overwritten with every field of the passed
     * object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChats(vararg chatDo: ChatDo)

    /**
     * Removes chat rows by primary key and leaves their messages untouched.
     */
    @Delete
    fun deleteChats(vararg chatDo: ChatDo)

    /******************************Chat******************************/

    @Query("SELECT * FROM chat WHERE deleteStatus=0 ORDER BY topTime DESC,lastMsgTime DESC")
    fun getAllChats(): List<ChatDo>

    /**
     * Unlike getAllChats, this does not filter on deleteStatus.
     */
    @Query("SELECT * FROM chat WHERE uId = :uId")
    fun getChatByUserId(uId: String): ChatDo?

    /*******************************************************************************/
    @Transaction
    fun insertMsgAndUpdateChat(msgDo: MsgDo, chatDo: ChatDo): Long {
        // The returned rowid is written back before msgDo becomes lastMsg, so the chat's stored
        // copy carries the local id; its message carries it too, for a resend of that row.
        val localId = insertMsg(msgDo)
        msgDo.localMId = localId
        msgDo.msg.localMId = localId
        chatDo.lastMsg = msgDo
        chatDo.lastMsgTime = msgDo.createTime
        insertChats(chatDo)
        ImCenter.chatChangedLiveData.postValue(true)
        return localId
    }

    /**
     * Messages are kept but marked deleteSelf and rewritten through the REPLACE insert, while the
     * chat row itself is removed outright.
     */
    @Transaction
    fun deleteChatWithMsgs(chatDo: ChatDo) {
        // Each page marked deleted drops out of the query, so this walks through all of them.
        var msgs = getRecentMsgs(chatDo.uId)
        while (msgs.isNotEmpty()) {
            msgs.forEach {
                it.deleteStatus = DeleteStatus.deleteSelf
                insertMsg(it)
            }
            msgs = getRecentMsgs(chatDo.uId)
        }
        deleteChats(chatDo)
        ImCenter.chatChangedLiveData.postValue(true)
    }

    /**
     * Discards the returned rowid, so msgDo.localMId is not updated, and makes msgDo the lastMsg
     * even if an existing message is newer.
     */
    @Transaction
    fun saveMsgAndChat(msgDo: MsgDo, chatDo: ChatDo) {
        insertMsg(msgDo)
        chatDo.lastMsg = msgDo
        chatDo.lastMsgTime = msgDo.createTime
        insertChats(chatDo)
        ImCenter.chatChangedLiveData.postValue(true)
    }
}
