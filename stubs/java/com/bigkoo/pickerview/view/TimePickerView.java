// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
// A date and/or time picker, shown as Android's DatePickerDialog (when year, month or day is
// asked for) or TimePickerDialog (hours and minutes only); the choice goes to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private boolean wantsDate() {
        return type.length < 3 || type[0] || type[1] || type[2];
    }

    /** The date the picker opens at, within the range. */
    private Calendar initial() {
        Calendar c = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (startDate != null && c.before(startDate)) c = (Calendar) startDate.clone();
        if (endDate != null && c.after(endDate)) c = (Calendar) endDate.clone();
        return c;
    }

    @Override
    protected Dialog createDialog() {
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            Calendar t = startDate;
            startDate = endDate;
            endDate = t;
        }
        final Calendar chosen = initial();
        Dialog d;
        // When a date and hours or minutes are both asked for, only the date dialog opens, and the
        // time of day stays as initial() gave it; the library shows every requested column in one
        // wheel picker.
        if (wantsDate()) {
            DatePickerDialog dp = new DatePickerDialog(context, (view, year, month, day) -> {
                chosen.set(year, month, day);
                deliver(chosen);
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) dp.getDatePicker().setMinDate(startDate.getTimeInMillis());
            if (endDate != null) dp.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            d = dp;
        } else {
            d = new TimePickerDialog(context, (view, hour, minute) -> {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                chosen.set(Calendar.SECOND, 0);
                deliver(chosen);
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), DateFormat.is24HourFormat(context));
        }
        return d;
    }

    private void deliver(Calendar chosen) {
        if (startDate != null && chosen.before(startDate)) chosen.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && chosen.after(endDate)) chosen.setTimeInMillis(endDate.getTimeInMillis());
        date = (Calendar) chosen.clone();
        if (listener != null) listener.onTimeSelect(chosen.getTime(), null);
    }

    /** Takes the builder's settings (stand-in only; TimePickerBuilder calls it). */
    public void configure(boolean[] type, String titleText, String submitText, String cancelText,
                          boolean outSideCancelable, Integer bgColor,
                          Calendar date, Calendar startDate, Calendar endDate) {
        configure(titleText, submitText, cancelText, outSideCancelable, bgColor);
        if (type != null) this.type = type;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** Sets the date the picker shows when it opens next. */
    public void setDate(Calendar date) {
        this.date = date;
    }
}
