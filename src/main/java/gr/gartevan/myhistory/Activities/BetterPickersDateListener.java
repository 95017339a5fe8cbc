/*
 * Takes the date chosen in the small-screen picker, stores it as the fragment's birthdate in
 * milliseconds and shows it in the birthdate field as day/month/year.
 */
package gr.gartevan.myhistory.Activities;

class BetterPickersDateListener implements com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment.DatePickerDialogHandler {
    final AddPeopleFragment fragment;
    BetterPickersDateListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onDialogDateSet(int reference, int year, int month, int day) {
                            // Adding one turns the picker's zero-based month into Joda's one-based
                            // month, and the time is midnight in the default zone.
                            org.joda.time.DateTime temp = new org.joda.time.DateTime(year, month + 1, day, 0, 0);
                            fragment.birthdate = temp.getMillis();
                            fragment.birthdateEdit.setText(temp.toString("d/M/Y"));
                        }
                    }
