/*
 * Realm model for the user's own account: one getter and one setter per field, with no checks, so
 * any value including null is accepted as given. It holds contact and birth details like Person
 * but has no order, notes or selection flag, and names its photo field photoUri.
 */
package gr.gartevan.myhistory.Model;

import io.realm.RealmObject;

/**
 * The user's own profile, kept in the "Profile" realm.
 */
public class Profile extends RealmObject{
    /**
     * ID is a plain string; this class does not make it unique.
     */
    private String ID;
    private String firstname;
    private String lastname;
    private String password;
    private String email;
    private String phone;
    /**
     * The birthdate is a long and reads 0 until setBirthdate is called.
     */
    private long birthdate;
    private String birthplace;
    private String photoUri;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Profile(){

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

    public String getID() {
        return ID;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUri() {
        return photoUri;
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

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPhotoUri(final String photoUri) {
        this.photoUri = photoUri;
    }
}
