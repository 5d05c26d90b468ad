/*
 * Shows one conversation and lets the user send text, voice, image and video messages through
 * MsgViewModel. Messages reach the screen through the view model's streams, which add, update or
 * remove items in MsgAdapter. ExpandVM drives the emoji and more panel, and its LiveData inserts
 * text, opens the picker or camera, and toggles the mask. onCreate runs a fixed order: the
 * binding, then the input views, the list, the stream subscriptions (which also start the first
 * load), then the LiveData observers. Each resume reloads the partner's profile, and the title
 * menu changes pinning and blocking or deletes the whole chat.
 */
package com.calvilix.im.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.common.router.ProfileRouter
import com.calvilix.im.ImCenter
import com.calvilix.im.MessageFactory
import com.calvilix.im.MsgAdapter
import com.calvilix.im.MsgItemProvider
import com.calvilix.im.R
import com.calvilix.im.databinding.ActivityMsgBinding
import com.calvilix.im.databinding.MsgTipsBinding
import com.calvilix.im.expand.ExpandEmojiLayout
import com.calvilix.im.viewmodel.ExpandVM
import com.calvilix.im.viewmodel.MsgViewModel
import com.calvilix.im.voice.RecordTouchHelper
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.GlideImageEngine
import com.calvilix.lib.utils.KeyboardUtil
import com.calvilix.lib.utils.ScrollUtils
import com.calvilix.lib.utils.StoragePermissionHelper
import com.calvilix.lib.utils.TimeUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.ViewUtils
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tbruyelle.rxpermissions3.RxPermissions
import g1.UserApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊天界面
 */
@Route(path = "/im/chat")
class MsgActivity : BaseActivity() {
    /**
     * 聊天对象
     */
    @JvmField
    @Autowired(name = "chatDo", required = false)
    var chat: ChatDo? = null

    /**
     * When true, updateChat only rebinds the header and does not save the chat through ImCenter.
     */
    @JvmField
    @Autowired(name = "isFake")
    var isFake = false

    /**
     * dataBinding
     */
    lateinit var binding: ActivityMsgBinding

