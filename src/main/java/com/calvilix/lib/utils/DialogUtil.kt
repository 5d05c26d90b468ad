/*
 * Builds and shows four kinds of dialog: one around a caller-supplied view, a text input, a string
 * list and a confirm/cancel prompt. Each public show method wraps one of the private DialogCreator
 * builders with BaseDialogFragment.createDialogFragment. It then calls showDialog on the fragment
 * manager of the context if that is an AppCompatActivity, or else of the activity from
 * TopActivityHolder.topActivity() if that one is. The builders only store options; the AlertDialog
 * is built, filled and sized inside their createDialog(context). If no AppCompatActivity is found,
 * showDialog is skipped but the fragment is still returned.
 */
package com.calvilix.lib.utils

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import callback.InputCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvilix.lib.R
import com.calvilix.lib.base.BaseDialogFragment
import com.calvilix.lib.databinding.DialogInputBinding
import com.calvilix.lib.databinding.DialogListBinding
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.calvilix.lib.view.CommonRecyclerViewAdapter

object DialogUtil {

    /**
     * 显示自定义布局的弹框
     * @param context 上下文
     * @param view 自定义自己写的布局
     * @param showAtBottom 是否显示在底部
     * @param showAtTop 是否显示在顶部
     * @param onShow 在弹框展示完成后的回调
     * @param cancelable 点击外部是否能取消弹框
     */
    fun showCustomDialog(
        context: Context,
        view: View,
        onShow: Runnable? = null,
        themeResId: Int = R.style.dialog_base_style,
        showAtBottom: Boolean = false,
        showAtTop: Boolean = false,
        fullScreen: Boolean = false,
        topMarginFactor: Float = 0.24f,
        cancelable: Boolean = true
    ): DialogFragment {

        // The builder only holds the options here; the dialog itself is created when the fragment
        // calls its createDialog with a context.
        val dialogFragment = BaseDialogFragment.createDialogFragment(
            CustomViewDialogBuilder(
                themeResId,
                view,
                showAtBottom,
                showAtTop,
                topMarginFactor,
                fullScreen,
                onShow
            ),
            cancelable
        )


        // AppCompatActivity is itself a ContextWrapper, so this check must come first, or an
        // activity context would fall into the top-activity branch below.
        if (context is AppCompatActivity) {
            dialogFragment.showDialog(context.supportFragmentManager)
        } else if (context is ContextWrapper) {
            // Covers non-activity wrappers such as an application or service context; if there is
            // no top activity, or it is not an AppCompatActivity, nothing is shown and no error is
            // raised.
            val activity =
                TopActivityHolder.topActivity()
            if (activity != null && activity is AppCompatActivity) {
                dialogFragment.showDialog(activity.supportFragmentManager)
            }
        }


        // Returned whether or not showDialog ran, so callers may get a fragment that never
        // appeared.
        return dialogFragment

    }

    /**
     * 输入框弹框
     * @param context 上下文
     * @param title 标题
     * @param content 展示内容
     * @param confirm 确认按钮文字
     * @param cancel 取消按钮文字
     * @param hint 输入框提示文字
     * @param maxLength 输入框最大长度
     * @param inputType 输入框类型
     * @param callback 输入框回调
     * @param nullable 是否能发送空值
     * @param cancelable 点击外部是否能取消弹框
     */
    fun showInputDialog(
        context: Context,
        title: String? = null,
        content: String? = null,
        confirm: String? = "确定",
        cancel: String? = "取消",
        hint: String? = null,
        maxLength: Int? = null,
        inputType: Int? = null,
        callback: InputCallback<String>? = null,
        nullable: Boolean = true,
        cancelable: Boolean = true
    ): DialogFragment {

        // The button labels default to "确定" and "取消"; the nullable flag and the callback travel to
        // the builder, which enforces them on confirm.
        val dialogFragment = BaseDialogFragment.createDialogFragment(
            InputDialogBuilder(
                title,
                content,
                maxLength,
                hint,
                confirm,
                cancel,
                inputType,
                callback,
                nullable
            ),
            cancelable
        )

        // Same dispatch as in showCustomDialog: the given activity first, the top activity as a
        // fallback, otherwise nothing is shown.
        if (context is AppCompatActivity) {
            dialogFragment.showDialog(context.supportFragmentManager)
        } else if (context is ContextWrapper) {
            val activity =
                TopActivityHolder.topActivity()
            if (activity != null && activity is AppCompatActivity) {
                dialogFragment.showDialog(activity.supportFragmentManager)
            }
        }


        return dialogFragment

    }


