/*
 * Maps ExamRecord objects to the 20 columns of the "class_ExamSubmitObj" table, reading and
 * writing each field through a row rather than through a Java field. ExamRecordColumnInfo looks up
 * every column by name once, and each accessor reaches the row through the matching value held in
 * v. pa() fills v and w before any accessor runs. The static methods declare the class in a new
 * schema, check an existing file's table against the same 20 fields, build an object from JSON,
 * copy an object field by field with a cache against duplicates, and insert straight into the
 * table. Equality and hashing use only the file path, the table name and the row index.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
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

import com.fensaro.calenderModule.Exam.ExamRecord;

/**
 * Realm proxy for the "ExamSubmitObj" table.
 */
@SuppressWarnings("all")
public class ExamRecordRealmProxy extends ExamRecord
    implements io.realm.internal.RealmObjectProxy, ExamRecordRealmProxyInterface {

    /**
     * Column indices of the "ExamSubmitObj" table, in schema order.
     */
    static final class ExamRecordColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Fields c through v hold, in order, the values looked up for the 20 columns in the
         * constructor below. Adding a column means adding a field here, a lookup, and a line in
         * the copy method.
         */
        long c;
        /**
         * year_id. q() reads it and g(String) writes it.
         */
        long d;
        /**
         * exam_name. ja() reads it and M(String) writes it, while the no-argument M() reads
         * send_sms_non instead.
         */
        long e;
        /**
         * faculty_id. w() reads it and r(String) writes it, while the no-argument r() reads
         * send_sms instead.
         */
        long f;
        /**
         * exam_time. Ue() reads it and xb(String) writes it.
         */
        long g;
        /**
         * exam_date. T() reads it and N(String) writes it.
         */
        long h;
        /**
         * class_id. c() reads it and d(String) writes it.
         */
        long i;
        /**
         * department_id. y() reads it and n(String) writes it.
         */
        long j;
        /**
         * i_id. h() reads it and c(String) writes it, while the no-argument c() reads class_id.
         */
        long k;
        /**
         * user_id. e() reads it and e(String) writes it.
         */
        long l;
        /**
         * timestamp_key. t() reads it and u(String) writes it.
         */
        long m;
        /**
         * send_sms. r() reads it and m(String) writes it.
         */
        long n;
        /**
         * isFromExamScheduler, a BOOLEAN column. Tc() reads it and l(boolean) writes it.
         */
        long o;
        /**
         * examSchedulerExamId, an INTEGER column. if__2() reads it and ka(int) writes it.
         */
        long p;
        /**
         * examId. jc() reads it and rb(String) writes it.
         */
        long q;
        /**
         * isEdit, a BOOLEAN column. ia() reads it and e(boolean) writes it.
         */
        long r;
        /**
         * subject_id. v() reads it and U(String) writes it.
         */
        long s;
        /**
         * send_sms_parent. o() reads it and j(String) writes it.
         */
        long t;
        /**
         * send_sms_non. M() reads it and V(String) writes it.
         */
        long u;
        /**
         * data. x() reads it and v(String) writes it.
         */
        long v;

        /**
         * Each lookup passes the column's name and expected type. The order here fixes which field
         * holds which column.
         */
        ExamRecordColumnInfo(SharedRealm realm, Table table) {
            // 20 matches the number of column lookups that follow.
            super(20);
            // Each name here must match, letter for letter, the name declared in a(eb), the key
            // the validator looks for and the key the JSON path reads.
            this.c = this.a(table, "total_marks", RealmFieldType.STRING);
            this.d = this.a(table, "year_id", RealmFieldType.STRING);
            this.e = this.a(table, "exam_name", RealmFieldType.STRING);
            this.f = this.a(table, "faculty_id", RealmFieldType.STRING);
            this.g = this.a(table, "exam_time", RealmFieldType.STRING);
            this.h = this.a(table, "exam_date", RealmFieldType.STRING);
            this.i = this.a(table, "class_id", RealmFieldType.STRING);
            this.j = this.a(table, "department_id", RealmFieldType.STRING);
            this.k = this.a(table, "i_id", RealmFieldType.STRING);
            this.l = this.a(table, "user_id", RealmFieldType.STRING);
            this.m = this.a(table, "timestamp_key", RealmFieldType.STRING);
            this.n = this.a(table, "send_sms", RealmFieldType.STRING);
            // Only o, p and r are looked up with a type other than STRING, which matches the three
            // accessors that take and return primitives.
            this.o = this.a(table, "isFromExamScheduler", RealmFieldType.BOOLEAN);
            this.p = this.a(table, "examSchedulerExamId", RealmFieldType.INTEGER);
            this.q = this.a(table, "examId", RealmFieldType.STRING);
            this.r = this.a(table, "isEdit", RealmFieldType.BOOLEAN);
            this.s = this.a(table, "subject_id", RealmFieldType.STRING);
            this.t = this.a(table, "send_sms_parent", RealmFieldType.STRING);
            this.u = this.a(table, "send_sms_non", RealmFieldType.STRING);
            this.v = this.a(table, "data", RealmFieldType.STRING);
        }

        /**
         * Copies all 20 column values from src through a(src, this) after the superclass has taken
         * src and mutable.
         */
        ExamRecordColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo a(boolean mutable) {
            // Copies keep the same column values, and only the mutable flag passed in differs.
            return new ExamRecordColumnInfo(this, mutable);
        }

        /**
         * Copies in the same c-to-v order as the lookups. A new column left out here would read as
         * 0 in every copy, because the copy constructor fills its fields only through this method.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments must be ExamRecordColumnInfo, or the casts throw ClassCastException.
            final ExamRecordColumnInfo src = (ExamRecordColumnInfo) rawSrc;
            final ExamRecordColumnInfo dst = (ExamRecordColumnInfo) rawDst;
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
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
        }
    }

    /**
     * Column info for this proxy. this.v.v is the "data" column, because ExamRecordColumnInfo also has a field
     * named v. Java keeps fields and methods apart, so the field v, the getter v() and the setter
     * v(String) don't clash.
     */
    private ExamRecordColumnInfo v;
    /**
     * Per-object state set once in pa(), read by every accessor and returned by Y().
     */
    private Ha<ExamRecord> w;
    /**
     * The 20 field names in the same order as the columns in ExamRecordColumnInfo and the fields in a(eb). The list
     * is unmodifiable, so callers can't change it.
     */
    private static final List<String> u;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("total_marks");
        fieldNames.add("year_id");
        fieldNames.add("exam_name");
        fieldNames.add("faculty_id");
        fieldNames.add("exam_time");
        fieldNames.add("exam_date");
        fieldNames.add("class_id");
        fieldNames.add("department_id");
        fieldNames.add("i_id");
        fieldNames.add("user_id");
        fieldNames.add("timestamp_key");
        fieldNames.add("send_sms");
        fieldNames.add("isFromExamScheduler");
        fieldNames.add("examSchedulerExamId");
        fieldNames.add("examId");
        fieldNames.add("isEdit");
        fieldNames.add("subject_id");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_non");
        fieldNames.add("data");
        // Add or remove calls on u throw UnsupportedOperationException. The local fieldNames list
        // is not kept anywhere else, so u is its only view.
        u = Collections.unmodifiableList(fieldNames);
    }

    /**
     * If w were still null here, this call would throw NullPointerException. pa() therefore has to
     * have run before this body.
     */
    ExamRecordRealmProxy() {
        // the proxy state has already been injected through pa() by the superclass constructor
        this.w.g();
    }

    /**
     * Sets v and w from the context obtained through j_2.c.get(). Both fields stay null until this
     * runs, and every accessor, equals, hashCode and Y() read them.
     */
    @Override
    public void pa() {
        // Repeated calls keep the first state. Only the call made while w is null reads the
        // context.
        if (this.w != null) {
            return;
        }
        // Every value below comes from this context. The cast on the next line throws
        // ClassCastException unless the context holds an ExamRecordColumnInfo.
        final j_2.b_2 context = j_2.c.get();
        // Column info must be in v before any getter or setter runs, since all of them index
        // columns through v.
        this.v = (ExamRecordColumnInfo) context.c();
        // w is built around this proxy first, and the four values below are then copied into it
        // from the context in this order.
        this.w = new Ha<ExamRecord>(this);
        this.w.a(context.e());
        this.w.b(context.f());
        this.w.a(context.b());
        // After this line w is non-null, so any later pa() returns at the early exit and leaves v
        // and w as they are.
        this.w.a(context.d());
    }

    /**
     * Reads total_marks through v.c. The copy and insert paths read a source's total_marks through
     * this getter, and toString calls it twice when the value is non-null.
     */
    @SuppressWarnings("cast")
    @Override
    public String be() {
        // Every read calls w.c().b() before touching the row.
        this.w.c().b();
        // Returns null when the cell is null, because string columns are nullable.
        return (java.lang.String) this.w.d().n(this.v.c);
    }

    /**
     * The JSON path calls this with json's "total_marks" value, and the copy path calls it with
     * the source's be(), so both land in column v.c.
     */
    @Override
    public void mb(String value) {
        // Every setter has two paths. On the first, a false w.a() drops the value silently, with
        // no write and no exception. Otherwise it writes through the row's table at the row's
        // index, with a final flag of true.
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            // The row from w.d() supplies both the table, through a(), and the row index. The
            // column is always v.c.
            io.realm.internal.Row row = this.w.d();
            // Null is routed to a separate call rather than passed on as a string value.
            if (value == null) {
                // A null value goes to the form of a that takes no value. The string form on the
                // other branch adds the value before the final true.
                row.a().a(this.v.c, row.getIndex(), true);
            } else {
                row.a().a(this.v.c, row.getIndex(), value, true);
            }
        } else {
            // The second path calls w.c().b() first, just as the getters do.
            this.w.c().b();
            if (value == null) {
                // b with only a column writes null. A non-null string goes through setString on
                // the next branch.
                this.w.d().b(this.v.c);
            } else {
                this.w.d().setString(this.v.c, value);
            }
        }
    }

    /**
     * year_id lives in column v.d. The copy and insert paths also read a source's year_id through
     * q().
     */
    @SuppressWarnings("cast")
    @Override
    public String q() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.d);
    }

    /**
     * Writes year_id through v.d. The JSON path calls g with json's "year_id", or with null when
     * that key holds JSON null.
     */
    @Override
    public void g(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.d, row.getIndex(), true);
            } else {
                row.a().a(this.v.d, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.d);
            } else {
                this.w.d().setString(this.v.d, value);
            }
        }
    }

    /**
     * Reads exam_name through v.e. The copy path passes this result to M(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String ja() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.e);
    }

    /**
     * Writes exam_name through v.e. The JSON path sends json's "exam_name" here, so setting the
     * exam name goes through M(String) and not through V(String).
     */
    @Override
    public void M(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.e, row.getIndex(), true);
            } else {
                row.a().a(this.v.e, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.e);
            } else {
                this.w.d().setString(this.v.e, value);
            }
        }
    }

    /**
     * Returns faculty_id from v.f. Inside this method, this.w still means the state field, because
     * a method name does not hide a field of the same name.
     */
    @SuppressWarnings("cast")
    @Override
    public String w() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.f);
    }

    /**
     * Writes faculty_id through v.f, while the no-argument r() returns send_sms from v.n. The copy
     * path pairs this setter with w().
     */
    @Override
    public void r(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.f, row.getIndex(), true);
            } else {
                row.a().a(this.v.f, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.f);
            } else {
                this.w.d().setString(this.v.f, value);
            }
        }
    }

    /**
     * exam_time is read from v.g, and the copy path pairs it with xb(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String Ue() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.g);
    }

    /**
     * Writes exam_time through v.g. The JSON path feeds it json's "exam_time".
     */
    @Override
    public void xb(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.g, row.getIndex(), true);
            } else {
                row.a().a(this.v.g, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.g);
            } else {
                this.w.d().setString(this.v.g, value);
            }
        }
    }

    /**
     * Reads exam_date through v.h. The copy path passes the result to N(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String T() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.h);
    }

    /**
     * Writes exam_date through v.h, and json's "exam_date" arrives here.
     */
    @Override
    public void N(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.h, row.getIndex(), true);
            } else {
                row.a().a(this.v.h, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.h);
            } else {
                this.w.d().setString(this.v.h, value);
            }
        }
    }

    /**
     * Returns class_id from v.i. The one-argument c(String) writes i_id instead, so the copy path
     * pairs c() with d(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String c() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.i);
    }

    /**
     * Writes class_id through v.i. The JSON path feeds it json's "class_id".
     */
    @Override
    public void d(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.i, row.getIndex(), true);
            } else {
                row.a().a(this.v.i, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.i);
            } else {
                this.w.d().setString(this.v.i, value);
            }
        }
    }

    /**
     * department_id is read from v.j. The copy path passes the result to n(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String y() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.j);
    }

    /**
     * Writes department_id through v.j, and json's "department_id" comes here.
     */
    @Override
    public void n(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.j, row.getIndex(), true);
            } else {
                row.a().a(this.v.j, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.j);
            } else {
                this.w.d().setString(this.v.j, value);
            }
        }
    }

    /**
     * Reads i_id from v.k, the column that c(String) writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String h() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.k);
    }

    /**
     * Writes i_id through v.k. Json's "i_id" value and the copy path's h() result both arrive
     * here.
     */
    @Override
    public void c(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.k, row.getIndex(), true);
            } else {
                row.a().a(this.v.k, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.k);
            } else {
                this.w.d().setString(this.v.k, value);
            }
        }
    }

    /**
     * Reads user_id from v.l. The copy path hands the result to e(String), which the call picks
     * because the argument is a String.
     */
    @SuppressWarnings("cast")
    @Override
    public String e() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.l);
    }

    /**
     * Writes user_id through v.l. A null literal passed to e resolves to this method, because null
     * can't become a boolean for e(boolean).
     */
    @Override
    public void e(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.l, row.getIndex(), true);
            } else {
                row.a().a(this.v.l, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.l);
            } else {
                this.w.d().setString(this.v.l, value);
            }
        }
    }

    /**
     * timestamp_key is read from v.m and copied into u(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String t() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.m);
    }

    /**
     * Writes timestamp_key through v.m, and json's "timestamp_key" comes here.
     */
    @Override
    public void u(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.m, row.getIndex(), true);
            } else {
                row.a().a(this.v.m, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.m);
            } else {
                this.w.d().setString(this.v.m, value);
            }
        }
    }

    /**
     * Returns send_sms from v.n, even though r(String) writes faculty_id. The copy path pairs r()
     * with m(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String r() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.n);
    }

    /**
     * Writes send_sms through v.n. The JSON path feeds it json's "send_sms".
     */
    @Override
    public void m(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.n, row.getIndex(), true);
            } else {
                row.a().a(this.v.n, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.n);
            } else {
                this.w.d().setString(this.v.n, value);
            }
        }
    }

    /**
     * Boolean and int accessors have no null handling, since their columns must be non-nullable.
     */
    @Override
    public boolean Tc() {
        this.w.c().b();
        // h reads the cell as a boolean. The string getters read with n and the int getter reads
        // with i.
        return this.w.d().h(this.v.o);
    }

    /**
     * There is no null branch here, since a primitive boolean can't be null.
     */
    @Override
    public void l(boolean value) {
        // Takes the same two paths as the string setters. Only the write calls differ.
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            // The boolean argument picks this overload of a. The string writes use the same name
            // with a String, and null writes use a form that takes no value.
            row.a().a(this.v.o, row.getIndex(), value, true);
        } else {
            this.w.c().b();
            // a on the row, with a column and a boolean, writes the flag. String writes use
            // setString, and null writes use b.
            this.w.d().a(this.v.o, value);
        }
    }

    /**
     * The stored value is read back as an int. ka and the insert path at 1261 only ever write
     * ints.
     */
    @Override
    public int if__2() {
        this.w.c().b();
        // The cast keeps the low 32 bits of what i returns, so the int matches what ka(int) wrote.
        return (int) this.w.d().i(this.v.p);
    }

    /**
     * Writes examSchedulerExamId through v.p. The JSON path calls it with
     * json.getInt("examSchedulerExamId").
     */
    @Override
    public void ka(int value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            // Ints go through b on the table, not through the a used for strings and booleans.
            row.a().b(this.v.p, row.getIndex(), value, true);
        } else {
            this.w.c().b();
            // b with a column and an int writes the value. In the string setters, b with only a
            // column writes null.
            this.w.d().b(this.v.p, value);
        }
    }

    /**
     * Reads examId from v.q, the column that rb(String) writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String jc() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.q);
    }

    /**
     * Writes examId through v.q. The JSON key must be "examId" exactly, so a key such as "exam_id"
     * never reaches this setter.
     */
    @Override
    public void rb(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.q, row.getIndex(), true);
            } else {
                row.a().a(this.v.q, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.q);
            } else {
                this.w.d().setString(this.v.q, value);
            }
        }
    }

    /**
     * isEdit is read from v.r. The insert path writes this result with nativeSetBoolean.
     */
    @Override
    public boolean ia() {
        this.w.c().b();
        return this.w.d().h(this.v.r);
    }

    /**
     * Writes isEdit through v.r. A boolean argument picks this overload over e(String).
     */
    @Override
    public void e(boolean value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            row.a().a(this.v.r, row.getIndex(), value, true);
        } else {
            this.w.c().b();
            this.w.d().a(this.v.r, value);
        }
    }

    /**
     * Returns subject_id from v.s, the column that U(String) writes. The copy path pairs these
     * two.
     */
    @SuppressWarnings("cast")
    @Override
    public String v() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.s);
    }

    /**
     * Writes subject_id through v.s, and json's "subject_id" comes here.
     */
    @Override
    public void U(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.s, row.getIndex(), true);
            } else {
                row.a().a(this.v.s, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.s);
            } else {
                this.w.d().setString(this.v.s, value);
            }
        }
    }

    /**
     * send_sms_parent is read from v.t and copied through j(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String o() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.t);
    }

    /**
     * Writes send_sms_parent through v.t. The JSON path feeds it json's "send_sms_parent".
     */
    @Override
    public void j(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.t, row.getIndex(), true);
            } else {
                row.a().a(this.v.t, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.t);
            } else {
                this.w.d().setString(this.v.t, value);
            }
        }
    }

    /**
     * Returns send_sms_non from v.u. The copy path passes the result to V(String).
     */
    @SuppressWarnings("cast")
    @Override
    public String M() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.u);
    }

    /**
     * Writes send_sms_non through v.u, and json's "send_sms_non" comes here.
     */
    @Override
    public void V(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.u, row.getIndex(), true);
            } else {
                row.a().a(this.v.u, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.u);
            } else {
                this.w.d().setString(this.v.u, value);
            }
        }
    }

    /**
     * Reads data from v.v, the last of the 20 columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String x() {
        this.w.c().b();
        return (java.lang.String) this.w.d().n(this.v.v);
    }

    /**
     * Writes data through v.v. Json's "data" key, the last one the JSON path handles, comes here.
     */
    @Override
    public void v(String value) {
        if (this.w.f()) {
            if (!this.w.a()) {
                return;
            }
            io.realm.internal.Row row = this.w.d();
            if (value == null) {
                row.a().a(this.v.v, row.getIndex(), true);
            } else {
                row.a().a(this.v.v, row.getIndex(), value, true);
            }
        } else {
            this.w.c().b();
            if (value == null) {
                this.w.d().b(this.v.v);
            } else {
                this.w.d().setString(this.v.v, value);
            }
        }
    }

    /**
     * Declares the "ExamSubmitObj" class with its 20 fields when schema.a reports it absent.
     * Otherwise it returns schema.c's result without adding anything.
     */
    public static ab a(eb schema) {
        // Looks up the bare class name "ExamSubmitObj", without the "class_" prefix that sg() and
        // the validator use for the table.
        if (!schema.a("ExamSubmitObj")) {
            // Fields are declared in the same order as the column lookups and the list u.
            ab realmObjectSchema = schema.b("ExamSubmitObj");
            // The last flag is false for every string field and true for the boolean and int
            // fields, matching the polarity checked in the validator.
            realmObjectSchema.a("total_marks", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("year_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("exam_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("faculty_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("exam_time", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("exam_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("class_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("department_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("timestamp_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("isFromExamScheduler", RealmFieldType.BOOLEAN, false, false, true);
            // Declared as INTEGER, and ka(int) and if__2() store and read an int in it.
            realmObjectSchema.a("examSchedulerExamId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.a("examId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("isEdit", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a("subject_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms_parent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("send_sms_non", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("data", RealmFieldType.STRING, false, false, false);
            // Returns the schema just built, so the caller gets the 20 fields that were added.
            return realmObjectSchema;
        }
        // An existing class is returned as it is, so fields added above never reach it through
        // this path.
        return schema.c("ExamSubmitObj");
    }

    /**
     * Checks the "class_ExamSubmitObj" table in an existing file against the 20 fields this proxy
     * expects and returns their column info. Every mismatch throws RealmMigrationNeededException
     * carrying the file path. The first failing check wins, so a file with several problems
     * reports only one.
     */
    public static ExamRecordColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the "class_" prefix, while the error message names the class
        // without it.
        if (!sharedRealm.g("class_ExamSubmitObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ExamSubmitObj' class is missing from the schema for this Realm.");
        }
        // The column count, names and types below all come from this table.
        Table table = sharedRealm.f("class_ExamSubmitObj");
        // The value compared with 20 here is also the bound of the name loop below.
        final long columnCount = table.d();
        // The table must have exactly 20 columns. Fewer always throws. More throws unless
        // allowExtraColumns is true, in which case it is only logged. Extra columns are never
        // checked beyond this count.
        if (columnCount != 20) {
            // For example, 19 columns throw here whatever allowExtraColumns is. 21 columns throw
            // on the next check unless allowExtraColumns is true, and exactly 20 columns skip this
            // block.
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // With allowExtraColumns true, the count is only logged and validation goes on to
                // the per-field checks.
                RealmLog.a("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        // The keys are the values of table.d(i) and the types are the values of table.e(i), one
        // entry per column.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records name and type for every column, extra ones included, so the per-field checks
        // below don't depend on column position. A renamed column still passes the count check and
        // fails here as a missing field.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.d(i), table.e(i));
        }

        // Built before the per-field checks because the nullability checks below need the column
        // values it looks up.
        final ExamRecordColumnInfo columnInfo = new ExamRecordColumnInfo(sharedRealm, table);

        // A table that reports a primary key is rejected. The message names the column given by
        // table.f().
        if (table.g()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.d(table.f()) + " was removed.");
        }

        // Each field runs three checks in order: present, expected type and expected nullability.
        // total_marks is checked first, so it is the one reported when it and a later field are
        // both wrong.
        if (!columnTypes.containsKey("total_marks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_marks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_marks") != RealmFieldType.STRING) {
            // The type quoted in the message is the one expected, not the one found. A total_marks
            // stored as INTEGER still reports 'String'.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'total_marks' in existing Realm file.");
        }
        // For string fields this check must pass. For the boolean and int fields (895, 905, 925)
        // the same check must fail. This mirrors the last flag in a(eb): false for strings, true
        // for those three primitive fields. A new field needs the polarity that matches its type.
        if (!table.j(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_marks' is required. Either set @Required to field 'total_marks' or migrate using RealmObjectSchema.setNullable().");
        }

        // year_id is tested through columnInfo.d, the same value that q() and g(String) use.
        if (!columnTypes.containsKey("year_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("year_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'year_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'year_id' is required. Either set @Required to field 'year_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // exam_name takes its nullability check through columnInfo.e. Each block's letter must
        // match that field's lookup in the constructor, or the check tests another column.
        if (!columnTypes.containsKey("exam_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exam_name' in existing Realm file.");
        }
        if (!table.j(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_name' is required. Either set @Required to field 'exam_name' or migrate using RealmObjectSchema.setNullable().");
        }

        // faculty_id is checked through columnInfo.f. It is reached only when every exam_name
        // check has passed.
        if (!columnTypes.containsKey("faculty_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'faculty_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("faculty_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'faculty_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'faculty_id' is required. Either set @Required to field 'faculty_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // exam_time runs the same three checks, using columnInfo.g.
        if (!columnTypes.containsKey("exam_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exam_time' in existing Realm file.");
        }
        if (!table.j(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_time' is required. Either set @Required to field 'exam_time' or migrate using RealmObjectSchema.setNullable().");
        }

        // An exam_date stored as STRING for which table.j reports false fails here with the 'is
        // required' message.
        if (!columnTypes.containsKey("exam_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exam_date' in existing Realm file.");
        }
        if (!table.j(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_date' is required. Either set @Required to field 'exam_date' or migrate using RealmObjectSchema.setNullable().");
        }

        // class_id is checked through columnInfo.i, the column that c() reads.
        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // department_id uses columnInfo.j for its nullability check.
        if (!columnTypes.containsKey("department_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'department_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("department_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'department_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'department_id' is required. Either set @Required to field 'department_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // i_id uses columnInfo.k, the column that c(String) writes.
        if (!columnTypes.containsKey("i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("i_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'i_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.k)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // user_id uses columnInfo.l.
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.l)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // timestamp_key uses columnInfo.m.
        if (!columnTypes.containsKey("timestamp_key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timestamp_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timestamp_key' in existing Realm file.");
        }
        if (!table.j(columnInfo.m)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timestamp_key' is required. Either set @Required to field 'timestamp_key' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms uses columnInfo.n. It is the last string field before the first primitive one.
        if (!columnTypes.containsKey("send_sms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms' in existing Realm file.");
        }
        if (!table.j(columnInfo.n)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms' is required. Either set @Required to field 'send_sms' or migrate using RealmObjectSchema.setNullable().");
        }

        // The three primitive fields reverse the nullability test. Their column fails if it passes
        // table.j, where a string column has to pass.
        if (!columnTypes.containsKey("isFromExamScheduler")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFromExamScheduler' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFromExamScheduler") != RealmFieldType.BOOLEAN) {
            // Reports 'boolean', the Java type of Tc() and l(boolean), when the column is not
            // BOOLEAN.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isFromExamScheduler' in existing Realm file.");
        }
        if (table.j(columnInfo.o)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFromExamScheduler' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFromExamScheduler' or migrate using RealmObjectSchema.setNullable().");
        }

        // examSchedulerExamId must be INTEGER and, like the booleans, must fail table.j.
        if (!columnTypes.containsKey("examSchedulerExamId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'examSchedulerExamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("examSchedulerExamId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'examSchedulerExamId' in existing Realm file.");
        }
        if (table.j(columnInfo.p)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'examSchedulerExamId' does support null values in the existing Realm file. Use corresponding boxed type for field 'examSchedulerExamId' or migrate using RealmObjectSchema.setNullable().");
        }

        // examId goes back to the string rule and must pass table.j on columnInfo.q.
        if (!columnTypes.containsKey("examId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'examId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("examId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'examId' in existing Realm file.");
        }
        if (!table.j(columnInfo.q)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'examId' is required. Either set @Required to field 'examId' or migrate using RealmObjectSchema.setNullable().");
        }

        // isEdit follows the primitive rule through columnInfo.r.
        if (!columnTypes.containsKey("isEdit")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isEdit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isEdit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isEdit' in existing Realm file.");
        }
        if (table.j(columnInfo.r)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isEdit' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEdit' or migrate using RealmObjectSchema.setNullable().");
        }

        // subject_id follows the string rule through columnInfo.s.
        if (!columnTypes.containsKey("subject_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subject_id' in existing Realm file.");
        }
        if (!table.j(columnInfo.s)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_id' is required. Either set @Required to field 'subject_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms_parent follows the string rule through columnInfo.t.
        if (!columnTypes.containsKey("send_sms_parent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_parent' in existing Realm file.");
        }
        if (!table.j(columnInfo.t)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent' is required. Either set @Required to field 'send_sms_parent' or migrate using RealmObjectSchema.setNullable().");
        }

        // send_sms_non follows the string rule through columnInfo.u.
        if (!columnTypes.containsKey("send_sms_non")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_non' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_non") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_non' in existing Realm file.");
        }
        if (!table.j(columnInfo.u)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_non' is required. Either set @Required to field 'send_sms_non' or migrate using RealmObjectSchema.setNullable().");
        }

        // data, the last field, follows the string rule through columnInfo.v.
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.j(columnInfo.v)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'data' is required. Either set @Required to field 'data' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when the column count and all 20 fields pass. The same column values served
        // the checks and go back to the caller.
        return columnInfo;
    }

    /**
     * Table name used by the validator, i.e. the class name "ExamSubmitObj" with the "class_"
     * prefix.
     */
    public static String sg() {
        // The validator spells this name out again instead of calling sg(), so a rename has to
        // change both.
        return "class_ExamSubmitObj";
    }

    /**
     * Fills a new ExamRecord from json, one key per column. The update flag is not read here.
     */
    @SuppressWarnings("cast")
    public static ExamRecord a(Na realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // obj comes from realm.a with true and an empty exclusion list. Every setter below is
        // called on obj, so when it is a proxy each write goes through its row.
        ExamRecord obj = realm.a(ExamRecord.class, true, excludeFields);

        // A key that is absent leaves the field as it is. An explicit JSON null clears a string
        // field, while the three primitive fields reject it.
        if (json.has("total_marks")) {
            // For example, {"total_marks":null} calls mb(null) and {"total_marks":"80"} calls
            // mb("80"). A missing key skips the block.
            if (json.isNull("total_marks")) {
                obj.mb(null);
            } else {
                obj.mb((String) json.getString("total_marks"));
            }
        }
        if (json.has("year_id")) {
            if (json.isNull("year_id")) {
                obj.g(null);
            } else {
                obj.g((String) json.getString("year_id"));
            }
        }
        if (json.has("exam_name")) {
            if (json.isNull("exam_name")) {
                obj.M(null);
            } else {
                obj.M((String) json.getString("exam_name"));
            }
        }
        if (json.has("faculty_id")) {
            if (json.isNull("faculty_id")) {
                obj.r(null);
            } else {
                obj.r((String) json.getString("faculty_id"));
            }
        }
        if (json.has("exam_time")) {
            if (json.isNull("exam_time")) {
                obj.xb(null);
            } else {
                obj.xb((String) json.getString("exam_time"));
            }
        }
        if (json.has("exam_date")) {
            if (json.isNull("exam_date")) {
                obj.N(null);
            } else {
                obj.N((String) json.getString("exam_date"));
            }
        }
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                obj.d(null);
            } else {
                obj.d((String) json.getString("class_id"));
            }
        }
        if (json.has("department_id")) {
            if (json.isNull("department_id")) {
                obj.n(null);
            } else {
                obj.n((String) json.getString("department_id"));
            }
        }
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                // The cast makes the call resolve to c(String). It still does so if another
                // one-argument c overload takes a reference type.
                obj.c((String) null);
            } else {
                obj.c((String) json.getString("i_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                // e(null) resolves to e(String), since null can't become a boolean, so this clears
                // user_id.
                obj.e(null);
            } else {
                obj.e((String) json.getString("user_id"));
            }
        }
        if (json.has("timestamp_key")) {
            if (json.isNull("timestamp_key")) {
                obj.u(null);
            } else {
                obj.u((String) json.getString("timestamp_key"));
            }
        }
        if (json.has("send_sms")) {
            if (json.isNull("send_sms")) {
                obj.m(null);
            } else {
                obj.m((String) json.getString("send_sms"));
            }
        }
        if (json.has("isFromExamScheduler")) {
            if (json.isNull("isFromExamScheduler")) {
                // Fields are applied in the order listed. When a null arrives here, the string
                // fields above have already been set on obj before the exception leaves.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFromExamScheduler' to null.");
            } else {
                // The cast is to the boolean that getBoolean already returns, and l writes
                // isFromExamScheduler.
                obj.l((boolean) json.getBoolean("isFromExamScheduler"));
            }
        }
        if (json.has("examSchedulerExamId")) {
            if (json.isNull("examSchedulerExamId")) {
                // For example, {"exam_name":"Maths","examSchedulerExamId":null} sets exam_name to
                // "Maths" and then throws here, and obj keeps that change.
                throw new IllegalArgumentException("Trying to set non-nullable field 'examSchedulerExamId' to null.");
            } else {
                // ka writes examSchedulerExamId, and getInt's int result is passed on as it is.
                obj.ka((int) json.getInt("examSchedulerExamId"));
            }
        }
        if (json.has("examId")) {
            if (json.isNull("examId")) {
                obj.rb(null);
            } else {
                obj.rb((String) json.getString("examId"));
            }
        }
        if (json.has("isEdit")) {
            if (json.isNull("isEdit")) {
                // isEdit rejects JSON null the same way, after every earlier key has been applied.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEdit' to null.");
            } else {
                // Called with a boolean, e resolves to e(boolean), so this writes isEdit and not
                // user_id.
                obj.e((boolean) json.getBoolean("isEdit"));
            }
        }
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                obj.U(null);
            } else {
                obj.U((String) json.getString("subject_id"));
            }
        }
        if (json.has("send_sms_parent")) {
            if (json.isNull("send_sms_parent")) {
                obj.j(null);
            } else {
                obj.j((String) json.getString("send_sms_parent"));
            }
        }
        if (json.has("send_sms_non")) {
            if (json.isNull("send_sms_non")) {
                obj.V(null);
            } else {
                obj.V((String) json.getString("send_sms_non"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.v(null);
            } else {
                obj.v((String) json.getString("data"));
            }
        }
        // Keys must match the column names exactly, and any other key in json is ignored.
        return obj;
    }

    /**
     * Decides how object enters realm. The result is an exception when realm.d differs, the object
     * itself when it is already at this path, the cached copy when one exists, or otherwise a new
     * copy made field by field.
     */
    public static ExamRecord b(Na realm, ExamRecord object, boolean update, Map<Ya, io.realm.internal.RealmObjectProxy> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy realmObject = (io.realm.internal.RealmObjectProxy) object;
            // Rejects a managed object whose Y().c().d differs from realm.d. This check runs
            // before the path check, so such objects are never returned as they are.
            if (realmObject.Y().c() != null && realmObject.Y().c().d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An ExamRecord that is not a proxy skips both checks and goes straight to the cache
        // lookup.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy realmObject = (io.realm.internal.RealmObjectProxy) object;
            // An object already held by a Realm at the same path is returned unchanged, and no row
            // is created.
            if (realmObject.Y().c() != null && realmObject.Y().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final j_2.b_2 objectContext = j_2.c.get();
        // A source already copied in this pass returns its existing copy, so passing the same
        // object twice yields one row.
        io.realm.internal.RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (ExamRecord) realmModel;
        }
        // Only objects that pass the checks above and are not in cache reach the field-by-field
        // copy.
        return a(realm, object, update, cache);
    }

    /**
     * Copies all 20 values through newObject's getters into a new ExamRecord. Reads therefore go
     * through newObject's own accessors, whether or not it is a proxy.
     */
    public static ExamRecord a(Na realm, ExamRecord newObject, boolean update, Map<Ya, io.realm.internal.RealmObjectProxy> cache) {
        // Looks in cache again, so a direct call also returns an existing copy instead of making a
        // second one.
        io.realm.internal.RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ExamRecord) realmObject;
        }

        // realm.a is called with false here, where the JSON path passes true.
        ExamRecord realmObject_copy = realm.a(ExamRecord.class, false, Collections.<String> emptyList());
        // Caching happens before any field is copied, so any lookup of newObject during the copy
        // finds this copy rather than starting another.
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject_copy);

        // total_marks goes from be() into mb(String).
        realmObject_copy.mb(newObject.be());
        // year_id goes from q() into g(String).
        realmObject_copy.g(newObject.q());
        // Getter and setter names don't pair up by column. M() reads send_sms_non but M(String)
        // writes exam_name. Likewise v() reads subject_id while v(String) writes data, and c()
        // reads class_id while c(String) writes i_id. Each line here must pair the getter of one
        // column with the setter of that same column.
        realmObject_copy.M(newObject.ja());
        // faculty_id: w() pairs with r(String), even though the no-argument r() reads send_sms.
        realmObject_copy.r(newObject.w());
        // exam_time goes from Ue() into xb(String).
        realmObject_copy.xb(newObject.Ue());
        // exam_date goes from T() into N(String).
        realmObject_copy.N(newObject.T());
        // class_id goes from c() into d(String), not into c(String), which writes i_id.
        realmObject_copy.d(newObject.c());
        // department_id goes from y() into n(String).
        realmObject_copy.n(newObject.y());
        // i_id goes from h() into c(String).
        realmObject_copy.c(newObject.h());
        // e is overloaded by argument type. e(String) writes user_id and e(boolean) writes isEdit,
        // and e() reads user_id. Changing an argument's type silently moves the write to the other
        // column.
        realmObject_copy.e(newObject.e());
        // timestamp_key goes from t() into u(String).
        realmObject_copy.u(newObject.t());
        // send_sms goes from r() into m(String).
        realmObject_copy.m(newObject.r());
        // isFromExamScheduler goes from Tc() into l(boolean).
        realmObject_copy.l(newObject.Tc());
        // examSchedulerExamId goes from if__2() into ka(int).
        realmObject_copy.ka(newObject.if__2());
        // examId goes from jc() into rb(String).
        realmObject_copy.rb(newObject.jc());
        // ia() reads isEdit, so this call resolves to e(boolean).
        realmObject_copy.e(newObject.ia());
        // subject_id goes from v() into U(String).
        realmObject_copy.U(newObject.v());
        // send_sms_parent goes from o() into j(String).
        realmObject_copy.j(newObject.o());
        // send_sms_non goes from M() into V(String), not into M(String), which writes exam_name.
        realmObject_copy.V(newObject.M());
        // data goes from x() into v(String).
        realmObject_copy.v(newObject.x());
        // The copy is returned and stays in cache under newObject.
        return realmObject_copy;
    }

    /**
     * Writes object into a new row and returns that row's index. Writes go straight to the table
     * by column value and row index.
     */
    public static long a(Na realm, ExamRecord object, Map<Ya, Long> cache) {
        // An object already held at the same Realm path is not written again; its current row
        // index is returned.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).Y().c() != null && ((io.realm.internal.RealmObjectProxy) object).Y().c().getPath()
            .equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).Y().d().getIndex();
        }
        // The table and the column info come from realm. object is only read, through its getters.
        Table table = realm.b(ExamRecord.class);
        long tableNativePtr = table.getNativePtr();
        // The cast needs realm.h.a to hold an ExamRecordColumnInfo for ExamRecord, or it throws
        // ClassCastException.
        ExamRecordColumnInfo columnInfo = (ExamRecordColumnInfo) realm.h.a(ExamRecord.class);
        // rowIndex is the row that every native write below targets.
        long rowIndex = OsObject.b(realm.g, table);
        // The row index is recorded before the columns are written.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$totalMarksText = object.be();
        // A null string becomes a null cell. Every string column takes this path, which the
        // nullability checks in the validator allow.
        if (realmGet$totalMarksText != null) {
            // Every native write in this method passes false as its last argument, where the
            // setters pass true.
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$totalMarksText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$yearId = object.q();
        // year_id is read with q() and written to columnInfo.d.
        if (realmGet$yearId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$yearId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$examName = object.ja();
        if (realmGet$examName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$examName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$facultyId = object.w();
        if (realmGet$facultyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$facultyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$examTime = object.Ue();
        if (realmGet$examTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$examTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$examDate = object.T();
        if (realmGet$examDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$examDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        // class_id is read with c() and written to columnInfo.i.
        String realmGet$classId = object.c();
        if (realmGet$classId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$classId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$departmentId = object.y();
        if (realmGet$departmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$departmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        // i_id is read with h() and written to columnInfo.k.
        String realmGet$iId = object.h();
        if (realmGet$iId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$iId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$userId = object.e();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$timestampKey = object.t();
        if (realmGet$timestampKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$timestampKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        // send_sms is read with r() and written to columnInfo.n.
        String realmGet$sendSms = object.r();
        if (realmGet$sendSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$sendSms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        // Boolean and int columns have no null branch, because their getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.Tc(), false);
        // if__2() returns an int, so the value widens to long without loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.if__2(), false);
        // examId sits between the int column and the second boolean and follows the same null rule
        // as the other strings.
        String realmGet$examId = object.jc();
        if (realmGet$examId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$examId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        // isEdit from ia() is written as a boolean, with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.ia(), false);
        String realmGet$subjectId = object.v();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$subjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$sendSmsParent = object.o();
        if (realmGet$sendSmsParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sendSmsParent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        // send_sms_non is read with M() and written to columnInfo.u.
        String realmGet$sendSmsNon = object.M();
        if (realmGet$sendSmsNon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$sendSmsNon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        // data is read with x() and written to columnInfo.v, the last column.
        String realmGet$data = object.x();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        // Returns the index of the row just written, which is also stored in cache under object.
        return rowIndex;
    }

    /**
     * Returns w, the state that pa() set. It is null if pa() has not run.
     */
    @SuppressWarnings("cast")
    @Override
    public Ha<?> Y() {
        return w;
    }

    /**
     * Two proxies are equal when they share the file path, the table name and the row index. Each
     * one's w must be set for the comparison to run.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only the exact class ExamRecordRealmProxy compares equal. An ExamRecord that is not a proxy, or a subclass
        // of ExamRecordRealmProxy, is always unequal.
        if (o == null || ExamRecordRealmProxy.class != o.getClass())
            return false;

        ExamRecordRealmProxy aExamSubmitObj = (ExamRecordRealmProxy) o;

        // w.c() is called on both proxies, so each one's state has to return a value there.
        String path = w.c().getPath();
        String otherPath = aExamSubmitObj.w.c().getPath();
        // Two null paths count as equal. One null and one non-null path count as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        // Table names are compared in the same null-aware way as the paths.
        String tableName = w.d().a().e();
        String otherTableName = aExamSubmitObj.w.d().a().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Equal means same path, same table name and same row index. Column values are never
        // compared.
        if (w.d().getIndex() != aExamSubmitObj.w.d().getIndex())
            return false;

        return true;
    }

    /**
     * Uses the same three parts as equals, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = w.c().getPath();
        String tableName = w.d().a().e();
        long rowIndex = w.d().getIndex();

        // With a null path, a null table name and rowIndex 3, the result is 31*(31*(31*17)) + 3 =
        // 16340.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int. rowIndex 5 gives 5. rowIndex 4294967297 gives
        // (int)(0x100000001 ^ 0x1) = 0, the same as rowIndex 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // For path "a" ("a".hashCode() is 97), a null table name and rowIndex 0, the steps are
        // 31*17+97 = 624, then 624*31 = 19344, then 19344*31 = 599664.
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // When Za.c(this) is false, no column is read and the fixed text is returned.
        if (!Za.c(this)) {
            return "Invalid object";
        }
        // Output looks like "ExamSubmitObj =
        // proxy[{total_marks:80},{year_id:null},...,{data:null}]". Fields appear in schema order.
        // Null strings print as null, and each non-null string getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("ExamSubmitObj = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("total_marks:");
        stringBuilder.append(be() != null ? be() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("year_id:");
        stringBuilder.append(q() != null ? q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_name:");
        stringBuilder.append(ja() != null ? ja() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("faculty_id:");
        // w() here is the faculty_id getter, not the state field w.
        stringBuilder.append(w() != null ? w() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_time:");
        stringBuilder.append(Ue() != null ? Ue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_date:");
        stringBuilder.append(T() != null ? T() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("class_id:");
        // class_id is printed from c(), and i_id further on from h().
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("department_id:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("i_id:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp_key:");
        stringBuilder.append(t() != null ? t() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms:");
        // send_sms is printed from r(), whose one-argument namesake writes faculty_id.
        stringBuilder.append(r() != null ? r() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isFromExamScheduler:");
        // Tc(), if__2() and ia() are appended directly, and StringBuilder prints them as true or
        // false and as a decimal number.
        stringBuilder.append(Tc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("examSchedulerExamId:");
        stringBuilder.append(if__2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("examId:");
        stringBuilder.append(jc() != null ? jc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isEdit:");
        stringBuilder.append(ia());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("subject_id:");
        // subject_id is printed from v(), the getter, not from the field v.
        stringBuilder.append(v() != null ? v() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms_parent:");
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms_non:");
        // send_sms_non is printed from M().
        stringBuilder.append(M() != null ? M() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("data:");
        stringBuilder.append(x() != null ? x() : "null");
        stringBuilder.append("}");
        // Closes the list after the data field, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
