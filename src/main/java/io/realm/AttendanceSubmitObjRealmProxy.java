/*
 * Backs the AttendanceSubmitObj model with a Realm table named class_AttendanceSubmitObj that has
 * sixteen STRING columns. The proxy subclass overrides the model's getters and setters. Each
 * accessor reads or writes a row reached through proxyState, using a column value held in the
 * nested AttendanceSubmitObjColumnInfo. pa() has to fill proxyState and columnInfo from the
 * current object context before any accessor, equals or hashCode runs. The static helpers cover
 * the rest of the table's life: createRealmObjectSchema declares the columns, validateTable checks
 * an existing file and returns the column info, createOrUpdateUsingJsonObject and
 * copy/copyOrUpdate fill new objects through the setters, and insert writes a row directly with
 * native table calls. The field order, from attendance_date to data, is the same in FIELD_NAMES,
 * the schema, validation, the column info, the copy helpers and toString, so a new field has to be
 * added in each place.
 */
package io.realm;

import app.attendance.model.AttendanceSubmitObj;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceSubmitObjRealmProxy extends AttendanceSubmitObj
        implements RealmObjectProxy, AttendanceSubmitObjRealmProxyInterface {

    /**
     * The sixteen column names in declaration order. The same names in the same order are passed
     * to the schema in createRealmObjectSchema and resolved in the column info constructor.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("attendance_date");
        fieldNames.add("class_id");
        fieldNames.add("subject_id");
        fieldNames.add("send_sms_non");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_parent2");
        fieldNames.add("send_sms");
        fieldNames.add("timestamp_key");
        fieldNames.add("user_id");
        fieldNames.add("caption");
        fieldNames.add("attachmentData");
        fieldNames.add("standard_id");
        fieldNames.add("faculty_id");
        fieldNames.add("i_id");
        fieldNames.add("department_id");
        fieldNames.add("data");
        // Wrapping the list with unmodifiableList makes any add or remove through FIELD_NAMES
        // throw UnsupportedOperationException, so the name list stays fixed once the class is
        // loaded.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column values for this object's table. The field stays null until pa() casts them out of the
     * object context, and every accessor dereferences it.
     */
    private AttendanceSubmitObjColumnInfo columnInfo;
    /**
     * Holds the realm and row that the accessors reach through c() and d(). It is null until pa()
     * builds it, and pa() tests that null so it initializes only once.
     */
    private ProxyState<AttendanceSubmitObj> proxyState;

    AttendanceSubmitObjRealmProxy() {
        proxyState.g();
    }

    @Override
    public void pa() {
        // Returns at once when a state already exists, so repeated calls keep the first realm, row
        // and column info rather than rebuilding them from whatever context is current.
        if (proxyState != null) {
            return;
        }
        // The object context supplies the column info and the four values handed to the new
        // ProxyState. The cast on the next line throws ClassCastException if the context holds
        // column info belonging to another model.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AttendanceSubmitObjColumnInfo) context.c();
        proxyState = new ProxyState<AttendanceSubmitObj>(this);
        // The values from context.e(), f(), b() and d() are passed into the new state in this
        // order through its a and b overloads. After this, the accessors work only through
        // proxyState.c() and proxyState.d().
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public String getTimestampKey() {
        // Runs c().b() on the state before touching the row, then returns d().n for columnInfo.j,
        // the timestamp_key column. Each of the sixteen getters follows this two-step read with
        // its own column field, and the result can be null, since the setters store null values.
        this.proxyState.c().b();
        return this.proxyState.d().n(this.columnInfo.j);
    }

    @Override
    public String getSendSmsParent() {
        this.proxyState.c().b();
        // Reads the send_sms_parent column through columnInfo.g.
        return this.proxyState.d().n(this.columnInfo.g);
    }

    @Override
    public void setSubjectId(String value) {
        // Two write paths, chosen by proxyState.f(). When f() is true, nothing is written if
        // proxyState.a() is false; otherwise the value goes to the row's table through row.a().a
        // with the column, the row index and a trailing true. When f() is false, c().b() runs
        // first and the value is written on the row itself. subject_id uses columnInfo.e on both
        // paths.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                // Returning here makes the call a complete no-op. Not even the c().b() step of the
                // other branch runs.
                return;
            }
            Row row = this.proxyState.d();
            // On either path, null does not go through the string-writing call. It goes through
            // the overload without a value on the table path, or through b(column) on the row
            // path.
            if (value == null) {
                row.a().a(this.columnInfo.e, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.e, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.e);
            } else {
                this.proxyState.d().setString(this.columnInfo.e, value);
            }
        }
    }

    @Override
    public ProxyState<?> Y() {
        // The static copyOrUpdate and insert call Y() on incoming objects to reach their realm
        // through c() and their row through d().
        return proxyState;
    }

    @Override
    public void setSendSmsParent(String value) {
        // Same two write paths as setSubjectId, writing send_sms_parent through columnInfo.g.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.g, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.g, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.g);
            } else {
                this.proxyState.d().setString(this.columnInfo.g, value);
            }
        }
    }

    @Override
    public String getSendSmsNon() {
        this.proxyState.c().b();
        // Reads send_sms_non through columnInfo.f. The value is returned as stored, null included.
        return this.proxyState.d().n(this.columnInfo.f);
    }

    @Override
    public void setSendSms(String value) {
        // Writes send_sms through columnInfo.i, with the same skip-when-a()-is-false rule on the
        // f() path.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.i, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.i, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.i);
            } else {
                this.proxyState.d().setString(this.columnInfo.i, value);
            }
        }
    }

    @Override
    public String getCaption() {
        this.proxyState.c().b();
        // Reads caption through columnInfo.l.
        return this.proxyState.d().n(this.columnInfo.l);
    }

    @Override
    public void setCaption(String value) {
        // Writes caption through columnInfo.l. A null caption is cleared rather than stored as
        // text.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.l, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.l, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.l);
            } else {
                this.proxyState.d().setString(this.columnInfo.l, value);
            }
        }
    }

    @Override
    public void setDepartmentId(String value) {
        // Writes department_id through columnInfo.q, choosing the table or row path by
        // proxyState.f().
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.q, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.q, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.q);
            } else {
                this.proxyState.d().setString(this.columnInfo.q, value);
            }
        }
    }

    @Override
    public void setAttendanceDate(String value) {
        // Writes attendance_date through columnInfo.c, the first column in schema order.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.c, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.c, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.c);
            } else {
                this.proxyState.d().setString(this.columnInfo.c, value);
            }
        }
    }

    @Override
    public String getStandardId() {
        this.proxyState.c().b();
        // Reads standard_id through columnInfo.n.
        return this.proxyState.d().n(this.columnInfo.n);
    }

    @Override
    public String getData() {
        this.proxyState.c().b();
        // Reads the data column through columnInfo.r, the last of the sixteen.
        return this.proxyState.d().n(this.columnInfo.r);
    }

    @Override
    public void setTimestampKey(String value) {
        // Writes timestamp_key through columnInfo.j. The table path passes row.getIndex() so the
        // write targets this proxy's row.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.j, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.j, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.j);
            } else {
                this.proxyState.d().setString(this.columnInfo.j, value);
            }
        }
    }

    @Override
    public String getUserId() {
        this.proxyState.c().b();
        // Reads user_id through columnInfo.k.
        return this.proxyState.d().n(this.columnInfo.k);
    }

    @Override
    public void setData(String value) {
        // Writes data through columnInfo.r, following the same null and f() branching as the other
        // setters.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.r, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.r, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.r);
            } else {
                this.proxyState.d().setString(this.columnInfo.r, value);
            }
        }
    }

    @Override
    public String getAttachmentData() {
        this.proxyState.c().b();
        // Reads attachmentData through columnInfo.m. Its column name is camel case, unlike most
        // others.
        return this.proxyState.d().n(this.columnInfo.m);
    }

    @Override
    public void setAttachmentData(String value) {
        // Writes attachmentData through columnInfo.m.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.m, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.m, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.m);
            } else {
                this.proxyState.d().setString(this.columnInfo.m, value);
            }
        }
    }

    @Override
    public String getClassId() {
        this.proxyState.c().b();
        // Reads class_id through columnInfo.d.
        return this.proxyState.d().n(this.columnInfo.d);
    }

    @Override
    public void setFacultyId(String value) {
        // Writes faculty_id through columnInfo.o.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.o, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.o, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.o);
            } else {
                this.proxyState.d().setString(this.columnInfo.o, value);
            }
        }
    }

    @Override
    public void setIId(String value) {
        // Writes i_id through columnInfo.p. The method name setIId stands for the i_id column.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.p, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.p, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.p);
            } else {
                this.proxyState.d().setString(this.columnInfo.p, value);
            }
        }
    }

    @Override
    public String getSendSmsParent2() {
        this.proxyState.c().b();
        // Reads send_sms_parent2 through columnInfo.h.
        return this.proxyState.d().n(this.columnInfo.h);
    }

    @Override
    public void setSendSmsParent2(String value) {
        // Writes send_sms_parent2 through columnInfo.h. Keep it apart from send_sms_parent, which
        // uses g.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.h, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.h, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.h);
            } else {
                this.proxyState.d().setString(this.columnInfo.h, value);
            }
        }
    }

    @Override
    public String getFacultyId() {
        this.proxyState.c().b();
        // Reads faculty_id through columnInfo.o.
        return this.proxyState.d().n(this.columnInfo.o);
    }

    @Override
    public void setUserId(String value) {
        // Writes user_id through columnInfo.k.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.k, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.k, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.k);
            } else {
                this.proxyState.d().setString(this.columnInfo.k, value);
            }
        }
    }

    @Override
    public void setStandardId(String value) {
        // Writes standard_id through columnInfo.n.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.n, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.n, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.n);
            } else {
                this.proxyState.d().setString(this.columnInfo.n, value);
            }
        }
    }

    @Override
    public String getAttendanceDate() {
        this.proxyState.c().b();
        // Reads attendance_date through columnInfo.c.
        return this.proxyState.d().n(this.columnInfo.c);
    }

    @Override
    public void setSendSmsNon(String value) {
        // Writes send_sms_non through columnInfo.f.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.f, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.f, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.f);
            } else {
                this.proxyState.d().setString(this.columnInfo.f, value);
            }
        }
    }

    @Override
    public String getSubjectId() {
        this.proxyState.c().b();
        // Reads subject_id through columnInfo.e.
        return this.proxyState.d().n(this.columnInfo.e);
    }

    @Override
    public String getDepartmentId() {
        this.proxyState.c().b();
        // Reads department_id through columnInfo.q.
        return this.proxyState.d().n(this.columnInfo.q);
    }

    @Override
    public void setClassId(String value) {
        // Writes class_id through columnInfo.d.
        if (this.proxyState.f()) {
            if (!this.proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(this.columnInfo.d, row.getIndex(), true);
            } else {
                row.a().a(this.columnInfo.d, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().b(this.columnInfo.d);
            } else {
                this.proxyState.d().setString(this.columnInfo.d, value);
            }
        }
    }

    @Override
    public String getSendSms() {
        this.proxyState.c().b();
        // Reads send_sms through columnInfo.i.
        return this.proxyState.d().n(this.columnInfo.i);
    }

    @Override
    public String getIId() {
        this.proxyState.c().b();
        // Reads i_id through columnInfo.p.
        return this.proxyState.d().n(this.columnInfo.p);
    }

    @SuppressWarnings("cast")
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // When realmSchema.a returns false for the class name, a schema object is obtained from b
        // and given the sixteen STRING fields in FIELD_NAMES order, each with three false flags.
        // Otherwise the object from c is returned and no fields are added.
        if (!realmSchema.a("AttendanceSubmitObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("AttendanceSubmitObj");
            realmObjectSchema.a("attendance_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("class_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("subject_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms_non", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms_parent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms_parent2", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("timestamp_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("caption", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("attachmentData", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("standard_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("faculty_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("department_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("data", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.c("AttendanceSubmitObj");
    }

    public static AttendanceSubmitObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Stops before any column work if sharedRealm.g finds no class_AttendanceSubmitObj table.
        // Every failure in this method is a RealmMigrationNeededException that carries the file
        // path.
        if (!sharedRealm.g("class_AttendanceSubmitObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AttendanceSubmitObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.f("class_AttendanceSubmitObj");
        final long columnCount = table.d();
        // Worked cases for the count check: 16 columns pass straight on, and 15 throws. With 17
        // columns it throws unless allowExtraColumns is true, in which case the count is only
        // logged through RealmLog and validation continues.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, extra ones included. The checks below look
        // up only the sixteen expected names, so extra columns get no further inspection.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.d(i), table.e(i));
        }

        // The column info is resolved here, before the per-field checks, because each table.j
        // check below takes one of its column values.
        final AttendanceSubmitObjColumnInfo columnInfo = new AttendanceSubmitObjColumnInfo(sharedRealm, table);

        // Check for Primary Key annotation
        if (table.g()) {
            // When table.g() is true, the message names the column found by table.d at index
            // table.f(), and validation stops.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.d(table.f()) + " was removed.");
        }

        // Each field passes three checks in this order: its name must be present, its type must be
        // STRING, and table.j must return true for its column. attendance_date uses columnInfo.c
        // for the last check.
        if (!columnTypes.containsKey("attendance_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attendance_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attendance_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attendance_date' in existing Realm file.");
        }
        if (!table.j(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attendance_date' is required. Either set @Required to field 'attendance_date' or migrate using RealmObjectSchema.setNullable().");
        }

        // class_id goes through the same three checks, with columnInfo.d for the j check.
        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // subject_id uses columnInfo.e for the j check.
        if (!columnTypes.containsKey("subject_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subject_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_id' is required. Either set @Required to field 'subject_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms_non uses columnInfo.f for the j check.
        if (!columnTypes.containsKey("send_sms_non")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_non' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_non") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_non' in existing Realm file.");
        }
        if (!table.j(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_non' is required. Either set @Required to field 'send_sms_non' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms_parent uses columnInfo.g for the j check.
        if (!columnTypes.containsKey("send_sms_parent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_parent' in existing Realm file.");
        }
        if (!table.j(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent' is required. Either set @Required to field 'send_sms_parent' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms_parent2 uses columnInfo.h for the j check.
        if (!columnTypes.containsKey("send_sms_parent2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_parent2' in existing Realm file.");
        }
        if (!table.j(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent2' is required. Either set @Required to field 'send_sms_parent2' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms uses columnInfo.i for the j check.
        if (!columnTypes.containsKey("send_sms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms' in existing Realm file.");
        }
        if (!table.j(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms' is required. Either set @Required to field 'send_sms' or migrate using RealmObjectSchema.setNullable().");
        }

        // timestamp_key uses columnInfo.j for the j check.
        if (!columnTypes.containsKey("timestamp_key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timestamp_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timestamp_key' in existing Realm file.");
        }
        if (!table.j(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timestamp_key' is required. Either set @Required to field 'timestamp_key' or migrate using RealmObjectSchema.setNullable().");
        }

        // user_id uses columnInfo.k for the j check.
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.k)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // caption uses columnInfo.l for the j check.
        if (!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'caption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("caption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'caption' in existing Realm file.");
        }
        if (!table.j(columnInfo.l)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'caption' is required. Either set @Required to field 'caption' or migrate using RealmObjectSchema.setNullable().");
        }

        // attachmentData uses columnInfo.m for the j check.
        if (!columnTypes.containsKey("attachmentData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attachmentData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attachmentData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attachmentData' in existing Realm file.");
        }
        if (!table.j(columnInfo.m)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attachmentData' is required. Either set @Required to field 'attachmentData' or migrate using RealmObjectSchema.setNullable().");
        }

        // standard_id uses columnInfo.n for the j check.
        if (!columnTypes.containsKey("standard_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'standard_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("standard_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'standard_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.n)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'standard_id' is required. Either set @Required to field 'standard_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // faculty_id uses columnInfo.o for the j check.
        if (!columnTypes.containsKey("faculty_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'faculty_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("faculty_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'faculty_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.o)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'faculty_id' is required. Either set @Required to field 'faculty_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // i_id uses columnInfo.p for the j check.
        if (!columnTypes.containsKey("i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("i_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'i_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.p)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // department_id uses columnInfo.q for the j check.
        if (!columnTypes.containsKey("department_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'department_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("department_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'department_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.q)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'department_id' is required. Either set @Required to field 'department_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // data is checked last, using columnInfo.r for the j check.
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.j(columnInfo.r)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'data' is required. Either set @Required to field 'data' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all sixteen fields pass. The caller gets the column info already built
        // from this table.
        return columnInfo;
    }

    public static String getTableName() {
        // The same name validateTable looks up through sharedRealm.g and f: the model name with
        // the class_ prefix.
        return "class_AttendanceSubmitObj";
    }

    @SuppressWarnings("cast")
    public static AttendanceSubmitObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The target object is created by realm.a, with true and an empty list, before any key is
        // examined. A JSON object that has none of the sixteen keys still returns that object as
        // created.
        final AttendanceSubmitObj obj = realm.a(AttendanceSubmitObj.class, true, Collections.<String>emptyList());
        // Each key is handled the same way. An absent key leaves the field as created, an explicit
        // JSON null passes null to the setter, and any other value is read with getString.
        // Example: {"class_id":"7","caption":null} sets class_id to 7 and caption to null and
        // touches no other field.
        if (json.has("attendance_date")) {
            if (json.isNull("attendance_date")) {
                obj.setAttendanceDate(null);
            } else {
                obj.setAttendanceDate((String) json.getString("attendance_date"));
            }
        }
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                obj.setClassId(null);
            } else {
                obj.setClassId((String) json.getString("class_id"));
            }
        }
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                obj.setSubjectId(null);
            } else {
                obj.setSubjectId((String) json.getString("subject_id"));
            }
        }
        if (json.has("send_sms_non")) {
            if (json.isNull("send_sms_non")) {
                obj.setSendSmsNon(null);
            } else {
                obj.setSendSmsNon((String) json.getString("send_sms_non"));
            }
        }
        if (json.has("send_sms_parent")) {
            if (json.isNull("send_sms_parent")) {
                obj.setSendSmsParent(null);
            } else {
                obj.setSendSmsParent((String) json.getString("send_sms_parent"));
            }
        }
        if (json.has("send_sms_parent2")) {
            if (json.isNull("send_sms_parent2")) {
                obj.setSendSmsParent2(null);
            } else {
                obj.setSendSmsParent2((String) json.getString("send_sms_parent2"));
            }
        }
        if (json.has("send_sms")) {
            if (json.isNull("send_sms")) {
                obj.setSendSms(null);
            } else {
                obj.setSendSms((String) json.getString("send_sms"));
            }
        }
        // timestamp_key follows the same three-way rule. Because keys are handled independently, a
        // bad value for one key throws JSONException after earlier keys have already been applied.
        if (json.has("timestamp_key")) {
            if (json.isNull("timestamp_key")) {
                obj.setTimestampKey(null);
            } else {
                obj.setTimestampKey((String) json.getString("timestamp_key"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.setUserId(null);
            } else {
                obj.setUserId((String) json.getString("user_id"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                obj.setCaption(null);
            } else {
                obj.setCaption((String) json.getString("caption"));
            }
        }
        if (json.has("attachmentData")) {
            if (json.isNull("attachmentData")) {
                obj.setAttachmentData(null);
            } else {
                obj.setAttachmentData((String) json.getString("attachmentData"));
            }
        }
        if (json.has("standard_id")) {
            if (json.isNull("standard_id")) {
                obj.setStandardId(null);
            } else {
                obj.setStandardId((String) json.getString("standard_id"));
            }
        }
        if (json.has("faculty_id")) {
            if (json.isNull("faculty_id")) {
                obj.setFacultyId(null);
            } else {
                obj.setFacultyId((String) json.getString("faculty_id"));
            }
        }
        // The i_id key feeds setIId.
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                obj.setIId(null);
            } else {
                obj.setIId((String) json.getString("i_id"));
            }
        }
        if (json.has("department_id")) {
            if (json.isNull("department_id")) {
                obj.setDepartmentId(null);
            } else {
                obj.setDepartmentId((String) json.getString("department_id"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.setData(null);
            } else {
                obj.setData((String) json.getString("data"));
            }
        }
        // The returned object has had each setter called for the keys that were present, in schema
        // order.
        return obj;
    }

    public static AttendanceSubmitObj copyOrUpdate(Realm realm, AttendanceSubmitObj object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose c().d differs from this realm's d is refused with IllegalArgumentException
        // before anything else. Unmanaged objects, and proxies whose c() is null, skip this check
        // and the next one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).Y().c() != null && ((RealmObjectProxy)object).Y().c().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already in a Realm with the same path is returned as is, with no copy and no
        // cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).Y().c() != null && ((RealmObjectProxy)object).Y().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one operation, so an object met
        // twice yields the same copy instead of a second object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AttendanceSubmitObj) cachedRealmObject;
        } else {
            // The update flag is passed along to copy unchanged.
            return copy(realm, object, update, cache);
        }
    }

    public static AttendanceSubmitObj copy(Realm realm, AttendanceSubmitObj newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache check is repeated here, so copy can also be called directly without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AttendanceSubmitObj) cachedRealmObject;
        } else {
            // The new object comes from realm.a, with false and an empty list, and is cast to
            // RealmObjectProxy for the cache. That cast throws if realm.a returns anything else.
            AttendanceSubmitObj realmObject = realm.a(AttendanceSubmitObj.class, false, Collections.<String>emptyList());
            // The mapping is stored before the fields are copied, so the cache already points at
            // this copy while its setters run.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Fields are copied one by one through the source getters and the copy's setters, in
            // schema order. A null source value reaches each setter's null branch.
            realmObject.setAttendanceDate(newObject.getAttendanceDate());
            realmObject.setClassId(newObject.getClassId());
            realmObject.setSubjectId(newObject.getSubjectId());
            realmObject.setSendSmsNon(newObject.getSendSmsNon());
            realmObject.setSendSmsParent(newObject.getSendSmsParent());
            realmObject.setSendSmsParent2(newObject.getSendSmsParent2());
            realmObject.setSendSms(newObject.getSendSms());
            realmObject.setTimestampKey(newObject.getTimestampKey());
            realmObject.setUserId(newObject.getUserId());
            realmObject.setCaption(newObject.getCaption());
            realmObject.setAttachmentData(newObject.getAttachmentData());
            realmObject.setStandardId(newObject.getStandardId());
            realmObject.setFacultyId(newObject.getFacultyId());
            realmObject.setIId(newObject.getIId());
            realmObject.setDepartmentId(newObject.getDepartmentId());
            realmObject.setData(newObject.getData());
            return realmObject;
        }
    }

    public static long insert(Realm realm, AttendanceSubmitObj object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again. Its existing
        // row index, read through Y().d(), is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).Y().c() != null && ((RealmObjectProxy)object).Y().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).Y().d().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and reused for all
        // sixteen writes below.
        Table table = realm.b(AttendanceSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        AttendanceSubmitObjColumnInfo columnInfo = (AttendanceSubmitObjColumnInfo) realm.h.a(AttendanceSubmitObj.class);
        // The row index from OsObject.b is recorded in the cache, keyed by the source object,
        // before any column is written.
        long rowIndex = OsObject.b(realm.g, table);
        cache.put(object, rowIndex);
        // Each field is read through the model getter and written straight to the native table,
        // bypassing the proxy setters. Non-null values go through nativeSetString and null through
        // nativeSetNull, both with a trailing false, where the setters pass true.
        String realmGet$attendance_date = object.getAttendanceDate();
        if (realmGet$attendance_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$attendance_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$class_id = object.getClassId();
        if (realmGet$class_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$class_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$subject_id = object.getSubjectId();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$subject_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$send_sms_non = object.getSendSmsNon();
        if (realmGet$send_sms_non != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$send_sms_non, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$send_sms_parent = object.getSendSmsParent();
        if (realmGet$send_sms_parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$send_sms_parent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$send_sms_parent2 = object.getSendSmsParent2();
        if (realmGet$send_sms_parent2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$send_sms_parent2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$send_sms = object.getSendSms();
        if (realmGet$send_sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$send_sms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        // timestamp_key is written to columnInfo.j with the same null split.
        String realmGet$timestamp_key = object.getTimestampKey();
        if (realmGet$timestamp_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$timestamp_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$user_id = object.getUserId();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$caption = object.getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$attachmentData = object.getAttachmentData();
        if (realmGet$attachmentData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$attachmentData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$standard_id = object.getStandardId();
        if (realmGet$standard_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$standard_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$faculty_id = object.getFacultyId();
        if (realmGet$faculty_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$faculty_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$i_id = object.getIId();
        if (realmGet$i_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$i_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$department_id = object.getDepartmentId();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$department_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        // data is the last column written, through columnInfo.r.
        String realmGet$data = object.getData();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        // Returns the same row index that was stored in the cache for this object.
        return rowIndex;
    }

    @Override
    public String toString() {
        // If Za.c(this) returns false, the fixed text is returned and no getter is called.
        if (!Za.c(this)) {
            return "Invalid object";
        }
        // Builds text of the form AttendanceSubmitObj =
        // proxy[{attendance_date:a},{class_id:null},...,{data:x}]. A null value prints as the word
        // null, and each non-null value's getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("AttendanceSubmitObj = proxy[");
        stringBuilder.append("{attendance_date:");
        stringBuilder.append(getAttendanceDate() != null ? getAttendanceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_id:");
        stringBuilder.append(getClassId() != null ? getClassId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject_id:");
        stringBuilder.append(getSubjectId() != null ? getSubjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_non:");
        stringBuilder.append(getSendSmsNon() != null ? getSendSmsNon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_parent:");
        stringBuilder.append(getSendSmsParent() != null ? getSendSmsParent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_parent2:");
        stringBuilder.append(getSendSmsParent2() != null ? getSendSmsParent2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms:");
        stringBuilder.append(getSendSms() != null ? getSendSms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp_key:");
        stringBuilder.append(getTimestampKey() != null ? getTimestampKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(getUserId() != null ? getUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentData:");
        stringBuilder.append(getAttachmentData() != null ? getAttachmentData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standard_id:");
        stringBuilder.append(getStandardId() != null ? getStandardId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faculty_id:");
        stringBuilder.append(getFacultyId() != null ? getFacultyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{i_id:");
        stringBuilder.append(getIId() != null ? getIId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department_id:");
        stringBuilder.append(getDepartmentId() != null ? getDepartmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(getData() != null ? getData() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the data entry directly. Unlike every earlier entry, data
        // has no comma after it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the same three values that equals compares: Realm path, table name
        // from d().a().e(), and row index. Two proxies that are equal therefore hash alike.
        String realmName = this.proxyState.c().getPath();
        String tableName = this.proxyState.d().a().e();
        long index = this.proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded by XORing its high and low 32 bits. Worked example with null
        // path and table name: 17, then 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 =
        // 506452 for index 5.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so only another AttendanceSubmitObjRealmProxy can be
        // equal, not the plain model class or a subclass.
        if (o == null || AttendanceSubmitObjRealmProxy.class != o.getClass()) return false;

        AttendanceSubmitObjRealmProxy aAttendanceSubmitObj = (AttendanceSubmitObjRealmProxy)o;

        String path = this.proxyState.c().getPath();
        String otherPath = aAttendanceSubmitObj.proxyState.c().getPath();
        // Paths are compared null-safely: two null paths match, but one null path against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.d().a().e();
        String otherTableName = aAttendanceSubmitObj.proxyState.d().a().e();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already equal, two separate proxy instances on the same row index
        // count as the same object.
        if (this.proxyState.d().getIndex() != aAttendanceSubmitObj.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * Keeps one column value per field of the model. Adding a field means adding a long here, a
     * lookup in the table constructor and a line in copy(src, dst).
     */
    static final class AttendanceSubmitObjColumnInfo extends ColumnInfo {
        /**
         * Field-to-column map: c attendance_date, d class_id, e subject_id, f send_sms_non, g
         * send_sms_parent, h send_sms_parent2, i send_sms, j timestamp_key, k user_id, l caption,
         * m attachmentData, n standard_id, o faculty_id, p i_id, q department_id, r data.
         */
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;

        AttendanceSubmitObjColumnInfo(SharedRealm sharedRealm, Table table) {
            // Passes 16, matching the sixteen lookups that follow. Each lookup asks a for the
            // named column with the STRING type.
            super(16);
            this.c = a(table, "attendance_date", RealmFieldType.STRING);
            this.d = a(table, "class_id", RealmFieldType.STRING);
            this.e = a(table, "subject_id", RealmFieldType.STRING);
            this.f = a(table, "send_sms_non", RealmFieldType.STRING);
            this.g = a(table, "send_sms_parent", RealmFieldType.STRING);
            this.h = a(table, "send_sms_parent2", RealmFieldType.STRING);
            this.i = a(table, "send_sms", RealmFieldType.STRING);
            this.j = a(table, "timestamp_key", RealmFieldType.STRING);
            this.k = a(table, "user_id", RealmFieldType.STRING);
            this.l = a(table, "caption", RealmFieldType.STRING);
            this.m = a(table, "attachmentData", RealmFieldType.STRING);
            this.n = a(table, "standard_id", RealmFieldType.STRING);
            this.o = a(table, "faculty_id", RealmFieldType.STRING);
            this.p = a(table, "i_id", RealmFieldType.STRING);
            this.q = a(table, "department_id", RealmFieldType.STRING);
            this.r = a(table, "data", RealmFieldType.STRING);
        }

        AttendanceSubmitObjColumnInfo(ColumnInfo src, boolean mutable) {
            // Builds from another instance. super receives the source and the mutable flag, and
            // then copy copies all sixteen column values across.
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same column values, with the given mutable flag.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AttendanceSubmitObjColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing column info of another model
            // throws ClassCastException before any field is assigned.
            final AttendanceSubmitObjColumnInfo src = (AttendanceSubmitObjColumnInfo) rawSrc;
            final AttendanceSubmitObjColumnInfo dst = (AttendanceSubmitObjColumnInfo) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
        }
    }
}
