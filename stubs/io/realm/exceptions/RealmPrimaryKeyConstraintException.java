// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java, see
// io/realm/Realm.java): a new object would repeat the primary key of a stored one.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
