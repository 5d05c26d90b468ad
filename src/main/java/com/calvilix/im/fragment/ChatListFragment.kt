/*
 * Shows the chat list in a RecyclerView with a header and an empty view, and lets the user open,
 * pin, delete or report a chat, mark all chats read and switch do-not-disturb. onCreateView
 * inflates the three bindings, then wires clicks, the adapter and the observers in that order, so
 * the adapter and empty view exist before the first refresh. Every reload goes through refresh,
 * which reads all chats from ImCenter on the IO dispatcher and hands them to the adapter on the
 * main thread. Pin, delete and mark-all-read write through ImCenter on IO and do not touch the
 * adapter; the list changes only when refresh runs again, which ImCenter's chat-changed LiveData
 * and account uid changes both trigger.
 */
package com.calvilix.im.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import g1.UserApi
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.databinding.EmptyViewBinding
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SyncManager
import com.calvilix.common.router.ImRouter
import com.calvilix.common.router.ProfileRouter
import com.calvilix.im.ImCenter
import com.calvilix.im.R
import com.calvilix.im.databinding.ChatListHeaderBinding
import com.calvilix.im.databinding.FragmentChatListBinding
import com.calvilix.im.viewmodel.ChatViewModel
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.inter.GResult
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.TimeUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.utils.ViewUtils
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter
import com.jakewharton.rxbinding4.view.clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatListFragment : BaseFragment() {
    private lateinit var mBinding: FragmentChatListBinding
    private lateinit var mHeaderBinding: ChatListHeaderBinding
    private lateinit var mEmptyBinding: EmptyViewBinding
    private lateinit var viewModel: ChatViewModel
    /**
     * Starts empty and gets a new list on every refresh; the header is added once, in
     * setupRecyclerView.
     */
    val adapter = CommonRecyclerViewAdapter<ChatDo>(ArrayList())
    /**
     * Created when the fragment is constructed, from ApiClient's shared Retrofit; used for
     * reporting users and for do-not-disturb.
     */
    val chatApi: UserApi = ApiClient.getRetrofit().create(UserApi::class.java)

    /**
     * Long-press menu; the four labels built here are matched back against the tapped row's text,
     * so their order fixes the actions: 0 pin or unpin, 1 profile, 2 unmatch, 3 report. For
     * example, with topTime 0 the first entry reads mark_top and tapping it pins the chat.
     */
    fun handleShowChatMenu(chat: ChatDo) {
        val topText = if (chat.topTime == 0L) getString(R.string.mark_top)
        else getString(R.string.unmark_top)
        val list = listOf(
            topText,
            getString(com.calvilix.common.R.string.view_profile),
            getString(R.string.un_match),
            getString(com.calvilix.common.R.string.report)
        )
        DialogUtil.showListDialog(
            requireContext(), list, { adapter, _, position ->
                val data = adapter.data[position]
                // Rows are told apart by text equality, so if two labels resolved to the same
                // string the earlier branch would win.
                if (data == list[0]) {
                    onMarkTop(chat)
                } else if (data == list[1]) {
                    ProfileRouter.openUserProfile(requireContext(), chat.user.userBase.uId)
                } else if (data == list[2]) {
                    unMatch(chat)
                } else if (data == list[3]) {
                    report(chat)
                }
            }
        )
    }

    /**
     * topTime 0 means unpinned; any other value is the moment the chat was pinned.
     */
    private fun onMarkTop(chat: ChatDo) {
        lifecycleScope.launch {
            // The flag flips on the main thread before the IO write, so saveChat receives the
            // updated value. Pinning stores the server clock rather than the device clock.
            chat.topTime = if (chat.topTime == 0L) {
                TimeUtil.getServerTimeMillis()
            } else {
                0L
            }
            // The chat object is changed in place, so the row the adapter holds already carries
            // the new topTime when the save runs.
            withContext(Dispatchers.IO) {
                ImCenter.saveChat(chat)
            }
        }
    }


    /**
     * Deletes only after the user confirms; the removal happens locally through ImCenter, with no
     * server call here.
     */
    private fun unMatch(chat: ChatDo) {
        DialogUtil.showConfirmDialog(
            requireContext(),
            content = "删除后，将清空该聊天的消息记录",
            confirm = "删除",
            onConfirm = {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        ImCenter.deleteChat(chat)
                    }
                }
            }
        )
    }

    /**
     * On confirm the local delete and the server report start side by side, not in sequence, so
     * the chat is deleted locally even if reportUser comes back with an error; only errors produce
     * a toast.
     */
    private fun report(chat: ChatDo) {
        DialogUtil.showConfirmDialog(
            requireContext(),
            content = "举报后，将清空该聊天的消息记录并删除",
            confirm = "举报",
            onConfirm = {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        ImCenter.deleteChat(chat)
                    }
                }
                chatApi.reportUser(chat.uId)
                    .subscribe { result ->
                        if (result.hasError) {
                            ToastUtil.showTextToast(activity, result.error.usermsg)
                        }
                    }
            }
        )
    }


    private fun setupRecyclerView() {

        // This text belongs to the empty view's button, which updateEmptyVisibility shows only
        // while logged out.
        mEmptyBinding.setText(getString(com.calvilix.common.R.string.goto_login))
        mBinding.recyclerView.emptyView = mEmptyBinding.root


        // Keeps the header visible alongside the empty view when the list has no chats.
        adapter.headerWithEmptyEnable = true
        adapter.addHeaderView(mHeaderBinding.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val delegate = CommonMultiTypeDelegate<ChatDo>()
        // ChatDo is the only registered type, so every row uses item_chat.
        delegate.registerType(ChatDo::class.java, R.layout.item_chat)
        adapter.setMultiTypeDelegate(delegate)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val cd = adapter.getItem(position) as ChatDo
            ImRouter.openChat(requireContext(), cd)
        }

        adapter.setOnItemLongClickListener { baseQuickAdapter, _, position ->
            handleShowChatMenu(baseQuickAdapter.getItem(position) as ChatDo)
            // Returning true marks the long press as handled.
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEmptyBinding = EmptyViewBinding.inflate(inflater, container, false)
        mHeaderBinding = ChatListHeaderBinding.inflate(inflater, container, false)
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false)
        viewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        val root = mBinding.root
        // Leave room for the status bar above the content.
        root.setPadding(
            root.paddingLeft,
            root.paddingTop + ViewUtils.getStatusBarHeight(requireContext()),
            root.paddingRight,
            root.paddingBottom
        )

        // Order matters: refresh, called from observeImState, fills the adapter set up in
        // setupRecyclerView.
        bindClickListeners()

        setupRecyclerView()

        observeData()

        observeImState()

        return mBinding.root
    }

    /**
     * Loads once right away, then again on each emission of ImCenter's chat-changed LiveData for
     * as long as the view lives.
     */
    private fun observeImState() {
        refresh()
        ImCenter.chatChangedLiveData.observe(viewLifecycleOwner) {
            refresh()
        }
    }

    /**
     * Switches only the empty view's children: logged in shows the empty message, logged out shows
     * the login button instead.
     */
    private fun updateEmptyVisibility() {
        if (AccountManager.isLoggedIn()) {
            mEmptyBinding.button.visibility = View.GONE
            mEmptyBinding.empty.visibility = View.VISIBLE
        } else {
            mEmptyBinding.button.visibility = View.VISIBLE
            mEmptyBinding.empty.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // Opens phone login; the empty view updates only when the result is RESULT_OK and its data
        // is true.
        mEmptyBinding.button.clicks()
            .subscribe {
                ProfileRouter.loginByPhone(requireContext()).subscribe { action ->
                    if (action.code == GResult.RESULT_OK && action.data!!) {
                        updateEmptyVisibility()
                    }
                }
            }
        // Clicks first pass through checkLogin and do nothing unless it reports a logged-in user.
        mBinding.allReadView.clicks()
            .subscribe {
                // allRead shows its own dialog, so clearAllUnReadNum runs only after both
                // confirmations are accepted.
                ModuleCommon
                    .checkLogin(requireContext())
                    .subscribe {
                        if (it) {
                            allRead()
                        }
                    }
            }

        mBinding.notDisturbView.clicks()
            .subscribe {
                ModuleCommon
                    .checkLogin(requireContext()).subscribe {
                        if (it) {
                            toggleNotDisturb()
                        }
                    }
            }
    }

    /**
     * Example: if loadAllChats returns no chats, the adapter gets an empty list and the recycler
     * shows the header plus the empty view.
     */
    override fun refresh() {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                ImCenter.loadAllChats()
            }
            // A fresh mutable copy is handed over, so the adapter never holds the list ImCenter
            // returned.
            adapter.setNewInstance(list.toMutableList())
            updateEmptyVisibility()
        }
    }


    private fun refreshHeaderBadge() {
        // A missing sync status shows as 0 unread comments.
        mHeaderBinding.unReadComment = SyncManager.syncStatus?.newCommentedNum ?: 0
    }

    fun observeData() {
        // A uid change may mean login or logout, so both the empty view and the list are rebuilt.
        AccountManager.uidLiveData.observe(viewLifecycleOwner) {
            updateEmptyVisibility()
            refresh()
        }
        AccountManager.userLiveData.observe(viewLifecycleOwner) {
            mBinding.user = it
        }

        SyncManager.syncStatusLiveData.observe(viewLifecycleOwner) {
            refreshHeaderBadge()
        }
        // Sets the badge immediately so the header has a value before the first sync emission.
        refreshHeaderBadge()

    }

    /**
     * Clearing runs only after this second confirmation, on IO; the list updates only through a
     * later refresh.
     */
    fun allRead() {
        DialogUtil.showConfirmDialog(
            requireContext(),
            content = "确定全部标记为已读吗?",
            onConfirm = {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        ImCenter.clearAllUnReadNum()
                    }
                }
            }
        )
    }


    fun toggleNotDisturb() {
        // With no cached user the mode counts as off, so the dialog offers to turn it on.
        val notDisturb = AccountManager.user?.userBase?.notDisturb ?: false
        val msgText: String
        val operation: Boolean
        val successText: String
        if (notDisturb) {
            msgText = "确定关闭勿扰模式吗？"
            // operation is the state to ask the server for, always the opposite of the current
            // one.
            operation = false
            successText = "关闭成功"
        } else {
            msgText = "打开勿扰模式陌生人将无法主动发起与你的聊天，确定打开吗？"
            operation = true
            successText = "打开成功"
        }
        DialogUtil.showConfirmDialog(
            requireContext(),
            content = msgText,
            onConfirm = {
                chatApi.setNotDisturb(operation)
                    .subscribe {
                        if (it.hasError) {
                            ToastUtil.showTextToast(activity, it.error.usermsg)
                            // On error the method returns here, so no success toast is shown and
                            // refreshUser is not called.
                            return@subscribe
                        }
                        ToastUtil.showTextToast(requireContext(), successText)
                        // Runs only after the server accepts the change, so the user is reloaded
                        // only on success.
                        AccountManager.refreshUser()
                    }
            }
        )
    }


}
