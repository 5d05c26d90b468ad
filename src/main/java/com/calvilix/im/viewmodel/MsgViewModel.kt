/*
 * Drives one open chat screen: it pages messages out of the local store through ImCenter, sends
 * text and media messages, and reports results to the screen through four Rx streams. Each stream
 * keeps the emitter of its latest subscriber in a field, so nothing is pushed until the screen
 * subscribes, and release nulls them to stop delivery. Sending inserts the row first and reloads
 * newer messages so it shows, then uploads any media and posts to the server. The server reply or
 * a failure is saved back and pushed on sendResultStream only while ImCenter.currentChat is still
 * this chat. initLoad must run before paging, since it sets the chat and both cursors.
 */
package com.calvilix.im.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MessageApi
import g1.SystemApi
import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.im.Chat
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.ImCenter
import com.calvilix.im.MessageFactory
import com.calvilix.im.db.ImDatabase
import com.calvilix.lib.AppContext
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.utils.FileUtils
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.UploadConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import status.DeleteStatus
import status.SendStatus
import java.io.File

@SuppressLint("CheckResult")
class MsgViewModel : ViewModel() {

    /**
     * Set by initLoad; every page load passes it to ImCenter.loadMsgs.
     */
    private var currentChatDo: ChatDo? = null
    /**
     * Cursor for loadNext: starts as the localMId of the first item of the initial page, then
     * takes the last item of each newer page.
     */
    private var firstLocalMId = 0L
    /**
     * Cursor for loadPre: starts as the last item of the initial page and moves to the last item
     * of each older page.
     */
    private var lastLocalMId = 0L

    val fileLiveData = MutableLiveData<File>()

    //最新消息流
    val msgListStream: Observable<List<MsgDo>> = Observable.create<List<MsgDo>> { emitter ->
        msgListEmitter = emitter
    }
    /**
     * Set when msgListStream is subscribed; a second subscriber replaces the first, and while this
     * is null the initial and newer pages are dropped.
     */
    private var msgListEmitter: ObservableEmitter<List<MsgDo>>? = null

    //向前加载消息流
    val preMsgListStream: Observable<List<MsgDo>> = Observable.create<List<MsgDo>> { emitter ->
        preMsgListEmitter = emitter
    }
    private var preMsgListEmitter: ObservableEmitter<List<MsgDo>>? = null

    //消息发送结果
    val sendResultStream: Observable<MsgDo> = Observable.create<MsgDo> { emitter ->
        sendResultEmitter = emitter
    }
    private var sendResultEmitter: ObservableEmitter<MsgDo>? = null

    //新消息提示
    val newMsgStream: Observable<MsgDo> = Observable.create<MsgDo> { emitter ->
        newMsgEmitter = emitter
    }
    /**
     * Besides its name, this emitter also carries each message that delMsg marks deleted.
     */
    private var newMsgEmitter: ObservableEmitter<MsgDo>? = null

    //发送消息等操作
    private var messageApi = ApiClient.getRetrofit().create(MessageApi::class.java)
    private val uploadApi = ApiClient.getRetrofit().create(SystemApi::class.java)


    //加载下一页
    var nextLoadJob: Job? = null

    //加载消息历史
    var preLoadJob: Job? = null


    /**
     * Undoes initLoad: marks the chat read once more, clears ImCenter.currentChat so late send
     * results stop being pushed, cancels both loads and drops the emitters, so work still running
     * emits nowhere.
     */
    fun release() {
        viewModelScope.launch(Dispatchers.IO) {
            ImCenter.markChatRead(currentChatDo?.uId ?: "")
        }
        ImCenter.currentChat = null
        nextLoadJob?.cancel()
        nextLoadJob = null
        preLoadJob?.cancel()
        preLoadJob = null
        msgListEmitter = null
        preMsgListEmitter = null
        sendResultEmitter = null
        newMsgEmitter = null
    }

