package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): exam marks sent from the calendar (the /api/examscheduler/ calls). Staff send the
 * marks of one class and subject (add_exam: an exam with its result, kept as the exam scheduler keeps exams, kinds
 * "exams" and "exam_marks") or change the marks of an exam (edit_marks), optionally texting students and parents
 * from the institute's SMS balance; the answers are the staff's exam list (with filters), the result of an exam
 * (all students for staff, paged; the student's own line and the top five for a student or parent) and a student's
 * progress report (each declared paper in a date range, the overall and per-subject averages).
 */
final class ExamMarksApi extends Api {
    private static final String NO_PHOTO = "https://school-portal.example/uploads/profile/no_photo.png";

    ExamMarksApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/examscheduler/add_exam", this::addExam);
        routes.put("/api/examscheduler/edit_marks", this::editMarks);
        routes.put("/api/examscheduler/exam_list", this::examList);
        routes.put("/api/examscheduler/get_exam_result", this::result);
        routes.put("/api/examscheduler/exam_analysis", this::analysis);
    }

    private static boolean staff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    /** The student a member speaks for: the student, or a parent's (first) child. */
    private JsonObject student(JsonObject m) {
        if ("4".equals(Store.text(m, "role_id"))) {
            return store.first("members", "institute_user_id", Store.text(m, "children_id").split(",")[0].trim());
        }
        return m;
    }

    private static List<JsonObject> subjects(JsonObject exam) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : exam.getAsJsonArray("subjects")) out.add(s.getAsJsonObject());
        return out;
    }

    private static List<String> classIds(JsonObject exam) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : exam.getAsJsonArray("classroom_ids")) ids.add(id.getAsString());
        return ids;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty() && !"0".equals(id.trim())) out.add(id.trim());
        }
        return out;
    }

    private static Double number(String marks) {
        try {
            return Double.parseDouble(marks.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String show(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private double total(JsonObject exam) {
        double total = 0;
        for (JsonObject s : subjects(exam)) total += s.get("total_marks").getAsDouble();
        return total;
    }

    private List<JsonObject> marks(JsonObject exam) {
        return store.where("exam_marks", "exam_id", Store.text(exam, "exam_id"));
    }

    private int balance(String instituteId) {
        JsonObject institute = store.first("institutes", "institute_id", instituteId);
        return institute.has("remaining_balance") ? institute.get("remaining_balance").getAsInt() : 0;
    }

    // ---- sending marks

    private Object addExam(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Only staff can send exam marks");
        JsonObject classroom = store.first("classrooms", "class_id", req.get("class_id"));
        if (classroom == null) return fail("Class not found");
        if (req.get("exam_name").trim().isEmpty() || number(req.get("total_marks")) == null) return fail("Exam name and total marks are required");
        JsonObject subjectRecord = store.first("subjects", "subject_id", req.get("subject_id"));
        JsonObject subject = new JsonObject();
        subject.addProperty("subject_id", subjectRecord == null ? 0 : subjectRecord.get("subject_id").getAsInt());
        subject.addProperty("name", subjectRecord == null ? req.get("exam_name") : Store.text(subjectRecord, "subject_name"));
        subject.addProperty("total_marks", number(req.get("total_marks")));
        subject.addProperty("required_marks", 0);
        subject.addProperty("exam_date", req.get("exam_date"));
        subject.addProperty("exam_time", req.get("exam_time"));
        JsonArray subjects = new JsonArray();
        subjects.add(subject);
        JsonArray classes = new JsonArray();
        classes.add(Store.text(classroom, "class_id"));
        JsonObject exam = new JsonObject();
        exam.addProperty("institute_id", Store.text(m, "institute_id"));
        exam.addProperty("year_id", req.get("year_id"));
        exam.addProperty("department_id", req.get("department_id"));
        exam.addProperty("standard_ids", Store.text(classroom, "standard_id"));
        exam.add("classroom_ids", classes);
        exam.addProperty("name", req.get("exam_name").trim());
        exam.addProperty("description", "");
        // marks sent from the calendar are the result
        exam.addProperty("status", 1);
        exam.add("created_by", m.get("institute_user_id"));
        exam.addProperty("faculty_id", req.get("faculty_id"));
        exam.addProperty("created_at", now());
        exam.add("subjects", subjects);
        List<JsonObject> texts = texts(req, exam, given(req));
        if (texts.size() > balance(Store.text(m, "institute_id"))) return fail("Not enough SMS balance");
        store.add("exams", "exam_id", exam);
        keepMarks(exam, given(req));
        return sent(m, exam, texts, "Exam marks saved");
    }

    private Object editMarks(Req req) {
        JsonObject m = member(req);
        JsonObject exam = store.first("exams", "exam_id", req.get("exam_id"));
        if (m == null || !staff(m) || exam == null || !Store.text(exam, "institute_id").equals(Store.text(m, "institute_id"))) {
            return fail("Exam not found");
        }
        if (number(req.get("total_marks")) != null) subjects(exam).get(0).addProperty("total_marks", number(req.get("total_marks")));
        if (!req.get("exam_name").trim().isEmpty()) exam.addProperty("name", req.get("exam_name").trim());
        List<JsonObject> texts = texts(req, exam, given(req));
        if (texts.size() > balance(Store.text(m, "institute_id"))) return fail("Not enough SMS balance");
        keepMarks(exam, given(req));
        return sent(m, exam, texts, "Exam marks updated");
    }

    /** The marks the app sends in data: [{"student_id": institute user id, "marks": "45" or "" when absent}]. */
    private static List<JsonObject> given(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(req.get("data", "[]")).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Keeps each student's marks for the exam's (first) paper, replacing what was there. */
    private void keepMarks(JsonObject exam, List<JsonObject> given) {
        String subjectId = Store.text(subjects(exam).get(0), "subject_id");
        for (JsonObject g : given) {
            String student = Store.text(g, "student_id");
            JsonObject r = null;
            for (JsonObject old : marks(exam)) {
                if (Store.text(old, "subject_id").equals(subjectId) && Store.text(old, "institute_user_id").equals(student)) r = old;
            }
            if (r == null) {
                r = new JsonObject();
                r.add("exam_id", exam.get("exam_id"));
                r.addProperty("subject_id", subjectId);
                r.addProperty("institute_user_id", student);
                r.addProperty("classroom_id", Store.text(store.first("members", "institute_user_id", student), "class_id"));
                store.add("exam_marks", "exam_marks_id", r);
            }
            r.addProperty("marks", Store.text(g, "marks"));
        }
    }

    /** The texts asked for: each student (send_sms) and each student's parents (send_sms_parent). */
    private List<JsonObject> texts(Req req, JsonObject exam, List<JsonObject> given) {
        List<JsonObject> texts = new ArrayList<>();
        String total = show(total(exam));
        for (JsonObject g : given) {
            JsonObject s = store.first("members", "institute_user_id", Store.text(g, "student_id"));
            if (s == null) continue;
            String name = Store.text(store.first("users", "user_id", Store.text(s, "user_id")), "name");
            String marks = Store.text(g, "marks").isEmpty() ? "absent" : Store.text(g, "marks") + "/" + total;
            String text = Store.text(exam, "name") + ": " + name + " " + marks;
            List<JsonObject> to = new ArrayList<>();
            if ("1".equals(req.get("send_sms"))) to.add(s);
            if ("1".equals(req.get("send_sms_parent"))) {
                to.addAll(store.find("members", p -> "4".equals(Store.text(p, "role_id"))
                        && ids(Store.text(p, "children_id")).contains(Store.text(s, "institute_user_id"))));
            }
            for (JsonObject r : to) {
                JsonObject t = new JsonObject();
                t.addProperty("mobile", Store.text(store.first("users", "user_id", Store.text(r, "user_id")), "mobile"));
                t.addProperty("text", text);
                texts.add(t);
            }
        }
        return texts;
    }

    private JsonObject sent(JsonObject m, JsonObject exam, List<JsonObject> texts, String msg) {
        JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
        for (JsonObject t : texts) sms(Store.text(t, "mobile"), Store.text(t, "text"));
        int balance = balance(Store.text(m, "institute_id")) - texts.size();
        institute.addProperty("remaining_balance", balance);
        JsonObject answer = ok(msg);
        answer.add("exam_id", exam.get("exam_id"));
        answer.addProperty("remaining_sms", balance);
        return answer;
    }

    // ---- exams and results

    /** The exams staff see: all of the institute for an admin, those they created or took for a teacher. */
    private boolean mine(JsonObject m, JsonObject exam) {
        if (!Store.text(exam, "institute_id").equals(Store.text(m, "institute_id"))) return false;
        return "1".equals(Store.text(m, "role_id")) || Store.text(exam, "created_by").equals(Store.text(m, "institute_user_id"))
                || Store.text(exam, "faculty_id").equals(Store.text(m, "institute_user_id"));
    }

    private Object examList(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("No exam found");
        List<String> classes = ids(req.get("classroom_id"));
        List<String> subjectIds = ids(req.get("subject_ids"));
        String from = req.get("from");
        String to = req.get("to");
        JsonArray info = new JsonArray();
        for (JsonObject exam : store.list("exams")) {
            if (!mine(m, exam) || marks(exam).isEmpty()) continue;
            if (req.has("year_id") && !req.get("year_id").equals(Store.text(exam, "year_id"))) continue;
            if (req.getInt("department_id", 0) != 0 && !req.get("department_id").equals(Store.text(exam, "department_id"))) continue;
            if (!classes.isEmpty() && classIds(exam).stream().noneMatch(classes::contains)) continue;
            if (!subjectIds.isEmpty() && subjects(exam).stream().noneMatch(s -> subjectIds.contains(Store.text(s, "subject_id")))) continue;
            String date = Store.text(subjects(exam).get(0), "exam_date");
            if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
            info.add(listItem(exam));
        }
        if (info.size() == 0) return fail("No exam found");
        return ok("Exam list", "info", info);
    }

    private JsonObject listItem(JsonObject exam) {
        JsonObject o = new JsonObject();
        o.add("exam_id", exam.get("exam_id"));
        o.add("exam_name", exam.get("name"));
        o.addProperty("exam_date", Store.text(subjects(exam).get(0), "exam_date"));
        List<String> names = new ArrayList<>();
        for (JsonObject s : subjects(exam)) names.add(Store.text(s, "name"));
        o.addProperty("subject_name", String.join(", ", names));
        JsonObject creator = store.first("members", "institute_user_id", Store.text(exam, "created_by"));
        o.addProperty("creator_name", creator == null ? "" : Store.text(store.first("users", "user_id", Store.text(creator, "user_id")), "name"));
        JsonObject classroom = store.first("classrooms", "class_id", classIds(exam).get(0));
        JsonObject c = new JsonObject();
        c.add("class_id", classroom.get("class_id"));
        c.add("class_name", classroom.get("class_name"));
        o.add("class", c);
        o.addProperty("total_gives_exam", lines(exam).stream().filter(l -> !Store.text(l, "percentage").isEmpty()).count());
        return o;
    }

    /** One line per student of the exam's classes: marks over all papers, percentage, rank ("-" when absent). */
    private List<JsonObject> lines(JsonObject exam) {
        double total = total(exam);
        List<String> classes = classIds(exam);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject s : store.find("members", s -> "3".equals(Store.text(s, "role_id"))
                && Store.text(s, "institute_id").equals(Store.text(exam, "institute_id")) && classes.contains(Store.text(s, "class_id")))) {
            Double obtained = null;
            for (JsonObject r : marks(exam)) {
                Double value = number(Store.text(r, "marks"));
                if (Store.text(r, "institute_user_id").equals(Store.text(s, "institute_user_id")) && value != null) {
                    obtained = (obtained == null ? 0 : obtained) + value;
                }
            }
            JsonObject user = store.first("users", "user_id", Store.text(s, "user_id"));
            JsonObject l = new JsonObject();
            l.add("institute_user_id", s.get("institute_user_id"));
            l.add("name", user.get("name"));
            l.add("user_name", user.get("name"));
            // the leaderboard loads the picture by its address: a user without one gets the default picture's
            l.addProperty("profile_pic", Store.text(user, "user_pic").isEmpty() ? NO_PHOTO : Store.text(user, "user_pic"));
            l.add("mobile", user.get("mobile"));
            List<JsonObject> parents = store.find("members", p -> "4".equals(Store.text(p, "role_id"))
                    && ids(Store.text(p, "children_id")).contains(Store.text(s, "institute_user_id")));
            l.addProperty("parent1_number", parents.isEmpty() ? "" : Store.text(store.first("users", "user_id", Store.text(parents.get(0), "user_id")), "mobile"));
            l.addProperty("parent2_number", parents.size() < 2 ? "" : Store.text(store.first("users", "user_id", Store.text(parents.get(1), "user_id")), "mobile"));
            l.addProperty("role_no", Store.text(s, "roll_no"));
            l.addProperty("Obtain_marks", obtained == null ? "" : show(obtained));
            l.addProperty("obtain_mark", obtained == null ? "" : show(obtained));
            l.addProperty("percentage", obtained == null || total == 0 ? "" : show(Math.round(obtained * 100 / total)));
            l.addProperty("rank", "-");
            l.addProperty("my_rank", 0);
            lines.add(l);
        }
        List<JsonObject> present = new ArrayList<>();
        List<JsonObject> absent = new ArrayList<>();
        for (JsonObject l : lines) (Store.text(l, "Obtain_marks").isEmpty() ? absent : present).add(l);
        present.sort(Comparator.comparingDouble((JsonObject l) -> Double.parseDouble(Store.text(l, "Obtain_marks"))).reversed());
        for (int i = 0; i < present.size(); i++) {
            boolean tie = i > 0 && Store.text(present.get(i), "Obtain_marks").equals(Store.text(present.get(i - 1), "Obtain_marks"));
            int rank = tie ? present.get(i - 1).get("my_rank").getAsInt() : i + 1;
            present.get(i).addProperty("my_rank", rank);
            present.get(i).addProperty("rank", String.valueOf(rank));
        }
        present.addAll(absent);
        return present;
    }

    private Object result(Req req) {
        JsonObject m = member(req);
        JsonObject exam = store.first("exams", "exam_id", req.get("exam_id"));
        if (m == null || exam == null || !Store.text(exam, "institute_id").equals(Store.text(m, "institute_id"))) return fail("No exam found");
        JsonObject student = staff(m) ? null : student(m);
        if (student != null && (!"1".equals(Store.text(exam, "status")) || !classIds(exam).contains(Store.text(student, "class_id")))) {
            return fail("No exam found");
        }
        List<JsonObject> lines = lines(exam);
        double sum = 0;
        int present = 0;
        for (JsonObject l : lines) {
            if (!Store.text(l, "Obtain_marks").isEmpty()) {
                sum += Double.parseDouble(Store.text(l, "Obtain_marks"));
                present++;
            }
        }
        JsonArray shown = new JsonArray();
        if (student == null) {
            // staff: every student, a page at a time
            int limit = req.getInt("limit", lines.size());
            int from = (req.getInt("page_no", 1) - 1) * limit;
            if (from > 0 && from >= lines.size()) return fail("No more results");
            for (int i = from; i < Math.min(lines.size(), from + limit); i++) shown.add(lines.get(i));
        } else {
            for (JsonObject l : lines) {
                if (Store.text(l, "institute_user_id").equals(Store.text(student, "institute_user_id"))) shown.add(l);
            }
        }
        JsonArray top = new JsonArray();
        for (JsonObject l : lines) {
            if (top.size() < 5 && !Store.text(l, "Obtain_marks").isEmpty()) top.add(l);
        }
        JsonObject info = new JsonObject();
        info.add("exam_id", exam.get("exam_id"));
        info.add("exam_name", exam.get("name"));
        info.addProperty("exam_date", Store.text(subjects(exam).get(0), "exam_date"));
        info.addProperty("total_mark", (int) total(exam));
        info.addProperty("average", present == 0 ? "0" : show(Math.round(sum * 100 / present) / 100.0));
        info.addProperty("total_students", String.valueOf(lines.size()));
        info.add("info", shown);
        info.add("top-5", top);
        if (student == null) {
            // the students with their marks, as the marks screen keeps them (Member: name, roll no, marks)
            JsonArray members = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject r = new JsonObject();
                r.add("institute_user_id", l.get("institute_user_id"));
                r.add("name", l.get("name"));
                r.add("role_no", l.get("role_no"));
                r.add("profile_pic", l.get("profile_pic"));
                r.add("marks", l.get("Obtain_marks"));
                members.add(r);
            }
            info.add("resultsList", members);
        }
        JsonObject answer = ok("Exam result", "info", info);
        answer.addProperty("can_sms", student == null ? 1 : 0);
        answer.add("schedule_id", exam.get("exam_id"));
        answer.addProperty("class_id", String.join(",", classIds(exam)));
        answer.addProperty("disply_student_top_five_result", "1");
        answer.addProperty("display_student_raking", "1");
        return answer;
    }

    // ---- progress report

    private Object analysis(Req req) {
        JsonObject m = member(req);
        JsonObject student = m == null ? null : student(m);
        if (student == null || staff(student)) return fail("Student not found");
        List<String> departments = ids(req.get("department_ids"));
        String from = req.get("start_date");
        String to = req.get("end_date");
        JsonArray report = new JsonArray();
        List<String> subjectIds = new ArrayList<>();
        List<Double> subjectSums = new ArrayList<>();
        List<Integer> subjectCounts = new ArrayList<>();
        double sum = 0;
        int present = 0;
        for (JsonObject exam : store.list("exams")) {
            if (!Store.text(exam, "institute_id").equals(Store.text(student, "institute_id")) || !"1".equals(Store.text(exam, "status"))
                    || !classIds(exam).contains(Store.text(student, "class_id"))) continue;
            if (req.has("year_id") && !req.get("year_id").equals(Store.text(exam, "year_id"))) continue;
            if (!departments.isEmpty() && !departments.contains(Store.text(exam, "department_id"))) continue;
            for (JsonObject s : subjects(exam)) {
                String date = Store.text(s, "exam_date");
                if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                String subjectId = Store.text(s, "subject_id");
                Double mine = null;
                double highest = 0;
                for (JsonObject r : marks(exam)) {
                    Double value = number(Store.text(r, "marks"));
                    if (!Store.text(r, "subject_id").equals(subjectId) || value == null) continue;
                    highest = Math.max(highest, value);
                    if (Store.text(r, "institute_user_id").equals(Store.text(student, "institute_user_id"))) mine = value;
                }
                double total = s.get("total_marks").getAsDouble();
                JsonObject row = new JsonObject();
                row.add("exam_id", exam.get("exam_id"));
                row.add("title", exam.get("name"));
                row.addProperty("exam_date", date);
                row.addProperty("subject_id", subjectId);
                row.add("subject_name", s.get("name"));
                row.addProperty("obtain_marks", mine == null ? "Absent" : show(mine));
                row.addProperty("total_marks", show(total));
                row.addProperty("percentage", mine == null ? "" : show(Math.round(mine * 100 / total)) + "%");
                row.addProperty("highest_marks", show(highest));
                report.add(row);
                if (mine != null) {
                    double percentage = mine * 100 / total;
                    sum += percentage;
                    present++;
                    int k = subjectIds.indexOf(subjectId);
                    if (k < 0) {
                        subjectIds.add(subjectId);
                        subjectSums.add(percentage);
                        subjectCounts.add(1);
                    } else {
                        subjectSums.set(k, subjectSums.get(k) + percentage);
                        subjectCounts.set(k, subjectCounts.get(k) + 1);
                    }
                }
            }
        }
        JsonObject answer = ok("Exam analysis");
        answer.add("Report", report);
        if (report.size() > 0) {
            JsonArray averages = new JsonArray();
            for (int k = 0; k < subjectIds.size(); k++) {
                JsonObject a = new JsonObject();
                a.addProperty("section_id", subjectIds.get(k));
                a.addProperty("subject_average", show(subjectSums.get(k) / subjectCounts.get(k)));
                averages.add(a);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("total_student", String.valueOf(present));
            summary.addProperty("total_average", present == 0 ? "0" : show(sum / present));
            summary.add("subject_average", averages);
            answer.add("total_summary", summary);
        }
        return answer;
    }
}
