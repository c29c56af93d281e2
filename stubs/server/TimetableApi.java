/*
 * Answers five routes from the store: two pick lists, and day views built by periods, then slots.
 * Class rows come from classrooms whose standard belongs to the institute, all of them for role_id
 * "1" and otherwise only those visibleClasses allows. Faculty rows are the institute's role "2"
 * members, only the caller unless the caller has role "1", kept when their department was sent or
 * they hold a period in one of those classes. A day view matches the date's ISO week-day number
 * (Monday 1 to Sunday 7) against each period's comma-separated days, sorts by start text and
 * groups periods sharing "start - end" into one slot.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server): the timetable and the teacher's diary (lesson planner). The pick lists of their
 * filter (the classes and the faculty of the departments sent, as the asking member may see them: staff all, a
 * teacher the classes they teach and themselves, a student or parent the student's class) and a day's periods
 * (seeded weekly in timetable_periods: class, faculty, subject, week days, start and end), class-wise, faculty-wise
 * or as the diary's lectures. The departments (/api/timetable/get_departments) are DirectoryApi's.
 */
final class TimetableApi extends Api {
    TimetableApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/timetable/get_classrooms", this::classrooms);
        routes.put("/api/timetable/get_faculties", this::faculties);
        routes.put("/api/timetable/get_classwise_data", req -> day(req, false));
        routes.put("/api/timetable/get_facultywise_data", req -> day(req, true));
        routes.put("/api/lessonplanning/get_datewise_lectures", this::lectures);
    }

    private static Set<String> ids(String list) {
        Set<String> out = new HashSet<>();
        for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    private static JsonObject row(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(id));
        row.addProperty("name", name);
        return row;
    }

    /** The classes of the institute in the departments sent (all when none). */
    private List<JsonObject> classesOf(String instituteId, Set<String> departments) {
        Set<String> standards = new HashSet<>();
        for (JsonObject s : store.where("standards", "institute_id", instituteId)) standards.add(Store.text(s, "standard_id"));
        return store.find("classrooms", c -> standards.contains(Store.text(c, "standard_id"))
                && (departments.isEmpty() || departments.contains(Store.text(c, "department_id"))));
    }

    /** The classes a member may see: staff all, a teacher those they teach, a student or parent the student's. */
    private Set<String> visibleClasses(JsonObject m) {
        Set<String> out = new HashSet<>();
        String role = Store.text(m, "role_id");
        if ("3".equals(role)) out.add(Store.text(m, "class_id"));
        if ("4".equals(role)) out.add(Store.text(store.first("members", "institute_user_id", Store.text(m, "children_id")), "class_id"));
        if ("2".equals(role)) {
            String iuid = Store.text(m, "institute_user_id");
            for (JsonObject p : store.where("timetable_periods", "faculty_id", iuid)) out.add(Store.text(p, "class_id"));
            for (JsonObject t : store.where("subject_teachers", "institute_user_id", iuid)) out.add(Store.text(t, "class_id"));
        }
        return out;
    }

    private Object classrooms(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        boolean staff = "1".equals(Store.text(m, "role_id"));
        Set<String> visible = visibleClasses(m);
        JsonArray data = new JsonArray();
        for (JsonObject c : classesOf(req.get("institute_id"), ids(req.get("departments")))) {
            if (staff || visible.contains(Store.text(c, "class_id"))) data.add(row(Store.text(c, "class_id"), Store.text(c, "class_name")));
        }
        return ok(data.size() == 0 ? "No class room found" : "Class rooms", "data", data);
    }

    private String name(String instituteUserId) {
        JsonObject m = store.first("members", "institute_user_id", instituteUserId);
        return Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name");
    }

    private Object faculties(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        Set<String> departments = ids(req.get("departments"));
        Set<String> classes = new HashSet<>();
        for (JsonObject c : classesOf(req.get("institute_id"), departments)) classes.add(Store.text(c, "class_id"));
        JsonArray data = new JsonArray();
        for (JsonObject f : store.find("members", x -> "2".equals(Store.text(x, "role_id")) && Store.text(x, "institute_id").equals(req.get("institute_id")))) {
            String iuid = Store.text(f, "institute_user_id");
            if (!"1".equals(Store.text(m, "role_id")) && !iuid.equals(Store.text(m, "institute_user_id"))) continue;
            boolean inDepartment = departments.isEmpty() || departments.contains(Store.text(f, "department_id"))
                    || store.find("timetable_periods", p -> Store.text(p, "faculty_id").equals(iuid) && classes.contains(Store.text(p, "class_id"))).size() > 0;
            if (inDepartment) data.add(row(iuid, name(iuid)));
        }
        return ok(data.size() == 0 ? "No faculty found" : "Faculty", "data", data);
    }

    /** The date the app sends ("dd-MM-yyyy", the day and month maybe unpadded, or "yyyy-MM-dd"); null when unreadable. */
    private static LocalDate date(String text) {
        for (String pattern : new String[]{"d-M-yyyy", "yyyy-M-d"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // the other pattern
            }
        }
        return null;
    }

    /** The periods of that day of the week for the class and/or the faculty sent, by start time. */
    private List<JsonObject> periods(Req req, String classId, String facultyId) {
        LocalDate day = date(req.get("date"));
        if (day == null) return null;
        String weekDay = String.valueOf(day.getDayOfWeek().getValue());
        List<JsonObject> out = new ArrayList<>(store.find("timetable_periods", p -> Store.text(p, "institute_id").equals(req.get("institute_id"))
                && (req.get("year_id").isEmpty() || Store.text(p, "year_id").equals(req.get("year_id")))
                && Arrays.asList(Store.text(p, "days").split(",")).contains(weekDay)
                && (classId.isEmpty() || Store.text(p, "class_id").equals(classId))
                && (facultyId.isEmpty() || Store.text(p, "faculty_id").equals(facultyId))));
        out.sort((a, b) -> Store.text(a, "start").compareTo(Store.text(b, "start")));
        return out;
    }

    private String subject(JsonObject period) {
        return Store.text(store.first("subjects", "subject_id", Store.text(period, "subject_id")), "subject_name");
    }

    private String className(JsonObject period) {
        return Store.text(store.first("classrooms", "class_id", Store.text(period, "class_id")), "class_name");
    }

    /** {time, timetable_list: [{subject, given_by, status}]} per time slot; a break has no subject record. */
    private JsonArray slots(List<JsonObject> periods, boolean facultyWise, boolean diary) {
        Map<String, JsonArray> byTime = new LinkedHashMap<>();
        for (JsonObject p : periods) {
            boolean isBreak = "break".equals(Store.text(p, "status"));
            JsonObject entry = new JsonObject();
            String subject = isBreak ? "Break" : subject(p);
            entry.addProperty("subject", diary && facultyWise && !isBreak ? subject + " (" + className(p) + ")" : subject);
            if (!diary) entry.addProperty("given_by", isBreak ? "" : facultyWise ? className(p) : name(Store.text(p, "faculty_id")));
            entry.addProperty("status", Store.text(p, "status"));
            byTime.computeIfAbsent(Store.text(p, "start") + " - " + Store.text(p, "end"), t -> new JsonArray()).add(entry);
        }
        JsonArray data = new JsonArray();
        byTime.forEach((time, list) -> {
            JsonObject slot = new JsonObject();
            slot.addProperty("time", time);
            slot.add("timetable_list", list);
            data.add(slot);
        });
        return data;
    }

    private Object day(Req req, boolean facultyWise) {
        if (member(req) == null) return fail("Unknown user");
        String classId = facultyWise ? "" : req.get("classroom_id");
        String facultyId = facultyWise ? req.get("faculty_id") : "";
        if (classId.isEmpty() && facultyId.isEmpty()) return fail(facultyWise ? "Please select a faculty" : "Please select a class");
        List<JsonObject> periods = periods(req, classId, facultyId);
        if (periods == null) return fail("Invalid date");
        return ok(periods.isEmpty() ? "No timetable for this day" : "Timetable", "data", slots(periods, facultyWise, false));
    }

    private Object lectures(Req req) {
        String classId = req.get("classroom_id");
        String facultyId = req.get("faculty_id");
        if (classId.isEmpty() && facultyId.isEmpty()) return fail("Please select a class or a faculty");
        List<JsonObject> periods = periods(req, classId, facultyId);
        if (periods == null) return fail("Invalid date");
        return ok(periods.isEmpty() ? "No lectures for this day" : "Lectures", "data", slots(periods, classId.isEmpty(), true));
    }
}
