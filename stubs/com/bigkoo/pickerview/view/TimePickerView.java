// Stand-in for PickerView's com.bigkoo.pickerview.view.TimePickerView (the library is not served
// here): hands on to android.app.DatePickerDialog. show() opens a DatePickerDialog at the
// builder's date, limited to its range; confirming calls the select listener with the picked day
// (at the opening date's time of day), each change of day calls the change listener, and
// cancelling (the cancel button, back or a touch outside) calls the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context context;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final View.OnClickListener cancelListener;
    private final String submitText;
    private final String cancelText;
    private final Integer cancelColor;

    public TimePickerView(Context context, Calendar date, Calendar startDate, Calendar endDate,
                          OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          View.OnClickListener cancelListener, String submitText, String cancelText,
                          Integer cancelColor) {
        this.context = context;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.cancelListener = cancelListener;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.cancelColor = cancelColor;
    }

    public void show() {
        final Calendar opening = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        final DatePickerDialog dialog = new DatePickerDialog(context,
                (picker, year, month, day) -> {
                    if (selectListener != null) selectListener.onTimeSelect(dateOf(opening, year, month, day), picker);
                },
                opening.get(Calendar.YEAR), opening.get(Calendar.MONTH), opening.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        if (changeListener != null) {
            dialog.getDatePicker().setOnDateChangedListener((picker, year, month, day) ->
                    changeListener.onTimeSelectChanged(dateOf(opening, year, month, day)));
        }
        if (submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        if (cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        // Back and a touch outside also land here, so they call the cancel listener as well;
        // PickerView calls it only when its cancel button is clicked.
        dialog.setOnCancelListener(d -> {
            if (cancelListener != null) cancelListener.onClick(dialog.getDatePicker());
        });
        dialog.show();
        if (cancelColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    private static Date dateOf(Calendar opening, int year, int month, int day) {
        Calendar picked = (Calendar) opening.clone();
        picked.set(year, month, day);
        return picked.getTime();
    }
}
