/*
 * Realm record for one memory: title, description, date, attached media and the people in it, the
 * people stored as RealmString entries. MemoriesAdapter sorts these by date, filters them by
 * person or year, and binds them into list rows.
 */
package gr.gartevan.myhistory.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Memory extends RealmObject{
    private String ID;
    private String OccasionID;
    private String title;
    private String description;
    /**
     * MemoriesAdapter sorts on this field newest first, prints it as d/M/Y, and filterByDate
     * compares only its year.
     */
    private Date date;
    /**
     * The memory's photos and videos. The list rows show at most the first
     * three.
     */
    private RealmList<Media> media;
    /**
     * MemoriesAdapter uses each entry's getFilepath() as a Person ID, and filterByPerson matches
     * on persons.filepath.
     */
    private RealmList<RealmString> persons;

    public Memory(){

    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getID() {
        return ID;
    }

    public RealmList<Media> getMedia() {
        return media;
    }

    public String getOccasionID() {
        return OccasionID;
    }

    public RealmList<RealmString> getPersons() {
        return persons;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setID(final String ID) {
        this.ID = ID;
    }

    public void setMedia(final RealmList<Media> media) {
        this.media = media;
    }

    public void setOccasionID(String occasionID) {
        this.OccasionID = occasionID;
    }

    public void setPersons(final RealmList<RealmString> persons) {
        this.persons = persons;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
