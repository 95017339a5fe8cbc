/*
 * Realm record for one occasion: title, description, start and end times as long values, a
 * recurrence rule string, an all-day flag, two integer IDs and the linked people as RealmString
 * entries. OccasionsAdapter lists these by title and start date, and its rows report the ID field
 * when tapped.
 */
package gr.gartevan.myhistory.Model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Occasion extends RealmObject{
    @Ignore
    public static final String WEEKLY = "FREQ=WEEKLY";
    @Ignore
    public static final String MONTHLY = "FREQ=MONTHLY";
    @Ignore
    public static final String YEARLY = "FREQ=YEARLY";

    /**
     * OccasionHolder hands this value to the TextListener when its row is tapped.
     */
    private String ID;
    private String title;
    private String description;
    /**
     * OccasionsAdapter passes start_date to Joda's DateTime(long), so it is read as epoch
     * milliseconds.
     */
    private long start_date;
    private long end_date;
    private int CalendarID;
    private int ReminderID;
    private String RRULE;
    private boolean allDay;
    /**
     * Same RealmString form as the persons list in Memory.
     */
    private RealmList<RealmString> persons;

    public Occasion(){

    }

    public int getCalendarID() {
        return CalendarID;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getID() {
        return ID;
    }

    public RealmList<RealmString> getPersons() {
        return persons;
    }

    public String getRRULE() {
        return RRULE;
    }

    public int getReminderID() {
        return ReminderID;
    }

    public long getStart_date() {
        return start_date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setCalendarID(final int CalendarID) {
        this.CalendarID = CalendarID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_date(final long end_date) {
        this.end_date = end_date;
    }

    public void setID(final String ID) {
        this.ID = ID;
    }

    public void setPersons(final RealmList<RealmString> persons) {
        this.persons = persons;
    }

    public void setRRULE(final String RRULE) {
        this.RRULE = RRULE;
    }

    public void setReminderID(final int ReminderID) {
        this.ReminderID = ReminderID;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
