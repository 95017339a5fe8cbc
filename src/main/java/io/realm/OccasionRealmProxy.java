/*
 * Maps the Occasion model onto a table named "class_Occasion", with one column per scalar field
 * and a link-list column that points at the RealmString table. initTable creates that table when
 * it is absent. validateTable checks an existing table's column count, names and types, then fills
 * the static column indices that the accessors read, so it must run before any getter or setter is
 * used. Objects enter the table in two ways: the JSON factories create a row and write each field
 * through the overridden setters, while copy and update take their values from an unmanaged
 * Occasion. Equality and hashing use the realm path, the table name and the row index, not the
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.RealmString;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OccasionRealmProxy extends Occasion {

    /**
     * Column positions in the stored table, filled by validateTable from the table's own lookups
     * rather than assumed from FIELD_NAMES order; until then each holds 0.
     */
    private static long INDEX_ID;
    private static long INDEX_CALENDARID;
    private static long INDEX_REMINDERID;
    private static long INDEX_TITLE;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_START_DATE;
    private static long INDEX_END_DATE;
    private static long INDEX_ALLDAY;
    private static long INDEX_RRULE;
    private static long INDEX_PERSONS;

    /**
     * Field names in schema order; validateTable looks each one up and records its index in
     * columnIndices.
     */
    private static final List FIELD_NAMES;
    static {
        List fieldNames = new ArrayList();
        fieldNames.add("ID");
        fieldNames.add("CalendarID");
        fieldNames.add("ReminderID");
        fieldNames.add("title");
        fieldNames.add("description");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("allDay");
        fieldNames.add("RRULE");
        fieldNames.add("persons");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Map from field name to column index; it is null until validateTable succeeds, and
     * getColumnIndices hands out this same map.
     */
    private static Map columnIndices;

    /**
     * A missing table raises RealmMigrationNeededException, while a wrong column count, a missing
     * column or a wrong column type raises IllegalStateException. Checks run in field order and
     * stop at the first failure.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Occasion")) {
            throw new RealmMigrationNeededException("The Occasion class is missing from the schema for this Realm.");
        }
        final Table table = transaction.getTable("class_Occasion");
        final long columnCount = table.getColumnCount();
        // Nine scalar columns plus the persons link list. An extra column fails as surely as a
        // missing one: a table with eleven columns throws here before any name is checked.
        final long supposedCount = 10L;
        if (columnCount != supposedCount) {
            throw new IllegalStateException("Column count does not match");
        }
        // Collecting name-to-type pairs first lets each column be checked by name, whatever its
        // position in the table.
        final Map columnTypes = new HashMap();
        final long columnOffset = 0;
        for(long i=columnOffset; i<columnOffset + supposedCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        if (!columnTypes.containsKey("ID")) {
            throw new IllegalStateException("Missing column 'ID'");
        }
        // Both int and long model fields map to the INTEGER column type, so CalendarID,
        // ReminderID, start_date and end_date are all checked against INTEGER.
        if (columnTypes.get("ID") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'ID'");
        }
        if (!columnTypes.containsKey("CalendarID")) {
            throw new IllegalStateException("Missing column 'CalendarID'");
        }
        if (columnTypes.get("CalendarID") != ColumnType.INTEGER) {
            throw new IllegalStateException("Invalid type 'int' for column 'CalendarID'");
        }
        if (!columnTypes.containsKey("ReminderID")) {
            throw new IllegalStateException("Missing column 'ReminderID'");
        }
        if (columnTypes.get("ReminderID") != ColumnType.INTEGER) {
            throw new IllegalStateException("Invalid type 'int' for column 'ReminderID'");
        }
        if (!columnTypes.containsKey("title")) {
            throw new IllegalStateException("Missing column 'title'");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'title'");
        }
        if (!columnTypes.containsKey("description")) {
            throw new IllegalStateException("Missing column 'description'");
        }
        if (columnTypes.get("description") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'description'");
        }
        if (!columnTypes.containsKey("start_date")) {
            throw new IllegalStateException("Missing column 'start_date'");
        }
        if (columnTypes.get("start_date") != ColumnType.INTEGER) {
            throw new IllegalStateException("Invalid type 'long' for column 'start_date'");
        }
        if (!columnTypes.containsKey("end_date")) {
            throw new IllegalStateException("Missing column 'end_date'");
        }
        if (columnTypes.get("end_date") != ColumnType.INTEGER) {
            throw new IllegalStateException("Invalid type 'long' for column 'end_date'");
        }
        if (!columnTypes.containsKey("allDay")) {
            throw new IllegalStateException("Missing column 'allDay'");
        }
        if (columnTypes.get("allDay") != ColumnType.BOOLEAN) {
            throw new IllegalStateException("Invalid type 'boolean' for column 'allDay'");
        }
        if (!columnTypes.containsKey("RRULE")) {
            throw new IllegalStateException("Missing column 'RRULE'");
        }
        if (columnTypes.get("RRULE") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'RRULE'");
        }
        if (!columnTypes.containsKey("persons")) {
            throw new IllegalStateException("Missing column 'persons'");
        }
        // The link-list type alone does not say which table it targets; only the existence of the
        // RealmString table is checked below.
        if (columnTypes.get("persons") != ColumnType.LINK_LIST) {
            throw new IllegalStateException("Invalid type 'RealmString' for column 'persons'");
        }
        // Only the presence of the target table is checked here; its own columns are left to
        // RealmString's validation.
        if (!transaction.hasTable("class_RealmString")) {
            throw new IllegalStateException("Missing table 'class_RealmString' for column 'persons'");
        }

        columnIndices = new HashMap();
        // FIELD_NAMES holds only String entries, so the cast holds.
        for(String fieldName : (List<String>) getFieldNames()) {
            final long columnIndex = table.getColumnIndex(fieldName);
            // getColumnIndex reports an absent name as -1. This turns that case into a migration
            // error instead of storing -1 as an index.
            if(columnIndex == -1) {
                throw new RealmMigrationNeededException("Field '" + fieldName + "' not found for type Occasion");
            }
            columnIndices.put(fieldName, columnIndex);
        }

        // These duplicate the map values so that each accessor can reach its column without a map
        // lookup.
        INDEX_ID = table.getColumnIndex("ID");
        INDEX_CALENDARID = table.getColumnIndex("CalendarID");
        INDEX_REMINDERID = table.getColumnIndex("ReminderID");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_START_DATE = table.getColumnIndex("start_date");
        INDEX_END_DATE = table.getColumnIndex("end_date");
        INDEX_ALLDAY = table.getColumnIndex("allDay");
        INDEX_RRULE = table.getColumnIndex("RRULE");
        INDEX_PERSONS = table.getColumnIndex("persons");
    }

    public static List getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map getColumnIndices() {
        return columnIndices;
    }

    /**
     * Creates and returns the table with the column order and types that validateTable expects. An
     * existing table is returned unchanged and unchecked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Occasion")) {
            // At this point getTable yields the new, empty table, and the columns are added to it.
            Table table = transaction.getTable("class_Occasion");
            table.addColumn(ColumnType.STRING, "ID");
            table.addColumn(ColumnType.INTEGER, "CalendarID");
            table.addColumn(ColumnType.INTEGER, "ReminderID");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.INTEGER, "start_date");
            table.addColumn(ColumnType.INTEGER, "end_date");
            table.addColumn(ColumnType.BOOLEAN, "allDay");
            table.addColumn(ColumnType.STRING, "RRULE");
            // The link column needs its target table to exist, so the RealmString table is created
            // first if it is missing.
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "persons", transaction.getTable("class_RealmString"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Occasion");
    }

    /**
     * Always creates a new row; the update flag is only passed on to the nested RealmString items.
     * Values go through org.json's typed getters, so a "CalendarID" of "12" is read as 12, while a
     * non-numeric string throws JSONException partway through, after some setters have already
     * run.
     */
    public static Occasion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final Occasion obj = realm.createObject(Occasion.class);
        // Missing and null keys are both left untouched
        if (!json.isNull("ID")) {
            obj.setID((String) json.getString("ID"));
        }
        if (!json.isNull("CalendarID")) {
            obj.setCalendarID((int) json.getInt("CalendarID"));
        }
        if (!json.isNull("ReminderID")) {
            obj.setReminderID((int) json.getInt("ReminderID"));
        }
        if (!json.isNull("title")) {
            obj.setTitle((String) json.getString("title"));
        }
        if (!json.isNull("description")) {
            obj.setDescription((String) json.getString("description"));
        }
        if (!json.isNull("start_date")) {
            obj.setStart_date((long) json.getLong("start_date"));
        }
        if (!json.isNull("end_date")) {
            obj.setEnd_date((long) json.getLong("end_date"));
        }
        if (!json.isNull("allDay")) {
            obj.setAllDay((boolean) json.getBoolean("allDay"));
        }
        if (!json.isNull("RRULE")) {
            obj.setRRULE((String) json.getString("RRULE"));
        }
        if (!json.isNull("persons")) {
            // Clearing first means the list ends up holding exactly the array's items in order; an
            // empty array leaves it empty.
            obj.getPersons().clear();
            JSONArray array = json.getJSONArray("persons");
            for (int i = 0; i < array.length(); i++) {
                // Each array element must be a JSON object; a bare string element makes
                // getJSONObject throw.
                RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getPersons().add(item);
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream. Unknown names, and known names with a null
     * value, fall through to skipValue, so their tokens are consumed and those fields keep their
     * defaults.
     */
    public static Occasion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Occasion obj = realm.createObject(Occasion.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Testing the name and the peeked token together sends a null value to skipValue.
            // Otherwise nextString would be called on a NULL token and throw.
            if (name.equals("ID") && reader.peek() != JsonToken.NULL) {
                obj.setID((String) reader.nextString());
            } else if (name.equals("CalendarID") && reader.peek() != JsonToken.NULL) {
                obj.setCalendarID((int) reader.nextInt());
            } else if (name.equals("ReminderID") && reader.peek() != JsonToken.NULL) {
                obj.setReminderID((int) reader.nextInt());
            } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle((String) reader.nextString());
            } else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription((String) reader.nextString());
            } else if (name.equals("start_date") && reader.peek() != JsonToken.NULL) {
                obj.setStart_date((long) reader.nextLong());
            } else if (name.equals("end_date") && reader.peek() != JsonToken.NULL) {
                obj.setEnd_date((long) reader.nextLong());
            } else if (name.equals("allDay") && reader.peek() != JsonToken.NULL) {
                obj.setAllDay((boolean) reader.nextBoolean());
            } else if (name.equals("RRULE") && reader.peek() != JsonToken.NULL) {
                obj.setRRULE((String) reader.nextString());
            } else if (name.equals("persons") && reader.peek() != JsonToken.NULL) {
                // Each nested call consumes one whole object, so the loop ends when the array's
                // closing bracket is next.
                reader.beginArray();
                while (reader.hasNext()) {
                    RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                    obj.getPersons().add(item);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        // Matches beginObject and leaves the reader just past this object, so a caller reading an
        // array can continue with the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself only when it is already managed by a realm with the same id as
     * this one. Unmanaged objects and objects from another realm are copied.
     */
    public static Occasion copyOrUpdate(Realm realm, Occasion object, boolean update, Map cache) {
        if (object.realm != null && object.realm.getId() == realm.getId()) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new row on every call. The cache maps source objects to their managed copies, so a
     * RealmString that appears twice in persons, or that was copied earlier, is linked once rather
     * than copied again. Null strings are stored as empty strings; for example, a null title is
     * written as "".
     */
    public static Occasion copy(Realm realm, Occasion newObject, boolean update, Map cache) {
        Occasion realmObject = realm.createObject(Occasion.class);
        // The source is registered before its links are copied, so any nested copy that meets this
        // same Occasion through the shared cache finds the managed row.
        cache.put(newObject, realmObject);
        realmObject.setID(newObject.getID() != null ? newObject.getID() : "");
        realmObject.setCalendarID(newObject.getCalendarID());
        realmObject.setReminderID(newObject.getReminderID());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setAllDay(newObject.isAllDay());
        realmObject.setRRULE(newObject.getRRULE() != null ? newObject.getRRULE() : "");
        RealmList personsList = newObject.getPersons();
        // A null persons list leaves the new row's list empty.
        if (personsList != null) {
            RealmList personsRealmList = realmObject.getPersons();
            for (int i = 0; i < personsList.size(); i++) {
                RealmString personsItem = (RealmString) cache.get((RealmString) personsList.get(i));
                if (personsItem != null) {
                    personsRealmList.add((RealmString) personsItem);
                } else {
                    personsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) personsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row from newObject, with the same
     * null-to-empty string handling as copy. Unlike copy, it clears persons first, so the result
     * holds only newObject's items. It also passes true to nested copies whatever the caller
     * wanted.
     */
    static Occasion update(Realm realm, Occasion realmObject, Occasion newObject, Map cache) {
        realmObject.setID(newObject.getID() != null ? newObject.getID() : "");
        realmObject.setCalendarID(newObject.getCalendarID());
        realmObject.setReminderID(newObject.getReminderID());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setAllDay(newObject.isAllDay());
        realmObject.setRRULE(newObject.getRRULE() != null ? newObject.getRRULE() : "");
        RealmList personsList = newObject.getPersons();
        RealmList personsRealmList = realmObject.getPersons();
        // Clearing happens even when newObject's list is null, so a null list empties the managed
        // one.
        personsRealmList.clear();
        if (personsList != null) {
            for (int i = 0; i < personsList.size(); i++) {
                RealmString personsItem = (RealmString) cache.get((RealmString) personsList.get(i));
                if (personsItem != null) {
                    personsRealmList.add((RealmString) personsItem);
                } else {
                    personsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) personsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String getID() {
        // checkIfValid runs before every column access, so a call on an unusable realm fails here
        // rather than touching the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ID);
    }

    @Override
    public void setID(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ID, (String) value);
    }

    @Override
    public int getCalendarID() {
        realm.checkIfValid();
        // The INTEGER column holds a long; values written through setCalendarID come from an int
        // and so fit the cast back.
        return (int) row.getLong(INDEX_CALENDARID);
    }

    @Override
    public void setCalendarID(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CALENDARID, (long) value);
    }

    @Override
    public int getReminderID() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_REMINDERID);
    }

    @Override
    public void setReminderID(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_REMINDERID, (long) value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TITLE);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE, (String) value);
    }

    @Override
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_DESCRIPTION);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DESCRIPTION, (String) value);
    }

    @Override
    public long getStart_date() {
        realm.checkIfValid();
        // Dates are stored as raw long values with no conversion; any unit is up to the callers.
        return (long) row.getLong(INDEX_START_DATE);
    }

    @Override
    public void setStart_date(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_START_DATE, (long) value);
    }

    @Override
    public long getEnd_date() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_END_DATE);
    }

    @Override
    public void setEnd_date(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_END_DATE, (long) value);
    }

    @Override
    public boolean isAllDay() {
        realm.checkIfValid();
        // allDay is a BOOLEAN column, so it is read with getBoolean rather than as an integer.
        return (boolean) row.getBoolean(INDEX_ALLDAY);
    }

    @Override
    public void setAllDay(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ALLDAY, (boolean) value);
    }

    @Override
    public String getRRULE() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_RRULE);
    }

    @Override
    public void setRRULE(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RRULE, (String) value);
    }

    @Override
    public RealmList getPersons() {
        // Each call wraps the row's current link view in a new RealmList, so changes made through
        // the returned list are written straight to the row. Unlike the scalar getters, this one
        // does not call checkIfValid first.
        return new RealmList(RealmString.class, row.getLinkList(INDEX_PERSONS), realm);
    }

    /**
     * Replaces the links with the given objects. A null value leaves the list empty.
     */
    @Override
    public void setPersons(RealmList value) {
        // Links are stored by row index, so each element must be a managed object whose row lies
        // in the RealmString table; the old links are dropped before the new ones are added.
        LinkView links = row.getLinkList(INDEX_PERSONS);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // The same object given twice adds its row index twice, so the list keeps duplicates
            // in the order given.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String toString() {
        // An invalid row is reported as a fixed text instead of calling getters that would fail
        // their validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Occasion = [");
        stringBuilder.append("{ID:");
        stringBuilder.append(getID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CalendarID:");
        stringBuilder.append(getCalendarID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReminderID:");
        stringBuilder.append(getReminderID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allDay:");
        stringBuilder.append(isAllDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RRULE:");
        stringBuilder.append(getRRULE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        // Linked objects are shown only as a count; two links print as
        // "RealmList<RealmString>[2]".
        stringBuilder.append("RealmList<RealmString>[").append(getPersons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives, not from its field values, so two proxies over
        // the same row hash alike even if they are separate instances.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor folds the high half of the 64-bit row index into the low half; row index 5
        // contributes 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a plain unmanaged Occasion is never equal to a proxy, even when
        // its field values match.
        if (o == null || getClass() != o.getClass()) return false;
        OccasionRealmProxy aOccasion = (OccasionRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aOccasion.realm.getPath();
        // Realm files are compared by path, so proxies from two separate realm instances that open
        // the same file can still be equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOccasion.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The realm path and table name already matched, so an equal row index means both proxies
        // point at the same stored row.
        if (row.getIndex() != aOccasion.row.getIndex()) return false;

        return true;
    }

}
