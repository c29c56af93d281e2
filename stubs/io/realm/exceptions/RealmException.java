// Stand-in for io.realm.exceptions.RealmException (Realm Java, see io/realm/Realm.java): a Realm
// operation that could not be done.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
