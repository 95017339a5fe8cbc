// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: the storage types
// of the columns the models use.
package io.realm.internal;

public enum ColumnType {
    INTEGER,
    BOOLEAN,
    STRING,
    DATE,
    LINK_LIST
}
