/*
 * Shows a dialog pinned to the bottom of the screen that lists comments on a dream or a moment,
 * with an input bar for posting new comments and replies. Arguments stored by newInstance are read
 * in onCreateDialog, which runs before onCreateView; onCreateView then calls setupViews, which
 * builds the list delegate and wires every click. Each action reached from the UI first passes
 * through ModuleCommon.checkLogin and acts only when the emitted value is true. The field type
 * chooses the backend: commentService for Comment.TYPE_DREAM, momentService otherwise.
 * replyComment is shared state, set by replyTo, read by sendComment and cleared by resetInputView
 * when the keyboard hides.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import g1.CommentApi
import g1.CommentApi2
import com.calvilix.common.ModuleCommon
import com.calvilix.common.bean.Comment
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentCommentListBinding
import com.calvilix.lib.base.BaseDialogFragment
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.utils.KeyboardUtil
import com.calvilix.lib.utils.ToastUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.RecyclerLogicDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.concurrent.TimeUnit

class CommentListFragment : BaseDialogFragment() {
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_AUTHOR_UID = "authorUId"
        private const val KEY_DREAM_ID = "dreamId"
        private const val KEY_DREAM_MARKER_ID = "dreamMarkerId"
        private const val KEY_MOMENT_ID = "momentId"

        /**
         * Puts all five values into the fragment arguments. A dream list passes dreamId and
         * dreamMarkerId, while a moment list passes momentId, because sendComment sends only those
         * ids for each type. Any value left at its default stays "" or 0.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            authorUId: String = "",
            dreamId: Long = 0,
            dreamMarkerId: Long = 0,
            momentId: Long = 0
        ): CommentListFragment {
            val fragment = CommentListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(KEY_AUTHOR_UID, authorUId)
            bundle.putLong(KEY_DREAM_ID, dreamId)
            bundle.putLong(KEY_DREAM_MARKER_ID, dreamMarkerId)
            bundle.putLong(KEY_MOMENT_ID, momentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stay at these defaults until onCreateDialog copies them from the arguments.
     */
    internal var type = 0
    internal var authorUId = ""
    internal var dreamId = 0L
    internal var dreamMarkerId = 0L
    internal var momentId = 0L

    /**
     * When non-null, the next send is posted as a reply to this comment. If it is set before the
     * view exists, onCreateView opens the reply at once.
     */
    var replyComment: Comment? = null

    var commentCount = 0L
    /**
     * Holds the row last long-pressed by a logged-in user; -1 means none has been.
     */
    internal var selectedPosition = -1

    internal lateinit var binding: FragmentCommentListBinding
    internal lateinit var delegate: RecyclerLogicDelegate<Comment>
    internal val layoutManager = LinearLayoutManager(context)

    val commentService: CommentApi =
        ApiClient.getRetrofit().create(CommentApi::class.java)

    val momentService: CommentApi2 =
        ApiClient.getRetrofit().create(CommentApi2::class.java)

    /**
     * The window is sized after show(): full width, anchored to the bottom, nine tenths of the
     * display height. Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the comment
     * field inside the AlertDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.comment_dialog_style).create()
        dialog.show()
        val manager = activity?.getSystemService(AppCompatActivity.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Integer arithmetic: a display 2340 px tall gives 2340 * 9 / 10 = 2106 px.
        params?.height = outMetrics.heightPixels * 9 / 10
        params?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = params
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        arguments?.let {
            type = it.getInt(KEY_TYPE, 0)
            authorUId = it.getString(KEY_AUTHOR_UID, "")
            dreamId = it.getLong(KEY_DREAM_ID)
            dreamMarkerId = it.getLong(KEY_DREAM_MARKER_ID)
            momentId = it.getLong(KEY_MOMENT_ID)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_comment_list, container, false)
        // Must come after the inflate, since setupViews and replyTo both read binding.
        setupViews()
        replyComment?.run {
            replyTo(this)
        }
        return binding.root
    }

    /**
     * Restores the send button to clickable and full opacity, hides the content row and empties
     * the field.
     */
    internal fun resetInput() {
        binding.commentInput.send.isClickable = true
        binding.commentInput.send.alpha = 1.0f
        binding.commentInput.llContent.visibility = View.GONE
        binding.commentInput.content.setText("")
    }

    /**
     * Runs whenever the keyboard hides. It drops any reply target, so a reply does not carry over
     * to the next send, and it puts back the default hint.
     */
    private fun resetInputView() {
        binding.commentInput.content.hint = context?.resources?.getString(R.string.comment_hint)
        replyComment = null
        binding.commentInput.setComment(null)
        binding.commentInput.content.clearFocus()
        binding.mask.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    fun setupViews() {
        binding.list.layoutManager = layoutManager
        binding.list.setHasFixedSize(false)
        val multiTypeDelegate = CommonMultiTypeDelegate<Comment>()
        multiTypeDelegate.registerType(Comment::class.java, R.layout.item_comment)
        binding.refreshlayout.setEnableRefresh(false)
        // The delegate loads its first page before the adapter gets its type delegate and
        // listeners below.
        delegate = CommentPageLoader(this, binding.list)
        delegate.doRefresh()

        delegate.adapter.setMultiTypeDelegate(multiTypeDelegate)
        delegate.adapter.addChildClickViewIds(R.id.btn_zan)
        delegate.adapter.addChildClickViewIds(R.id.more)
        delegate.adapter.setOnItemChildClickListener { _, view, position ->
            val comment = delegate.adapter.getItem(position) as Comment
            when (view.id) {
                R.id.btn_zan -> likeComment(view, comment, position)
                R.id.more -> {
                    // Marks the comment and rebinds every row, not just this one.
                    comment.isClickMore = true
                    delegate.adapter.notifyDataSetChanged()
                }
            }

        }
        // A plain tap on your own comment opens the menu. A tap on anyone else's comment starts a
        // reply.
        delegate.adapter.setOnItemClickListener { _, _, position ->
            val comment = delegate.adapter.getItem(position) as Comment
            if (comment.user?.isSelf == true) {
                showCommentMenu(comment)
            } else {
                replyTo(comment)
            }
        }
        // Returns true at once to consume the long press; the menu opens later, only after login
        // succeeds.
        delegate.adapter.setOnItemLongClickListener { _, _, position ->
            ModuleCommon.checkLogin(
                this.activity as AppCompatActivity,
                resources.getString(com.calvilix.common.R.string.hint_login_comment)
            ).subscribe {
                if (it) {
                    selectedPosition = position
                    showCommentMenu(delegate.adapter.getItem(position) as Comment)
                }
            }
            true
        }
        // Swallow clicks on the input bar so they don't reach the views below
        binding.commentInput.root.clicks().subscribe { }
        binding.commentInput.send.clicks().subscribe {
            sendComment()
        }
        binding.commentInput.sendMask.clicks().subscribe {
            sendComment()
        }
        // The same login gate opens the input from the mask, a tap on the field, or a touch on
        // it.
        val showLoginThenInput: () -> Disposable = {
            ModuleCommon.checkLogin(
                activity as AppCompatActivity,
                resources.getString(com.calvilix.common.R.string.hint_login_comment)
            ).subscribe { isLogin ->
                if (!isLogin) return@subscribe
                // Shows the content row, makes the field focusable and dims send to half opacity.
                // resetInput sets send back to full opacity.
                binding.commentInput.llContent.visibility = View.VISIBLE
                binding.commentInput.content.isFocusable = true
                binding.commentInput.content.requestFocus()
                binding.commentInput.content.isFocusableInTouchMode = true
                binding.mask.visibility = View.VISIBLE
                binding.commentInput.send.alpha = 0.5f
                KeyboardUtil.showKeyboard(binding.commentInput.content)
            }
        }
        binding.commentInput.inputMask.clicks().subscribe { showLoginThenInput() }
        binding.commentInput.content.clicks().subscribe { showLoginThenInput() }
        binding.commentInput.content.touches {
            // A tap that only gives the field focus fires no click, so that tap opens the input here.
            if (it.action == MotionEvent.ACTION_UP && binding.commentInput.content.isFocusableInTouchMode && !binding.commentInput.content.isFocused) showLoginThenInput()
            // Returning false leaves the touch for the EditText to handle as usual.
            false
        }.subscribe { }
        binding.btnClose.clicks().subscribe {
            dismiss()
        }
        binding.mask.clicks().subscribe {
            KeyboardUtil.hideKeyboard(binding.commentInput.content)
        }
        // The mask is shown while the keyboard is up, and a tap on it hides the keyboard. Hiding
        // the keyboard in any way then resets the reply state through resetInputView.
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isVisible: Boolean ->
            if (isVisible) {
                binding.mask.visibility = View.VISIBLE
            } else {
                resetInputView()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun replyTo(comment: Comment) {
        ModuleCommon.checkLogin(
            this.activity as AppCompatActivity,
            resources.getString(com.calvilix.common.R.string.hint_login_comment)
        ).subscribe {
            if (it) {
                replyComment = comment
                binding.commentInput.setComment(comment)
                // If the nickname is null, String.format writes the word null into the hint.
                val hint = String.format("回复@%s:", replyComment?.user?.userBase?.nickName)
                binding.commentInput.content.hint = hint
                // Posts the keyboard request to the field's queue with a 50 ms delay, not in this
                // callback.
                binding.commentInput.content.postDelayed({
                    KeyboardUtil.showKeyboard(binding.commentInput.content)
                }, 50L)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun likeComment(view: View, comment: Comment, position: Int) {
        // The login result, together with the comment, this fragment and the row position, goes to
        // LikeToggleConsumer.
        ModuleCommon.checkLogin(
            this.activity as AppCompatActivity,
            resources.getString(com.calvilix.common.R.string.hint_like_comment)
        ).subscribe(LikeToggleConsumer(comment, this, position))
    }

    @SuppressLint("CheckResult")
    internal fun showCommentMenu(comment: Comment) {
        // The menu always has two entries. Index 0 replies, and index 1 deletes your own comment
        // or reports anyone else's. For example, on another user's comment, choosing the second
        // entry calls reportComment.
        ModuleCommon.checkLogin(this.activity as AppCompatActivity).subscribe {
            if (!it) return@subscribe
            val menuStrings = mutableListOf<String>()
            menuStrings.add(getString(R.string.reply))
            if (comment.user?.isSelf == true) {
                menuStrings.add(getString(com.calvilix.common.R.string.delete))
            } else {
                menuStrings.add(getString(com.calvilix.common.R.string.report))
            }
            DialogUtil.showListDialog(this.activity as AppCompatActivity, menuStrings, { _, _, i ->
                when (i) {
                    0 -> replyTo(comment)
                    1 -> if (comment.user?.isSelf == true) {
                        deleteComment(comment)
                    } else {
                        reportComment(comment)
                    }
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun deleteComment(comment: Comment) {
        (if (type == Comment.TYPE_DREAM) commentService.deleteComment(comment.commentId) else momentService.deleteComment(comment.commentId)).subscribe {
            if (it.hasError) {
                ToastUtil.showTextToast(context, it.error.usermsg)
                return@subscribe
            }
            delegate.adapter.remove(comment)
        }
    }

    @SuppressLint("CheckResult")
    private fun reportComment(comment: Comment) {
        (if (type == Comment.TYPE_DREAM) commentService.reportComment(comment.commentId) else momentService.reportComment(comment.commentId)).subscribe {
            if (it.hasError) {
                ToastUtil.showTextToast(context, it.error.usermsg)
                return@subscribe
            }
            ToastUtil.showTextToast(context, "举报成功")
        }
    }

    @SuppressLint("CheckResult")
    private fun sendComment() {
        ModuleCommon.checkLogin(
            this.activity as AppCompatActivity,
            resources.getString(com.calvilix.common.R.string.hint_login_comment)
        ).subscribe {
            if (!it) return@subscribe
            val text = binding.commentInput.content.text.toString()
            // Only a zero-length text is refused; text made only of spaces is still sent.
            if (text.isEmpty()) {
                ToastUtil.showTextToast(context, "请输入评论内容")
                return@subscribe
            }
            // Without a reply target, parentId is null and userId falls back to authorUId. When
            // replying, both come from replyComment, so a reply to user X sends X's uId and that
            // comment's id.
            val parentId = replyComment?.commentId
            val userId = replyComment?.user?.userBase?.uId ?: authorUId
            // The text is captured above, so clearing the field here does not change what is sent.
            // The field stays cleared even if the request fails.
            resetInput()
            (if (type == Comment.TYPE_DREAM) commentService.addComment(
                userId,
                dreamId,
                authorUId,
                dreamMarkerId,
                text,
                parentId = parentId
            ) else momentService.addComment(userId, momentId, authorUId, text, parentId = parentId))
                .subscribe(CommentLoadConsumer(this), CommentLoadErrorConsumer(this))
        }
    }

    override fun onPause() {
        // Window animations are off while the fragment is paused, so coming back to the foreground
        // plays none. onResume turns them back on 200 ms later.
        dialog?.window?.setWindowAnimations(0)
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        // The timer fires off the main thread, so observeOn moves the window change back onto it.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dialog?.window?.setWindowAnimations(com.calvilix.lib.R.style.bottomAnim)
            }
        super.onResume()
    }
}