    /**
     * 列表adapter
     */
    val adapter: MsgAdapter = MsgAdapter(this, mutableListOf())
    /**
     * A synthetic key-down for the delete key. It is fed to the input's onKeyDown when the emoji
     * panel sends its back tag, so the EditText treats it like a backspace at the cursor.
     */
    private val deleteKey = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)

    /**
     * View 模型
     */
    private val viewModel: MsgViewModel by viewModels()
    /**
     * Retrofit service used by syncChatPage to load the chat partner's profile.
     */
    val api: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    /**
     * overlay binding
     */
    var tipsBinding: MsgTipsBinding? = null
    /**
     * Assigned in onCreate before initView and the observers run, since those read it straight
     * away.
     */
    private lateinit var expandVm: ExpandVM

    /**
     * The order matters: setupRecyclerView attaches the adapter before bindObservers subscribes
     * the streams that fill it. observeViewModels comes last because its observers call into views
     * and expandVm that must already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg)
        expandVm = ViewModelProvider(this)[ExpandVM::class.java]
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        initView()
        setupRecyclerView()
        bindObservers()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the profile screen opened by the menu, so
        // the header reflects the latest profile.
        syncChatPage()
    }

    @SuppressLint("CheckResult")
    private fun syncChatPage() {
        api.getUserProfile(chat?.uId ?: "")
            .subscribe {
                // On error, chat is left unchanged. On success the fetched user replaces
                // chat.user, and updateChat rebinds the header and saves the chat unless isFake.
                if (it.hasError) return@subscribe
                chat?.user = it.data!!
                updateChat()
            }
    }

    /**
     * 绑定View和ViewModel
     */
    fun observeViewModels() {
        viewModel.fileLiveData.observe(this) {
            // Each recorded voice file posted to fileLiveData is sent as a voice message to the
            // current chat.
            viewModel.sendVoice(chat!!, it!!)
        }
        expandVm.title.observe(this) {
            // The panel's back tag deletes one character before the cursor. Any other non-null
            // title is inserted into the input as text.
            if (it == ExpandEmojiLayout.backTag) {
                binding.layoutInput.content.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKey)
            } else if (it != null) {
                ViewUtils.insertText(binding.layoutInput.content, it)
            }
        }
        expandVm.type.observe(this) {
            // Type 1 opens the gallery and 2 the camera; any other value does nothing.
            when (it) {
                1 -> pickImage()
                2 -> takePhoto()
            }
        }
        expandVm.expanded.observe(this) { expanded ->
            if (expanded) {
                // Opening the panel hides the keyboard and shows the mask, and a tap on the mask
                // collapses the panel again. The 260 delay gives the panel time to lay out before
                // the list jumps to its last message.
                KeyboardUtil.hideKeyboard(this.currentFocus)
                binding.run {
                    maskView.visibility = View.VISIBLE
                    root.postDelayed({
                        recyclerView.scrollToBottom()
                    }, 260)
                }
            } else {
                binding.maskView.visibility = View.GONE
            }
            // 隐藏弹框
            hideTips()
        }
    }

    /**
     * 隐藏 dialog
     */
    private fun hideTips() {
        // Removes the long-press popup's root from its parent. It is safe to call when no popup
        // was ever shown, because the root is then null.
        ViewUtils.removeFromParent(tipsBinding?.root)
    }

    /**
     * 隐藏扩展面板
     */
    private fun hideExpand() {
        // Resets ExpandVM's panel state and hides the mask. The expanded observer only hides the
        // mask on collapse, and this also covers callers that act before it runs.
        expandVm.reset()
        binding.maskView.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun bindObservers() {
        // Binds the header before any data arrives; updateChat reassigns it whenever chat changes.
        binding.chatDo = chat

        binding.refreshLayout.setOnRefreshListener {
            // 加载历史数据
            viewModel.loadPre()
        }

        // msg列表有新数据, 就更新UI
        viewModel.msgListStream.subscribe { d ->
            runOnUiThreadSafe { //insert messages to adapter
                val size = d.size
                // Empty batches are ignored. New messages are appended at the end, and the list
                // follows them only when the user is already near the bottom.
                if (size > 0) {
                    adapter.addAll(d)
                    scrollToBottomIfNeeded()
                }
            }
        }

        // 历史消息有新数据, 更新UI
        viewModel.preMsgListStream.subscribe { t ->
            runOnUiThreadSafe { //insert pre messages to adapter
                val size = t.size
                if (size > 0) {
                    // Older messages are inserted at index 0, above the current ones. An empty
                    // page turns off pull-to-refresh for the rest of this screen's life.
                    adapter.addAll(t, 0)
                } else { // 没有更多历史消息，禁用刷新
                    binding.refreshLayout.isEnabled = false
                }
                // Runs for both outcomes so the refresh header always stops spinning.
                binding.refreshLayout.finishRefresh()
            }
        }

        // 消息发送后数据返回
        viewModel.sendResultStream.subscribe { d -> // update messages to adapter
            runOnUiThreadSafe {
                // The server's reply for a sent message replaces the item shown while sending.
                adapter.updateMsg(d)
                scrollToBottomIfNeeded()
            }
        }

        // 消息删除后，更新UI
        viewModel.newMsgStream.subscribe { m -> // update messages to adapter
            runOnUiThreadSafe { //remove messages
                // Each message emitted here is removed from the list.
                adapter.removeMsg(m)
            }
        }

        // The first page loads once the streams above are subscribed: a fast query emits at once.
        viewModel.initLoad(chat)

        // Whatever value ImCenter's loading state takes, loadNext runs to fetch newer messages.
        // LiveData also delivers the current value once the screen starts, so this can fire on
        // first display too.
        ImCenter.loadingState.observe(this) {
            viewModel.loadNext()
        }
    }

    override fun finish() {
        super.finish()
        // Released in finish instead of onDestroy, so it runs on back navigation and after
        // unmatchChat, but not when the system destroys the activity by other means.
        viewModel.release()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        addTouchExemptViews(binding.layoutInput.root, binding.layoutInput.emoji, binding.layoutInput.msgSend)
        // Created without keeping a reference; it is given the hold-to-record button and the
        // recording overlay view.
        RecordTouchHelper(
            this,
            binding.layoutInput.postVoiceRecord,
            binding.recordView
        )
        binding.layoutInput.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            /**
             * 文字输入变化后
             * @param editable
             */
            override fun afterTextChanged(editable: Editable?) {
                // Recomputes whether the send button is enabled after each edit.
                updateSendButton()
            }
        })
        // Permission is requested on every tap. RxPermissions emits true only when both
        // permissions are granted; otherwise a toast is shown and the mode stays as it is.
        binding.layoutInput.switchModel.clicks()
            .subscribe { _ ->
                RxPermissions(this)
                    .request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (granted) {
                            toggleVoiceMode()
                        } else {
                            ToastUtil.showTextToast(this, "请求权限失败")
                        }
                    }
            }

        binding.layoutInput.msgSend.clicks()
            .subscribe {
                sendText()
            }

        binding.layoutInput.emoji.clicks()
            .subscribe {
                // Toggles first, because switchToEmoji reads expandVm.state after the toggle to
                // choose between keyboard and panel.
                expandVm.toggleFirstOption()
                switchToEmoji()
            }

        binding.layoutInput.more.clicks()
            .subscribe {
                expandVm.toggleSecondOption()
                // After the toggle, any state other than 2 means the more panel is closed, so the
                // mask and panel are reset.
                if (expandVm.state.value != 2) {
                    hideExpand()
                }
            }

        binding.maskView.clicks()
            .subscribe {
                hideExpand()
            }

        // 更多弹框
        binding.commonTitle.rightIcon.clicks()
            .subscribe {
                showMoreMenu()
            }

        binding.layoutInput.content.run {
            // Only the IME send action sends the text. Returning false for other actions leaves
            // them to the default handling.
            setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendText()
                    return@setOnEditorActionListener true
                }
                false
            }

            setOnFocusChangeListener { _, b ->
                if (b) {
                    // Focusing the input returns it to text mode and closes the panel. The list
                    // then scrolls to its last message after the keyboard has had time to appear.
                    showTextInput()
                    binding.root.postDelayed({
                        binding.recyclerView.scrollToBottom()
                    }, 260)
                }

                // 隐藏弹框
                hideTips()
            }
        }
    }

    /**
     * 发送文字
     */
    private fun sendText() {
        val content = binding.layoutInput.content.text.toString()
        // Blank text is not sent and the input keeps it. For example, "   " stays in the field and
        // no message is created.
        if (content.isBlank()) {
            return
        }
        // The field is cleared before sending, which also disables the send button through the
        // TextWatcher.
        binding.layoutInput.content.setText("")
        viewModel.sendMsg(
            chat!!,
            MessageFactory.createMsg(
                Msg.TYPE_TEXT,
                content
            )
        )
    }

    /**
     * 消息列表，初始化设置
     */
    private fun setupRecyclerView() {
        val msgLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = msgLayoutManager
        adapter.run {
            setMultiTypeDelegate(MsgItemProvider())
            setChat(chat)
            binding.recyclerView.adapter = adapter
            addChildLongClickViewIds(R.id.content_layout)
            // Only a long press on a message's content_layout opens the popup; long presses on
            // other child views are not consumed.
            setOnItemChildLongClickListener { _, view, position ->
                if (view.id == R.id.content_layout) {
                    val item = getItem(position) as MsgDo
                    showTipsPopup(item, view)
                    return@setOnItemChildLongClickListener true
                }
                false
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == 1 || newState == 1) {
                    hideTips()
                }
            }
        })
    }

    /**
     * 长安弹框,ItemView
     * @param b msgDo
     * @param view view
     */
    @SuppressLint("CheckResult")
    private fun showTipsPopup(b: MsgDo, view: View) {
        // Any popup already on screen is removed first, so at most one is attached.
        hideTips()
        // Inflated with attachToRoot false and added by hand below, so its layout params are
        // FrameLayout params that can be positioned with margins.
        DataBindingUtil.inflate<MsgTipsBinding>(
            LayoutInflater.from(this),
            R.layout.msg_tips,
            binding.backgroundLayout,
            false
        ).also {
            tipsBinding = it
            tipsBinding!!.delete.clicks().subscribe { _ ->
                adapter.getItem(adapter.itemCount - adapter.headerLayoutCount - 1) == b
                // Deletes the message through the view model and then closes the popup. The list
                // update arrives later through newMsgStream.
                viewModel.delMsg(chat!!, b)
                ViewUtils.removeFromParent(tipsBinding?.root)
            }
            tipsBinding!!.recall.clicks().subscribe { _ ->
                viewModel.recallMsg(chat!!, b)
                ViewUtils.removeFromParent(tipsBinding?.root)
            }
            tipsBinding?.msg = b
            tipsBinding?.executePendingBindings()
            binding.backgroundLayout.addView(tipsBinding?.root)

            val xSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val ySpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Measured with UNSPECIFIED specs to get its natural size before it has been laid out,
            // because that size is needed for the margins.
            tipsBinding?.root?.measure(xSpec, ySpec)

            val parentBound = Rect().also {
                binding.backgroundLayout.getGlobalVisibleRect(it)
            }
            val childBound = Rect().also {
                view.getGlobalVisibleRect(it)
            }

            val params = tipsBinding!!.root.layoutParams as FrameLayout.LayoutParams
            params.apply {
                width = tipsBinding!!.root.measuredWidth
                height = tipsBinding!!.root.measuredHeight
                // Centers the popup over the bubble. For example, with the bubble spanning left
                // 100 to right 500 and a popup width of 120, leftMargin is 100 + (400 - 120) / 2 =
                // 240.
                leftMargin = childBound.left + (childBound.right - childBound.left - width) / 2
                // Places the popup's bottom edge on the bubble's top, relative to the parent. For
                // example, a bubble top of 800, a parent top of 200 and a height of 90 give a
                // topMargin of 510.
                topMargin = childBound.top - parentBound.top - height
            }
            tipsBinding!!.root.layoutParams = params
        }
    }

    /**
     * 更新发送按钮
     */
    private fun updateSendButton() {
        val content = binding.layoutInput.content.text.toString()
        // Enabled only when the input has text and voice mode is off. For example, text typed and
        // then hidden by voice mode still leaves the button disabled.
        binding.layoutInput.setSendEnabled(
            !TextUtils.isEmpty(content) && View.GONE == binding.layoutInput.postVoiceRecord.visibility
        )
    }

    private fun switchToEmoji() {
        binding.layoutInput.postVoiceRecord.visibility = View.GONE
        binding.layoutInput.switchModel.setImageResource(R.drawable.icon_sx_yuyin)
        binding.layoutInput.content.visibility = View.VISIBLE
        // State 1 after the toggle means the emoji panel is showing, so the keyboard is hidden and
        // the icon becomes a keyboard. Any other state closes the panel and shows the keyboard
        // after 250, once the panel has gone.
        if (expandVm.state.value != 1) {
            hideExpand()
            binding.layoutInput.emoji.setImageResource(R.drawable.icon_sx_biaoqing_nor)
            binding.root.postDelayed({
                KeyboardUtil.showKeyboard(binding.layoutInput.content)
            }, 250)
        } else {
            KeyboardUtil.hideKeyboard(binding.layoutInput.content)
            binding.layoutInput.emoji.setImageResource(R.drawable.icon_sx_jianpan)
        }
        updateSendButton()
    }

    private fun showTextInput() {
        // Forces text mode without toggling, as used when the input gains focus.
        binding.layoutInput.postVoiceRecord.visibility = View.GONE
        binding.layoutInput.switchModel.setImageResource(R.drawable.icon_sx_yuyin)
        binding.layoutInput.content.visibility = View.VISIBLE
        hideExpand()
        binding.layoutInput.emoji.setImageResource(R.drawable.icon_sx_biaoqing_nor)
        updateSendButton()
    }

    /**
     * 语音与发送切换
     */
    private fun toggleVoiceMode() {
        // The visibility of the record button is the only record of which mode is active. Both
        // branches close the panel and reset the emoji icon so the two modes never overlap.
        if (binding.layoutInput.postVoiceRecord.visibility == View.GONE) {
            binding.apply {
                layoutInput.postVoiceRecord.visibility = View.VISIBLE
                layoutInput.switchModel.setImageResource(R.drawable.icon_sx_jianpan)
                layoutInput.emoji.setImageResource(R.drawable.icon_sx_biaoqing_nor)
                layoutInput.content.visibility = View.GONE

                KeyboardUtil.hideKeyboard(binding.layoutInput.content)
                hideExpand()
            }
        } else {
            binding.apply {
                layoutInput.content.visibility = View.VISIBLE
                layoutInput.postVoiceRecord.visibility = View.GONE
                layoutInput.switchModel.setImageResource(R.drawable.icon_sx_yuyin)
                layoutInput.emoji.setImageResource(R.drawable.icon_sx_biaoqing_nor)

                hideExpand()
                KeyboardUtil.showKeyboard(binding.layoutInput.content)
            }
        }
        updateSendButton()
    }

    /**
     * 弹框调起更多功能
     */
    @SuppressLint("CheckResult")
    fun showMoreMenu() {
        // The labels depend on state: topTime 0 offers pinning and any other value offers
        // unpinning. The block label follows userBlack.hasBlack.
        arrayListOf(
            getString(if (chat?.topTime == 0L) R.string.mark_top else R.string.unmark_top),
            getString(com.calvilix.common.R.string.view_profile),
            getString(R.string.un_match),
            getString(
                if (chat?.user?.userBlack?.hasBlack == true) com.calvilix.common.R.string.un_black
                else com.calvilix.common.R.string.pull_black
            )
        ).also {
            // Clicks are routed by comparing the clicked label with the list entries, so each
            // action stays tied to its position in this list.
            DialogUtil.showListDialog(this, it, itemClick = { adapter, _, position ->
                when (adapter.data[position]) {
                    it[0] -> {
                        markTop()
                    }
                    it[1] -> {
                        ProfileRouter.openUserProfile(
                            this,
                            chat!!.user.userBase.uId
                        )
                    }
                    it[2] -> {
                        showClearDialog()
                    }
                    it[3] -> {
                        toggleBlack()
                    }
                }
            })
        }
    }

    /**
     * 拉黑或取消拉黑
     */
    private fun toggleBlack() {
        // The local block flag changes only inside the ModuleCommon callback, and updateChat then
        // rebinds the header and saves the change.
        if (chat?.user?.userBlack?.hasBlack == true) {
            // 取消拉黑
            ModuleCommon.unblockUser(this, chat!!.uId) {
                chat?.user?.userBlack?.hasBlack = false
                updateChat()
            }
        } else {
            // 拉黑
            ModuleCommon.blockUser(this, chat!!.uId) {
                chat?.user?.userBlack?.hasBlack = true
                updateChat()
            }
        }
    }

    /**
     * 置顶或取消置顶
     */
    private fun markTop() {
        lifecycleScope.launch {
            // Switches topTime between 0 (not pinned) and the current server time, then saves the
            // chat off the main thread.
            chat!!.topTime = if (chat!!.topTime == 0L) TimeUtil.getServerTimeMillis() else 0L
            withContext(Dispatchers.IO) {
                ImCenter.saveChat(chat!!)
            }
        }
    }

    /**
     * 清空聊天记录
     */
    private fun showClearDialog() {
        DialogUtil.showConfirmDialog(
            this,
            content = "删除后，将清空该聊天的消息记录",
            confirm = "删除",
            onConfirm = {
                lifecycleScope.launch {
                    unmatchChat()
                }
            }
        )
    }

    /**
     * Deletes the chat with its messages, then closes the screen.
     */
    private suspend fun unmatchChat() {
        // The chat is deleted on the IO dispatcher. Because withContext suspends, finish runs back
        // on the main thread only after the delete returns.
        withContext(Dispatchers.IO) {
            ImCenter.deleteChat(chat!!)
        }
        finish()
    }

    /**
     * 更新聊天记录
     */
    private fun updateChat() {
        binding.chatDo = chat
        if (!isFake) {
            // Saving runs on the IO dispatcher and is tied to this screen's lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO) {
                ImCenter.saveChat(chat!!)
            }
        }
    }

    /**
     * 存储权限校验后，打开相册
     */
    @SuppressLint("CheckResult")
    private fun pickImage() {
        // When checkAllFilesAccess returns false, nothing happens here.
        if (!StoragePermissionHelper.checkAllFilesAccess(this)) {
            return
        }
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe {
                if (!it) {
                    ToastUtil.showTextToast(this, "请求权限失败")
                    return@subscribe
                }
                // Opens a single-choice gallery of any media type, with no camera entry, cropping,
                // compression or rotation. The result comes back in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(com.calvilix.common.R.style.PictureSelectorStyle)
                    .imageEngine(GlideImageEngine.getInstance())
                    .isCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(false)
                    .isCompress(false)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
    }

    /**
     * 操作权限校验后，可以进行拍照
     */
    @SuppressLint("CheckResult")
    private fun takePhoto() {
        if (!StoragePermissionHelper.checkAllFilesAccess(this)) {
            return
        }
        // Needs the camera permission in addition to the storage permissions requested by
        // pickImage.
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe {
                if (!it) {
                    ToastUtil.showTextToast(this, "请求权限失败")
                    return@subscribe
                }
                // Uses the same request code as the gallery, so onActivityResult handles photos
                // and videos from both paths in one place.
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .theme(com.calvilix.common.R.style.PictureSelectorStyle)
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(false)
                    .isCompress(false)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
    }

    /**
     * 发送数据获取
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored. Only the first selected item is used, which
        // matches the single-selection mode above.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    val localMedia = result[0]
                    val displayPath = GlideImageEngine.getDisplayPath(localMedia!!)
                    // The MIME type decides the message kind: videos also send the duration
                    // (converted to Int) and the dimensions, and everything else is sent as an
                    // image.
                    if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                        viewModel.sendVideo(
                            chat!!,
                            File(displayPath),
                            localMedia.duration.toInt(),
                            localMedia.width,
                            localMedia.height
                        )
                    } else {
                        viewModel.sendImage(
                            chat!!,
                            File(displayPath),
                            localMedia.width,
                            localMedia.height
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs action on the main thread unless the screen is closing.
     */
    private fun runOnUiThreadSafe(action: () -> Unit) {
        // Stream callbacks are posted to the main thread. Once the screen is finishing or
        // destroyed, the action is dropped so it never touches views or the adapter.
        runOnUiThread {
            if (!isFinishing && !isDestroyed) action()
        }
    }

    /**
     * 滚动到底部
     */
    fun scrollToBottomIfNeeded() {
        // The distance in pixels below the visible area is the scroll range minus the extent minus
        // the offset. For example, 5000 - 1500 - 3200 = 300.
        val y =
            binding.recyclerView.computeVerticalScrollRange() - binding.recyclerView.computeVerticalScrollExtent() - binding.recyclerView.computeVerticalScrollOffset()
        // If that distance is under the default_gap_500 dimension, the list jumps to its end.
        // Otherwise the scroll is handed to ScrollUtils.scrollDelayed with 60L.
        if (y < resources.getDimensionPixelOffset(com.calvilix.lib.R.dimen.default_gap_500)) {
            binding.recyclerView.scrollToBottom()
        } else {
            ScrollUtils.scrollDelayed(this, 60L)
        }
    }
}
