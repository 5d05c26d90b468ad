// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
// A one-column options picker shown as a list dialog; the chosen index goes to the listener
// as options1 (options2 and options3 are 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) items.addAll(optionsItems);
        if (selected >= items.size()) selected = 0;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    @Override
    protected Dialog createDialog() {
        // Labels come from String.valueOf on each item, unlike the library's wheel, which shows
        // getPickerViewText() for items that implement IPickerViewData.
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, items.isEmpty() ? -1 : selected, (d, which) -> selected = which)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok), (d, which) -> {
                    if (listener != null && !items.isEmpty()) listener.onOptionsSelect(selected, 0, 0, null);
                })
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null);
        return b.create();
    }
}
