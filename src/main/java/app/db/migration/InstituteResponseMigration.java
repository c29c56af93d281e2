package app.db.migration;

import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;

public class InstituteResponseMigration implements RealmMigration {

    @Override
    public void a(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.h();

        // Schema version 2 gains the guest classroom and promotion material string fields
        if (oldVersion == 2) {
            // Only an upgrade starting exactly from version 2 adds these fields; any other old
            // version passes through without schema changes.
            RealmObjectSchema instituteSchema = schema.c("InstituteResponseObj");

            instituteSchema.a("guest_student_classroom", String.class);
            instituteSchema.a("promotion_material", String.class);
        }

    }

}
