// Stand-in for PickerView's com.bigkoo.pickerview.listener.OnTimeSelectChangeListener (the library
// is not served here): told each date the user scrolls to before confirming.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
