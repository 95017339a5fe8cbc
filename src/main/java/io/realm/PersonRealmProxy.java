/*
 * Maps the Person model onto a Realm table named "class_Person" and routes every property read and
 * write through a table row. The static methods manage the schema: initTable creates the ten
 * columns when the table is absent, and validateTable checks their names and types and then caches
 * each column index in static fields. The getters and setters use those cached indices, so
 * validateTable must run before any proxy accessor is used. copy, update and the two JSON
 * factories fill a new or existing managed row from a plain object, a JSONObject or a streaming
 * JsonReader.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.Person;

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

public class PersonRealmProxy extends Person
{

    /**
     * Maps field name to its column index as a Long. It is filled only by validateTable and stays
     * null until then.
     */
    private static Map columnIndices;
    /**
     * Cached column indices for each property. They keep the default 0 until validateTable assigns
     * them, so every accessor below depends on that call having happened first.
     */
    private static long INDEX_BIRTHDATE;
    private static long INDEX_BIRTHPLACE;
    private static long INDEX_EMAIL;
    private static long INDEX_FIRSTNAME;
    private static long INDEX_ID;
    private static long INDEX_LASTNAME;
    private static long INDEX_NOTES;
    private static long INDEX_ORDER;
    private static long INDEX_PHONE;
    private static long INDEX_PHOTO;
    /**
     * Property names in the same order as the columns that initTable adds, built once by the
     * static initializer below.
     */
    private static final List FIELD_NAMES;

    public PersonRealmProxy()
    {
    }

    /**
     * Creates a new managed Person in the given realm and copies every property from the source.
     * The source-to-copy pair goes into the map before any field is set. A null string on the
     * source is stored as "" in the copy. The int and long fields are copied as they are.
     */
    public static Person copy(Realm realm, Person person, boolean flag, Map map)
    {
        Person person1 = (Person)realm.createObject(Person.class);
        map.put(person, person1);
        person1.setOrder(person.getOrder());
        String id;
        if(person.getID() != null)
            id = person.getID();
        else
            id = "";
        person1.setID(id);
        String firstname;
        if(person.getFirstname() != null)
            firstname = person.getFirstname();
        else
            firstname = "";
        person1.setFirstname(firstname);
        String lastname;
        if(person.getLastname() != null)
            lastname = person.getLastname();
        else
            lastname = "";
        person1.setLastname(lastname);
        person1.setBirthdate(person.getBirthdate());
        String birthplace;
        if(person.getBirthplace() != null)
            birthplace = person.getBirthplace();
        else
            birthplace = "";
        person1.setBirthplace(birthplace);
        String notes;
        if(person.getNotes() != null)
            notes = person.getNotes();
        else
            notes = "";
        person1.setNotes(notes);
        String phone;
        if(person.getPhone() != null)
            phone = person.getPhone();
        else
            phone = "";
        person1.setPhone(phone);
        String email;
        if(person.getEmail() != null)
            email = person.getEmail();
        else
            email = "";
        person1.setEmail(email);
        String photo;
        if(person.getPhoto() != null)
            photo = person.getPhoto();
        else
            photo = "";
        person1.setPhoto(photo);
        return person1;
    }

    /**
     * Returns the same object when it already belongs to a realm with the same id as the target.
     * If it has no realm, or belongs to a realm with a different id, a new managed copy is made
     * through copy.
     */
    public static Person copyOrUpdate(Realm realm, Person person, boolean flag, Map map)
    {
label0:
        {
            Person person1;
label1:
            {
                // A non-null realm field marks an object already managed by some realm.
                if(person.realm != null)
                {
                    // A different realm id means the object cannot be reused here, so control
                    // jumps past the return to the copy at the end.
                    if(person.realm.getId() != realm.getId())
                        break label0;
                    person1 = person;
                    break label1;
                }
                person1 = copy(realm, person, flag, map);
            }
            return person1;
        }
        return copy(realm, person, flag, map);
    }

    /**
     * Always creates a new row, then sets only the properties whose key is present with a non-null
     * value. JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
     * either case leaves that column at whatever value the new row starts with. A value of the
     * wrong JSON type makes the getter throw JSONException.
     */
    public static Person createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean flag) throws JSONException
    {
        Person person = (Person)realm.createObject(Person.class);
        if(!jsonobject.isNull("Order"))
            person.setOrder(jsonobject.getInt("Order"));
        if(!jsonobject.isNull("ID"))
            person.setID(jsonobject.getString("ID"));
        if(!jsonobject.isNull("firstname"))
            person.setFirstname(jsonobject.getString("firstname"));
        if(!jsonobject.isNull("lastname"))
            person.setLastname(jsonobject.getString("lastname"));
        if(!jsonobject.isNull("birthdate"))
            person.setBirthdate(jsonobject.getLong("birthdate"));
        if(!jsonobject.isNull("birthplace"))
            person.setBirthplace(jsonobject.getString("birthplace"));
        if(!jsonobject.isNull("notes"))
            person.setNotes(jsonobject.getString("notes"));
        if(!jsonobject.isNull("phone"))
            person.setPhone(jsonobject.getString("phone"));
        if(!jsonobject.isNull("email"))
            person.setEmail(jsonobject.getString("email"));
        if(!jsonobject.isNull("photo"))
            person.setPhoto(jsonobject.getString("photo"));
        return person;
    }

    /**
     * Reads one JSON object from the stream into a newly created row. Names that are not property
     * names are skipped with skipValue. A known name whose value is JSON null also falls through
     * every branch to skipValue, which consumes the null and leaves the field unset.
     */
    public static Person createUsingJsonStream(Realm realm, JsonReader jsonreader) throws IOException
    {
        Person person = (Person)realm.createObject(Person.class);
        jsonreader.beginObject();
        while(jsonreader.hasNext()) 
        {
            String s = jsonreader.nextName();
            // The Order case sits in the outer else: only a name equal to "Order" with a non-null
            // value reaches nextInt. Any other name, or an Order holding null, goes through the
            // chain of other field checks.
            if(!s.equals("Order") || jsonreader.peek() == JsonToken.NULL)
                if(s.equals("ID") && jsonreader.peek() != JsonToken.NULL)
                    person.setID(jsonreader.nextString());
                else
                if(s.equals("firstname") && jsonreader.peek() != JsonToken.NULL)
                    person.setFirstname(jsonreader.nextString());
                else
                if(s.equals("lastname") && jsonreader.peek() != JsonToken.NULL)
                    person.setLastname(jsonreader.nextString());
                else
                if(s.equals("birthdate") && jsonreader.peek() != JsonToken.NULL)
                    person.setBirthdate(jsonreader.nextLong());
                else
                if(s.equals("birthplace") && jsonreader.peek() != JsonToken.NULL)
                    person.setBirthplace(jsonreader.nextString());
                else
                if(s.equals("notes") && jsonreader.peek() != JsonToken.NULL)
                    person.setNotes(jsonreader.nextString());
                else
                if(s.equals("phone") && jsonreader.peek() != JsonToken.NULL)
                    person.setPhone(jsonreader.nextString());
                else
                if(s.equals("email") && jsonreader.peek() != JsonToken.NULL)
                    person.setEmail(jsonreader.nextString());
                else
                if(s.equals("photo") && jsonreader.peek() != JsonToken.NULL)
                    person.setPhoto(jsonreader.nextString());
                else
                    jsonreader.skipValue();
            else
                person.setOrder(jsonreader.nextInt());
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        jsonreader.endObject();
        return person;
    }

    /**
     * Returns the shared map as it is, so it is null before validateTable has run.
     */
    public static Map getColumnIndices()
    {
        return columnIndices;
    }

    public static List getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Adds the columns only when the table does not yet exist. Their order (Order, ID, firstname,
     * lastname, birthdate, birthplace, notes, phone, email, photo) matches FIELD_NAMES. The int
     * and long properties both use INTEGER columns. When the table already exists it is returned
     * unchanged, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction implicittransaction)
    {
        Table table;
        if(!implicittransaction.hasTable("class_Person"))
        {
            table = implicittransaction.getTable("class_Person");
            table.addColumn(ColumnType.INTEGER, "Order");
            table.addColumn(ColumnType.STRING, "ID");
            table.addColumn(ColumnType.STRING, "firstname");
            table.addColumn(ColumnType.STRING, "lastname");
            table.addColumn(ColumnType.INTEGER, "birthdate");
            table.addColumn(ColumnType.STRING, "birthplace");
            table.addColumn(ColumnType.STRING, "notes");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "photo");
            table.setPrimaryKey("");
        } else
        {
            table = implicittransaction.getTable("class_Person");
        }
        return table;
    }

    /**
     * Overwrites every property of the target with the source's values, using the same null-to-""
     * rule as copy. It writes in place and creates no new row.
     */
    static Person update(Realm realm, Person person, Person person1, Map map)
    {
        person.setOrder(person1.getOrder());
        String id;
        if(person1.getID() != null)
            id = person1.getID();
        else
            id = "";
        person.setID(id);
        String firstname;
        if(person1.getFirstname() != null)
            firstname = person1.getFirstname();
        else
            firstname = "";
        person.setFirstname(firstname);
        String lastname;
        if(person1.getLastname() != null)
            lastname = person1.getLastname();
        else
            lastname = "";
        person.setLastname(lastname);
        person.setBirthdate(person1.getBirthdate());
        String birthplace;
        if(person1.getBirthplace() != null)
            birthplace = person1.getBirthplace();
        else
            birthplace = "";
        person.setBirthplace(birthplace);
        String notes;
        if(person1.getNotes() != null)
            notes = person1.getNotes();
        else
            notes = "";
        person.setNotes(notes);
        String phone;
        if(person1.getPhone() != null)
            phone = person1.getPhone();
        else
            phone = "";
        person.setPhone(phone);
        String email;
        if(person1.getEmail() != null)
            email = person1.getEmail();
        else
            email = "";
        person.setEmail(email);
        String photo;
        if(person1.getPhoto() != null)
            photo = person1.getPhoto();
        else
            photo = "";
        person.setPhoto(photo);
        return person;
    }

    /**
     * Requires exactly ten columns. It then checks each expected name and its type, and only after
     * every check passes does it rebuild columnIndices and the INDEX_ fields. A failure throws
     * before any shared state is touched, so earlier indices stay in place.
     */
    public static void validateTable(ImplicitTransaction implicittransaction)
    {
        if(!implicittransaction.hasTable("class_Person"))
            throw new RealmMigrationNeededException("The Person class is missing from the schema for this Realm.");
        Table table = implicittransaction.getTable("class_Person");
        // An extra or missing column fails here, before any name is checked.
        if(table.getColumnCount() != 10L)
            throw new IllegalStateException("Column count does not match");
        // Column name to type for the ten columns. A repeated name keeps only the last type seen,
        // which the containsKey checks below would then report as a missing column.
        HashMap hashmap = new HashMap();
        for(long l = 0L; l < 10L; l++)
            hashmap.put(table.getColumnName(l), table.getColumnType(l));

        if(!hashmap.containsKey("Order"))
            throw new IllegalStateException("Missing column 'Order'");
        // The int property is stored in an INTEGER column, so that is the type required here.
        if(hashmap.get("Order") != ColumnType.INTEGER)
            throw new IllegalStateException("Invalid type 'int' for column 'Order'");
        if(!hashmap.containsKey("ID"))
            throw new IllegalStateException("Missing column 'ID'");
        if(hashmap.get("ID") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'ID'");
        if(!hashmap.containsKey("firstname"))
            throw new IllegalStateException("Missing column 'firstname'");
        if(hashmap.get("firstname") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'firstname'");
        if(!hashmap.containsKey("lastname"))
            throw new IllegalStateException("Missing column 'lastname'");
        if(hashmap.get("lastname") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'lastname'");
        if(!hashmap.containsKey("birthdate"))
            throw new IllegalStateException("Missing column 'birthdate'");
        // The long birthdate also uses INTEGER, the same column type as Order.
        if(hashmap.get("birthdate") != ColumnType.INTEGER)
            throw new IllegalStateException("Invalid type 'long' for column 'birthdate'");
        if(!hashmap.containsKey("birthplace"))
            throw new IllegalStateException("Missing column 'birthplace'");
        if(hashmap.get("birthplace") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'birthplace'");
        if(!hashmap.containsKey("notes"))
            throw new IllegalStateException("Missing column 'notes'");
        if(hashmap.get("notes") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'notes'");
        if(!hashmap.containsKey("phone"))
            throw new IllegalStateException("Missing column 'phone'");
        if(hashmap.get("phone") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'phone'");
        if(!hashmap.containsKey("email"))
            throw new IllegalStateException("Missing column 'email'");
        if(hashmap.get("email") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'email'");
        if(!hashmap.containsKey("photo"))
            throw new IllegalStateException("Missing column 'photo'");
        if(hashmap.get("photo") != ColumnType.STRING)
            throw new IllegalStateException("Invalid type 'String' for column 'photo'");
        columnIndices = new HashMap();
        for(Iterator iterator = getFieldNames().iterator(); iterator.hasNext();)
        {
            String fieldName = (String)iterator.next();
            long columnIndex = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the table lacks. That is reported as needing a
            // migration rather than as an IllegalStateException.
            if(columnIndex == -1L)
                throw new RealmMigrationNeededException((new StringBuilder()).append("Field '").append(fieldName).append("' not found for type Person").toString());
            columnIndices.put(fieldName, Long.valueOf(columnIndex));
        }

        // These are the indices the getters and setters pass to the row. They are looked up by
        // name, so they remain correct even if the columns are stored in a different order than
        // initTable creates them.
        INDEX_ORDER = table.getColumnIndex("Order");
        INDEX_ID = table.getColumnIndex("ID");
        INDEX_FIRSTNAME = table.getColumnIndex("firstname");
        INDEX_LASTNAME = table.getColumnIndex("lastname");
        INDEX_BIRTHDATE = table.getColumnIndex("birthdate");
        INDEX_BIRTHPLACE = table.getColumnIndex("birthplace");
        INDEX_NOTES = table.getColumnIndex("notes");
        INDEX_PHONE = table.getColumnIndex("phone");
        INDEX_EMAIL = table.getColumnIndex("email");
        INDEX_PHOTO = table.getColumnIndex("photo");
    }

    /**
     * Two proxies are equal when their realms share a path, their rows come from tables with the
     * same name, and the row indices match. The getClass check makes any object of another class
     * unequal, including a plain Person with the same values.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        PersonRealmProxy other = (PersonRealmProxy)obj;
        String path = realm.getPath();
        String otherPath = other.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // do not.
        if(path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = row.getTable().getName();
        String otherTableName = other.row.getTable().getName();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        return row.getIndex() == other.row.getIndex();
    }

    /**
     * Every accessor first calls realm.checkIfValid and then reads or writes the row at the column
     * index cached by validateTable.
     */
    public long getBirthdate()
    {
        realm.checkIfValid();
        return row.getLong(INDEX_BIRTHDATE);
    }

    public String getBirthplace()
    {
        realm.checkIfValid();
        return row.getString(INDEX_BIRTHPLACE);
    }

    public String getEmail()
    {
        realm.checkIfValid();
        return row.getString(INDEX_EMAIL);
    }

    public String getFirstname()
    {
        realm.checkIfValid();
        return row.getString(INDEX_FIRSTNAME);
    }

    public String getID()
    {
        realm.checkIfValid();
        return row.getString(INDEX_ID);
    }

    public String getLastname()
    {
        realm.checkIfValid();
        return row.getString(INDEX_LASTNAME);
    }

    public String getNotes()
    {
        realm.checkIfValid();
        return row.getString(INDEX_NOTES);
    }

    public int getOrder()
    {
        realm.checkIfValid();
        // The column holds a long, so the cast keeps only its low 32 bits. A stored value outside
        // the int range comes back wrapped.
        return (int)row.getLong(INDEX_ORDER);
    }

    public String getPhone()
    {
        realm.checkIfValid();
        return row.getString(INDEX_PHONE);
    }

    public String getPhoto()
    {
        realm.checkIfValid();
        return row.getString(INDEX_PHOTO);
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. Example
     * with null path and table name and row index 5: pathHash 0, seeded 527, afterPath 16337,
     * withName 16337, afterName 506447, result 506452.
     */
    public int hashCode()
    {
        int tableNameHash = 0;
        String path = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int pathHash;
        int seeded;
        int afterPath;
        int withName;
        int afterName;
        if(path != null)
            pathHash = path.hashCode();
        else
            pathHash = 0;
        seeded = pathHash + 527;
        afterPath = seeded * 31;
        if(tableName != null)
            tableNameHash = tableName.hashCode();
        withName = tableNameHash + afterPath;
        afterName = withName * 31;
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half before
        // adding it.
        return afterName + (int)(rowIndex ^ rowIndex >>> 32);
    }

    public void setBirthdate(long l)
    {
        realm.checkIfValid();
        row.setLong(INDEX_BIRTHDATE, l);
    }

    public void setBirthplace(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_BIRTHPLACE, s);
    }

    public void setEmail(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_EMAIL, s);
    }

    public void setFirstname(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_FIRSTNAME, s);
    }

    public void setID(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_ID, s);
    }

    public void setLastname(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_LASTNAME, s);
    }

    public void setNotes(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_NOTES, s);
    }

    public void setOrder(int i)
    {
        realm.checkIfValid();
        // The int widens to long for the INTEGER column, so no value is lost on write.
        row.setLong(INDEX_ORDER, i);
    }

    public void setPhone(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_PHONE, s);
    }

    public void setPhoto(String s)
    {
        realm.checkIfValid();
        row.setString(INDEX_PHOTO, s);
    }

    /**
     * Returns "Invalid object" when isValid is false, without touching the row. Otherwise it
     * builds one "{name:value}" group per property, in field-name order. A null string value is
     * appended as "null".
     */
    public String toString()
    {
        String s;
        if(!isValid())
            s = "Invalid object";
        else
            s = (new StringBuilder()).append("Person = [").append("{Order:").append(getOrder()).append("}").append(",").append("{ID:").append(getID()).append("}").append(",").append("{firstname:").append(getFirstname()).append("}").append(",").append("{lastname:").append(getLastname()).append("}").append(",").append("{birthdate:").append(getBirthdate()).append("}").append(",").append("{birthplace:").append(getBirthplace()).append("}").append(",").append("{notes:").append(getNotes()).append("}").append(",").append("{phone:").append(getPhone()).append("}").append(",").append("{email:").append(getEmail()).append("}").append(",").append("{photo:").append(getPhoto()).append("}").append("]").toString();
        return s;
    }

    static 
    {
        // The order here must match the column order in initTable. getFieldNames and validateTable
        // depend on this list.
        ArrayList arraylist = new ArrayList();
        arraylist.add("Order");
        arraylist.add("ID");
        arraylist.add("firstname");
        arraylist.add("lastname");
        arraylist.add("birthdate");
        arraylist.add("birthplace");
        arraylist.add("notes");
        arraylist.add("phone");
        arraylist.add("email");
        arraylist.add("photo");
        // Callers receive a read-only view, so the shared list cannot be changed through
        // getFieldNames.
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
}
