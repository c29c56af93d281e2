// Stand-in for io.realm.RealmMigration (Realm Java, see Realm.java): moves the data of a Realm file
// from an older schema version to the one its configuration names.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
