package com.calvilix.im.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MessageApi
import g1.SystemApi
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
import status.SendStatus
import java.io.File

/**
 * The Disposables returned by subscribe are never kept, so the Rx calls below cannot be cancelled
 * from here and are not disposed with the ViewModel.
 */
@SuppressLint("CheckResult")
class MsgViewModel : ViewModel() {

    /**
     * Chat the screen is showing. A null chat falls back to the empty uId for the queries and the
     * unread clear.
     */
    private var currentChatDo: ChatDo? = null
    /**
     * Paging cursors. firstLocalMId is the start point for loadNext and lastLocalMId for loadPre.
     * An empty result leaves a cursor unchanged.
     */
    private var firstLocalMId = 0L
    private var lastLocalMId = 0L

    val fileLiveData = MutableLiveData<File>()

    //最新消息流
    val msgListStream: Observable<List<MsgDo>> = Observable.create<List<MsgDo>> { emitter ->
        msgListEmitter = emitter
    }
    /**
     * Set only when msgListStream is subscribed. Until then onNext calls are skipped, and a second
     * subscriber replaces the first one's emitter.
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
    private var newMsgEmitter: ObservableEmitter<MsgDo>? = null

    //发送消息等操作
    private var messageApi = ApiClient.retrofit().create(MessageApi::class.java)
    private val uploadApi = ApiClient.retrofit().create(SystemApi::class.java)


    //加载下一页
    var nextLoadJob: Job? = null

    //加载消息历史
    var preLoadJob: Job? = null


    /**
     * Clearing ImCenter.currentChat stops send results from being pushed. Nulling the emitters
     * drops anything still in flight. Unread is cleared once more so messages that arrived while
     * the chat was open are not counted.
     */
    fun release() {
        viewModelScope.launch(Dispatchers.c()) {
            ImCenter.clearUnread(currentChatDo?.uId ?: "")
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
     * Register the chat with ImCenter before loading, because send callbacks compare against
     * ImCenter.currentChat to decide whether to emit.
     */
    fun initLoad(chatDo: ChatDo?) {
        currentChatDo = chatDo
        ImCenter.currentChat = currentChatDo
        viewModelScope.launch(Dispatchers.c()) {
            ImCenter.clearUnread(currentChatDo?.uId ?: "")
        }
        nextLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.c()) {
                // A start id of 0 loads the first page. Its first and last localMId seed both
                // paging cursors.
                initLoadData()
            }
            result.firstOrNull()?.let { firstLocalMId = it.localMId }
            result.lastOrNull()?.let { lastLocalMId = it.localMId }
            msgListEmitter?.onNext(result.b1())
        }
    }

    private fun initLoadData(): MutableList<MsgDo> {
        val imDao = ImDatabase.instance.imDao
        return imDao.queryNext(
            currentChatDo?.uId ?: "",
            ImCenter.uId,
            0
        ).toMutableList()
    }