    /**
     * 列表弹框
     * @param context 上下文
     * @param items 数据
     * @param itemClick item点击回调
     * @param cancelable 点击外部是否能取消弹框
     */
    fun showListDialog(
        context: Context,
        items: List<String>,
        itemClick: OnItemClickListener? = null,
        cancelable: Boolean = true
    ): DialogFragment {

        // The items list is copied inside the builder, so later changes to the caller's list do
        // not reach the dialog.
        val dialogFragment =
            BaseDialogFragment.createDialogFragment(
                ListDialogBuilder(items, itemClick),
                cancelable
            )

        if (context is AppCompatActivity) {
            dialogFragment.showDialog(context.supportFragmentManager)
        } else if (context is ContextWrapper) {
            val activity =
                TopActivityHolder.topActivity()
            if (activity != null && activity is AppCompatActivity) {
                dialogFragment.showDialog(activity.supportFragmentManager)
            }
        }


        return dialogFragment
    }

    /**
     * 确定取消弹框
     * @param context 上下文
     * @param title 标题
     * @param content内容
     * @param confirm 确认按钮文字
     * @param onConfirm 确认之后的回调
     * @param cancel 取消按钮文字
     * @param onCancel 取消之后的回调
     * @param cancelable 点击外部是否能取消弹框
     */
    fun showConfirmDialog(
        context: Context,
        title: String? = null,
        content: CharSequence? = null,
        confirm: String? = "确定",
        onConfirm: Runnable? = null,
        cancel: String? = "取消",
        onCancel: Runnable? = null,
        cancelable: Boolean = true
    ): DialogFragment {

        // Unlike the other show methods, this one also passes a listener so the built dialog can
        // be adjusted once it is ready.
        val dialogFragment =
            BaseDialogFragment.createDialogFragment(
                ConfirmDialogBuilder(
                    title,
                    content,
                    confirm,
                    cancel,
                    onConfirm,
                    onCancel
                ),
                cancelable,
                object : BaseDialogFragment.DialogListener {
                    // The dialog may be null here, so every step is a safe call;
                    // android.R.id.message is the AlertDialog message view, which exists only once
                    // content is set.
                    override fun onDialogReady(dialog: Dialog?) {
                        //查找系统的message这个 textview 并且设置行间距
                        dialog?.findViewById<TextView>(android.R.id.message)?.apply {
                            // setLineSpacing(add, mult) adds the default_gap_8 dimension in pixels
                            // between lines, and a multiplier of 1 keeps the normal line height
                            // otherwise.
                            setLineSpacing(
                                dialog.context.resources.getDimension(R.dimen.default_gap_8),
                                1f
                            )
                        }
                    }

                    // Cancel by outside touch or back does nothing extra here, so the builder's
                    // onCancel Runnable runs only from the negative button.
                    override fun onCancel() {

                    }
                })

        if (context is AppCompatActivity) {
            dialogFragment.showDialog(context.supportFragmentManager)
        } else if (context is ContextWrapper) {
            val activity =
                TopActivityHolder.topActivity()
            if (activity != null && activity is AppCompatActivity) {
                dialogFragment.showDialog(activity.supportFragmentManager)
            }
        }

        return dialogFragment

    }

