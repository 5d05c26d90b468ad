// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each of the (up to three) columns; v is null in this stand-in. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
