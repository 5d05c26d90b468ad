// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
// What both pickers share: the settings a builder gives, and show / dismiss / isShowing.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public abstract class BasePickerView {
    protected final Context context;
    protected String titleText;
    protected String submitText;
    protected String cancelText;
    protected boolean outSideCancelable = true;
    protected Integer bgColor; // accepted; Android's dialogs keep their own background
    protected Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Takes the builder's settings (stand-in only; the builders call it). */
    public void configure(String titleText, String submitText, String cancelText,
                          boolean outSideCancelable, Integer bgColor) {
        this.titleText = titleText;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.outSideCancelable = outSideCancelable;
        this.bgColor = bgColor;
    }

    /** Builds the dialog that show() opens. */
    protected abstract Dialog createDialog();

    public void show() {
        dismiss();
        dialog = createDialog();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        if (titleText != null) dialog.setTitle(titleText);
        dialog.show();
        if (dialog instanceof AlertDialog) {
            AlertDialog alert = (AlertDialog) dialog;
            Button submit = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (submitText != null && submit != null) submit.setText(submitText);
            if (cancelText != null && cancel != null) cancel.setText(cancelText);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
