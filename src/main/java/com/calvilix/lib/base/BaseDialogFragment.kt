/*
 * Dialog fragment whose Dialog comes from a supplied DialogCreator, set up through
 * createDialogFragment. The listener's onDialogReady gets the built dialog on each start, and
 * onCancel fires when the user cancels. Any dismissal goes to the separate dismiss listener. The
 * creator and listeners are plain fields, not fragment arguments.
 */
package com.calvilix.lib.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : AppCompatDialogFragment() {
    interface DialogListener {
        fun onDialogReady(dialog: Dialog?)
        fun onCancel()
    }

    private var listener: DialogListener? = null

    interface DialogCreator {
        fun createDialog(context: Context): Dialog
    }

    private var dialogCreator: DialogCreator? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    companion object {
        fun createDialogFragment(
            onnCallDialog: DialogCreator,
            cancelable: Boolean = true,
            listener: DialogListener? = null
        ): BaseDialogFragment {
            val fragment = BaseDialogFragment()
            fragment.isCancelable = cancelable
            fragment.listener = listener
            fragment.dialogCreator = onnCallDialog
            return fragment
        }
    }

    fun attachListener(listener: DialogListener) {
        this.listener = listener
    }

    protected var className: String = this.javaClass.simpleName

    /**
     * Cancellation also leads to onDismiss, so the dismiss listener fires as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a creator, for example on an instance not made by the factory, the default
        // AppCompat dialog is used.
        return dialogCreator?.createDialog(requireContext()) ?: super.onCreateDialog(
            savedInstanceState
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so onDialogReady may fire more than once for one dialog.
        listener?.onDialogReady(dialog)
    }

    open fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Uses the fragment's own tag, which is null until it has been added with one.
     */
    inline fun showDialog(fragmentManager: FragmentManager) = this.show(fragmentManager, tag)
}
