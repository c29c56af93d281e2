/*
 * Routes persistence work for 38 registered model classes to the class each if/else chain pairs
 * with that model, for example LevelRecord with Ta and ClassSection with Z. The work covers schema
 * creation, table names, table validation, building instances, copy-or-update, insert and JSON
 * import. Each of the seven dispatch methods tests the requested class against the same list in
 * the same order, with exact Class equality, and throws the exception from
 * getMissingProxyClassException when nothing matches. The only state shared across calls is the
 * unmodifiable MODEL_CLASSES set, built once when the class loads. newInstance also fills the
 * BaseRealm object context before building an object and clears it in a finally block. Adding a
 * model takes one add to the set plus one branch in each of the seven chains.
 */
package io.realm;

import app.attendance.model.AcademicYear;
import app.attendance.model.AddressRecord;
import app.attendance.model.AttendanceSubmitObj;
import app.attendance.model.ClassRecord;
import app.attendance.model.ClassRoom;
import app.attendance.model.ClassSection;
import app.attendance.model.CourseRecord;
import app.attendance.model.Country2;
import app.attendance.model.Department;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.FeeRecord;
import app.attendance.model.GradeRecord;
import app.attendance.model.GroupRecord;
import app.attendance.model.HolidayRecord;
import app.attendance.model.InstituteRecord;
import app.attendance.model.LevelRecord;
import app.attendance.model.Member;
import app.attendance.model.NoticeRecord;
import app.attendance.model.ProfileRecord;
import app.attendance.model.PunchRecord;
import app.attendance.model.ResultRecord;
import app.attendance.model.ScheduleRecord;
import app.attendance.model.SectionItemRecord;
import app.attendance.model.SectionRecord;
import app.attendance.model.SemesterRecord;
import app.attendance.model.StaffRecord;
import app.attendance.model.StudentRecord;
import app.attendance.model.StudentRecord2;
import app.attendance.model.SubjectRecord;
import app.attendance.model.TeacherRecord;
import app.attendance.model.TokenRecord;
import app.attendance.model.UserProfile2;
import com.fensaro.calenderModule.Event.EventModel;
import com.fensaro.calenderModule.Exam.ExamRecord;
import com.fensaro.calenderModule.Exam.ExamResultSummary;
import com.fensaro.classroom.model.ClassMemberModel;
import com.fensaro.classroom.model.RealmMemberModel;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the library's RealmProxyMediator and overrides its methods. Callers reach the models
 * through this class by model Class, not through the paired classes directly. The module
 * annotation marks the class as a module, and getModelClasses reports which models it serves.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Filled once in the static initializer below and never reassigned. getModelClasses returns
     * this same instance, so this field alone defines what the mediator reports as its models.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is built in a local HashSet and wrapped only after every add. A HashSet keeps no
        // insertion order, so iterating the set does not reproduce the order of these adds or of
        // the branches. A repeated add would collapse into one entry. The 38 adds below give 38
        // entries because each class is distinct.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // The adds follow the same order as the branches in every dispatch method. Comparing the
        // two lists side by side is the quickest way to confirm that a model has a branch in all
        // seven chains.
        modelClasses.add(LevelRecord.class);
        modelClasses.add(Member.class);
        modelClasses.add(ClassRoom.class);
        modelClasses.add(GroupRecord.class);
        modelClasses.add(StudentRecord.class);
        modelClasses.add(StaffRecord.class);
        modelClasses.add(AddressRecord.class);
        modelClasses.add(ScheduleRecord.class);
        modelClasses.add(ProfileRecord.class);
        modelClasses.add(TeacherRecord.class);
        // ExamResultSummary, RealmMemberModel, ClassMemberModel, ExamRecord and EventModel come
        // from packages other than app.attendance.model. Membership in this set, not the package,
        // decides which classes the mediator reports.
        modelClasses.add(ExamResultSummary.class);
        modelClasses.add(Department.class);
        modelClasses.add(FeeRecord.class);
        modelClasses.add(RealmMemberModel.class);
        modelClasses.add(ClassMemberModel.class);
        modelClasses.add(AcademicYear.class);
        modelClasses.add(HolidayRecord.class);
        modelClasses.add(PunchRecord.class);
        modelClasses.add(NoticeRecord.class);
        modelClasses.add(SemesterRecord.class);
        modelClasses.add(SubjectRecord.class);
        modelClasses.add(AttendanceSubmitObj.class);
        modelClasses.add(Country2.class);
        modelClasses.add(SectionItemRecord.class);
        modelClasses.add(CourseRecord.class);
        modelClasses.add(ClassRecord.class);
        modelClasses.add(SectionRecord.class);
        modelClasses.add(InstituteRecord.class);
        modelClasses.add(UserProfile2.class);
        modelClasses.add(ExamRecord.class);
        modelClasses.add(ResultRecord.class);
        modelClasses.add(DeptRecord.class);
        modelClasses.add(StudentRecord2.class);
        modelClasses.add(GradeRecord.class);
        modelClasses.add(TokenRecord.class);
        modelClasses.add(EventModel.class);
        modelClasses.add(Department2.class);
        modelClasses.add(ClassSection.class);
        // Wrapping after the last add means the set is complete before any reader can see it. The
        // mutable modelClasses reference goes out of scope with the static block, so no handle
        // that allows changes remains. An add or remove through the wrapper throws
        // UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the object schema for one model by passing the caller's RealmSchema to the static
     * createRealmObjectSchema of the paired class and returning its result unchanged. The mediator
     * adds nothing to the schema itself. For example, ClassRoom.class fails the LevelRecord and
     * Member tests and matches the third, so da.createRealmObjectSchema(schema) supplies the
     * result after three comparisons.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema schema) {
        // Runs before any branch is tested, so input that the inherited check rejects never
        // reaches the chain.
        checkClass(clazz);

        // Class.equals compares class identity, so only the exact registered class matches. A
        // subclass of LevelRecord that is not itself listed falls through every test to the final
        // else. The last model, ClassSection, is reached only after 38 comparisons.
        if (clazz.equals(LevelRecord.class)) {
            return Ta.createRealmObjectSchema(schema);
        } else if (clazz.equals(Member.class)) {
            return X.createRealmObjectSchema(schema);
        } else if (clazz.equals(ClassRoom.class)) {
            return da.createRealmObjectSchema(schema);
        } else if (clazz.equals(GroupRecord.class)) {
            return ba.createRealmObjectSchema(schema);
        } else if (clazz.equals(StudentRecord.class)) {
            return va.createRealmObjectSchema(schema);
        } else if (clazz.equals(StaffRecord.class)) {
            return ra.createRealmObjectSchema(schema);
        } else if (clazz.equals(AddressRecord.class)) {
            return na.createRealmObjectSchema(schema);
        } else if (clazz.equals(ScheduleRecord.class)) {
            return ta.createRealmObjectSchema(schema);
        } else if (clazz.equals(ProfileRecord.class)) {
            return pa.createRealmObjectSchema(schema);
        } else if (clazz.equals(TeacherRecord.class)) {
            return t.createRealmObjectSchema(schema);
        } else if (clazz.equals(ExamResultSummary.class)) {
            return A.createRealmObjectSchema(schema);
        } else if (clazz.equals(Department.class)) {
            return H.createRealmObjectSchema(schema);
        } else if (clazz.equals(FeeRecord.class)) {
            return N.createRealmObjectSchema(schema);
        } else if (clazz.equals(RealmMemberModel.class)) {
            return P.createRealmObjectSchema(schema);
        } else if (clazz.equals(ClassMemberModel.class)) {
            return S.createRealmObjectSchema(schema);
        } else if (clazz.equals(AcademicYear.class)) {
            return L.createRealmObjectSchema(schema);
        } else if (clazz.equals(HolidayRecord.class)) {
            return la.createRealmObjectSchema(schema);
        } else if (clazz.equals(PunchRecord.class)) {
            return lb.createRealmObjectSchema(schema);
        } else if (clazz.equals(NoticeRecord.class)) {
            return v.createRealmObjectSchema(schema);
        } else if (clazz.equals(SemesterRecord.class)) {
            return l_2.createRealmObjectSchema(schema);
        } else if (clazz.equals(SubjectRecord.class)) {
            return ha.createRealmObjectSchema(schema);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return e_2.createRealmObjectSchema(schema);
        } else if (clazz.equals(Country2.class)) {
            return p.createRealmObjectSchema(schema);
        } else if (clazz.equals(SectionItemRecord.class)) {
            return c_2.createRealmObjectSchema(schema);
        } else if (clazz.equals(CourseRecord.class)) {
            return ja.createRealmObjectSchema(schema);
        } else if (clazz.equals(ClassRecord.class)) {
            return za.createRealmObjectSchema(schema);
        } else if (clazz.equals(SectionRecord.class)) {
            return xa.createRealmObjectSchema(schema);
        } else if (clazz.equals(InstituteRecord.class)) {
            return jb.createRealmObjectSchema(schema);
        } else if (clazz.equals(UserProfile2.class)) {
            return J.createRealmObjectSchema(schema);
        } else if (clazz.equals(ExamRecord.class)) {
            // ExamRecord is dispatched like every other model; its paired class simply has a
            // longer name.
            return ExamRecordRealmProxy.createRealmObjectSchema(schema);
        } else if (clazz.equals(ResultRecord.class)) {
            return r.createRealmObjectSchema(schema);
        } else if (clazz.equals(DeptRecord.class)) {
            return Ba.createRealmObjectSchema(schema);
        } else if (clazz.equals(StudentRecord2.class)) {
            return n_2.createRealmObjectSchema(schema);
        } else if (clazz.equals(GradeRecord.class)) {
            return U.createRealmObjectSchema(schema);
        } else if (clazz.equals(TokenRecord.class)) {
            return a_2.createRealmObjectSchema(schema);
        } else if (clazz.equals(EventModel.class)) {
            return C.createRealmObjectSchema(schema);
        } else if (clazz.equals(Department2.class)) {
            return fa.createRealmObjectSchema(schema);
        } else if (clazz.equals(ClassSection.class)) {
            return Z.createRealmObjectSchema(schema);
        } else {
            // Reached when clazz equals none of the 38 classes tested above. The inherited
            // getMissingProxyClassException builds the exception, and the throw here raises it, so
            // the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name supplied by the paired class's static getTableName. No argument is
     * forwarded, so the name depends only on which branch matches, and repeated calls with the
     * same class go to the same method. For example, Member.class fails the first test and matches
     * the second, so X.getTableName() supplies the name.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Same entry check as in the schema method. It runs before the chain, so rejected input
        // never reaches a branch.
        checkClass(clazz);

        // The branch order is identical to createRealmObjectSchema's, so a model's schema and its
        // table name always come from the same paired class.
        if (clazz.equals(LevelRecord.class)) {
            return Ta.getTableName();
        } else if (clazz.equals(Member.class)) {
            return X.getTableName();
        } else if (clazz.equals(ClassRoom.class)) {
            return da.getTableName();
        } else if (clazz.equals(GroupRecord.class)) {
            return ba.getTableName();
        } else if (clazz.equals(StudentRecord.class)) {
            return va.getTableName();
        } else if (clazz.equals(StaffRecord.class)) {
            return ra.getTableName();
        } else if (clazz.equals(AddressRecord.class)) {
            return na.getTableName();
        } else if (clazz.equals(ScheduleRecord.class)) {
            return ta.getTableName();
        } else if (clazz.equals(ProfileRecord.class)) {
            return pa.getTableName();
        } else if (clazz.equals(TeacherRecord.class)) {
            return t.getTableName();
        } else if (clazz.equals(ExamResultSummary.class)) {
            return A.getTableName();
        } else if (clazz.equals(Department.class)) {
            return H.getTableName();
        } else if (clazz.equals(FeeRecord.class)) {
            return N.getTableName();
        } else if (clazz.equals(RealmMemberModel.class)) {
            return P.getTableName();
        } else if (clazz.equals(ClassMemberModel.class)) {
            return S.getTableName();
        } else if (clazz.equals(AcademicYear.class)) {
            return L.getTableName();
        } else if (clazz.equals(HolidayRecord.class)) {
            return la.getTableName();
        } else if (clazz.equals(PunchRecord.class)) {
            return lb.getTableName();
        } else if (clazz.equals(NoticeRecord.class)) {
            return v.getTableName();
        } else if (clazz.equals(SemesterRecord.class)) {
            return l_2.getTableName();
        } else if (clazz.equals(SubjectRecord.class)) {
            return ha.getTableName();
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return e_2.getTableName();
        } else if (clazz.equals(Country2.class)) {
            return p.getTableName();
        } else if (clazz.equals(SectionItemRecord.class)) {
            return c_2.getTableName();
        } else if (clazz.equals(CourseRecord.class)) {
            return ja.getTableName();
        } else if (clazz.equals(ClassRecord.class)) {
            return za.getTableName();
        } else if (clazz.equals(SectionRecord.class)) {
            return xa.getTableName();
        } else if (clazz.equals(InstituteRecord.class)) {
            return jb.getTableName();
        } else if (clazz.equals(UserProfile2.class)) {
            return J.getTableName();
        } else if (clazz.equals(ExamRecord.class)) {
            return ExamRecordRealmProxy.getTableName();
        } else if (clazz.equals(ResultRecord.class)) {
            return r.getTableName();
        } else if (clazz.equals(DeptRecord.class)) {
            return Ba.getTableName();
        } else if (clazz.equals(StudentRecord2.class)) {
            return n_2.getTableName();
        } else if (clazz.equals(GradeRecord.class)) {
            return U.getTableName();
        } else if (clazz.equals(TokenRecord.class)) {
            return a_2.getTableName();
        } else if (clazz.equals(EventModel.class)) {
            return C.getTableName();
        } else if (clazz.equals(Department2.class)) {
            return fa.getTableName();
        } else if (clazz.equals(ClassSection.class)) {
            return Z.getTableName();
        } else {
            // Reached when no test matches, as in the other chains.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Forwards the open SharedRealm and allowExtraColumns unchanged to the paired class's static
     * validateTable and returns the ColumnInfo it produces. The mediator neither reads the flag
     * nor stores the result, so every call repeats the work in the paired class.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Entry check before the chain, matching the schema and table-name methods.
        checkClass(clazz);

        // For example, LevelRecord.class matches at once and returns Ta's ColumnInfo for that
        // table. ClassSection.class is tested against all 37 earlier classes before Z handles it.
        if (clazz.equals(LevelRecord.class)) {
            return Ta.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Member.class)) {
            return X.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ClassRoom.class)) {
            return da.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(GroupRecord.class)) {
            return ba.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StudentRecord.class)) {
            return va.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StaffRecord.class)) {
            return ra.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AddressRecord.class)) {
            return na.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ScheduleRecord.class)) {
            return ta.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ProfileRecord.class)) {
            return pa.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TeacherRecord.class)) {
            return t.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExamResultSummary.class)) {
            return A.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Department.class)) {
            return H.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FeeRecord.class)) {
            return N.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmMemberModel.class)) {
            return P.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ClassMemberModel.class)) {
            return S.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AcademicYear.class)) {
            return L.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HolidayRecord.class)) {
            return la.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PunchRecord.class)) {
            return lb.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(NoticeRecord.class)) {
            return v.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SemesterRecord.class)) {
            return l_2.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SubjectRecord.class)) {
            return ha.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return e_2.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Country2.class)) {
            return p.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SectionItemRecord.class)) {
            return c_2.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CourseRecord.class)) {
            return ja.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ClassRecord.class)) {
            return za.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SectionRecord.class)) {
            return xa.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(InstituteRecord.class)) {
            return jb.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserProfile2.class)) {
            return J.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExamRecord.class)) {
            return ExamRecordRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ResultRecord.class)) {
            return r.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DeptRecord.class)) {
            return Ba.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StudentRecord2.class)) {
            return n_2.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(GradeRecord.class)) {
            return U.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TokenRecord.class)) {
            return a_2.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventModel.class)) {
            return C.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Department2.class)) {
            return fa.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ClassSection.class)) {
            return Z.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached when no test matches. Nothing is returned, so callers never receive a null
            // ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object of the paired class with its no-argument constructor and hands it back as
     * the requested type E. The realm, row, column info, default-value flag and excluded field
     * names are not passed to any constructor. They are placed in the object context for the
     * duration of the call instead. This is the only method that changes state outside its
     * arguments, and it undoes that change before it returns.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, so that the object filled in the try block is the same one cleared in the
        // finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any branch runs, so the finally
            // block must clear it even when the check or the final else throws. baseRealm arrives
            // typed as Object and is cast to BaseRealm here. A value of another type throws
            // ClassCastException, but this happens inside the try, so the clear still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike the methods above, the check here runs after the context is set. A rejection
            // by the check therefore also passes through the finally block.
            checkClass(clazz);

            if (clazz.equals(LevelRecord.class)) {
                // clazz.cast checks at run time that the new object is an instance of E and throws
                // ClassCastException if not. This is what lets the generic return type hold
                // without an unchecked cast.
                return clazz.cast(new Ta());
            } else if (clazz.equals(Member.class)) {
                return clazz.cast(new X());
            } else if (clazz.equals(ClassRoom.class)) {
                return clazz.cast(new da());
            } else if (clazz.equals(GroupRecord.class)) {
                return clazz.cast(new ba());
            } else if (clazz.equals(StudentRecord.class)) {
                return clazz.cast(new va());
            } else if (clazz.equals(StaffRecord.class)) {
                return clazz.cast(new ra());
            } else if (clazz.equals(AddressRecord.class)) {
                return clazz.cast(new na());
            } else if (clazz.equals(ScheduleRecord.class)) {
                return clazz.cast(new ta());
            } else if (clazz.equals(ProfileRecord.class)) {
                return clazz.cast(new pa());
            } else if (clazz.equals(TeacherRecord.class)) {
                return clazz.cast(new t());
            } else if (clazz.equals(ExamResultSummary.class)) {
                return clazz.cast(new A());
            } else if (clazz.equals(Department.class)) {
                return clazz.cast(new H());
            } else if (clazz.equals(FeeRecord.class)) {
                return clazz.cast(new N());
            } else if (clazz.equals(RealmMemberModel.class)) {
                return clazz.cast(new P());
            } else if (clazz.equals(ClassMemberModel.class)) {
                return clazz.cast(new S());
            } else if (clazz.equals(AcademicYear.class)) {
                return clazz.cast(new L());
            } else if (clazz.equals(HolidayRecord.class)) {
                return clazz.cast(new la());
            } else if (clazz.equals(PunchRecord.class)) {
                return clazz.cast(new lb());
            } else if (clazz.equals(NoticeRecord.class)) {
                return clazz.cast(new v());
            } else if (clazz.equals(SemesterRecord.class)) {
                return clazz.cast(new l_2());
            } else if (clazz.equals(SubjectRecord.class)) {
                return clazz.cast(new ha());
            } else if (clazz.equals(AttendanceSubmitObj.class)) {
                return clazz.cast(new e_2());
            } else if (clazz.equals(Country2.class)) {
                return clazz.cast(new p());
            } else if (clazz.equals(SectionItemRecord.class)) {
                return clazz.cast(new c_2());
            } else if (clazz.equals(CourseRecord.class)) {
                return clazz.cast(new ja());
            } else if (clazz.equals(ClassRecord.class)) {
                return clazz.cast(new za());
            } else if (clazz.equals(SectionRecord.class)) {
                return clazz.cast(new xa());
            } else if (clazz.equals(InstituteRecord.class)) {
                return clazz.cast(new jb());
            } else if (clazz.equals(UserProfile2.class)) {
                return clazz.cast(new J());
            } else if (clazz.equals(ExamRecord.class)) {
                // Built like every other branch. The context filled above is in place while this
                // constructor runs.
                return clazz.cast(new ExamRecordRealmProxy());
            } else if (clazz.equals(ResultRecord.class)) {
                return clazz.cast(new r());
            } else if (clazz.equals(DeptRecord.class)) {
                return clazz.cast(new Ba());
            } else if (clazz.equals(StudentRecord2.class)) {
                return clazz.cast(new n_2());
            } else if (clazz.equals(GradeRecord.class)) {
                return clazz.cast(new U());
            } else if (clazz.equals(TokenRecord.class)) {
                return clazz.cast(new a_2());
            } else if (clazz.equals(EventModel.class)) {
                return clazz.cast(new C());
            } else if (clazz.equals(Department2.class)) {
                return clazz.cast(new fa());
            } else if (clazz.equals(ClassSection.class)) {
                return clazz.cast(new Z());
            } else {
                // The exception leaves through the finally block below, so the context is cleared
                // on this path too.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on a normal return, on a cast failure and on the missing-class exception alike.
            // Nothing this call placed in the context stays there after the method exits.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Every caller sees the same 38
     * classes, and none can change them.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Takes the model class from the object itself rather than from a parameter, then forwards the
     * realm, the object, the update flag and the cache map to the paired class's static
     * copyOrUpdate. There is no checkClass call here, so an object of an unlisted class reaches
     * the final else. The cache map is passed by reference, so any entries the paired class adds
     * remain in the caller's map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A RealmObjectProxy instance's runtime class extends its model, so getSuperclass recovers
        // the model. A managed ClassRoom yields ClassRoom.class. An unmanaged ClassRoom, which is
        // not a proxy, yields its own class directly. Both reach the same branch. A null obj
        // throws NullPointerException at getClass before any branch runs.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(LevelRecord.class)) {
            // The cast to LevelRecord always succeeds here. The resolved class is either obj's own
            // class or the superclass of obj's class, so obj is an instance of LevelRecord in both
            // cases. The outer clazz.cast then restores the caller's type E.
            return clazz.cast(Ta.copyOrUpdate(realm, (LevelRecord) obj, update, cache));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(X.copyOrUpdate(realm, (Member) obj, update, cache));
        } else if (clazz.equals(ClassRoom.class)) {
            return clazz.cast(da.copyOrUpdate(realm, (ClassRoom) obj, update, cache));
        } else if (clazz.equals(GroupRecord.class)) {
            return clazz.cast(ba.copyOrUpdate(realm, (GroupRecord) obj, update, cache));
        } else if (clazz.equals(StudentRecord.class)) {
            return clazz.cast(va.copyOrUpdate(realm, (StudentRecord) obj, update, cache));
        } else if (clazz.equals(StaffRecord.class)) {
            return clazz.cast(ra.copyOrUpdate(realm, (StaffRecord) obj, update, cache));
        } else if (clazz.equals(AddressRecord.class)) {
            return clazz.cast(na.copyOrUpdate(realm, (AddressRecord) obj, update, cache));
        } else if (clazz.equals(ScheduleRecord.class)) {
            return clazz.cast(ta.copyOrUpdate(realm, (ScheduleRecord) obj, update, cache));
        } else if (clazz.equals(ProfileRecord.class)) {
            return clazz.cast(pa.copyOrUpdate(realm, (ProfileRecord) obj, update, cache));
        } else if (clazz.equals(TeacherRecord.class)) {
            return clazz.cast(t.copyOrUpdate(realm, (TeacherRecord) obj, update, cache));
        } else if (clazz.equals(ExamResultSummary.class)) {
            return clazz.cast(A.copyOrUpdate(realm, (ExamResultSummary) obj, update, cache));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(H.copyOrUpdate(realm, (Department) obj, update, cache));
        } else if (clazz.equals(FeeRecord.class)) {
            return clazz.cast(N.copyOrUpdate(realm, (FeeRecord) obj, update, cache));
        } else if (clazz.equals(RealmMemberModel.class)) {
            return clazz.cast(P.copyOrUpdate(realm, (RealmMemberModel) obj, update, cache));
        } else if (clazz.equals(ClassMemberModel.class)) {
            return clazz.cast(S.copyOrUpdate(realm, (ClassMemberModel) obj, update, cache));
        } else if (clazz.equals(AcademicYear.class)) {
            return clazz.cast(L.copyOrUpdate(realm, (AcademicYear) obj, update, cache));
        } else if (clazz.equals(HolidayRecord.class)) {
            return clazz.cast(la.copyOrUpdate(realm, (HolidayRecord) obj, update, cache));
        } else if (clazz.equals(PunchRecord.class)) {
            return clazz.cast(lb.copyOrUpdate(realm, (PunchRecord) obj, update, cache));
        } else if (clazz.equals(NoticeRecord.class)) {
            return clazz.cast(v.copyOrUpdate(realm, (NoticeRecord) obj, update, cache));
        } else if (clazz.equals(SemesterRecord.class)) {
            return clazz.cast(l_2.copyOrUpdate(realm, (SemesterRecord) obj, update, cache));
        } else if (clazz.equals(SubjectRecord.class)) {
            return clazz.cast(ha.copyOrUpdate(realm, (SubjectRecord) obj, update, cache));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(e_2.copyOrUpdate(realm, (AttendanceSubmitObj) obj, update, cache));
        } else if (clazz.equals(Country2.class)) {
            return clazz.cast(p.copyOrUpdate(realm, (Country2) obj, update, cache));
        } else if (clazz.equals(SectionItemRecord.class)) {
            return clazz.cast(c_2.copyOrUpdate(realm, (SectionItemRecord) obj, update, cache));
        } else if (clazz.equals(CourseRecord.class)) {
            return clazz.cast(ja.copyOrUpdate(realm, (CourseRecord) obj, update, cache));
        } else if (clazz.equals(ClassRecord.class)) {
            return clazz.cast(za.copyOrUpdate(realm, (ClassRecord) obj, update, cache));
        } else if (clazz.equals(SectionRecord.class)) {
            return clazz.cast(xa.copyOrUpdate(realm, (SectionRecord) obj, update, cache));
        } else if (clazz.equals(InstituteRecord.class)) {
            return clazz.cast(jb.copyOrUpdate(realm, (InstituteRecord) obj, update, cache));
        } else if (clazz.equals(UserProfile2.class)) {
            return clazz.cast(J.copyOrUpdate(realm, (UserProfile2) obj, update, cache));
        } else if (clazz.equals(ExamRecord.class)) {
            return clazz.cast(ExamRecordRealmProxy.copyOrUpdate(realm, (ExamRecord) obj, update, cache));
        } else if (clazz.equals(ResultRecord.class)) {
            return clazz.cast(r.copyOrUpdate(realm, (ResultRecord) obj, update, cache));
        } else if (clazz.equals(DeptRecord.class)) {
            return clazz.cast(Ba.copyOrUpdate(realm, (DeptRecord) obj, update, cache));
        } else if (clazz.equals(StudentRecord2.class)) {
            return clazz.cast(n_2.copyOrUpdate(realm, (StudentRecord2) obj, update, cache));
        } else if (clazz.equals(GradeRecord.class)) {
            return clazz.cast(U.copyOrUpdate(realm, (GradeRecord) obj, update, cache));
        } else if (clazz.equals(TokenRecord.class)) {
            return clazz.cast(a_2.copyOrUpdate(realm, (TokenRecord) obj, update, cache));
        } else if (clazz.equals(EventModel.class)) {
            return clazz.cast(C.copyOrUpdate(realm, (EventModel) obj, update, cache));
        } else if (clazz.equals(Department2.class)) {
            return clazz.cast(fa.copyOrUpdate(realm, (Department2) obj, update, cache));
        } else if (clazz.equals(ClassSection.class)) {
            return clazz.cast(Z.copyOrUpdate(realm, (ClassSection) obj, update, cache));
        } else {
            // Reached when the resolved class equals none of the 38 tested. For a proxy of an
            // unlisted model, the message concerns the superclass, not the runtime class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the paired class's static insert and returns nothing. As in
     * copyOrUpdate, there is no entry check, and the class comes from the object. The cache, which
     * maps model objects to Long values, is forwarded unchanged. A caller that reuses one map
     * across calls shares its entries between them.
     */
    @Override
    public void insert(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // Same resolution as in copyOrUpdate: proxies map to their superclass, and plain objects
        // map to their own class. It is typed Class<?> because nothing is cast back to a generic
        // type. A null realmObject throws NullPointerException here.
        Class<?> clazz = (realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        // For example, a managed PunchRecord resolves to PunchRecord.class. It fails the first 17
        // tests and reaches lb.insert on the 18th comparison.
        if (clazz.equals(LevelRecord.class)) {
            Ta.insert(realm, (LevelRecord) realmObject, cache);
        } else if (clazz.equals(Member.class)) {
            X.insert(realm, (Member) realmObject, cache);
        } else if (clazz.equals(ClassRoom.class)) {
            da.insert(realm, (ClassRoom) realmObject, cache);
        } else if (clazz.equals(GroupRecord.class)) {
            ba.insert(realm, (GroupRecord) realmObject, cache);
        } else if (clazz.equals(StudentRecord.class)) {
            va.insert(realm, (StudentRecord) realmObject, cache);
        } else if (clazz.equals(StaffRecord.class)) {
            ra.insert(realm, (StaffRecord) realmObject, cache);
        } else if (clazz.equals(AddressRecord.class)) {
            na.insert(realm, (AddressRecord) realmObject, cache);
        } else if (clazz.equals(ScheduleRecord.class)) {
            ta.insert(realm, (ScheduleRecord) realmObject, cache);
        } else if (clazz.equals(ProfileRecord.class)) {
            pa.insert(realm, (ProfileRecord) realmObject, cache);
        } else if (clazz.equals(TeacherRecord.class)) {
            t.insert(realm, (TeacherRecord) realmObject, cache);
        } else if (clazz.equals(ExamResultSummary.class)) {
            A.insert(realm, (ExamResultSummary) realmObject, cache);
        } else if (clazz.equals(Department.class)) {
            H.insert(realm, (Department) realmObject, cache);
        } else if (clazz.equals(FeeRecord.class)) {
            N.insert(realm, (FeeRecord) realmObject, cache);
        } else if (clazz.equals(RealmMemberModel.class)) {
            P.insert(realm, (RealmMemberModel) realmObject, cache);
        } else if (clazz.equals(ClassMemberModel.class)) {
            S.insert(realm, (ClassMemberModel) realmObject, cache);
        } else if (clazz.equals(AcademicYear.class)) {
            L.insert(realm, (AcademicYear) realmObject, cache);
        } else if (clazz.equals(HolidayRecord.class)) {
            la.insert(realm, (HolidayRecord) realmObject, cache);
        } else if (clazz.equals(PunchRecord.class)) {
            lb.insert(realm, (PunchRecord) realmObject, cache);
        } else if (clazz.equals(NoticeRecord.class)) {
            v.insert(realm, (NoticeRecord) realmObject, cache);
        } else if (clazz.equals(SemesterRecord.class)) {
            l_2.insert(realm, (SemesterRecord) realmObject, cache);
        } else if (clazz.equals(SubjectRecord.class)) {
            ha.insert(realm, (SubjectRecord) realmObject, cache);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            e_2.insert(realm, (AttendanceSubmitObj) realmObject, cache);
        } else if (clazz.equals(Country2.class)) {
            p.insert(realm, (Country2) realmObject, cache);
        } else if (clazz.equals(SectionItemRecord.class)) {
            c_2.insert(realm, (SectionItemRecord) realmObject, cache);
        } else if (clazz.equals(CourseRecord.class)) {
            ja.insert(realm, (CourseRecord) realmObject, cache);
        } else if (clazz.equals(ClassRecord.class)) {
            za.insert(realm, (ClassRecord) realmObject, cache);
        } else if (clazz.equals(SectionRecord.class)) {
            xa.insert(realm, (SectionRecord) realmObject, cache);
        } else if (clazz.equals(InstituteRecord.class)) {
            jb.insert(realm, (InstituteRecord) realmObject, cache);
        } else if (clazz.equals(UserProfile2.class)) {
            J.insert(realm, (UserProfile2) realmObject, cache);
        } else if (clazz.equals(ExamRecord.class)) {
            ExamRecordRealmProxy.insert(realm, (ExamRecord) realmObject, cache);
        } else if (clazz.equals(ResultRecord.class)) {
            r.insert(realm, (ResultRecord) realmObject, cache);
        } else if (clazz.equals(DeptRecord.class)) {
            Ba.insert(realm, (DeptRecord) realmObject, cache);
        } else if (clazz.equals(StudentRecord2.class)) {
            n_2.insert(realm, (StudentRecord2) realmObject, cache);
        } else if (clazz.equals(GradeRecord.class)) {
            U.insert(realm, (GradeRecord) realmObject, cache);
        } else if (clazz.equals(TokenRecord.class)) {
            a_2.insert(realm, (TokenRecord) realmObject, cache);
        } else if (clazz.equals(EventModel.class)) {
            C.insert(realm, (EventModel) realmObject, cache);
        } else if (clazz.equals(Department2.class)) {
            fa.insert(realm, (Department2) realmObject, cache);
        } else if (clazz.equals(ClassSection.class)) {
            Z.insert(realm, (ClassSection) realmObject, cache);
        } else {
            // Reached for any resolved class outside the 38. No write happens on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object of the requested model from a JSONObject through the paired
     * class's static method, forwarding the realm, the JSON and the update flag unchanged. No
     * branch catches anything, so a JSONException raised while reading the object propagates to
     * the caller as declared.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Entry check before the chain, as in the schema, table-name and validation methods.
        checkClass(clazz);

        // clazz.cast around each result checks the returned object against the requested model.
        // The generic type E therefore holds without an unchecked cast.
        if (clazz.equals(LevelRecord.class)) {
            return clazz.cast(Ta.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(X.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClassRoom.class)) {
            return clazz.cast(da.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupRecord.class)) {
            return clazz.cast(ba.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentRecord.class)) {
            return clazz.cast(va.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StaffRecord.class)) {
            return clazz.cast(ra.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddressRecord.class)) {
            return clazz.cast(na.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ScheduleRecord.class)) {
            return clazz.cast(ta.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileRecord.class)) {
            return clazz.cast(pa.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherRecord.class)) {
            return clazz.cast(t.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamResultSummary.class)) {
            return clazz.cast(A.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(H.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeeRecord.class)) {
            return clazz.cast(N.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmMemberModel.class)) {
            return clazz.cast(P.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClassMemberModel.class)) {
            return clazz.cast(S.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AcademicYear.class)) {
            return clazz.cast(L.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HolidayRecord.class)) {
            return clazz.cast(la.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PunchRecord.class)) {
            return clazz.cast(lb.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NoticeRecord.class)) {
            return clazz.cast(v.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SemesterRecord.class)) {
            return clazz.cast(l_2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubjectRecord.class)) {
            return clazz.cast(ha.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(e_2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country2.class)) {
            return clazz.cast(p.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SectionItemRecord.class)) {
            return clazz.cast(c_2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseRecord.class)) {
            return clazz.cast(ja.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClassRecord.class)) {
            return clazz.cast(za.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SectionRecord.class)) {
            return clazz.cast(xa.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstituteRecord.class)) {
            return clazz.cast(jb.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfile2.class)) {
            return clazz.cast(J.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamRecord.class)) {
            return clazz.cast(ExamRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResultRecord.class)) {
            return clazz.cast(r.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeptRecord.class)) {
            return clazz.cast(Ba.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentRecord2.class)) {
            return clazz.cast(n_2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GradeRecord.class)) {
            return clazz.cast(U.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TokenRecord.class)) {
            return clazz.cast(a_2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventModel.class)) {
            return clazz.cast(C.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Department2.class)) {
            return clazz.cast(fa.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClassSection.class)) {
            return clazz.cast(Z.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when the requested class matches none of the tests. Nothing is read from the
            // JSON on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the inherited b(). It reads no fields, takes no arguments and returns true on
     * every call.
     */
    @Override
    public boolean b() {
        return true;
    }
}
