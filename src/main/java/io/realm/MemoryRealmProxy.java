/*
 * Maps the Memory model onto rows of the class_Memory table. initTable creates the table with its
 * seven columns, validateTable checks an existing one and stores each column's position in the
 * static INDEX_* fields, and the overridden accessors read and write the inherited row through
 * those positions. validateTable has to run before any accessor, since until then every index is
 * 0. Two builders, one from a parsed JSONObject and one from a streaming JsonReader, each make a
 * fresh row and hand the media and persons arrays to MediaRealmProxy and RealmStringRealmProxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.RealmString;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs Memory with a row of the "class_Memory" table. The static INDEX_* fields hold column
 * positions shared by every instance, set by validateTable.
 */
public class MemoryRealmProxy extends Memory {

    /**
     * Static, so every proxy instance shares one set of positions, which change only when
     * validateTable runs again.
     */
    private static long INDEX_ID;
    private static long INDEX_OCCASIONID;
    private static long INDEX_TITLE;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_DATE;
    private static long INDEX_MEDIA;
    private static long INDEX_PERSONS;

    /**
     * Checks that the stored table matches this model: exactly seven columns, each with the
     * expected name and storage type, plus the linked Media and RealmString tables.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Memory")) {
            // Only a missing table asks for a migration; every column mismatch below throws
            // IllegalStateException instead.
            throw new RealmMigrationNeededException("The Memory class is missing from the schema for this Realm.");
        }
        final Table table = transaction.getTable("class_Memory");
        // Seven is the five plain columns plus the two link lists, so adding or removing a Memory
        // field makes this check fail.
        final long supposedCount = 7L;
        if (table.getColumnCount() != supposedCount) {
            throw new IllegalStateException("Column count does not match");
        }
        // Keyed by name, so each check below finds its column wherever it sits; the count check
        // above already rules out extra columns.
        final Map columnTypes = new HashMap();
        for (long i = 0; i < supposedCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        if (!columnTypes.containsKey("ID")) {
            throw new IllegalStateException("Missing column 'ID'");
        }
        if (columnTypes.get("ID") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'ID'");
        }
        if (!columnTypes.containsKey("OccasionID")) {
            throw new IllegalStateException("Missing column 'OccasionID'");
        }
        if (columnTypes.get("OccasionID") != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'OccasionID'");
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
        if (!columnTypes.containsKey("date")) {
            throw new IllegalStateException("Missing column 'date'");
        }
        // date uses Realm's DATE column type, which the accessors below map to java.util.Date.
        if (columnTypes.get("date") != ColumnType.DATE) {
            throw new IllegalStateException("Invalid type 'Date' for column 'date'");
        }
        if (!columnTypes.containsKey("media")) {
            throw new IllegalStateException("Missing column 'media'");
        }
        if (columnTypes.get("media") != ColumnType.LINK_LIST) {
            throw new IllegalStateException("Invalid type 'Media' for column 'media'");
        }
        // A link-list column needs its target table, so the table that the media links point to is
        // checked as well.
        if (!transaction.hasTable("class_Media")) {
            throw new IllegalStateException("Missing table 'class_Media' for column 'media'");
        }
        if (!columnTypes.containsKey("persons")) {
            throw new IllegalStateException("Missing column 'persons'");
        }
        if (columnTypes.get("persons") != ColumnType.LINK_LIST) {
            throw new IllegalStateException("Invalid type 'RealmString' for column 'persons'");
        }
        if (!transaction.hasTable("class_RealmString")) {
            throw new IllegalStateException("Missing table 'class_RealmString' for column 'persons'");
        }

        // Positions are read only after every check has passed, so a failed validation leaves the
        // earlier INDEX_* values as they were.
        INDEX_ID = table.getColumnIndex("ID");
        INDEX_OCCASIONID = table.getColumnIndex("OccasionID");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_DATE = table.getColumnIndex("date");
        INDEX_MEDIA = table.getColumnIndex("media");
        INDEX_PERSONS = table.getColumnIndex("persons");
    }

    /**
     * Columns are added only when the table is new. The Media and RealmString tables are made
     * first, because a link column needs its target table.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned as is, even if its columns differ; validateTable is what
        // detects such a mismatch.
        if (!transaction.hasTable("class_Memory")) {
            Table table = transaction.getTable("class_Memory");
            table.addColumn(ColumnType.STRING, "ID");
            table.addColumn(ColumnType.STRING, "OccasionID");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.DATE, "date");
            // The target table is created on demand so that Memory can be initialised before Media
            // or RealmString, whatever order the caller uses.
            if (!transaction.hasTable("class_Media")) {
                MediaRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "media", transaction.getTable("class_Media"));
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "persons", transaction.getTable("class_RealmString"));
            // No column is named as primary key, so nothing here looks up existing rows by ID.
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Memory");
    }

    /**
     * Always creates a new row. Missing and null keys are left untouched; the date is read as
     * milliseconds.
     */
    public static Memory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is only passed on to the nested builders; this method does not read it.
        final Memory obj = realm.createObject(Memory.class);
        if (!json.isNull("ID")) {
            obj.setID((String) json.getString("ID"));
        }
        if (!json.isNull("OccasionID")) {
            obj.setOccasionID((String) json.getString("OccasionID"));
        }
        if (!json.isNull("title")) {
            obj.setTitle((String) json.getString("title"));
        }
        if (!json.isNull("description")) {
            obj.setDescription((String) json.getString("description"));
        }
        if (!json.isNull("date")) {
            // The value is taken as milliseconds since the epoch: 86400000 gives a Date one day
            // after it.
            obj.setDate(new Date(json.getLong("date")));
        }
        if (!json.isNull("media")) {
            // Each array element becomes a new Media row appended in array order; an empty array
            // leaves the list empty, while a missing or null key leaves it untouched.
            obj.getMedia().clear();
            JSONArray array = json.getJSONArray("media");
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, after the
                // earlier elements have already been stored as rows.
                Media item = MediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getMedia().add(item);
            }
        }
        if (!json.isNull("persons")) {
            obj.getPersons().clear();
            JSONArray array = json.getJSONArray("persons");
            for (int i = 0; i < array.length(); i++) {
                // Every persons element must itself be a JSON object; a plain string in the array
                // makes getJSONObject throw JSONException.
                RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getPersons().add(item);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field into a new row. Unknown keys and null values are
     * skipped.
     */
    public static Memory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Memory obj = realm.createObject(Memory.class);
        // The reader must sit at the start of an object, and on return it sits just past that
        // object's end, ready for the caller's next token.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID") && reader.peek() != JsonToken.NULL) {
                obj.setID((String) reader.nextString());
            } else if (name.equals("OccasionID") && reader.peek() != JsonToken.NULL) {
                obj.setOccasionID((String) reader.nextString());
            } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle((String) reader.nextString());
            } else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription((String) reader.nextString());
            } else if (name.equals("date") && reader.peek() != JsonToken.NULL) {
                // The number becomes a Date by the same milliseconds rule as the JSONObject
                // builder.
                obj.setDate(new Date(reader.nextLong()));
            } else if (name.equals("media") && reader.peek() != JsonToken.NULL) {
                // Each array element is consumed whole by MediaRealmProxy.createUsingJsonStream,
                // so the loop resumes at the next element or at the array's end.
                reader.beginArray();
                while (reader.hasNext()) {
                    Media item = MediaRealmProxy.createUsingJsonStream(realm, reader);
                    obj.getMedia().add(item);
                }
                reader.endArray();
            } else if (name.equals("persons") && reader.peek() != JsonToken.NULL) {
                reader.beginArray();
                while (reader.hasNext()) {
                    RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                    obj.getPersons().add(item);
                }
                reader.endArray();
            } else {
                // Also consumes the value of a known key whose token is NULL, keeping the reader
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    @Override
    public String getID() {
        // Each plain accessor first checks that the realm is still usable and throws rather than
        // touching the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ID);
    }

    @Override
    public void setID(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ID, (String) value);
    }

    @Override
    public String getOccasionID() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_OCCASIONID);
    }

    @Override
    public void setOccasionID(String value) {
        realm.checkIfValid();
        row.setString(INDEX_OCCASIONID, (String) value);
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
    public Date getDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_DATE);
    }

    @Override
    public void setDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_DATE, (Date) value);
    }

    @Override
    public RealmList<Media> getMedia() {
        // Each call returns a new wrapper over the same stored link list.
        return new RealmList<Media>(Media.class, row.getLinkList(INDEX_MEDIA), realm);
    }

    /**
     * Replaces the links with the given objects. A null value leaves the list empty.
     */
    @Override
    public void setMedia(RealmList<Media> value) {
        // Links refer to row indexes, so every element must already be a stored row of the Media
        // table.
        LinkView links = row.getLinkList(INDEX_MEDIA);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Like getMedia, this builds a new wrapper on each call and, unlike the plain accessors, does
     * not call checkIfValid first.
     */
    @Override
    public RealmList<RealmString> getPersons() {
        return new RealmList<RealmString>(RealmString.class, row.getLinkList(INDEX_PERSONS), realm);
    }

    @Override
    public void setPersons(RealmList<RealmString> value) {
        // Same replace-all rule as setMedia: existing links are cleared, a null list leaves none,
        // and each element is linked by its RealmString row index.
        LinkView links = row.getLinkList(INDEX_PERSONS);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

}
