/*
 * Takes the date chosen in the large-screen calendar picker and, like the small-screen handler,
 * stores it as the birthdate in milliseconds and shows it as day/month/year.
 */
package gr.gartevan.myhistory.Activities;

class CalendarDateListener implements com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.OnDateSetListener {
    final AddPeopleFragment fragment;
    CalendarDateListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onDateSet(com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog dialog, int year, int month, int day) {
                            // The calendar picker was opened with getMonthOfYear() - 1, so adding
                            // one restores Joda's month, for example 0 becomes January.
                            org.joda.time.DateTime temp = new org.joda.time.DateTime(year, month + 1, day, 0, 0);
                            fragment.birthdate = temp.getMillis();
                            fragment.birthdateEdit.setText(temp.toString("d/M/Y"));
                        }
                    }
