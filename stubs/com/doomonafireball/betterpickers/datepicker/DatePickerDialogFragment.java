// Stand-in for BetterPickers' DatePickerDialogFragment (com.doomonafireball.betterpickers, not
// served by any registry here): a support DialogFragment showing Android's own DatePickerDialog in
// the builder's theme, opened on today. Months count from 0, as in the library.
package com.doomonafireball.betterpickers.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialogFragment extends DialogFragment {

    // No reference is ever set through the builder, so handlers get the library's default.
    private static final int REFERENCE = -1;

    // Set by DatePickerBuilder; a dialog recreated by the system has no handlers, as in the
    // library, and the default theme (0).
    int styleResId;
    List<DatePickerDialogHandler> handlers = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), styleResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                for (DatePickerDialogHandler handler : handlers) {
                    handler.onDialogDateSet(REFERENCE, year, monthOfYear, dayOfMonth);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public interface DatePickerDialogHandler {
        void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }
}
