package gr.gartevan.myhistory.Activities;

class CalendarDateListener implements com.doomonafireball.betterpickers.calendardatepicker.e {
    final AddPeopleFragment fragment;
    CalendarDateListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void a(com.doomonafireball.betterpickers.calendardatepicker.b_2 dialog, int year, int month, int day) {
                            // The picker's month starts at 0, so one is added: March arrives as 2
                            // and is passed on as 3, as in BetterPickersDateListener.
                            org.a.a.b_2 temp = new org.a.a.b_2(year, month + 1, day, 0, 0);
                            fragment.birthdate = temp.c();
                            fragment.birthdateEdit.setText(temp.a("d/M/Y"));
                        }
                    }
