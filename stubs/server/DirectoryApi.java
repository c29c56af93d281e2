package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the user directory and class summary. A user's profile
 * (/api/user_profile, what UserProfileActivity shows), a new profile picture, the user behind a
 * scanned QR code, the departments, the classes (or staff roles) of a department with their
 * strength, one class's students, class teacher and subject teachers, and the staff job titles the
 * directory filter offers. The search itself
 * (/api/search_users_2) is RemarksApi's.
 */
final class DirectoryApi extends Api {
    DirectoryApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/user_profile", this::profile);
        routes.put("/api/upload_institute_user_profile_pic", this::uploadPicture);
        routes.put("/api/user_by_qr", this::userByQr);
        routes.put("/api/timetable/get_departments", this::departments);
        routes.put("/api/get_class_details_profile", this::classList);
        routes.put("/api/single_class_details", this::classDetails);
        routes.put("/api/get_institute_roles", this::roles);
    }

    // ---- people

    private JsonObject user(JsonObject member) {
        return store.first("users", "user_id", Store.text(member, "user_id"));
    }

    private static boolean staff(JsonObject member) {
        String role = Store.text(member, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private List<JsonObject> members(String instituteId, String field, String value) {
        return store.find("members", m -> Store.text(m, "institute_id").equals(instituteId) && Store.text(m, field).equals(value));
    }

    /** A member's picture, or no key at all (the app's image loader refuses an empty path). */
    private void addPicture(JsonObject target, String key, JsonObject member) {
        String pic = Store.text(user(member), "user_pic");
        if (!pic.isEmpty()) target.addProperty(key, pic);
    }

    // ---- profile

    /** The profile of the member with user_id in institute_id, as the viewer (institute_user_id, role_id) may see it. */
    private Object profile(Req req) {
        String instituteId = req.get("institute_id");
        List<JsonObject> found = members(instituteId, "user_id", req.get("user_id"));
        if (found.isEmpty()) return fail("User not found");
        JsonObject m = found.get(0);
        JsonObject u = user(m);
        String iuid = Store.text(m, "institute_user_id");
        boolean student = "3".equals(Store.text(m, "role_id"));
        JsonObject classroom = store.first("classrooms", "class_id", Store.text(m, "class_id"));

        JsonObject bean = new JsonObject();
        bean.add("institute_user_id", m.get("institute_user_id"));
        bean.add("role_id", m.get("role_id"));
        bean.add("subrole_id", m.get("subrole_id"));
        bean.addProperty("user_id", Store.text(m, "user_id"));
        bean.addProperty("name", Store.text(u, "name"));
        bean.addProperty("role_name", Store.text(store.first("roles", "role_id", Store.text(m, "role_id")), "name"));
        bean.addProperty("mobile", Store.text(u, "mobile"));
        bean.addProperty("email", Store.text(u, "email"));
        addPicture(bean, "profile_pic", m);
        bean.addProperty("gr_no", Store.text(m, "gr_no"));
        bean.addProperty("unique_id", Store.text(m, "unique_id"));
        bean.addProperty("classroom", student ? Store.text(classroom, "class_name") : "");
        int n = 0;
        for (JsonObject p : store.find("members", p -> "4".equals(Store.text(p, "role_id"))
                && List.of(Store.text(p, "children_id").split(",")).contains(iuid))) {
            if (++n > 2) break;
            bean.addProperty("parent" + n + "_name", Store.text(user(p), "name"));
            bean.addProperty("parent" + n + "_mobile", Store.text(user(p), "mobile"));
        }

        JsonObject data = new JsonObject();
        data.add("user", bean);
        JsonArray custom = new JsonArray();
        for (JsonObject f : store.where("profile_fields", "institute_user_id", iuid)) {
            JsonObject field = new JsonObject();
            field.add("name", f.get("name"));
            field.add("type", f.get("type"));
            field.add("value", f.get("value"));
            custom.add(field);
        }
        data.add("customField", custom);
        JsonArray details = new JsonArray();
        for (String[] d : new String[][]{{"Mobile", "mobile"}, {"Email", "email"}, {"Gender", "gender"}, {"City", "city"}}) {
            if (Store.text(u, d[1]).isEmpty()) continue;
            JsonObject detail = new JsonObject();
            detail.addProperty("name", d[0]);
            detail.addProperty("value", Store.text(u, d[1]));
            details.add(detail);
        }
        data.add("user_detail", details);
        data.add("attendance_details", new JsonArray());
        data.add("fee_manager", new JsonArray());

        JsonArray exams = new JsonArray();
        JsonArray classes = new JsonArray();
        JsonArray classTeacher = new JsonArray();
        JsonArray subjectTeacher = new JsonArray();
        if (student && classroom != null) {
            exams.add(examSummary(m));
            JsonObject c = new JsonObject();
            c.add("class_id", classroom.get("class_id"));
            c.add("class_name", classroom.get("class_name"));
            c.addProperty("roll_no", Store.text(m, "roll_no"));
            c.addProperty("department_name", Store.text(store.first("departments", "id", Store.text(classroom, "department_id")), "name"));
            classes.add(c);
        }
        if (staff(m)) {
            if (classroom != null) classTeacher.add(taught(Store.text(classroom, "class_name"), ""));
            for (JsonObject t : store.where("subject_teachers", "institute_user_id", iuid)) {
                subjectTeacher.add(taught(Store.text(store.first("classrooms", "class_id", Store.text(t, "class_id")), "class_name"),
                        Store.text(store.first("subjects", "subject_id", Store.text(t, "subject_id")), "subject_name")));
            }
        }
        data.add("exam_details", exams);
        data.add("class_details", classes);
        data.add("class_teacher", classTeacher);
        data.add("subject_teacher", subjectTeacher);
        // the public remarks about the member (or a parent's children), as the member's remark timeline lists them
        data.addProperty("remark_count", store.find("remarks", r -> RemarksApi.publicAbout(r, m)).size());
        // Staff open a class row's summary; parents and students don't
        String viewerRole = req.get("role_id");
        data.addProperty("class_details_access", "1".equals(viewerRole) || "2".equals(viewerRole) ? 1 : 0);
        return ok("Profile", "data", data);
    }

    private static JsonObject taught(String className, String subjectName) {
        JsonObject row = new JsonObject();
        row.addProperty("class_name", className);
        row.addProperty("subject_name", subjectName);
        return row;
    }

    /** The exams of the student's class, those with marks, and the average of the marks in percent. */
    private JsonObject examSummary(JsonObject m) {
        String classId = Store.text(m, "class_id");
        int total = 0;
        for (JsonObject e : store.where("exams", "institute_id", Store.text(m, "institute_id"))) {
            if (e.has("classroom_ids") && e.get("classroom_ids").toString().contains("\"" + classId + "\"")) total++;
        }
        List<String> appeared = new ArrayList<>();
        double sum = 0;
        int count = 0;
        for (JsonObject mark : store.where("exam_marks", "institute_user_id", Store.text(m, "institute_user_id"))) {
            if (!appeared.contains(Store.text(mark, "exam_id"))) appeared.add(Store.text(mark, "exam_id"));
            JsonObject exam = store.first("exams", "exam_id", Store.text(mark, "exam_id"));
            double outOf = 100;
            if (exam != null && exam.has("subjects")) {
                for (com.google.gson.JsonElement s : exam.getAsJsonArray("subjects")) {
                    if (Store.text(s.getAsJsonObject(), "subject_id").equals(Store.text(mark, "subject_id"))) {
                        outOf = s.getAsJsonObject().get("total_marks").getAsDouble();
                    }
                }
            }
            sum += Double.parseDouble(Store.text(mark, "marks")) * 100 / outOf;
            count++;
        }
        JsonObject row = new JsonObject();
        row.addProperty("total_exam", total);
        row.addProperty("total_appeared_exam", appeared.size());
        row.addProperty("avg", count == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", sum / count));
        return row;
    }

    /** Keeps the uploaded picture as the member's user picture. */
    private Object uploadPicture(Req req) {
        JsonObject m = store.first("members", "institute_user_id", req.get("institute_user_id"));
        if (m == null) return fail("Unknown user");
        if (req.files().isEmpty()) return fail("No picture sent");
        user(m).addProperty("user_pic", store.keep(req.files().get(0)));
        return ok("Profile picture updated");
    }

    /** The member of institute_id whose unique id is the scanned code. */
    private Object userByQr(Req req) {
        List<JsonObject> found = members(req.get("institute_id"), "unique_id", req.get("unique_code"));
        if (req.get("unique_code").isEmpty() || found.isEmpty()) return fail("No user found for this code");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Store.text(found.get(0), "user_id"));
        data.addProperty("name", Store.text(user(found.get(0)), "name"));
        return ok("User found", "data", data);
    }

    /** The institute's staff job titles, the roles the directory filter offers. */
    private Object roles(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject j : store.where("job_titles", "institute_id", req.get("institute_id"))) {
            JsonObject row = new JsonObject();
            row.add("name", j.get("name"));
            row.addProperty("subrole_id", Store.text(j, "id"));
            data.add(row);
        }
        return ok("Roles", "data", data);
    }

    // ---- class summary

    private Object departments(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject d : store.where("departments", "institute_id", req.get("institute_id"))) {
            JsonObject row = new JsonObject();
            row.add("id", d.get("id"));
            row.add("name", d.get("name"));
            data.add(row);
        }
        return ok("Departments", "data", data);
    }

    /**
     * list_type 1: the classes of department_id (all of the institute for 0) with their students and class teacher;
     * 2: the staff roles with their members. overAllpercentage is the listed strength's share of the institute's.
     */
    private Object classList(Req req) {
        String instituteId = req.get("institute_id");
        String departmentId = req.get("department_id");
        boolean staffList = "2".equals(req.get("list_type"));
        JsonArray data = new JsonArray();
        int listed = 0;
        if (staffList) {
            for (String role : new String[]{"1", "2"}) {
                int count = members(instituteId, "role_id", role).size();
                data.add(classRow(role, Store.text(store.first("roles", "role_id", role), "name"), count, ""));
                listed += count;
            }
        } else {
            for (JsonObject d : store.where("departments", "institute_id", instituteId)) {
                if (!departmentId.isEmpty() && !"0".equals(departmentId) && !Store.text(d, "id").equals(departmentId)) continue;
                for (JsonObject c : store.where("classrooms", "department_id", Store.text(d, "id"))) {
                    String classId = Store.text(c, "class_id");
                    int count = store.find("members", m -> Store.text(m, "institute_id").equals(instituteId)
                            && "3".equals(Store.text(m, "role_id")) && Store.text(m, "class_id").equals(classId)).size();
                    List<JsonObject> teachers = store.find("members", m -> Store.text(m, "institute_id").equals(instituteId)
                            && "2".equals(Store.text(m, "role_id")) && Store.text(m, "class_id").equals(classId));
                    data.add(classRow(classId, Store.text(c, "class_name"), count, teachers.isEmpty() ? "" : Store.text(user(teachers.get(0)), "name")));
                    listed += count;
                }
            }
        }
        int all = staffList ? members(instituteId, "role_id", "1").size() + members(instituteId, "role_id", "2").size()
                : members(instituteId, "role_id", "3").size();
        JsonObject percentage = new JsonObject();
        percentage.addProperty("overAllpercentage", all == 0 ? "0" : String.valueOf(listed * 100 / all));
        JsonObject otherInfo = new JsonObject();
        otherInfo.add("data", percentage);
        JsonObject answer = ok("Classes", "data", data);
        answer.add("otherInfo", otherInfo);
        return answer;
    }

    private static JsonObject classRow(String id, String name, int count, String classTeacher) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(id));
        row.addProperty("name", name);
        row.addProperty("studentCount", count);
        row.addProperty("total", count);
        row.addProperty("class_teacher", classTeacher);
        return row;
    }

    /** list_type 1: class_id's students, class teacher and subject teachers; 2: the members of the staff role class_id. */
    private Object classDetails(Req req) {
        String instituteId = req.get("institute_id");
        String classId = req.get("class_id");
        JsonArray member = new JsonArray();
        JsonArray classTeacher = new JsonArray();
        JsonArray subjectTeachers = new JsonArray();
        if ("2".equals(req.get("list_type"))) {
            for (JsonObject m : members(instituteId, "role_id", classId)) member.add(person(m, true));
        } else {
            for (JsonObject m : members(instituteId, "class_id", classId)) {
                if ("3".equals(Store.text(m, "role_id"))) member.add(person(m, true));
                if ("2".equals(Store.text(m, "role_id"))) classTeacher.add(person(m, false));
            }
            Map<String, List<String>> subjects = new LinkedHashMap<>();
            for (JsonObject t : store.where("subject_teachers", "class_id", classId)) {
                subjects.computeIfAbsent(Store.text(t, "institute_user_id"), k -> new ArrayList<>())
                        .add(Store.text(store.first("subjects", "subject_id", Store.text(t, "subject_id")), "subject_name"));
            }
            for (Map.Entry<String, List<String>> e : subjects.entrySet()) {
                JsonObject row = person(store.first("members", "institute_user_id", e.getKey()), false);
                row.addProperty("subjects", String.join(", ", e.getValue()));
                subjectTeachers.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("classteacher", classTeacher);
        data.add("subject_teachers", subjectTeachers);
        return ok("Class details", "data", data);
    }

    private JsonObject person(JsonObject m, boolean withClassFields) {
        JsonObject row = new JsonObject();
        row.addProperty("user", Store.text(user(m), "name"));
        row.addProperty("user_id", Store.text(m, "user_id"));
        row.addProperty("mobile", Store.text(user(m), "mobile"));
        row.addProperty("unique_id", Store.text(m, "unique_id"));
        addPicture(row, "profile_pic", m);
        if (withClassFields) {
            row.addProperty("gr_no", Store.text(m, "gr_no"));
            row.addProperty("roll_no", Store.text(m, "roll_no"));
            row.addProperty("role_name", Store.text(store.first("roles", "role_id", Store.text(m, "role_id")), "name"));
        }
        return row;
    }
}
