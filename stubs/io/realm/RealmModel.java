// Stand-in for io.realm.RealmModel (Realm Java, see Realm.java): the marker of a class whose objects
// a Realm can store.
package io.realm;

public interface RealmModel {
}
