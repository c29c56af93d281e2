/*
 * Realm migration that adds two String fields, guest_student_classroom and promotion_material, to
 * the InstituteResponseObj schema when upgrading from schema version 2; other old versions leave
 * the schema unchanged.
 */
package app.db.migration;

import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;

public class InstituteResponseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Schema version 2 gains the guest classroom and promotion material string fields
        if (oldVersion == 2) {
            // Only an old version of exactly 2 reaches this step, so a database upgraded from
            // version 1 skips it.
            RealmObjectSchema instituteSchema = schema.get("InstituteResponseObj");

            instituteSchema.addField("guest_student_classroom", String.class);
            instituteSchema.addField("promotion_material", String.class);
        }

    }

}
