// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: a failure inside
// Realm, such as a missing proxy class or a file that can't be read or written.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