    /**
     * 向上拉取历史消息
     */
    fun loadPre() {
        //消息加载中禁止继续加载
        if (preLoadJob?.isActive == true) return
        // Runs on viewModelScope, so clearing the ViewModel cancels it. Only the older cursor
        // moves.
        preLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.c()) {
                loadPreData()
            }
            result.lastOrNull()?.let { lastLocalMId = it.localMId }
            preMsgListEmitter?.onNext(result.b1())
        }
    }

    /**
     * 向上拉取历史消息
     */
    private fun loadPreData(): List<MsgDo> {
        val imDao = ImDatabase.instance.imDao
        val msgList = imDao.queryPre(
            currentChatDo?.uId ?: "",
            lastLocalMId,
            ImCenter.uId
        )
        return msgList.toList()
    }

    /**
     * 向下拉取更多消息
     */
    fun loadNext() {
        //消息加载中禁止继续加载
        if (nextLoadJob?.isActive == true) return
        nextLoadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.c()) {
                loadNextData()
            }
            // The last item of the page becomes the next start point.
            result.lastOrNull()?.let { firstLocalMId = it.localMId }
            msgListEmitter?.onNext(result)
        }
    }

    /**
     * 向下拉取更多消息
     */
    private fun loadNextData(): List<MsgDo> {
        val imDao = ImDatabase.instance.imDao
        val msgList = imDao.queryNext(
            currentChatDo?.uId ?: "",
            ImCenter.uId,
            firstLocalMId
        )
        return msgList.toList()
    }

    /**
     * The message is stored and shown before uploading, so it appears at once. insertMsg returns
     * the local id, and deliverMsg sends that id to the server.
     */
    private suspend fun uploadAndSaveMsg(cd:ChatDo,file: File, msgDo: Msg) {
        //先保存并提示用户
        var md = MessageFactory.createMsgDo(cd.uId, msgDo)
        md.localMId = ImDatabase.instance.imDao.insertMsg(md,cd)
        loadNext()
        //上传
        val response = uploadApi.uploadToken().blockingSingle()
        if (response.hasError) return
        // Types 2, 3 and 4 take the image, voice and video prefixes. Any other type gets no
        // prefix. The key ends with the file's MD5, so the same content always maps to the same
        // key.
        val key = with(msgDo.type) {
            when (this) {
                2 -> {
                    UploadConfig.imagePrefix
                }
                3 -> {
                    UploadConfig.voicePrefix
                }
                4 -> {
                    UploadConfig.videoPrefix
                }
                else -> ""
            }
        } + FileUtils.md5(file)
        // 上传完成后发送消息，失败则标记发送失败
        UploadConfig.uploadManager.put(file, key, response.data, { uploadKey, info, _ ->
            if (info.isOK) {
                // The upload key is stored as rId, which deliverMsg then sends to the server.
                md.msg.content.rId = uploadKey
                deliverMsg(cd, md)
            } else {
                handleSendFail(md, cd)
            }
        }, null)
    }

    @SuppressLint("CheckResult")
    fun sendMsg(chatDo: ChatDo, msg: Msg) {
        viewModelScope.launch(Dispatchers.c()) {
            //发送到服务器
            deliverMsg(chatDo,MessageFactory.createMsgDo(chatDo.uId, msg))
        }
    }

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
                ToastUtil.showTextToast(AppContext.getApplication(), result.error.usermsg)
                handleSendFail(msgDo,chatDo,)
                return@subscribe
            }
            //保存本地并判断用户是否在聊天窗口
            result.data?.msgList?.forEach {
                // Each returned message overwrites the same msgDo with the server's ids and marks
                // it as sent.
                msgDo.apply {
                    msgDo.msg = it
                    localMId = it.localMId
                    mId = it.mId
                    sendStatus = SendStatus.success()
                }
                // GlobalScope is used so the database write still finishes after the ViewModel is
                // cleared.
                GlobalScope.launch {
                    deliverMsgResult(msgDo,chatDo)
                }
            }
        }, {
            handleSendFail(msgDo, chatDo)
        })
    }

    private fun deliverMsgResult(msgDo: MsgDo, chatDo: ChatDo) {
        ImDatabase.instance.imDao.updateMsg(msgDo, chatDo)
        // Only emit while this chat is still open. After release, currentChat is null.
        if (chatDo.uId == ImCenter.currentChat?.uId) {
            sendResultEmitter?.onNext(msgDo)
        }
    }

    @SuppressLint("CheckResult")
    fun handleSendFail(msgDo: MsgDo, chatDo: ChatDo) {
        GlobalScope.launch {
            ImDatabase.instance.imDao.updateMsg(msgDo.apply {
                sendStatus = SendStatus.fail()
            }, chatDo)
            if (chatDo.uId == ImCenter.currentChat?.uId) {
                sendResultEmitter?.onNext(msgDo)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun delMsg(chatDo: ChatDo, msgDo: MsgDo) {
        GlobalScope.launch {
            ImDatabase.instance.imDao.deleteMsgs(mutableListOf(msgDo))
            if (chatDo.uId == ImCenter.currentChat?.uId) {
                // Reloads from the firstLocalMId cursor to refresh the list after the delete.
                msgListEmitter?.onNext(loadNextData())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun recallMsg(chatDo: ChatDo, msgDo: MsgDo) {
        messageApi.recall(
            msgDo.mId
        ).subscribe({ result ->
            if (result.hasError) {
                ToastUtil.showTextToast(AppContext.getApplication(), result.error.usermsg);
                return@subscribe
            }
            // The local copy is deleted only after the server accepts the recall. Network errors
            // are ignored.
            delMsg(chatDo, msgDo)
        }, { })
    }

    @SuppressLint("CheckResult")
    fun reSendMsg(chatDo: ChatDo, msg: Msg) {
        GlobalScope.launch {
            with(msg.type) {
                when (this) {
                    2, 3, 4 -> {
                        // For media messages, sendContent holds the local file path set by the
                        // create*Msg calls, so the file is uploaded again.
                        uploadAndSaveMsg(chatDo, File(msg.sendContent), msg)
                    }

                    else -> {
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
        viewModelScope.launch(Dispatchers.c()) {
            val msg = Msg.createVoiceMsg(file.absolutePath)
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }

    fun sendVideo(chatDo: ChatDo, file: File, duration: Int, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.c()) {
            val msg = Msg.createVideoMsg(
                file.absolutePath, 0,
                duration, width, height
            )
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }

    fun sendImage(chatDo: ChatDo, file: File, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.c()) {
            val msg = Msg.createImageMsg(
                file.absolutePath, width, height
            )
            uploadAndSaveMsg(chatDo,file,msg)
        }
    }
}