    /**
     * Makes the chat ImCenter.currentChat, marks it read off the main thread and loads the newest
     * page into nextLoadJob, so a loadNext called meanwhile is ignored by its isActive check.
     */
    fun initLoad(chatDo: ChatDo?) {
        currentChatDo = chatDo
        // The screen saves its copy of the chat again on resume; it must not bring the count back.
        chatDo?.unReadNum = 0
        ImCenter.currentChat = currentChatDo
        viewModelScope.launch(Dispatchers.IO) {
            ImCenter.markChatRead(currentChatDo?.uId ?: "")
        }
        nextLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The first page is the newest one. Its first and last localMId seed both paging
                // cursors.
                initLoadData()
            }
            // A page [a, b, c] sets firstLocalMId to a's localMId and lastLocalMId to c's, and is
            // emitted as [c, b, a]; an empty page leaves both cursors at 0.
            result.firstOrNull()?.let { firstLocalMId = it.localMId }
            result.lastOrNull()?.let { lastLocalMId = it.localMId }
            msgListEmitter?.onNext(result.reversed())
        }
    }

    private suspend fun initLoadData(): List<MsgDo> {
        return ImCenter.loadMsgs(currentChatDo, null)
    }

    /**
     * 向上拉取历史消息
     */
    fun loadPre() {
        //消息加载中禁止继续加载
        if (preLoadJob?.isActive == true) return
        // Only lastLocalMId moves; an empty page leaves it unchanged, so the next call repeats the
        // same request.
        preLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                loadPreData()
            }
            result.lastOrNull()?.let { lastLocalMId = it.localMId }
            // Older pages are reversed before emitting, as in initLoad.
            preMsgListEmitter?.onNext(result.reversed())
        }
    }

    /**
     * 向上拉取历史消息
     */
    private suspend fun loadPreData(): List<MsgDo> {
        return ImCenter.loadMsgs(currentChatDo, lastLocalMId, true)
    }

    /**
     * 向下拉取更多消息
     */
    fun loadNext() {
        //消息加载中禁止继续加载
        if (nextLoadJob?.isActive == true) return
        nextLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                loadNextData()
            }
            // Unlike the other loads, this page is emitted as returned, and its last item becomes
            // firstLocalMId for the following call.
            result.lastOrNull()?.let { firstLocalMId = it.localMId }
            msgListEmitter?.onNext(result)
        }
    }

    /**
     * 向下拉取更多消息
     */
    private suspend fun loadNextData(): List<MsgDo> {
        return ImCenter.loadMsgs(currentChatDo, firstLocalMId, false)
    }

    /**
     * Inserts and shows the local row before anything is uploaded, so a failed token or upload has
     * a row to mark failed. It blocks its thread while waiting for the upload token; its callers
     * run it on IO or GlobalScope coroutines.
     */
    private suspend fun uploadAndSaveMsg(cd:ChatDo,file: File, msgDo: Msg) {
        //先保存并提示用户
        var md = MessageFactory.createMsgDo(cd.uId, msgDo)
        md.localMId = ImDatabase.getDatabase().imDao().insertMsgAndUpdateChat(md,cd)
        loadNext()
        nextLoadJob?.join()
        //上传
        val response = uploadApi.uploadToken().blockingSingle()
        if (response.hasError) {
            handleSendFail(md, cd)
            return
        }
        // The storage key is a type prefix plus the file's MD5; for example an image gets
        // UploadConfig.imagePrefix followed by the hash, while any other type gets no prefix.
        val key = with(msgDo.type) {
            when (this) {
                Msg.TYPE_IMAGE -> {
                    UploadConfig.imagePrefix
                }
                Msg.TYPE_VOICE -> {
                    UploadConfig.voicePrefix
                }
                Msg.TYPE_VIDEO -> {
                    UploadConfig.videoPrefix
                }
                else -> ""
            }
        } + FileUtils.md5(file)
        // 上传完成后发送消息，失败则标记发送失败
        UploadConfig.uploadManager.put(file, key, response.data, { uploadKey, info, _ ->
            if (info.isOK) {
                // The upload key is stored in mediaData.key, which deliverMsg then sends to the
                // server as the content.
                md.msg.content.mediaData?.key = uploadKey
                deliverMsg(cd, md)
            } else {
                handleSendFail(md, cd)
            }
        }, null)
    }

    /**
     * Text path: insert, show, then deliver with no upload, all on the IO dispatcher.
     */
    @SuppressLint("CheckResult")
    fun sendMsg(chatDo: ChatDo, msg: Msg) {
        viewModelScope.launch(Dispatchers.IO) {
            val md = MessageFactory.createMsgDo(chatDo.uId, msg)
            // The id returned by the insert becomes localMId before the list reloads and delivery
            // starts.
            md.localMId = ImDatabase.getDatabase().imDao().insertMsgAndUpdateChat(md, chatDo)
            loadNext()
            // The row is on screen before its send result can update it.
            nextLoadJob?.join()
            //发送到服务器
            deliverMsg(chatDo, md)
        }
    }

    /**
     * Posts the message together with its localMId. A result error shows the server's text and
     * marks the row failed, while a thrown error marks it failed with no toast.
     */
    private fun deliverMsg(chatDo: ChatDo, msgDo: MsgDo) {
        messageApi.send(
            chatDo.uId,
            msgDo.localMId,
            msgDo.msg.type,
            msgDo.msg.sendContent,
            msgDo.msg.content.duration,
            msgDo.msg.content.width,
            msgDo.msg.content.height,
            msgDo.msg.content.rId
        ).subscribe({ result: CommonResult<Chat> ->
            //处理用户提示，错误码等操作
            if (result.hasError) {
                ToastUtil.showTextToast(AppContext.app, result.error.usermsg)
                handleSendFail(msgDo,chatDo)
                return@subscribe
            }
            //保存本地并判断用户是否在聊天窗口
            result.data?.msgList?.forEach {
                // Each returned message overwrites this same MsgDo with the server's ids and
                // success status; a null data or list saves nothing and leaves the row as it was.
                msgDo.apply {
                    msgDo.msg = it
                    localMId = it.localMId
                    mId = it.mId
                    sendStatus = SendStatus.success
                }
                // Saving runs in GlobalScope, so it is not cancelled when this view model is
                // cleared.
                GlobalScope.launch {
                    deliverMsgResult(msgDo,chatDo)
                }
            }
        }, {
            handleSendFail(msgDo, chatDo)
        })
    }

    /**
     * Persists the server's version with the chat and pushes it only if this chat is still the one
     * open in ImCenter.
     */
    private fun deliverMsgResult(msgDo: MsgDo, chatDo: ChatDo) {
        ImDatabase.getDatabase().imDao().saveMsgAndChat(msgDo, chatDo)
        if (chatDo.uId == ImCenter.currentChat?.uId) {
            sendResultEmitter?.onNext(msgDo)
        }
    }

    /**
     * Sets the status to failed on the given object itself, saves it with the chat, and pushes it
     * on sendResultStream when this chat is open.
     */
    @SuppressLint("CheckResult")
    fun handleSendFail(msgDo: MsgDo, chatDo: ChatDo) {
        GlobalScope.launch {
            ImDatabase.getDatabase().imDao().saveMsgAndChat(msgDo.apply {
                sendStatus = SendStatus.failed
            }, chatDo)
            if (chatDo.uId == ImCenter.currentChat?.uId) {
                sendResultEmitter?.onNext(msgDo)
            }
        }
    }

    /**
     * Marks the message deleted for self, persists it (the chat's last message is read again),
     * then tells the screen to remove it.
     */
    @SuppressLint("CheckResult")
    fun delMsg(chatDo: ChatDo, msgDo: MsgDo) {
        GlobalScope.launch {
            msgDo.deleteStatus = DeleteStatus.deleteSelf
            ImDatabase.getDatabase().imDao().insertMsgAndRefreshLastMsg(msgDo, chatDo)
            if (chatDo.uId == ImCenter.currentChat?.uId) {
                // Deletion is reported on newMsgStream, not sendResultStream.
                newMsgEmitter?.onNext(msgDo)
            }
        }
    }

    /**
     * Recall uses the server id mId. On success the message is removed locally through delMsg, a
     * result error shows the server's text, and a thrown error is ignored.
     */
    @SuppressLint("CheckResult")
    fun recallMsg(chatDo: ChatDo, msgDo: MsgDo) {
        messageApi.recall(
            msgDo.mId
        ).subscribe({ result ->
            if (result.hasError) {
                ToastUtil.showTextToast(AppContext.app, result.error.usermsg);
                return@subscribe
            }
            delMsg(chatDo, msgDo)
        }, { })
    }

    @SuppressLint("CheckResult")
    fun reSendMsg(chatDo: ChatDo, msg: Msg) {
        GlobalScope.launch {
            with(msg.type) {
                when (this) {
                    Msg.TYPE_IMAGE, Msg.TYPE_VOICE, Msg.TYPE_VIDEO -> {
                        // For media messages, the local file the create*Msg calls recorded is
                        // uploaded again.
                        uploadAndSaveMsg(chatDo, File(msg.content.mediaData?.localPath ?: ""), msg)
                    }

                    else -> {
                        // Non-media messages get a fresh MsgDo from MessageFactory and go straight
                        // to delivery, with no insert here.
                        deliverMsg(
                            chatDo,
                            MessageFactory.createMsgDo(chatDo.uId, msg)
                        )
                    }
                }
            }
        }
    }

    fun sendVoice(chatDo: ChatDo, file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            val duration = FileUtils.getAudioDuration(file)
            // A duration of 0 or less ends here with nothing stored or sent.
            if (duration <= 0) return@launch
            val msg = MessageFactory.createMsg(Msg.TYPE_VOICE, media = MediaData(file.absolutePath), duration = duration)
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }

    /**
     * Duration, width and height come from the caller and are sent with the message as given.
     */
    fun sendVideo(chatDo: ChatDo, file: File, duration: Int, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val msg = MessageFactory.createMsg(Msg.TYPE_VIDEO, media = MediaData(file.absolutePath), duration = duration, width = width, height = height)
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }

    /**
     * Width and height come from the caller; an image carries no duration.
     */
    fun sendImage(chatDo: ChatDo, file: File, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val msg = MessageFactory.createMsg(type = Msg.TYPE_IMAGE, media = MediaData(file.absolutePath), width = width, height = height)
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }
}
