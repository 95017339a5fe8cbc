/*
 * Realm model for one person: each field has one getter and one setter with no checks, so any
 * value, null included, is accepted. Every field but selected is persisted, and the pick-people
 * screen tells people apart by comparing their ID strings.
 */
package gr.gartevan.myhistory.Model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A person, kept in the "People" realm.
 */
public class Person extends RealmObject{
    /**
     * Order defaults to 0 until setOrder is called, like every numeric field here.
     */
    private int Order;
    private String ID;
    private String firstname;
    private String lastname;
    private long birthdate;
    private String birthplace;
    private String notes;
    private String phone;
    private String email;
    private String photo;
    /**
     * Not stored: marks the person as picked on the pick-people screens.
     */
    @Ignore
    private boolean selected;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Person(){

    }

    public long getBirthdate() {
        return birthdate;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Two Person objects with equal IDs count as the same person on the pick-people screen, which
     * compares them with equals.
     */
    public String getID() {
        return ID;
    }

    public String getLastname() {
        return lastname;
    }

    public String getNotes() {
        return notes;
    }

    public int getOrder() {
        return Order;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBirthdate(final long birthdate) {
        this.birthdate = birthdate;
    }

    public void setBirthplace(final String birthplace) {
        this.birthplace = birthplace;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFirstname(final String firstname) {
        this.firstname = firstname;
    }

    public void setID(final String ID) {
        this.ID = ID;
    }

    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setOrder(final int Order) {
        this.Order = Order;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPhoto(final String photo) {
        this.photo = photo;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }
}
