package app.db.migration;

import io.realm.Xa;
import io.realm.ab;
import io.realm.eb;
import io.realm.x;

public class InstituteResponseMigration implements Xa {

    @Override
    public void a(x realm, long oldVersion, long newVersion) {
        eb schema = realm.h();

        // Schema version 2 gains the guest classroom and promotion material string fields
        if (oldVersion == 2) {
            // Only an upgrade starting exactly from version 2 adds these fields; any other old
            // version passes through without schema changes.
            ab instituteSchema = schema.c("InstituteResponseObj");

            instituteSchema.a("guest_student_classroom", String.class);
            instituteSchema.a("promotion_material", String.class);
        }

    }

}
