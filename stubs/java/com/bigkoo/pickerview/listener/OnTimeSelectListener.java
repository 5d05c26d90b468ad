// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view that confirmed the choice (null in this stand-in). */
    void onTimeSelect(Date date, View v);
}
