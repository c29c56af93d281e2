package io.realm;

/**
 * The accessors of ExamResultSummary's Realm columns, as Realm's annotation processor declares them
 * for the model and its generated proxy.
 */
public interface ExamResultSummaryRealmProxyInterface {
    String realmGet$className();

    void realmSet$className(String className);

    int realmGet$count();

    void realmSet$count(int count);

    String realmGet$examDate();

    void realmSet$examDate(String examDate);

    String realmGet$examId();

    void realmSet$examId(String examId);

    int realmGet$highestMarks();

    void realmSet$highestMarks(int highestMarks);

    int realmGet$obtainedMarks();

    void realmSet$obtainedMarks(int obtainedMarks);

    RealmList realmGet$resultsList();

    void realmSet$resultsList(RealmList realmList);

    int realmGet$studentCount();

    void realmSet$studentCount(int studentCount);

    String realmGet$subjectName();

    void realmSet$subjectName(String subjectName);

    int realmGet$totalMarks();

    void realmSet$totalMarks(int totalMarks);
}
