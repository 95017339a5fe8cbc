/*
 * Maps the nine fields of Profile onto rows of the "class_Profile" table and lets callers build or
 * fill such rows. initTable creates the table with its nine columns, and validateTable checks an
 * existing table and stores each column's index in static fields and in columnIndices. Every
 * getter and setter reads those static indices, so validateTable must succeed before any instance
 * accessor is used. copyOrUpdate, copy and update turn a Profile into a stored row, replacing null
 * strings with "". The two JSON methods fill a new row from a JSONObject or a JsonReader, and
 * equals and hashCode identify an instance by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.Profile;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRealmProxy extends Profile {

    /**
     * Column positions shared by every instance; they keep the long default of 0 until
     * validateTable assigns them.
     */
    private static long INDEX_ID;
    private static long INDEX_FIRSTNAME;
    private static long INDEX_LASTNAME;
    private static long INDEX_PASSWORD;
    private static long INDEX_EMAIL;
    private static long INDEX_PHONE;
    private static long INDEX_BIRTHDATE;
    private static long INDEX_BIRTHPLACE;
    private static long INDEX_PHOTOURI;
    /**
     * Field names in the same order that initTable adds the columns; the list is unmodifiable and
     * validateTable walks it to fill columnIndices.
     */
    private static final List FIELD_NAMES;
    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add("ID");
        arrayList.add("firstname");
        arrayList.add("lastname");
        arrayList.add("password");
        arrayList.add("email");
        arrayList.add("phone");
        arrayList.add("birthdate");
        arrayList.add("birthplace");
        arrayList.add("photoUri");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Field name to boxed column index; stays null until validateTable gets through all of its
     * checks.
     */
    private static Map columnIndices;
    /**
     * Overwrites every field of realmObject with the values from newProfile and returns that same
     * realmObject; a null string becomes "", and birthdate is a primitive long, so it is copied as
     * is.
     */
    static Profile update(Realm realm, Profile realmObject, Profile newProfile, Map cache) {
        realmObject.setID(newProfile.getID() != null ? newProfile.getID() : "");
        realmObject.setFirstname(newProfile.getFirstname() != null ? newProfile.getFirstname() : "");
        realmObject.setLastname(newProfile.getLastname() != null ? newProfile.getLastname() : "");
        realmObject.setPassword(newProfile.getPassword() != null ? newProfile.getPassword() : "");
        realmObject.setEmail(newProfile.getEmail() != null ? newProfile.getEmail() : "");
        realmObject.setPhone(newProfile.getPhone() != null ? newProfile.getPhone() : "");
        realmObject.setBirthdate(newProfile.getBirthdate());
        realmObject.setBirthplace(newProfile.getBirthplace() != null ? newProfile.getBirthplace() : "");
        realmObject.setPhotoUri(newProfile.getPhotoUri() != null ? newProfile.getPhotoUri() : "");
        return realmObject;
    }

    /**
     * Throws RealmMigrationNeededException when the table is absent, and IllegalStateException
     * when the column count is not exactly 9 or any column is missing or has the wrong type; the
     * static indices change only after every check has passed.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Profile")) {
            Table table = transaction.getTable("class_Profile");
            if (table.getColumnCount() != 9) {
                throw new IllegalStateException("Column count does not match");
            }
            // Because the count was checked to be 9, reading columns 0 to 8 covers the whole
            // table; the resulting name-to-type map drives the checks below.
            Map columnTypes = new HashMap();
            for (long i = 0; i < 9; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("ID")) {
                throw new IllegalStateException("Missing column 'ID'");
            }
            // The message names the type the field expects, not the type found in the table.
            if (columnTypes.get("ID") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'ID'");
            }
            if (!columnTypes.containsKey("firstname")) {
                throw new IllegalStateException("Missing column 'firstname'");
            }
            if (columnTypes.get("firstname") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'firstname'");
            }
            if (!columnTypes.containsKey("lastname")) {
                throw new IllegalStateException("Missing column 'lastname'");
            }
            if (columnTypes.get("lastname") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'lastname'");
            }
            if (!columnTypes.containsKey("password")) {
                throw new IllegalStateException("Missing column 'password'");
            }
            if (columnTypes.get("password") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'password'");
            }
            if (!columnTypes.containsKey("email")) {
                throw new IllegalStateException("Missing column 'email'");
            }
            if (columnTypes.get("email") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'email'");
            }
            if (!columnTypes.containsKey("phone")) {
                throw new IllegalStateException("Missing column 'phone'");
            }
            if (columnTypes.get("phone") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'phone'");
            }
            if (!columnTypes.containsKey("birthdate")) {
                throw new IllegalStateException("Missing column 'birthdate'");
            }
            // birthdate is the only column expected as INTEGER, matching the long accessors; every
            // other column must be STRING.
            if (columnTypes.get("birthdate") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'birthdate'");
            }
            if (!columnTypes.containsKey("birthplace")) {
                throw new IllegalStateException("Missing column 'birthplace'");
            }
            if (columnTypes.get("birthplace") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'birthplace'");
            }
            if (!columnTypes.containsKey("photoUri")) {
                throw new IllegalStateException("Missing column 'photoUri'");
            }
            if (columnTypes.get("photoUri") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'photoUri'");
            }
            // A new map replaces any earlier one, so a repeated validation refreshes the indices
            // instead of merging with stale ones.
            columnIndices = new HashMap();
            Iterator iterator = getFieldNames().iterator();
            while (iterator.hasNext()) {
                String fieldName = (String)iterator.next();
                long columnIndex = table.getColumnIndex(fieldName);
                // The table returns -1 for a name it does not know, and that case is reported as a
                // schema that needs migration rather than stored as an index.
                if (columnIndex == -1) {
                    throw new RealmMigrationNeededException(new StringBuilder().append("Field '").append(fieldName).append("' not found for type Profile").toString());
                }
                columnIndices.put(fieldName, Long.valueOf(columnIndex));
            }
            // For a table built by initTable these come out in creation order, for example ID at
            // 0, birthdate at 6 and photoUri at 8.
            INDEX_ID = table.getColumnIndex("ID");
            INDEX_FIRSTNAME = table.getColumnIndex("firstname");
            INDEX_LASTNAME = table.getColumnIndex("lastname");
            INDEX_PASSWORD = table.getColumnIndex("password");
            INDEX_EMAIL = table.getColumnIndex("email");
            INDEX_PHONE = table.getColumnIndex("phone");
            INDEX_BIRTHDATE = table.getColumnIndex("birthdate");
            INDEX_BIRTHPLACE = table.getColumnIndex("birthplace");
            INDEX_PHOTOURI = table.getColumnIndex("photoUri");
            return;
        }
        throw new RealmMigrationNeededException("The Profile class is missing from the schema for this Realm.");
    }

    /**
     * Adds the columns only when the table was not there before; an existing table is returned
     * untouched, and its layout is checked only by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_Profile")) {
            table = transaction.getTable("class_Profile");
            table.addColumn(ColumnType.STRING, "ID");
            table.addColumn(ColumnType.STRING, "firstname");
            table.addColumn(ColumnType.STRING, "lastname");
            table.addColumn(ColumnType.STRING, "password");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.INTEGER, "birthdate");
            table.addColumn(ColumnType.STRING, "birthplace");
            table.addColumn(ColumnType.STRING, "photoUri");
            // The primary key is set to the empty name string, exactly as written.
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_Profile");
        }
        return table;
    }

    public static List getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map getColumnIndices() {
        return columnIndices;
    }

    /**
     * An object already attached to a Realm with the same id is returned as is; an object with no
     * Realm, or one from a Realm with a different id, is copied into this realm as a new row.
     */
    public static Profile copyOrUpdate(Realm realm, Profile object, boolean update, Map cache) {
        boolean canUpdate;
        if (object.realm != null) {
            if (object.realm.getId() == realm.getId()) {
                canUpdate = true;
            } else {
                canUpdate = false;
            }
        } else {
            canUpdate = false;
        }
        if (canUpdate) {
            return object;
        } else {
            return ProfileRealmProxy.copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and records newObject mapped to it in cache before copying, so the caller
     * can look up the stored counterpart; every null string is written as "".
     */
    public static Profile copy(Realm realm, Profile newObject, boolean update, Map cache) {
        Profile realmObject = (Profile)realm.createObject(Profile.class);
        cache.put(newObject, realmObject);
        String l0 = newObject.getID();
        realmObject.setID(l0 != null ? l0 : "");
        String l1 = newObject.getFirstname();
        realmObject.setFirstname(l1 != null ? l1 : "");
        String l2 = newObject.getLastname();
        realmObject.setLastname(l2 != null ? l2 : "");
        String l3 = newObject.getPassword();
        realmObject.setPassword(l3 != null ? l3 : "");
        String l4 = newObject.getEmail();
        realmObject.setEmail(l4 != null ? l4 : "");
        String l5 = newObject.getPhone();
        realmObject.setPhone(l5 != null ? l5 : "");
        realmObject.setBirthdate(newObject.getBirthdate());
        String l7 = newObject.getBirthplace();
        realmObject.setBirthplace(l7 != null ? l7 : "");
        String l8 = newObject.getPhotoUri();
        realmObject.setPhotoUri(l8 != null ? l8 : "");
        return realmObject;
    }

    /**
     * Always creates a new row and sets only the keys whose values are present and not JSON null,
     * because JSONObject.isNull is also true for a missing key; skipped fields keep the new row's
     * defaults, and getLong throws JSONException when "birthdate" cannot be read as a number.
     */
    public static Profile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Profile obj = (Profile)realm.createObject(Profile.class);
        if (!json.isNull("ID")) {
            obj.setID(json.getString("ID"));
        }
        if (!json.isNull("firstname")) {
            obj.setFirstname(json.getString("firstname"));
        }
        if (!json.isNull("lastname")) {
            obj.setLastname(json.getString("lastname"));
        }
        if (!json.isNull("password")) {
            obj.setPassword(json.getString("password"));
        }
        if (!json.isNull("email")) {
            obj.setEmail(json.getString("email"));
        }
        if (!json.isNull("phone")) {
            obj.setPhone(json.getString("phone"));
        }
        if (!json.isNull("birthdate")) {
            obj.setBirthdate(json.getLong("birthdate"));
        }
        if (!json.isNull("birthplace")) {
            obj.setBirthplace(json.getString("birthplace"));
        }
        if (!json.isNull("photoUri")) {
            obj.setPhotoUri(json.getString("photoUri"));
        }
        return obj;
    }

    /**
     * Expects the reader to be placed at the start of an object and consumes it through its
     * closing brace; keys may come in any order, and a repeated key overwrites the earlier value.
     */
    public static Profile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Profile obj = (Profile)realm.createObject(Profile.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When the value is JSON null, the peek test fails, so the key falls through to
            // skipValue and the field keeps its default.
            if (name.equals("ID") && reader.peek() != JsonToken.NULL) {
                obj.setID(reader.nextString());
            } else if (name.equals("firstname") && reader.peek() != JsonToken.NULL) {
                obj.setFirstname(reader.nextString());
            } else if (name.equals("lastname") && reader.peek() != JsonToken.NULL) {
                obj.setLastname(reader.nextString());
            } else if (name.equals("password") && reader.peek() != JsonToken.NULL) {
                obj.setPassword(reader.nextString());
            } else if (name.equals("email") && reader.peek() != JsonToken.NULL) {
                obj.setEmail(reader.nextString());
            } else if (name.equals("phone") && reader.peek() != JsonToken.NULL) {
                obj.setPhone(reader.nextString());
            } else if (name.equals("birthdate") && reader.peek() != JsonToken.NULL) {
                obj.setBirthdate(reader.nextLong());
            } else if (name.equals("birthplace") && reader.peek() != JsonToken.NULL) {
                obj.setBirthplace(reader.nextString());
            } else if (name.equals("photoUri") && reader.peek() != JsonToken.NULL) {
                obj.setPhotoUri(reader.nextString());
            } else {
                // unknown names and null values are skipped
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Each accessor checks that the realm is still valid, then reads or writes this row at the
     * column index cached by validateTable.
     */
    public String getID() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_ID);
    }

    public void setID(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_ID, value);
    }

    public String getFirstname() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_FIRSTNAME);
    }

    public void setFirstname(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_FIRSTNAME, value);
    }

    public String getLastname() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_LASTNAME);
    }

    public void setLastname(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_LASTNAME, value);
    }

    public String getPassword() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_PASSWORD);
    }

    public void setPassword(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_PASSWORD, value);
    }

    public String getEmail() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_EMAIL);
    }

    public void setEmail(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_EMAIL, value);
    }

    public String getPhone() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_PHONE);
    }

    public void setPhone(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_PHONE, value);
    }

    /**
     * birthdate is held as a long in the INTEGER column; its meaning is not defined here.
     */
    public long getBirthdate() {
        this.realm.checkIfValid();
        return this.row.getLong(INDEX_BIRTHDATE);
    }

    public void setBirthdate(long value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_BIRTHDATE, value);
    }

    public String getBirthplace() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_BIRTHPLACE);
    }

    public void setBirthplace(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_BIRTHPLACE, value);
    }

    public String getPhotoUri() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_PHOTOURI);
    }

    public void setPhotoUri(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_PHOTOURI, value);
    }

    /**
     * An instance that is no longer valid is reported without calling the accessors, which would
     * otherwise run their validity checks; a valid one prints as, for example, Profile =
     * [{ID:a},{firstname:b},...,{photoUri:c}], with every field included.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Profile = [");
        stringBuilder.append("{ID:");
        stringBuilder.append(getID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(getFirstname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(getLastname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(getPassword());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdate:");
        stringBuilder.append(getBirthdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthplace:");
        stringBuilder.append(getBirthplace());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUri:");
        stringBuilder.append(getPhotoUri());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: 527 is 17 × 31, and each step multiplies
     * by 31 before adding the next part. The long row index is folded to an int as rowIndex ^
     * (rowIndex >>> 32), so row 5 contributes 5.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();
        int result1 = 31 * ((realmName != null ? realmName.hashCode() : 0) + 527);
        int result2 = 31 * (result1 + (tableName != null ? tableName.hashCode() : 0));
        return result2 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies of the same class are equal when they point at the same row index, in tables of
     * the same name, in realms with the same path, even if they are separate Java objects; two
     * null paths or two null table names count as matching.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileRealmProxy aProfile = (ProfileRealmProxy)o;

        String path = this.realm.getPath();
        String otherPath = aProfile.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = this.row.getTable().getName();
        String otherTableName = aProfile.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (this.row.getIndex() != aProfile.row.getIndex()) return false;

        return true;
    }

}
