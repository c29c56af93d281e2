// Stand-in for io.realm.DynamicRealm (Realm Java, see Realm.java): the Realm handed to a
// RealmMigration, which reaches the schema by class name.
package io.realm;

public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmCache cache) {
        super(configuration, cache);
        this.schema = new RealmSchema(cache);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }
}
