package gr.gartevan.myhistory.Activities;

class DatePickerDateSetListener implements com.doomonafireball.betterpickers.datepicker.h {

    final AddMemoryFragment activity;

    DatePickerDateSetListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void a(int reference, int year, int month, int day) {

        // Same conversion as CalendarDateSetListener: month + 1, time fields 0, stored in
        // dateMillis and shown as d/M/Y.
        org.a.a.b_2 date = new org.a.a.b_2(year, month + 1, day, 0, 0);
        activity.dateMillis = date.c();
        String d = date.a("d/M/Y");
        activity.dateEditText.setText(d);

    }
}
