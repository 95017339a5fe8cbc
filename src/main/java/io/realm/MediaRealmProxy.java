package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gr.gartevan.myhistory.Model.Media;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs Media with a row of the "class_Media" table. The static INDEX_* fields hold column
 * positions shared by every instance, set by validateTable.
 */
public class MediaRealmProxy extends Media {

    private static long INDEX_TYPE;
    private static long INDEX_PATH;

    /**
     * Checks that the stored table has exactly the two columns of Media, by name and type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Media")) {
            throw new RealmMigrationNeededException("The Media class is missing from the schema for this Realm.");
        }
        final Table table = transaction.getTable("class_Media");
        if (table.getColumnCount() != 2L) {
            throw new IllegalStateException("Column count does not match");
        }
        if (table.getColumnIndex("Type") == -1) {
            throw new IllegalStateException("Missing column 'Type'");
        }
        if (table.getColumnType(table.getColumnIndex("Type")) != ColumnType.INTEGER) {
            throw new IllegalStateException("Invalid type 'int' for column 'Type'");
        }
        if (table.getColumnIndex("Path") == -1) {
            throw new IllegalStateException("Missing column 'Path'");
        }
        if (table.getColumnType(table.getColumnIndex("Path")) != ColumnType.STRING) {
            throw new IllegalStateException("Invalid type 'String' for column 'Path'");
        }

        INDEX_TYPE = table.getColumnIndex("Type");
        INDEX_PATH = table.getColumnIndex("Path");
    }

    /**
     * Columns are added only when the table is new; an existing table is returned unchanged.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Media")) {
            Table table = transaction.getTable("class_Media");
            table.addColumn(ColumnType.INTEGER, "Type");
            table.addColumn(ColumnType.STRING, "Path");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Media");
    }

    /**
     * Always creates a new row. Missing and null keys leave the defaults in place.
     */
    public static Media createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final Media obj = realm.createObject(Media.class);
        if (!json.isNull("Type")) {
            obj.setType((int) json.getInt("Type"));
        }
        if (!json.isNull("Path")) {
            obj.setPath((String) json.getString("Path"));
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new row. Unknown keys and null values are skipped.
     */
    public static Media createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Media obj = realm.createObject(Media.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Type") && reader.peek() != JsonToken.NULL) {
                obj.setType((int) reader.nextInt());
            } else if (name.equals("Path") && reader.peek() != JsonToken.NULL) {
                obj.setPath((String) reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_TYPE);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_TYPE, (long) value);
    }

    @Override
    public String getPath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_PATH);
    }

    @Override
    public void setPath(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PATH, (String) value);
    }

}