    /**
     * Applies placement options to a dialog whose whole content is the caller's view; that view
     * must not already have a parent, since setContentView attaches it.
     */
    private class CustomViewDialogBuilder(
        private val themeResId: Int,
        private val view: View,
        private val showAtBottom: Boolean,
        private val showAtTop: Boolean,
        private val topMarginFactor: Float,
        private val fullScreen: Boolean,
        private val onShow: Runnable?
    ) : BaseDialogFragment.DialogCreator {
        /**
         * show() comes before setContentView because AlertDialog installs its own alert layout
         * when it is first created on show; setting the view afterwards replaces that layout with
         * the custom view.
         */
        override fun createDialog(context: Context): Dialog {
            val dialog = AlertDialog.Builder(context, themeResId).create()
            //显示完成之后的回调
            dialog.setOnShowListener {
                view.postDelayed({
                    onShow?.run()
                }, 1)
            }
            dialog.show()
            dialog.setContentView(view)
            // AlertDialog can set FLAG_ALT_FOCUSABLE_IM when its own layout has no text field;
            // clearing it lets the soft keyboard open for edit fields inside the custom view.
            dialog.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )


            // Screen metrics are read only for their width, which the fullScreen option uses.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)

            val params = dialog.window?.attributes
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT

            if (showAtBottom) {
                params?.gravity = Gravity.BOTTOM
            }

            // This runs after the bottom check, so if both flags are true, TOP wins.
            // verticalMargin is a fraction of the container height: with the default 0.24 on a
            // 2000 px tall screen, the dialog sits about 480 px from the top.
            if (showAtTop) {
                params?.verticalMargin = topMarginFactor
                params?.gravity = Gravity.TOP

            }
            // Only the width goes full screen; the height stays WRAP_CONTENT.
            if (fullScreen) {
                params?.width = outMetrics.widthPixels
            }

            // The attributes are assigned back so the window applies the changed gravity, margin
            // and size.
            dialog.window?.attributes = params

            return dialog
        }
    }


    /**
     * 输入弹框
     * @param content 输入框内容
     * @param maxLength 输入框最大字符长度
     * @param hint 提示文字
     * @param confirm 确认按钮文字
     * @param cancel 取消按钮文字
     * @param inputType 输入框类型
     * @param onSubmit 输入完内容提交的回调
     * @param nullable 是否能发送空值
     */

    private class InputDialogBuilder(
        private val title: String?,
        private val content: String?,
        private val maxLength: Int?,
        private val hint: String?,
        private val confirm: String?,
        private val cancel: String?,
        private val inputType: Int?,
        private val onSubmit: InputCallback<String>?,
        private val nullable: Boolean
    ) :
        BaseDialogFragment.DialogCreator {
        /**
         * Inflates dialog_input, applies each optional setting only when it was given, and keeps
         * the layout's own defaults otherwise.
         */
        override fun createDialog(context: Context): Dialog {
            val layoutInflater = LayoutInflater.from(context)
            val binding =
                DataBindingUtil.inflate<DialogInputBinding>(
                    layoutInflater, R.layout.dialog_input,
                    null,
                    false
                )

            // A null or empty title hides the title view instead of showing a blank line.
            if (title.isNullOrEmpty()) {
                binding.titleView.visibility = View.GONE
            } else {
                binding.titleView.text = title
            }

            if (!content.isNullOrEmpty()) {
                binding.contentEdit.setText(content)
            }

            // LengthFilter limits only later edits and does not cut prefilled text. The cursor
            // goes to the trimmed length: a prefill of " ab " (length 4) puts it at 2.
            if (maxLength != null) {
                binding.contentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding.contentEdit.setSelection(
                    binding.contentEdit.text.toString().trim()
                        .length
                )
            }

            if (hint != null) {
                binding.contentEdit.hint = hint
            }

            if (confirm != null) {
                binding.confirmView.text = confirm
            }

            if (cancel != null) {
                binding.cancelView.text = cancel
            }

            // The inputType given here overrides whatever the layout declares.
            if (inputType != null) {
                binding.contentEdit.inputType = inputType
            }


            // The dialog is created before the click listeners so that their lambdas can capture
            // it and dismiss it.
            val dialog = AlertDialog.Builder(context).create()
            // With no callback, confirm just closes. Otherwise the trimmed text is checked: if
            // nullable is false and the text is empty, a toast shows the hint (or "请输入") and the
            // dialog stays open. Otherwise onInput decides, and only a true result dismisses it.
            binding.confirmView.setOnClickListener { v: View? ->
                if (onSubmit == null) {
                    dialog.dismiss()
                    return@setOnClickListener
                }

                val s =
                    binding.contentEdit.text.toString().trim()

                if (!nullable && s.isEmpty()) {
                    if (hint == null) {
                        ToastUtil.showTextToast(context, "请输入")
                    } else {
                        ToastUtil.showTextToast(context, hint)
                    }
                    return@setOnClickListener
                }

                val result =
                    onSubmit.onInput(s)
                if (result) {
                    dialog.dismiss()
                }
            }

            //取消
            binding.cancelView.setOnClickListener { dialog.dismiss() }


            // The keyboard request is posted after show so that the edit field is attached and can
            // take focus.
            dialog.setOnShowListener {
                //延迟弹出软键盘
                binding.root.postDelayed({
                    KeyboardUtil.showKeyboard(
                        binding.contentEdit
                    )
                }, 1)
            }

            // The order of show, then setContentView, then clearFlags matches the custom dialog;
            // clearing the IME flags lets the keyboard appear for contentEdit.
            dialog.show()
            dialog.setContentView(binding.root)
            dialog.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )


            return dialog

        }
    }

    /**
     * 列表弹框
     */
    private class ListDialogBuilder(
        private val datas: List<String>,
        private val itemClick: OnItemClickListener?
    ) : BaseDialogFragment.DialogCreator {
        /**
         * Shows a bottom-styled sheet with one row per string and a cancel button; show() again
         * comes before setContentView, for the same reason as the custom dialog.
         */
        override fun createDialog(context: Context): Dialog {

            //使用自定义layout 弹框
            val dialog = AlertDialog.Builder(context, R.style.bottom_dialog_style).create()
            dialog.show()

            val layoutInflater = LayoutInflater.from(context)
            val binding =
                DataBindingUtil.inflate<DialogListBinding>(
                    layoutInflater, R.layout.dialog_list,
                    null,
                    false
                )

            binding.listView.layoutManager = LinearLayoutManager(context)
            val adapter =
                CommonRecyclerViewAdapter(datas.toMutableList())
            binding.listView.adapter = adapter

            //multi type 的处理，只有一种无所谓
            val typeDelegate =
                CommonMultiTypeDelegate<String>()
            // Only String is registered, mapped to dialog_list_item, so every row uses that one
            // layout.
            typeDelegate.registerType(
                String::class.java,
                R.layout.dialog_list_item
            )
            adapter.setMultiTypeDelegate(typeDelegate)


            //取消
            binding.cancelView.setOnClickListener { dialog.dismiss() }

            //选择item
            adapter.setOnItemClickListener { adapter, view, position ->
                //无论如何先dismiss
                dialog.dismiss()
                // The dialog is already dismissed when the caller's listener runs; position is the
                // index of the clicked row in the copied items list.
                itemClick?.onItemClick(adapter, view, position)
            }

            dialog.setContentView(binding.root)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)


            // The three null checks amount to one: full screen width, wrapped height and bottom
            // gravity.
            val params = dialog.window?.attributes

            if (params != null) {
                params.width = outMetrics.widthPixels
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            if (params != null) {
                params.gravity = Gravity.BOTTOM
            }
            dialog.window?.attributes = params
            return dialog
        }
    }

    /**
     * 确认对话框
     */
    private class ConfirmDialogBuilder(
        private val title: String?,
        private val content: CharSequence?,
        private val confirm: String?,
        private val cancel: String?,
        private val onConfirm: Runnable?,
        private val onCancel: Runnable?
    ) : BaseDialogFragment.DialogCreator {
        /**
         * Unlike the other builders, this one returns the dialog without calling show().
         * AlertDialog hides a button whose label is null, and clicking either button dismisses the
         * dialog after its Runnable runs.
         */
        override fun createDialog(context: Context): Dialog {
            val dialog = AlertDialog.Builder(context)
            dialog.setTitle(title)
            dialog.setMessage(content)
            dialog.setPositiveButton(confirm) { _, _ ->
                onConfirm?.run()
            }
            dialog.setNegativeButton(cancel) { _, _ ->
                onCancel?.run()
            }
            return dialog.create()
        }
    }


}
