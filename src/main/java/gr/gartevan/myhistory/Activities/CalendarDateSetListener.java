package gr.gartevan.myhistory.Activities;

class CalendarDateSetListener implements com.doomonafireball.betterpickers.calendardatepicker.e {

    final AddMemoryFragment activity;
    CalendarDateSetListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void a(com.doomonafireball.betterpickers.calendardatepicker.b_2 dialog, int year, int month, int day) {

        // The month is shifted up by one before building the date, e.g. 2 becomes 3. Hour and
        // minute are set to 0.
        org.a.a.b_2 date = new org.a.a.b_2(year, month + 1, day, 0, 0);
        activity.dateMillis = date.c();
        String d = date.a("d/M/Y");
        activity.dateEditText.setText(d);

    }
}
