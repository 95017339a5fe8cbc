// Stand-in for BetterPickers' DatePickerBuilder (com.doomonafireball.betterpickers, not served by
// any registry here): shows a DatePickerDialogFragment that reports to the handlers added.
package com.doomonafireball.betterpickers.datepicker;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class DatePickerBuilder {

    private FragmentManager manager;
    private int styleResId;
    private final List<DatePickerDialogFragment.DatePickerDialogHandler> handlers = new ArrayList<>();

    public DatePickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * The theme of the date picker dialog.
     */
    public DatePickerBuilder setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    public DatePickerBuilder addDatePickerDialogHandler(DatePickerDialogFragment.DatePickerDialogHandler handler) {
        handlers.add(handler);
        return this;
    }

    public void show() {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.styleResId = styleResId;
        fragment.handlers.addAll(handlers);
        fragment.show(manager, "date_dialog");
    }
}
