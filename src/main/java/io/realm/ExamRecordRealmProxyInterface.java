/*
 * Declares a getter and a setter for each of the twenty stored fields of an exam record, so that
 * the model and its proxy read and write every column through the same calls. All fields are
 * strings except one int and two booleans.
 */
package io.realm;

/**
 * The accessors of ExamRecord's Realm columns (its table is "ExamSubmitObj"), as Realm's annotation
 * processor declares them for the model and its generated proxy ExamRecordRealmProxy.
 */
public interface ExamRecordRealmProxyInterface {
    String realmGet$class_id();

    void realmSet$class_id(String str);

    String realmGet$data();

    void realmSet$data(String str);

    String realmGet$department_id();

    void realmSet$department_id(String str);

    String realmGet$examId();

    void realmSet$examId(String str);

    /**
     * This is the only int column, so unlike the string columns its getter cannot return null.
     */
    int realmGet$examSchedulerExamId();

    void realmSet$examSchedulerExamId(int i);

    String realmGet$exam_date();

    void realmSet$exam_date(String str);

    String realmGet$exam_name();

    void realmSet$exam_name(String str);

    String realmGet$exam_time();

    void realmSet$exam_time(String str);

    String realmGet$faculty_id();

    void realmSet$faculty_id(String str);

    String realmGet$i_id();

    void realmSet$i_id(String str);

    /**
     * The two boolean columns are returned as primitives and so are never null.
     */
    boolean realmGet$isEdit();

    void realmSet$isEdit(boolean z);

    boolean realmGet$isFromExamScheduler();

    void realmSet$isFromExamScheduler(boolean z);

    String realmGet$send_sms();

    void realmSet$send_sms(String str);

    String realmGet$send_sms_non();

    void realmSet$send_sms_non(String str);

    String realmGet$send_sms_parent();

    void realmSet$send_sms_parent(String str);

    String realmGet$subject_id();

    void realmSet$subject_id(String str);

    String realmGet$timestamp_key();

    void realmSet$timestamp_key(String str);

    /**
     * Marks are held as text, so a caller needing a number must parse this value first.
     */
    String realmGet$total_marks();

    void realmSet$total_marks(String str);

    String realmGet$user_id();

    void realmSet$user_id(String str);

    String realmGet$year_id();

    void realmSet$year_id(String str);
}
