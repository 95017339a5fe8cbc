package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.RealmString;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs RealmString with a row of the "class_RealmString" table, which the persons link lists of
 * Memory and Occasion point into.
 */
public class RealmStringRealmProxy extends RealmString {

    private static long INDEX_FILEPATH;

    /**
     * Checks that the stored table has exactly the one filepath column.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException("The RealmString class is missing from the schema for this Realm.");
        }
        final Table table = transaction.getTable("class_RealmString");
        if (table.getColumnCount() != 1L) {
            throw new IllegalStateException("Column count does not match");
        }
        if (table.getColumnIndex("filepath") == -1) {
            throw new IllegalStateException("Missing column 'filepath'");
        }
        if (table.getColumnType(table.getColumnIndex("filepath")) != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'filepath'");
        }

        INDEX_FILEPATH = table.getColumnIndex("filepath");
    }

    /**
     * Columns are added only when the table is new; an existing table is returned unchanged.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmString")) {
            Table table = transaction.getTable("class_RealmString");
            table.addColumn(ColumnType.STRING, "filepath");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RealmString");
    }

    /**
     * Always creates a new row. A missing or null filepath leaves "".
     */
    public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final RealmString obj = realm.createObject(RealmString.class);
        if (!json.isNull("filepath")) {
            obj.setFilepath((String) json.getString("filepath"));
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new row. Unknown keys and null values are skipped.
     */
    public static RealmString createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmString obj = realm.createObject(RealmString.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filepath") && reader.peek() != JsonToken.NULL) {
                obj.setFilepath((String) reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by this same Realm is returned as is. Anything else is copied
     * into a new row.
     */
    public static RealmString copyOrUpdate(Realm realm, RealmString object, boolean update, Map cache) {
        if (object.realm != null && object.realm.getId() == realm.getId()) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new row is recorded in the cache against its source. A null filepath is stored as "".
     */
    public static RealmString copy(Realm realm, RealmString newObject, boolean update, Map cache) {
        RealmString realmObject = realm.createObject(RealmString.class);
        cache.put(newObject, realmObject);
        realmObject.setFilepath(newObject.getFilepath() != null ? newObject.getFilepath() : "");
        return realmObject;
    }

    @Override
    public String getFilepath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_FILEPATH);
    }

    @Override
    public void setFilepath(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FILEPATH, (String) value);
    }

}
