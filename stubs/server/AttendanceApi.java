package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the attendance module. Class attendance taken by staff (takeattendance2, kept
 * per timestamp_key so that sending it again edits it, with its documents; the SMS options text the parents or
 * students of those absent within the institute's SMS balance), the day's statuses and recent attendance of a
 * class's students, whether attendance may be taken on a day (not on a holiday of the class), the history with its
 * totals, deleting an attendance or one of its documents, a student's analysis per class and subject, the legacy
 * calendar scripts of the student attendance view, and QR punches of the attendance scanner.
 * Kinds: attendances (attendance_id, institute_id, year_id, department_id, standard_id, class_id, subject_id,
 * attendance_date, timestamp_key, created_id (institute_user_id), caption, created_at, statuses [{institute_user_id,
 * status 1 present / 2 absent / 3 leave}], documents [{id, document, document_path, type}]); punches (punch_id,
 * institute_id, institute_user_id, unique_id, punch_time, recorded_by).
 */
final class AttendanceApi extends Api {

    private static final DateTimeFormatter LOOSE = DateTimeFormatter.ofPattern("y-M-d");
    private static final String[] LETTERS = {"", "p", "a", "l"};

    AttendanceApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/attendance/setting", this::setting);
        routes.put("/api/calendar/takeattendance2", this::take);
        routes.put("/api/calendar/attendance_audience", this::audience);
        routes.put("/api/calendar/get_class_attendance_list", this::history);
        routes.put("/api/calendar/get_class_attendance_list2", this::history);
        routes.put("/api/calendar/remove_attendance2", this::remove);
        routes.put("/api/calendar/remove_attendance_doc", this::removeDocument);
        routes.put("/api/calendar/view_user_attendance_analysis2", this::analysis);
        routes.put("/calendar/get_class_list.php", this::studentClasses);
        routes.put("/api/calendar/subject_list", this::subjects);
        routes.put("/calendar/all_class_percentate.php", this::percentages);
        routes.put("/calendar/all_schedules.php", this::schedules);
        routes.put("/api/store_attendance_qr", this::punches);
    }

    /** A date as the app sends it ("2025-3-5" or "2025-03-05"), or null. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().split(" ")[0], LOOSE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A comma separated list of ids. */
    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static JsonArray statuses(JsonObject attendance) {
        return attendance.getAsJsonArray("statuses");
    }

    /** The student's status in an attendance (1, 2, 3), 0 when not in it. */
    private static int statusOf(JsonObject attendance, String instituteUserId) {
        for (JsonElement s : statuses(attendance)) {
            if (Store.text(s.getAsJsonObject(), "institute_user_id").equals(instituteUserId)) {
                return s.getAsJsonObject().get("status").getAsInt();
            }
        }
        return 0;
    }

    private String name(JsonObject member) {
        return Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "name");
    }

    private String subjectName(String subjectIds) {
        List<String> names = new ArrayList<>();
        for (String id : ids(subjectIds)) {
            JsonObject s = store.first("subjects", "subject_id", id);
            if (s != null) names.add(Store.text(s, "subject_name"));
        }
        return String.join(", ", names);
    }

    /** The students (role 3) of a class. */
    private List<JsonObject> students(String classId) {
        return store.find("members", m -> "3".equals(Store.text(m, "role_id")) && Store.text(m, "class_id").equals(classId));
    }

    /** Attendance may be taken unless a holiday (not an event) of the class covers the day. */
    private Object setting(Req req) {
        LocalDate day = date(req.get("date"));
        if (day == null) return fail("Select a date");
        JsonObject data = new JsonObject();
        data.addProperty("isAllow", 1);
        data.addProperty("holidayMsg", "");
        for (JsonObject h : store.where("holidays", "institute_id", req.get("institute_id"))) {
            LocalDate start = date(Store.text(h, "start"));
            LocalDate end = date(Store.text(h, "end"));
            if ("4".equals(Store.text(h, "type")) || start == null || end == null || day.isBefore(start) || day.isAfter(end)) continue;
            if (!ids(Store.text(h, "classroom_ids")).contains(req.get("classroom_id"))) continue;
            data.addProperty("isAllow", 0);
            data.addProperty("holidayMsg", Store.text(h, "title") + " is a holiday, attendance can't be taken.");
        }
        return ok("Attendance setting", "data", data);
    }

    /** Keeps a class's attendance; a timestamp_key sent before edits that attendance. */
    private Object take(Req req) {
        JsonObject m = member(req);
        if (m == null) m = store.first("members", "institute_user_id", req.get("faculty_id"));
        if (m == null || !("1".equals(Store.text(m, "role_id")) || "2".equals(Store.text(m, "role_id")))) {
            return fail("Only staff can take attendance");
        }
        LocalDate day = date(req.get("attendance_date"));
        JsonObject classroom = store.first("classrooms", "class_id", req.get("class_id"));
        if (day == null || classroom == null) return fail("Select the date and the class");
        JsonArray sent;
        try {
            sent = JsonParser.parseString(req.get("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("No attendance sent");
        }
        JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
        JsonObject a = null;
        for (JsonObject found : store.where("attendances", "timestamp_key", req.get("timestamp_key"))) {
            if (Store.text(found, "institute_id").equals(Store.text(m, "institute_id"))) a = found;
        }
        boolean edit = a != null;
        if (!edit) {
            a = new JsonObject();
            a.add("institute_id", m.get("institute_id"));
            a.addProperty("year_id", Store.text(institute, "active_year_id"));
            a.addProperty("timestamp_key", req.get("timestamp_key"));
            a.add("created_id", m.get("institute_user_id"));
            a.addProperty("created_at", now());
            a.add("documents", new JsonArray());
        }
        a.addProperty("department_id", Store.text(classroom, "department_id"));
        a.addProperty("standard_id", Store.text(classroom, "standard_id"));
        a.addProperty("class_id", req.get("class_id"));
        a.addProperty("subject_id", req.get("subject_id", "0"));
        a.addProperty("attendance_date", day.toString());
        a.addProperty("caption", req.get("caption"));
        JsonArray statuses = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = new JsonObject();
            s.addProperty("institute_user_id", Store.text(e.getAsJsonObject(), "institute_user_id"));
            s.addProperty("status", e.getAsJsonObject().get("status").getAsInt());
            statuses.add(s);
        }
        a.add("statuses", statuses);
        if (!edit) store.add("attendances", "attendance_id", a);
        for (Req.Upload file : req.files()) {
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(nextDocumentId()));
            d.addProperty("document", file.fileName);
            d.addProperty("document_path", store.keep(file));
            d.addProperty("type", file.contentType != null && file.contentType.startsWith("image") ? "1" : "3");
            a.getAsJsonArray("documents").add(d);
        }

        // The absent students and their parents are told; texts go as the options ask, within the balance.
        int balance = institute.get("remaining_balance").getAsInt();
        for (JsonElement e : statuses) {
            if (e.getAsJsonObject().get("status").getAsInt() != 2) continue;
            JsonObject student = store.first("members", "institute_user_id", Store.text(e.getAsJsonObject(), "institute_user_id"));
            if (student == null) continue;
            String text = name(student) + " was absent on " + day;
            notify(student, m, text, "at", Store.text(a, "attendance_id"));
            List<JsonObject> texted = new ArrayList<>();
            if ("1".equals(req.get("send_sms"))) texted.add(student);
            for (JsonObject parent : store.where("members", "role_id", "4")) {
                if (!ids(Store.text(parent, "children_id")).contains(Store.text(student, "institute_user_id"))) continue;
                notify(parent, m, text, "at", Store.text(a, "attendance_id"));
                if ("1".equals(req.get("send_sms_parent")) || "1".equals(req.get("send_sms_parent_2"))) texted.add(parent);
            }
            for (JsonObject r : texted) {
                if (balance <= 0) break;
                sms(Store.text(store.first("users", "user_id", Store.text(r, "user_id")), "mobile"), text);
                balance--;
            }
        }
        institute.addProperty("remaining_balance", balance);
        JsonObject o = envelope(0, edit ? "Attendance updated successfully" : "Attendance saved successfully");
        o.addProperty("remaining_sms", balance);
        return o;
    }

    /**
     * Each student of the class: the status already taken that day for the class (and subjects), a leave approved
     * for the day, and the statuses of the class's last five attendances before it.
     */
    private Object audience(Req req) {
        LocalDate day = date(req.get("attendance_date"));
        if (day == null) return fail("Select a date");
        List<JsonObject> taken = new ArrayList<>();
        for (JsonObject a : store.where("attendances", "class_id", req.get("class_id"))) {
            if (Store.text(a, "institute_id").equals(req.get("i_id"))) taken.add(a);
        }
        taken.sort((x, y) -> Store.text(y, "attendance_date").compareTo(Store.text(x, "attendance_date")));
        JsonArray audience = new JsonArray();
        for (JsonObject student : students(req.get("class_id"))) {
            String id = Store.text(student, "institute_user_id");
            String today = "";
            List<String> history = new ArrayList<>();
            for (JsonObject a : taken) {
                int status = statusOf(a, id);
                if (status == 0) continue;
                if (day.toString().equals(Store.text(a, "attendance_date")) && req.get("subject_id", "0").equals(Store.text(a, "subject_id"))) {
                    today = LETTERS[status];
                } else if (date(Store.text(a, "attendance_date")).isBefore(day) && history.size() < 5) {
                    history.add(LETTERS[status]);
                }
            }
            Collections.reverse(history);
            boolean onLeave = false;
            for (JsonObject leave : store.where("student_leaves", "institute_user_id", id)) {
                LocalDate from = date(Store.text(leave, "from_date"));
                LocalDate to = date(Store.text(leave, "to_date"));
                onLeave |= "1".equals(Store.text(leave, "status")) && from != null && to != null && !day.isBefore(from) && !day.isAfter(to);
            }
            JsonObject row = new JsonObject();
            row.addProperty("institute_user_id", Integer.parseInt(id));
            row.addProperty("today_attendance_status", today.isEmpty() && onLeave ? "l" : today);
            row.addProperty("on_leave", onLeave ? "1" : "0");
            row.addProperty("leave_history", String.join(",", history));
            audience.add(row);
        }
        return ok("Attendance audience", "audience", audience);
    }

    /** The attendances of a date range (and department), newest first, one page, with totals over all of them. */
    private Object history(Req req) {
        LocalDate from = date(req.get("date"));
        LocalDate to = date(req.get("to_date"));
        if (from == null || to == null) return fail("Select the dates");
        String department = req.get("department_id", "0");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.where("attendances", "institute_id", req.get("i_id"))) {
            LocalDate day = date(Store.text(a, "attendance_date"));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            if (!"0".equals(department) && !department.isEmpty() && !department.equals(Store.text(a, "department_id"))) continue;
            found.add(a);
        }
        if (found.isEmpty()) return fail("No attendance found for these dates");
        // Those taken in the same second keep the newest first too: the sort below is stable.
        Collections.reverse(found);
        found.sort((x, y) -> (Store.text(y, "attendance_date") + Store.text(y, "created_at"))
                .compareTo(Store.text(x, "attendance_date") + Store.text(x, "created_at")));
        int size = Math.max(1, req.getInt("limit", 10));
        int page = Math.max(1, req.getInt("page_no", 1));
        int[] all = new int[4];
        JsonArray info = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            JsonObject a = found.get(i);
            int[] totals = new int[4];
            for (JsonElement s : statuses(a)) totals[s.getAsJsonObject().get("status").getAsInt()]++;
            for (int k = 1; k < 4; k++) all[k] += totals[k];
            if (i < (page - 1) * size || i >= page * size) continue;
            JsonObject classroom = store.first("classrooms", "class_id", Store.text(a, "class_id"));
            JsonObject standard = store.first("standards", "standard_id", Store.text(a, "standard_id"));
            JsonObject creator = store.first("members", "institute_user_id", Store.text(a, "created_id"));
            JsonObject row = new JsonObject();
            row.addProperty("attendance_id", Store.text(a, "attendance_id"));
            row.addProperty("class_id", Integer.parseInt(Store.text(a, "class_id")));
            row.addProperty("class_name", Store.text(classroom, "class_name"));
            row.addProperty("time", Store.text(a, "created_at"));
            row.addProperty("attendance_taken", 1);
            row.addProperty("real_time", Store.text(a, "attendance_date"));
            row.addProperty("timestamp_key", Store.text(a, "timestamp_key"));
            row.addProperty("no", i + 1);
            row.addProperty("created_by", creator == null ? "" : name(creator));
            row.addProperty("created_id", Store.text(a, "created_id"));
            row.addProperty("total_p", totals[1]);
            row.addProperty("total_a", totals[2]);
            row.addProperty("total_l", totals[3]);
            row.addProperty("percentage_p", percent(totals[1], totals[1] + totals[2] + totals[3]));
            row.addProperty("subject_id", ids(Store.text(a, "subject_id")).isEmpty() ? "0" : String.join(",", ids(Store.text(a, "subject_id"))));
            row.addProperty("subject_name", subjectName(Store.text(a, "subject_id")));
            row.addProperty("standard_id", Store.text(a, "standard_id"));
            row.addProperty("standard_name", Store.text(standard, "standard_name"));
            row.addProperty("caption", Store.text(a, "caption"));
            row.addProperty("department_name", Store.text(store.first("departments", "id", Store.text(a, "department_id")), "name"));
            row.addProperty("department_id", Integer.parseInt(Store.text(a, "department_id")));
            row.add("document_array", a.getAsJsonArray("documents").deepCopy());
            info.add(row);
        }
        JsonObject o = ok("Attendance list", "info", info);
        o.addProperty("all_total_p", String.valueOf(all[1]));
        o.addProperty("all_total_a", String.valueOf(all[2]));
        o.addProperty("all_total_l", String.valueOf(all[3]));
        o.addProperty("all_total", String.valueOf(found.size()));
        o.addProperty("all_total_percentage", percent(all[1], all[1] + all[2] + all[3]));
        return o;
    }

    /** One more than the largest document id of all attendances. */
    private int nextDocumentId() {
        int max = 0;
        for (JsonObject a : store.list("attendances")) {
            for (JsonElement d : a.getAsJsonArray("documents")) max = Math.max(max, d.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String percent(int part, int whole) {

        return whole == 0 ? "0%" : String.format(java.util.Locale.US, "%.2f%%", part * 100.0 / whole);
    }

    private Object remove(Req req) {
        JsonObject a = store.first("attendances", "attendance_id", req.get("attendance_id"));
        if (a == null || !Store.text(a, "institute_id").equals(req.get("i_id"))) return fail("Attendance not found");
        store.remove("attendances", "attendance_id", req.get("attendance_id"));
        return ok("Attendance deleted successfully");
    }

    private Object removeDocument(Req req) {
        for (JsonObject a : store.list("attendances")) {
            JsonArray documents = a.getAsJsonArray("documents");
            for (int i = 0; i < documents.size(); i++) {
                if (Store.text(documents.get(i).getAsJsonObject(), "id").equals(req.get("id"))) {
                    documents.remove(i);
                    return ok("Document removed");
                }
            }
        }
        return fail("Document not found");
    }

    /** A student's attendance between two dates, per class and subject, with the days of each status. */
    private Object analysis(Req req) {
        JsonObject student = store.first("members", "institute_user_id", req.get("institute_user_id"));
        LocalDate from = date(req.get("from_date"));
        LocalDate to = date(req.get("to_date"));
        if (student == null || from == null || to == null) return fail("No attendance found");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int present = 0;
        int total = 0;
        List<JsonObject> all = store.where("attendances", "institute_id", Store.text(student, "institute_id"));
        all.sort((x, y) -> Store.text(x, "attendance_date").compareTo(Store.text(y, "attendance_date")));
        for (JsonObject a : all) {
            LocalDate day = date(Store.text(a, "attendance_date"));
            int status = statusOf(a, Store.text(student, "institute_user_id"));
            if (status == 0 || day.isBefore(from) || day.isAfter(to)) continue;
            String key = Store.text(a, "class_id") + "/" + Store.text(a, "subject_id");
            JsonObject row = rows.computeIfAbsent(key, k -> {
                JsonObject r = new JsonObject();
                r.addProperty("className", Store.text(store.first("classrooms", "class_id", Store.text(a, "class_id")), "class_name"));
                r.addProperty("subjectName", subjectName(Store.text(a, "subject_id")));
                for (String f : new String[]{"total", "present", "absent", "leave"}) r.addProperty(f, 0);
                for (String f : new String[]{"presentDate", "absentDate", "leaveDate"}) r.addProperty(f, "");
                return r;
            });
            String field = new String[]{"", "present", "absent", "leave"}[status];
            row.addProperty("total", row.get("total").getAsInt() + 1);
            row.addProperty(field, row.get(field).getAsInt() + 1);
            String dates = Store.text(row, field + "Date");
            row.addProperty(field + "Date", dates.isEmpty() ? day.toString() : dates + "," + day);
            total++;
            if (status == 1) present++;
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.values()) {
            row.addProperty("percentage", percent(row.get("present").getAsInt(), row.get("total").getAsInt()));
            data.add(row);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("name", name(student));
        summary.addProperty("profile_pic", Store.text(store.first("users", "user_id", Store.text(student, "user_id")), "user_pic"));
        summary.addProperty("percentage", percent(present, total));
        summary.addProperty("ratio", present + "/" + total);
        JsonObject o = ok("Attendance analysis", "data", data);
        o.add("total_attendance", summary);
        return o;
    }

    /** The student asked about: an institute user id, else the user's student membership. */
    private JsonObject student(String id) {
        JsonObject m = store.first("members", "institute_user_id", id);
        if (m != null) return m;
        for (JsonObject s : store.where("members", "user_id", id)) {
            if ("3".equals(Store.text(s, "role_id"))) return s;
        }
        return null;
    }

    /** The classes (info: class_id, class_name) of the student's attendance. */
    private Object studentClasses(Req req) {
        JsonObject s = student(req.get("user_id"));
        if (s == null) return fail("No class found");
        JsonObject classroom = store.first("classrooms", "class_id", Store.text(s, "class_id"));
        JsonArray info = new JsonArray();
        if (classroom != null) {
            JsonObject c = new JsonObject();
            c.addProperty("class_id", Store.text(classroom, "class_id"));
            c.addProperty("class_name", Store.text(classroom, "class_name"));
            info.add(c);
        }
        return ok("Class list", "info", info);
    }

    private Object subjects(Req req) {
        JsonArray subjects = new JsonArray();
        for (String classId : ids(req.get("class_ids"))) {
            JsonObject classroom = store.first("classrooms", "class_id", classId);
            for (JsonObject s : store.where("subjects", "standard_id", Store.text(classroom, "standard_id"))) {
                JsonObject subject = new JsonObject();
                subject.addProperty("subject_id", Store.text(s, "subject_id"));
                subject.addProperty("subject_name", Store.text(s, "subject_name"));
                subject.addProperty("class_id", classId);
                subjects.add(subject);
            }
        }
        return ok("Subject list", "subjects", subjects);
    }

    /** The student's share of present, absent and leave between two dates, per class and subject. */
    private Object percentages(Req req) {
        JsonObject s = student(req.get("stude_id"));
        LocalDate from = date(req.get("from"));
        LocalDate to = date(req.get("to"));
        if (s == null || from == null || to == null) return fail("No attendance found");
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject a : store.where("attendances", "institute_id", Store.text(s, "institute_id"))) {
            LocalDate day = date(Store.text(a, "attendance_date"));
            int status = statusOf(a, Store.text(s, "institute_user_id"));
            if (status == 0 || day.isBefore(from) || day.isAfter(to)) continue;
            counts.computeIfAbsent(Store.text(a, "class_id") + "/" + Store.text(a, "subject_id"), k -> new int[4])[status]++;
        }
        JsonArray info = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            String[] key = e.getKey().split("/");
            int[] c = e.getValue();
            int all = c[1] + c[2] + c[3];
            JsonObject row = new JsonObject();
            row.addProperty("class_id", key[0]);
            row.addProperty("class_name", Store.text(store.first("classrooms", "class_id", key[0]), "class_name"));
            row.addProperty("subject_id", "0".equals(key[1]) ? "" : key[1]);
            row.addProperty("subject_name", subjectName(key[1]));
            row.addProperty("present_per", c[1] * 100.0 / all);
            row.addProperty("absent_per", c[2] * 100.0 / all);
            row.addProperty("late_per", c[3] * 100.0 / all);
            row.addProperty("presentCount", c[1]);
            row.addProperty("absentCount", c[2]);
            row.addProperty("leaveCount", c[3]);
            info.add(row);
        }
        return ok("Attendance percentage", "info", info);
    }

    /** The student's attendance days of a month ("attandance": date, class_id, subject_id, status). */
    private Object schedules(Req req) {
        JsonObject s = student(req.get("user_id"));
        if (s == null) return fail("No attendance found");
        int month = req.getInt("month", 0);
        int year = req.getInt("year", 0);
        JsonArray days = new JsonArray();
        for (JsonObject a : store.where("attendances", "institute_id", Store.text(s, "institute_id"))) {
            LocalDate day = date(Store.text(a, "attendance_date"));
            int status = statusOf(a, Store.text(s, "institute_user_id"));
            if (status == 0 || day.getMonthValue() != month || day.getYear() != year) continue;
            JsonObject row = new JsonObject();
            row.addProperty("date", day.toString());
            row.addProperty("class_id", Store.text(a, "class_id"));
            row.addProperty("subject_id", "0".equals(Store.text(a, "subject_id")) ? "" : Store.text(a, "subject_id"));
            row.addProperty("status", String.valueOf(status));
            days.add(row);
        }
        return ok("Attendance", "attandance", days);
    }

    /** Punches scanned at the gate: each code (a member's unique_id) with its time, kept for that member. */
    private Object punches(Req req) {
        JsonObject recorder = member(req);
        if (recorder == null) return fail("Unknown user");
        JsonArray sent;
        try {
            sent = JsonParser.parseString(req.get("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("No punches sent");
        }
        int kept = 0;
        List<String> unknown = new ArrayList<>();
        for (JsonElement e : sent) {
            String code = Store.text(e.getAsJsonObject(), "unique_id");
            JsonObject m = null;
            for (JsonObject found : store.where("members", "unique_id", code)) {
                if (Store.text(found, "institute_id").equals(req.get("i_id"))) m = found;
            }
            if (m == null) {
                unknown.add(code);
                continue;
            }
            JsonObject punch = new JsonObject();
            punch.add("institute_id", m.get("institute_id"));
            punch.add("institute_user_id", m.get("institute_user_id"));
            punch.addProperty("unique_id", code);
            punch.addProperty("punch_time", Store.text(e.getAsJsonObject(), "punch_time"));
            punch.add("recorded_by", recorder.get("institute_user_id"));
            store.add("punches", "punch_id", punch);
            kept++;
        }
        if (kept == 0) return fail(unknown.isEmpty() ? "No punches sent" : "Unknown code " + String.join(", ", unknown));
        return ok(kept + " attendance punches saved" + (unknown.isEmpty() ? "" : "; unknown code " + String.join(", ", unknown)));
    }
}
