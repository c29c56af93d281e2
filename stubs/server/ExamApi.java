/*
 * Requests reach their handlers through the route map filled in register, and the handlers read
 * and change records held in the shared store, so later calls see what earlier ones changed: an
 * exam's status, the marks records and the institute's SMS balance. Most handlers begin alike:
 * they look up the asking member and the exam by exam_id, then check visible, and the changing
 * actions also call refuse, which turns the flags built by action into a failure. The status moves
 * in a fixed order: publish acts only on status 0 and sets 2; storeMarks refuses status 0 and 1,
 * and otherwise sets 5 when every subject has a marks record and 4 when not; declare needs 5 and
 * sets 1; deleteResult removes the marks and sets 2. The result and subject-wise answers are
 * worked out again on each call from the marks records, with ranked ordering students by
 * percentage and summary giving the highest, lowest and average marks.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the exam scheduler. Exams (kind "exams": institute, year, department, standards,
 * classes, and per subject its date, time, total and passing marks) are created and edited by staff, published,
 * filled with marks per subject and student (kind "exam_marks") and their result declared; the answers are the exam
 * list (paged, filtered), one exam, the calendar list, the fill-marks sheet, the result of an exam (per subject and
 * over all subjects, with ranks and toppers) and a student's subject-wise results.
 * Status of an exam: 0 created (to publish), 2 published (marks to fill), 4 marks filled for some subjects,
 * 5 marks filled for every subject (result to declare), 1 result declared. Students and parents see published exams
 * of the student's class, and only their own marks.
 */
final class ExamApi extends Api {

    ExamApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/examscheduler_new/exam_list", this::examList);
        routes.put("/api/examscheduler_new/get_exam_data", this::examData);
        routes.put("/api/examscheduler_new/add_exam", req -> save(req, null));
        routes.put("/api/examscheduler_new/edit_exam", req -> save(req, exam(req)));
        routes.put("/api/examscheduler_new/publish_exam", this::publish);
        routes.put("/api/examscheduler_new/declare_result", this::declare);
        routes.put("/api/examscheduler_new/delete_exam", this::delete);
        routes.put("/api/examscheduler_new/delete_exam_result", this::deleteResult);
        routes.put("/api/examscheduler_new/get_fill_mark", this::fillMarkSheet);
        routes.put("/api/examscheduler_new/store_fill_mark", this::storeMarks);
        routes.put("/api/examscheduler_new/get_exam_result", this::result);
        routes.put("/api/examscheduler_new/calendar/exam_list", this::calendar);
        routes.put("/api/profile_v2/exam_result", this::subjectWise);
        routes.put("/api/get_resultcard", this::reportCard);
    }

    // ---- the exams and who sees them

    /** The member asking; the marks calls send the user id (not the institute user id) as inst_user_id. */
    private JsonObject who(Req req) {
        JsonObject m = member(req);
        if (m != null) return m;
        for (JsonObject candidate : store.where("members", "user_id", req.get("inst_user_id"))) {
            if (Store.text(candidate, "institute_id").equals(req.get("i_id"))) return candidate;
        }
        return null;
    }

    private JsonObject exam(Req req) {
        return store.first("exams", "exam_id", req.get("exam_id"));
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

    private static List<String> classIds(JsonObject exam) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : exam.getAsJsonArray("classroom_ids")) ids.add(id.getAsString());
        return ids;
    }

    private boolean visible(JsonObject m, JsonObject exam) {
        if (!Store.text(exam, "institute_id").equals(Store.text(m, "institute_id"))) return false;
        if (staff(m)) return true;
        JsonObject s = student(m);
        return s != null && !"0".equals(Store.text(exam, "status")) && classIds(exam).contains(Store.text(s, "class_id"));
    }

    /** Admins may do everything; a teacher may act on the exams they created; students and parents on none. */
    private JsonObject action(JsonObject m, JsonObject exam) {
        boolean may = "1".equals(Store.text(m, "role_id"))
                || "2".equals(Store.text(m, "role_id")) && Store.text(exam, "created_by").equals(Store.text(m, "institute_user_id"));
        JsonObject a = new JsonObject();
        for (String flag : new String[]{"can_edit_exam", "can_delete", "can_delete_result", "can_publish_exam", "can_declare_result"}) {
            a.addProperty(flag, may ? 1 : 0);
        }
        return a;
    }

    private List<String> classNames(JsonObject exam) {
        List<String> names = new ArrayList<>();
        for (String id : classIds(exam)) names.add(Store.text(store.first("classrooms", "class_id", id), "class_name"));
        return names;
    }

    private static List<JsonObject> subjects(JsonObject exam) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : exam.getAsJsonArray("subjects")) out.add(s.getAsJsonObject());
        return out;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) out.add(v);
        return out;
    }

    private List<String> subjectNames(JsonObject exam) {
        List<String> names = new ArrayList<>();
        for (JsonObject s : subjects(exam)) names.add(Store.text(s, "name"));
        return names;
    }

    private int smsBalance(JsonObject exam) {
        return store.first("institutes", "institute_id", Store.text(exam, "institute_id")).get("remaining_balance").getAsInt();
    }

    /** An exam as the list shows it. */
    private JsonObject listItem(JsonObject m, JsonObject exam) {
        JsonObject o = new JsonObject();
        o.add("exam_id", exam.get("exam_id"));
        o.add("name", exam.get("name"));
        o.add("description", exam.get("description"));
        o.add("status", exam.get("status"));
        o.add("created_at", exam.get("created_at"));
        o.add("classrooms", strings(classNames(exam)));
        o.add("subject_names", strings(subjectNames(exam)));
        o.addProperty("sms_balance", smsBalance(exam));
        o.add("action", action(m, exam));
        return o;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private boolean matches(Req req, JsonObject exam) {
        if (req.getInt("department_id", 0) != 0 && !req.get("department_id").equals(Store.text(exam, "department_id"))) return false;
        List<String> classes = ids(req.get("classroom_ids"));
        if (!classes.isEmpty() && classIds(exam).stream().noneMatch(classes::contains)) return false;
        List<String> standards = ids(req.get("standard_id"));
        if (!standards.isEmpty() && ids(Store.text(exam, "standard_ids")).stream().noneMatch(standards::contains)) return false;
        List<String> subjectIds = ids(req.get("subject_ids"));
        if (!subjectIds.isEmpty() && subjects(exam).stream().noneMatch(s -> subjectIds.contains(Store.text(s, "subject_id")))) return false;
        List<String> statuses = ids(req.get("status"));
        return statuses.isEmpty() || statuses.contains(Store.text(exam, "status"));
    }

    // ---- list, one exam, calendar

    private Object examList(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String search = req.get("search").toLowerCase(Locale.ROOT);
        String from = req.get("from");
        String to = req.get("to");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject exam : store.list("exams")) {
            if (!visible(m, exam) || !matches(req, exam)) continue;
            if (!search.isEmpty() && !Store.text(exam, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            // a date range keeps the exams with a paper in it
            if ((!from.isEmpty() || !to.isEmpty()) && subjects(exam).stream().noneMatch(s -> {
                String date = Store.text(s, "exam_date");
                return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
            })) continue;
            found.add(exam);
        }
        found.sort(Comparator.comparingInt((JsonObject e) -> e.get("exam_id").getAsInt()).reversed());
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", 10);
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) data.add(listItem(m, found.get(i)));
        return ok("Exam list", "data", data);
    }

    private Object examData(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        if (m == null || exam == null || !visible(m, exam)) return fail("Exam not found");
        JsonObject o = listItem(m, exam);
        JsonArray classes = new JsonArray();
        for (String id : classIds(exam)) {
            JsonObject c = new JsonObject();
            c.addProperty("class_id", id);
            c.addProperty("class_name", Store.text(store.first("classrooms", "class_id", id), "class_name"));
            classes.add(c);
        }
        o.add("classrooms_data", classes);
        o.add("department_id", exam.get("department_id"));
        o.addProperty("department", Store.text(store.first("departments", "id", Store.text(exam, "department_id")), "name"));
        List<String> standards = ids(Store.text(exam, "standard_ids"));
        List<String> standardNames = new ArrayList<>();
        for (String id : standards) standardNames.add(Store.text(store.first("standards", "standard_id", id), "standard_name"));
        o.addProperty("standard_id", standards.isEmpty() ? "0" : standards.get(0));
        o.addProperty("standard", String.join(", ", standardNames));
        JsonArray subjects = new JsonArray();
        for (JsonObject s : subjects(exam)) {
            JsonObject subject = Store.copy(s);
            subject.addProperty("exam_date", format(s, "exam_date", "yyyy-MM-dd", "dd MMM yyyy"));
            subject.addProperty("exam_time", format(s, "exam_time", "HH:mm", "hh:mm a"));
            subject.addProperty("is_marks_filled", filled(exam, Store.text(s, "subject_id")) ? 1 : 0);
            subject.addProperty("can_fill_marks", staff(m) ? 1 : 0);
            subjects.add(subject);
        }
        o.add("subject", subjects);
        return ok("Exam data", "data", o);
    }

    private static String format(JsonObject record, String field, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(Store.text(record, field)));
        } catch (ParseException e) {
            return Store.text(record, field);
        }
    }

    /** A date or time as the app sends it (from its picker, or as this server gave it), in the stored form. */
    private static String normalise(String value, String stored, String shown) {
        for (String pattern : new String[]{stored, shown}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
                in.setLenient(false);
                return new SimpleDateFormat(stored, Locale.US).format(in.parse(value.trim()));
            } catch (ParseException ignored) {
                // try the other form
            }
        }
        return value;
    }

    /** One entry per paper (exam and subject), in date order; month "" gives every paper. */
    private Object calendar(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String month = req.get("month");
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject exam : store.list("exams")) {
            if (!visible(m, exam) || !matches(req, exam)) continue;
            List<String> subjectIds = ids(req.get("subject_ids"));
            for (JsonObject s : subjects(exam)) {
                if (!subjectIds.isEmpty() && !subjectIds.contains(Store.text(s, "subject_id"))) continue;
                if (!month.isEmpty() && !Store.text(s, "exam_date").substring(5, 7).equals(month)) continue;
                JsonObject paper = new JsonObject();
                paper.add("exam_id", exam.get("exam_id"));
                paper.add("exam_name", exam.get("name"));
                paper.add("subject_name", s.get("name"));
                paper.add("total_marks", s.get("total_marks"));
                paper.addProperty("date", Store.text(s, "exam_date"));
                paper.addProperty("exam_date", format(s, "exam_date", "yyyy-MM-dd", "dd MMM"));
                paper.addProperty("exam_time", format(s, "exam_time", "HH:mm", "hh:mm a"));
                paper.addProperty("status", statusName(Store.text(exam, "status")));
                paper.add("class_names", strings(classNames(exam)));
                papers.add(paper);
            }
        }
        papers.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "date")));
        for (JsonObject p : papers) p.remove("date");
        return ok("Exam list", "data", Store.array(papers));
    }

    private static String statusName(String status) {
        switch (status) {
            case "0": return "Not published";
            case "1": return "Result declared";
            case "2": return "Published";
            default: return "Marks being filled";
        }
    }

    // ---- create, edit, publish, declare, delete

    private Object save(Req req, JsonObject existing) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("You are not allowed to schedule exams");
        if (req.has("exam_id") && existing == null) return fail("Exam not found");
        if (existing != null && action(m, existing).get("can_edit_exam").getAsInt() == 0) return fail("You are not allowed to edit this exam");
        if (!req.has("examname")) return fail("Please enter the exam name");
        List<String> classes = ids(req.get("classroomid"));
        if (classes.isEmpty()) return fail("Please select class");
        JsonArray papers = JsonParser.parseString(req.get("exams", "[]")).getAsJsonArray();
        if (papers.size() == 0) return fail("Please add at least one subject");
        JsonArray subjects = new JsonArray();
        for (JsonElement e : papers) {
            JsonObject p = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("subject_id", p.get("subjectid").getAsInt());
            s.addProperty("name", Store.text(store.first("subjects", "subject_id", Store.text(p, "subjectid")), "subject_name"));
            s.addProperty("total_marks", (int) p.get("total_marks").getAsDouble());
            s.addProperty("required_marks", (int) p.get("required_marks").getAsDouble());
            s.addProperty("exam_date", normalise(Store.text(p, "examdate"), "yyyy-MM-dd", "dd MMM yyyy"));
            s.addProperty("exam_time", normalise(Store.text(p, "examtime"), "HH:mm", "hh:mm a"));
            subjects.add(s);
        }
        JsonObject exam = existing != null ? existing : new JsonObject();
        exam.addProperty("name", req.get("examname"));
        exam.addProperty("description", req.get("description"));
        exam.addProperty("department_id", req.get("departmentid"));
        exam.addProperty("standard_ids", req.get("standardid"));
        exam.add("classroom_ids", strings(classes));
        exam.add("subjects", subjects);
        if (existing == null) {
            exam.addProperty("institute_id", Store.text(m, "institute_id"));
            exam.addProperty("year_id", req.get("year_id"));
            exam.addProperty("status", 0);
            exam.add("created_by", m.get("institute_user_id"));
            exam.addProperty("created_at", now());
            store.add("exams", "exam_id", exam);
            return ok("Exam created successfully");
        }
        sendSms(req, exam, "The schedule of exam " + req.get("examname") + " has changed.");
        return ok("Exam updated successfully");
    }

    /** Checks that the member may take the action on the exam; null when allowed, else the failure. */
    private JsonObject refuse(JsonObject m, JsonObject exam, String flag) {
        if (m == null || exam == null || !visible(m, exam)) return fail("Exam not found");
        if (action(m, exam).get(flag).getAsInt() == 0) return fail("You are not authorised to do this");
        return null;
    }

    private Object publish(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        JsonObject refused = refuse(m, exam, "can_publish_exam");
        if (refused != null) return refused;
        if (!"0".equals(Store.text(exam, "status"))) return fail("Exam is already published");
        exam.addProperty("status", 2);
        tell(m, exam, "Exam " + Store.text(exam, "name") + " has been scheduled", "exam_schedule");
        sendSms(req, exam, "Exam " + Store.text(exam, "name") + " has been scheduled.");
        return ok("Exam published successfully");
    }

    private Object declare(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        JsonObject refused = refuse(m, exam, "can_declare_result");
        if (refused != null) return refused;
        if (!"5".equals(Store.text(exam, "status"))) return fail("Please fill the marks of every subject first");
        exam.addProperty("status", 1);
        tell(m, exam, "The result of " + Store.text(exam, "name") + " has been declared", "declare_result");
        sendSms(req, exam, "The result of exam " + Store.text(exam, "name") + " has been declared.");
        return ok("Result declared successfully");
    }

    private Object delete(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        JsonObject refused = refuse(m, exam, "can_delete");
        if (refused != null) return refused;
        store.list("exams").remove(exam);
        store.remove("exam_marks", "exam_id", Store.text(exam, "exam_id"));
        sendSms(req, exam, "Exam " + Store.text(exam, "name") + " has been cancelled.");
        return ok("Exam deleted successfully");
    }

    private Object deleteResult(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        JsonObject refused = refuse(m, exam, "can_delete_result");
        if (refused != null) return refused;
        if (store.remove("exam_marks", "exam_id", Store.text(exam, "exam_id")) == 0) return fail("No result to delete");
        exam.addProperty("status", 2);
        return ok("Result deleted successfully");
    }

    /** Notifies the exam's students and their parents. */
    private void tell(JsonObject creator, JsonObject exam, String text, String type) {
        for (JsonObject s : students(exam, new ArrayList<>())) {
            notify(s, creator, text, type, Store.text(exam, "exam_id"));
            for (JsonObject parent : parents(s)) notify(parent, creator, text, type, Store.text(exam, "exam_id"));
        }
    }

    private List<JsonObject> parents(JsonObject student) {
        String id = Store.text(student, "institute_user_id");
        return store.find("members", p -> "4".equals(Store.text(p, "role_id"))
                && Arrays.asList(Store.text(p, "children_id").split("\\s*,\\s*")).contains(id));
    }

    /**
     * The SMS the action asked for (send_sms to the students, send_sms_parent1/2 to their parents), each taking one
     * from the institute's SMS balance; none once the balance is used up. dont_sms_to_app_user leaves out those who
     * use the app (who signed in on a device).
     */
    private void sendSms(Req req, JsonObject exam, String text) {
        JsonObject institute = store.first("institutes", "institute_id", Store.text(exam, "institute_id"));
        boolean skipAppUsers = "1".equals(req.get("dont_sms_to_app_user"));
        List<JsonObject> to = new ArrayList<>();
        for (JsonObject s : students(exam, new ArrayList<>())) {
            if ("1".equals(req.get("send_sms"))) to.add(s);
            List<JsonObject> parents = parents(s);
            if ("1".equals(req.get("send_sms_parent1")) && parents.size() > 0) to.add(parents.get(0));
            if ("1".equals(req.get("send_sms_parent2")) && parents.size() > 1) to.add(parents.get(1));
        }
        for (JsonObject r : to) {
            int balance = institute.get("remaining_balance").getAsInt();
            if (balance <= 0) return;
            if (skipAppUsers && store.first("devices", "user_id", Store.text(r, "user_id")) != null) continue;
            sms(Store.text(store.first("users", "user_id", Store.text(r, "user_id")), "mobile"), text);
            institute.addProperty("remaining_balance", balance - 1);
        }
    }

    // ---- marks

    /** The students of the exam's classes (or of the classes asked for), by roll number. */
    private List<JsonObject> students(JsonObject exam, List<String> onlyClasses) {
        List<String> classes = classIds(exam);
        List<JsonObject> out = store.find("members", s -> "3".equals(Store.text(s, "role_id"))
                && Store.text(s, "institute_id").equals(Store.text(exam, "institute_id"))
                && classes.contains(Store.text(s, "class_id"))
                && (onlyClasses.isEmpty() || onlyClasses.contains(Store.text(s, "class_id"))));
        out.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "roll_no")));
        return out;
    }

    private JsonObject marks(JsonObject exam, String subjectId, String instituteUserId) {
        for (JsonObject r : store.where("exam_marks", "exam_id", Store.text(exam, "exam_id"))) {
            if (Store.text(r, "subject_id").equals(subjectId) && Store.text(r, "institute_user_id").equals(instituteUserId)) return r;
        }
        return null;
    }

    private boolean filled(JsonObject exam, String subjectId) {
        return store.where("exam_marks", "exam_id", Store.text(exam, "exam_id")).stream()
                .anyMatch(r -> Store.text(r, "subject_id").equals(subjectId));
    }

    private JsonObject person(JsonObject s) {
        JsonObject user = store.first("users", "user_id", Store.text(s, "user_id"));
        JsonObject o = new JsonObject();
        o.add("institute_user_id", s.get("institute_user_id"));
        o.add("name", user.get("name"));
        o.add("profile_pic", user.get("user_pic"));
        o.addProperty("roll_no", Store.text(s, "roll_no"));
        o.addProperty("classroom_id", Store.text(s, "class_id"));
        o.addProperty("classroom_name", Store.text(store.first("classrooms", "class_id", Store.text(s, "class_id")), "class_name"));
        return o;
    }

    private Object fillMarkSheet(Req req) {
        JsonObject m = who(req);
        JsonObject exam = exam(req);
        if (m == null || exam == null || !staff(m) || !visible(m, exam)) return fail("Exam not found");
        JsonArray classes = new JsonArray();
        for (String classId : classIds(exam)) {
            JsonArray students = new JsonArray();
            for (JsonObject s : students(exam, List.of(classId))) {
                JsonObject student = person(s);
                JsonObject r = marks(exam, req.get("subject_id"), Store.text(s, "institute_user_id"));
                student.addProperty("marks", r == null ? "" : Store.text(r, "marks"));
                students.add(student);
            }
            JsonObject c = new JsonObject();
            c.addProperty("class_name", Store.text(store.first("classrooms", "class_id", classId), "class_name"));
            c.add("students", students);
            classes.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("class_details", classes);
        return ok("Students", "data", data);
    }

    private Object storeMarks(Req req) {
        JsonObject m = who(req);
        JsonObject exam = exam(req);
        if (m == null || exam == null || !staff(m) || !visible(m, exam)) return fail("Exam not found");
        if ("0".equals(Store.text(exam, "status")) || "1".equals(Store.text(exam, "status"))) {
            return fail("Marks can be filled only for a published exam whose result is not declared");
        }
        String subjectId = req.get("subject_id");
        for (JsonElement e : JsonParser.parseString(req.get("marks", "[]")).getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            JsonObject r = marks(exam, subjectId, Store.text(given, "institute_user_id"));
            if (r == null) {
                r = new JsonObject();
                r.add("exam_id", exam.get("exam_id"));
                r.addProperty("subject_id", subjectId);
                r.addProperty("institute_user_id", Store.text(given, "institute_user_id"));
                r.addProperty("classroom_id", Store.text(given, "classroom_id"));
                store.add("exam_marks", "exam_marks_id", r);
            }
            r.addProperty("marks", Store.text(given, "marks"));
        }
        boolean all = subjects(exam).stream().allMatch(s -> filled(exam, Store.text(s, "subject_id")));
        exam.addProperty("status", all ? 5 : 4);
        return ok("Marks saved successfully");
    }

    // ---- results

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

    /** One student's line: marks out of the total, percentage, pass; rank is set afterwards ("0" when absent). */
    private JsonObject line(JsonObject s, Double obtained, double total, boolean pass) {
        JsonObject o = new JsonObject();
        JsonObject user = store.first("users", "user_id", Store.text(s, "user_id"));
        o.addProperty("user_id", Store.text(s, "institute_user_id"));
        o.add("name", user.get("name"));
        o.addProperty("roll_no", Store.text(s, "roll_no"));
        o.addProperty("obtained_marks", obtained == null ? "0" : show(obtained));
        o.addProperty("total_marks", show(total));
        o.addProperty("percentage", obtained == null || total == 0 ? "" : show(obtained * 100 / total));
        o.addProperty("pass", obtained != null && pass);
        o.addProperty("rank", "0");
        JsonArray classroom = new JsonArray();
        classroom.add(Store.text(store.first("classrooms", "class_id", Store.text(s, "class_id")), "class_name"));
        o.add("classroom", classroom);
        return o;
    }

    /** Ranks the present students by marks (equal marks share a rank) and puts them first, best first. */
    private static JsonArray ranked(List<JsonObject> lines) {
        List<JsonObject> present = new ArrayList<>();
        List<JsonObject> absent = new ArrayList<>();
        for (JsonObject l : lines) (Store.text(l, "percentage").isEmpty() ? absent : present).add(l);
        present.sort(Comparator.comparingDouble((JsonObject l) -> Double.parseDouble(Store.text(l, "percentage"))).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < present.size(); i++) {
            boolean tie = i > 0 && Store.text(present.get(i), "percentage").equals(Store.text(present.get(i - 1), "percentage"));
            present.get(i).addProperty("rank", tie ? Store.text(present.get(i - 1), "rank") : String.valueOf(i + 1));
            out.add(present.get(i));
        }
        for (JsonObject l : absent) out.add(l);
        return out;
    }

    private JsonObject summary(String subjectId, String name, double total, double passing, JsonArray students, int present) {
        JsonObject o = new JsonObject();
        o.addProperty("subject_id", subjectId);
        o.addProperty("subject_name", name);
        o.addProperty("maximum_marks", show(total));
        o.addProperty("passing_marks", show(passing));
        double highest = 0;
        double lowest = 0;
        double sum = 0;
        int counted = 0;
        for (JsonElement e : students) {
            JsonObject l = e.getAsJsonObject();
            if (Store.text(l, "percentage").isEmpty()) continue;
            double marks = Double.parseDouble(Store.text(l, "obtained_marks"));
            highest = counted == 0 ? marks : Math.max(highest, marks);
            lowest = counted == 0 ? marks : Math.min(lowest, marks);
            sum += marks;
            counted++;
        }
        o.addProperty("highest_mark", show(highest));
        o.addProperty("lowest_mark", show(lowest));
        o.addProperty("average_marks", show(counted == 0 ? 0 : sum / counted));
        o.addProperty("present", String.valueOf(present));
        o.addProperty("total_students", String.valueOf(students.size()));
        o.add("students", students);
        return o;
    }

    /**
     * The result of an exam: one entry per subject, and subject "0" over all subjects (present as a percentage of
     * the students), the toppers and the classes to filter by. A student or parent gets only the student's lines,
     * once the result is declared.
     */
    private Object result(Req req) {
        JsonObject m = member(req);
        JsonObject exam = exam(req);
        if (m == null || exam == null || !visible(m, exam)) return fail("Exam not found");
        if (!staff(m) && !"1".equals(Store.text(exam, "status"))) return fail("The result is not declared yet");
        List<JsonObject> students = students(exam, ids(req.get("classroom_id")));
        Map<String, double[]> overall = new LinkedHashMap<>();
        Map<String, Boolean> passedAll = new LinkedHashMap<>();
        JsonArray subjectData = new JsonArray();
        double examTotal = 0;
        for (JsonObject subject : subjects(exam)) {
            double total = subject.get("total_marks").getAsDouble();
            double passing = subject.get("required_marks").getAsDouble();
            examTotal += total;
            List<JsonObject> lines = new ArrayList<>();
            int present = 0;
            for (JsonObject s : students) {
                JsonObject r = marks(exam, Store.text(subject, "subject_id"), Store.text(s, "institute_user_id"));
                Double obtained = r == null ? null : number(Store.text(r, "marks"));
                String id = Store.text(s, "institute_user_id");
                if (obtained != null) {
                    present++;
                    overall.computeIfAbsent(id, k -> new double[1])[0] += obtained;
                }
                passedAll.put(id, passedAll.getOrDefault(id, true) && obtained != null && obtained >= passing);
                lines.add(line(s, obtained, total, obtained != null && obtained >= passing));
            }
            subjectData.add(summary(Store.text(subject, "subject_id"), Store.text(subject, "name"), total, passing, ranked(lines), present));
        }
        List<JsonObject> lines = new ArrayList<>();
        int passed = 0;
        for (JsonObject s : students) {
            String id = Store.text(s, "institute_user_id");
            boolean pass = passedAll.getOrDefault(id, false);
            if (pass) passed++;
            lines.add(line(s, overall.containsKey(id) ? overall.get(id)[0] : null, examTotal, pass));
        }
        JsonArray all = ranked(lines);
        double passing = 0;
        for (JsonObject subject : subjects(exam)) passing += subject.get("required_marks").getAsDouble();
        JsonObject overallData = summary("0", "All subjects", examTotal, passing, all,
                students.isEmpty() ? 0 : overall.size() * 100 / students.size());
        // the overall entry comes first: the result screen's first tab, which shows no passing marks
        JsonArray marksData = new JsonArray();
        marksData.add(overallData);
        marksData.addAll(subjectData);
        JsonArray toppers = new JsonArray();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            if (!Store.text(all.get(i).getAsJsonObject(), "percentage").isEmpty()) toppers.add(all.get(i).deepCopy());
        }
        JsonObject details = new JsonObject();
        details.add("name", exam.get("name"));
        details.addProperty("subjects", String.join(", ", subjectNames(exam)));
        details.addProperty("presence", overall.size() + "/" + students.size());
        details.addProperty("result", passed + "/" + students.size());
        if (!staff(m)) {
            // only the student's own lines
            String own = Store.text(student(m), "institute_user_id");
            for (JsonElement subject : marksData) {
                JsonArray mine = new JsonArray();
                for (JsonElement l : subject.getAsJsonObject().getAsJsonArray("students")) {
                    if (Store.text(l.getAsJsonObject(), "user_id").equals(own)) mine.add(l);
                }
                subject.getAsJsonObject().add("students", mine);
            }
        }
        JsonArray classes = new JsonArray();
        for (String id : classIds(exam)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", Integer.parseInt(id));
            c.addProperty("class_name", Store.text(store.first("classrooms", "class_id", id), "class_name"));
            classes.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("exam_details", details);
        data.add("marks_data", marksData);
        data.add("toppers", toppers);
        data.add("class_data", classes);
        return ok("Exam result", "data", data);
    }

    /** A student's results by subject over the declared exams of the year, each with its exams. */
    private Object subjectWise(Req req) {
        JsonObject s = student(member(req) == null ? new JsonObject() : member(req));
        if (s == null || s.size() == 0) return fail("Unknown user");
        String id = Store.text(s, "institute_user_id");
        Map<String, JsonObject> bySubject = new LinkedHashMap<>();
        for (JsonObject exam : store.list("exams")) {
            if (!"1".equals(Store.text(exam, "status")) || !visible(s, exam)) continue;
            if (req.has("year_id") && !req.get("year_id").equals(Store.text(exam, "year_id"))) continue;
            for (JsonObject subject : subjects(exam)) {
                JsonObject r = marks(exam, Store.text(subject, "subject_id"), id);
                Double obtained = r == null ? null : number(Store.text(r, "marks"));
                JsonObject summary = bySubject.computeIfAbsent(Store.text(subject, "name"), name -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("subject_name", name);
                    o.addProperty("total", 0d);
                    o.addProperty("obtained", 0d);
                    o.add("exam_detail", new JsonArray());
                    return o;
                });
                double total = subject.get("total_marks").getAsDouble();
                summary.addProperty("total", summary.get("total").getAsDouble() + total);
                summary.addProperty("obtained", summary.get("obtained").getAsDouble() + (obtained == null ? 0 : obtained));
                JsonObject detail = new JsonObject();
                detail.add("exam_name", exam.get("name"));
                detail.addProperty("exam_date", format(subject, "exam_date", "yyyy-MM-dd", "dd MMM yyyy"));
                detail.addProperty("obtained_marks", obtained == null ? "0" : show(obtained));
                detail.addProperty("total_marks", show(total));
                summary.getAsJsonArray("exam_detail").add(detail);
            }
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject o : bySubject.values()) {
            double total = o.remove("total").getAsDouble();
            double obtained = o.remove("obtained").getAsDouble();
            o.addProperty("total_marks", show(total));
            o.addProperty("obtained_marks", show(obtained));
            o.addProperty("percentage", show(total == 0 ? 0 : obtained * 100 / total));
            subjects.add(o);
        }
        JsonArray data = new JsonArray();
        if (subjects.size() > 0) {
            JsonObject classroom = new JsonObject();
            classroom.addProperty("classroom_name", Store.text(store.first("classrooms", "class_id", Store.text(s, "class_id")), "class_name"));
            classroom.add("subject_wise_data", subjects);
            data.add(classroom);
        }
        return ok("Subject-wise result", "data", data);
    }

    /** The address of the member's report card page (the page itself is shown only by a WebView). */
    private Object reportCard(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        return ok("Report card", "data", "https://exam-portal.example/result/getTemplates?institute_id="
                + Store.text(m, "institute_id") + "&institute_user_id=" + Store.text(m, "institute_user_id")
                + "&year_id=" + req.get("year_id"));
    }
}
