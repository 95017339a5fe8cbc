// Stand-in for BetterPickers' RadialTimePickerDialog (com.doomonafireball.betterpickers, not served
// by any registry here): a support DialogFragment showing Android's own TimePickerDialog.
package com.doomonafireball.betterpickers.radialtimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

public class RadialTimePickerDialog extends DialogFragment {

    // Kept in fields, as the library does: a dialog recreated by the system has no listener.
    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public static RadialTimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                                     boolean is24HourMode) {
        RadialTimePickerDialog dialog = new RadialTimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    listener.onTimeSet(RadialTimePickerDialog.this, hourOfDay, minute);
                }
            }
        }, hourOfDay, minute, is24HourMode);
    }

    public interface OnTimeSetListener {
        void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute);
    }
}
