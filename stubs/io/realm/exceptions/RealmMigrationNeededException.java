// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: thrown when a
// stored table does not match its model class.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String detailMessage) {
        super(detailMessage);
    }
}
