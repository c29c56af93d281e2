package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): what the dashboard loads after login: the user's institutes with their module
 * flags and years (multiinstitute2), the offline copy of departments, classes and people (offlineuserdata_2 and
 * offlineuserdata_audience_temp), the notification count and list, the newest announcement, the institute album and
 * birthday greetings.
 */
final class DashboardApi extends Api {
    DashboardApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/multiinstitute2", this::institutes);
        routes.put("/api/offlineuserdata_2", this::offlineData);
        routes.put("/api/offlineuserdata_audience_temp", this::offlineAudience);
        routes.put("/api/count_newUnread_notification", this::notificationCount);
        routes.put("/api/get_notifications", this::notifications);
        routes.put("/api/announcement/dashboard_announcement", this::newestAnnouncement);
        routes.put("/api/list_images", this::albumImages);
        routes.put("/api/birthday_detail", this::wish);
    }

    /** One birthday or occasion greeting sent to the member (birthday_id), with the institute's and the member's names. */
    private Object wish(Req req) {
        JsonObject m = member(req);
        JsonObject wish = store.first("wishes", "birthday_id", req.get("birthday_id"));
        if (m == null || wish == null || !Store.text(wish, "institute_user_id").equals(Store.text(m, "institute_user_id"))) {
            return fail("Greeting not found");
        }
        JsonObject data = Store.copy(wish);
        data.addProperty("institute_name", Store.text(store.first("institutes", "institute_id", Store.text(m, "institute_id")), "institute_name"));
        data.addProperty("user_name", Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name"));
        return ok("Greeting", "data", data);
    }

    /** One profile per institute the user belongs to and may enter: the institute's record, its years and the user's membership. */
    private Object institutes(Req req) {
        String userId = req.has("user_id") ? req.get("user_id") : req.get("user112");
        List<JsonObject> members = store.where("members", "user_id", userId);
        if (members.isEmpty()) return fail("No institute found");
        JsonObject user = store.first("users", "user_id", userId);
        JsonArray profiles = new JsonArray();
        for (JsonObject m : members) {
            // an expired institute can't be entered, so the dashboard is not offered it
            if ("1".equals(Store.text(store.first("institutes", "institute_id", Store.text(m, "institute_id")), "is_expired"))) continue;
            JsonObject profile = Store.copy(store.first("institutes", "institute_id", Store.text(m, "institute_id")));
            profile.addProperty("institute_user_id", Store.text(m, "institute_user_id"));
            profile.add("user_id", m.get("user_id"));
            profile.addProperty("role", Store.text(m, "role_id"));
            profile.add("role_id", m.get("role_id"));
            profile.add("subrole_id", m.get("subrole_id"));
            profile.add("institute_user_name", user.get("name"));
            profile.add("profile_pic", user.get("user_pic"));
            profile.add("department_id", m.get("department_id"));
            profile.add("standard_id", m.get("standard_id"));
            profile.add("class_id", m.get("class_id"));
            // staff may schedule exams (the exam list's create button)
            profile.addProperty("create_exam_permission", "1".equals(Store.text(m, "role_id")) || "2".equals(Store.text(m, "role_id")) ? 1 : 0);
            // admins add money to and deduct it from a member's wallet
            profile.addProperty("wallet_access", "1".equals(Store.text(m, "role_id")) ? 1 : 0);
            // the transport card: staff get the institute's routes (1), a student or parent the child's route (2)
            if ("3".equals(Store.text(m, "role_id")) || "4".equals(Store.text(m, "role_id"))) profile.addProperty("transport_type", 2);
            profile.addProperty("selected_year_id", Store.text(profile, "active_year_id"));
            JsonArray years = Store.array(store.where("academic_years", "institute_id", Store.text(m, "institute_id")));
            for (JsonElement year : years) {
                JsonArray departments = new JsonArray();
                for (JsonObject d : store.where("departments", "institute_id", Store.text(m, "institute_id"))) {
                    JsonObject department = new JsonObject();
                    department.add("id", d.get("id"));
                    department.add("name", d.get("name"));
                    // the guest dashboard's materials card: the materials of the department's classes
                    List<JsonObject> materials = store.find("materials", mat -> Store.text(d, "id").equals(departmentOf(Store.text(mat, "class_id"))));
                    department.addProperty("total_materials", String.valueOf(materials.size()));
                    department.addProperty("new_materials", String.valueOf(materials.stream().filter(mat -> "1".equals(Store.text(mat, "new_material"))).count()));
                    departments.add(department);
                }
                year.getAsJsonObject().add("departments", departments);
            }
            profile.add("academic_years", years);
            // The student of a student login, the children of a parent
            JsonArray students = new JsonArray();
            List<JsonObject> children = new ArrayList<>();
            if ("3".equals(Store.text(m, "role_id"))) children.add(m);
            for (String child : Store.text(m, "children_id").split(",")) {
                JsonObject c = store.first("members", "institute_user_id", child.trim());
                if (c != null) children.add(c);
            }
            for (JsonObject c : children) {
                JsonObject student = new JsonObject();
                student.addProperty("student_id", Store.text(c, "user_id"));
                student.addProperty("student_name", Store.text(store.first("users", "user_id", Store.text(c, "user_id")), "name"));
                student.addProperty("student_institute_id", Store.text(c, "institute_user_id"));
                student.addProperty("department_id", Store.text(c, "department_id"));
                student.addProperty("classroom", Store.text(store.first("classrooms", "class_id", Store.text(c, "class_id")), "class_name"));
                student.addProperty("profile_pic", Store.text(store.first("users", "user_id", Store.text(c, "user_id")), "user_pic"));
                students.add(student);
            }
            profile.add("students", students);
            profiles.add(profile);
        }
        return ok("Institute list", "data", profiles);
    }

    /**
     * A bare array (no envelope) with the institute's departments, each with its classes (standards), sections
     * (classrooms, with their subjects), subjects and its staff as "audience"; students and parents come per class
     * from offlineuserdata_audience_temp.
     */
    private Object offlineData(Req req) {
        String instituteId = req.get("i_id");
        JsonObject asking = member(req);
        String rights = asking != null && ("1".equals(Store.text(asking, "role_id")) || "2".equals(Store.text(asking, "role_id"))) ? "3,6" : "3";
        JsonArray departments = new JsonArray();
        for (JsonObject d : store.where("departments", "institute_id", instituteId)) {
            String departmentId = Store.text(d, "id");
            JsonObject department = Store.copy(d);
            department.remove("institute_id");
            JsonArray standards = new JsonArray();
            JsonArray subjects = new JsonArray();
            for (JsonObject s : store.where("standards", "department_id", departmentId)) {
                JsonObject standard = new JsonObject();
                standard.add("standard_id", s.get("standard_id"));
                standard.add("standard_name", s.get("standard_name"));
                standards.add(standard);
                subjects.addAll(subjects(Store.text(s, "standard_id")));
            }
            JsonArray classrooms = new JsonArray();
            for (JsonObject c : store.where("classrooms", "department_id", departmentId)) {
                JsonObject classroom = classroom(c);
                classroom.add("subjects", subjects(Store.text(c, "standard_id")));
                // the user's rights on the class: 3 its attendance and results, 6 its exam marks (staff)
                classroom.addProperty("rights", rights);
                classrooms.add(classroom);
            }
            JsonArray audience = new JsonArray();
            for (JsonObject m : store.where("members", "institute_id", instituteId)) {
                String role = Store.text(m, "role_id");
                boolean staff = "1".equals(role) || "2".equals(role);
                if (staff && ("0".equals(Store.text(m, "department_id")) || Store.text(m, "department_id").equals(departmentId))) {
                    audience.add(person(m));
                }
            }
            department.add("standards", standards);
            department.add("classrooms", classrooms);
            department.add("subjects", subjects);
            department.add("audience", audience);
            departments.add(department);
        }
        JsonObject institute = new JsonObject();
        institute.addProperty("i_id", req.getInt("i_id", 0));
        institute.addProperty("year_id", req.get("year_id"));
        institute.add("departments", departments);
        JsonArray answer = new JsonArray();
        answer.add(institute);
        return answer;
    }

    /** The students and parents of one class (standard_id), under their department. */
    private Object offlineAudience(Req req) {
        String departmentId = req.get("department_id");
        JsonArray audience = new JsonArray();
        for (JsonObject m : store.where("members", "standard_id", req.get("standard_id"))) {
            String role = Store.text(m, "role_id");
            if (("3".equals(role) || "4".equals(role)) && Store.text(m, "department_id").equals(departmentId)) {
                audience.add(person(m));
            }
        }
        JsonObject department = new JsonObject();
        department.addProperty("id", departmentId);
        department.add("audience", audience);
        JsonArray departments = new JsonArray();
        departments.add(department);
        return ok("Audience", "departments", departments);
    }

    private Object notificationCount(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        int unread = 0;
        for (JsonObject n : mine(m)) {
            if ("0".equals(Store.text(n, "is_read"))) unread++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("new_notification", String.valueOf(unread));
        JsonArray info = new JsonArray();
        info.add(count);
        return ok("Notification count", "info", info);
    }

    /** The member's notifications, newest first, one page (page_no from 1, page_size). */
    private Object notifications(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        List<JsonObject> all = mine(m);
        java.util.Collections.reverse(all);
        int size = Math.max(1, req.getInt("page_size", 10));
        int from = Math.max(0, (req.getInt("page_no", 1) - 1) * size);
        JsonObject answer = ok("Notifications", "info", Store.array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        answer.addProperty("total_notifications", all.size());
        return answer;
    }

    /** The institute's newest announcement with the number the member has not seen yet. */
    private Object newestAnnouncement(Req req) {
        List<JsonObject> announcements = store.where("announcements", "institute_id", req.get("institute_id"));
        JsonArray data = new JsonArray();
        if (!announcements.isEmpty()) {
            JsonObject m = member(req);
            String me = m == null ? req.get("institute_user_id") : Store.text(m, "institute_user_id");
            int unseen = 0;
            for (JsonObject a : announcements) {
                boolean seen = false;
                JsonElement seenBy = a.get("seen_by");
                if (seenBy != null && seenBy.isJsonArray()) {
                    for (JsonElement e : seenBy.getAsJsonArray()) seen |= e.getAsString().equals(me);
                }
                if (!seen) unseen++;
            }
            JsonObject newest = Store.copy(announcements.get(announcements.size() - 1));
            newest.addProperty("new_announcement_count", unseen);
            data.add(newest);
        }
        return ok("Announcement", "data", data);
    }

    /** An album with its images, as the dashboard slider and the gallery read it. */
    private Object albumImages(Req req) {
        JsonObject album = store.first("albums", "albumId", req.get("albumId"));
        if (album == null) return fail("Album not found");
        JsonObject viewer = null;
        for (JsonObject m : store.where("members", "user_id", req.has("user_id") ? req.get("user_id") : req.get("user112"))) {
            if (Store.text(m, "institute_id").equals(Store.text(album, "institute_id"))) viewer = m;
        }
        boolean canEdit = viewer != null && ("1".equals(Store.text(viewer, "role_id"))
                || Store.text(viewer, "institute_user_id").equals(Store.text(album, "created_by")));
        JsonObject creator = store.first("members", "institute_user_id", Store.text(album, "created_by"));
        JsonObject creatorUser = creator == null ? null : store.first("users", "user_id", Store.text(creator, "user_id"));
        JsonArray images = album.has("images") ? album.getAsJsonArray("images").deepCopy() : new JsonArray();

        JsonObject details = new JsonObject();
        details.addProperty("totalImages", String.valueOf(images.size()));
        details.add("images", images);
        JsonObject entry = new JsonObject();
        entry.add("albumId", album.get("albumId"));
        entry.add("imageDetails", details);
        JsonArray entries = new JsonArray();
        entries.add(entry);

        JsonObject answer = Store.copy(album);
        answer.remove("images");
        answer.addProperty("status", 0);
        answer.addProperty("msg", "Album images");
        answer.addProperty("message", "Album images");
        answer.addProperty("can_edit", canEdit ? 1 : 0);
        answer.addProperty("creator_name", Store.text(creatorUser, "name"));
        answer.add("images", entries);
        return answer;
    }

    private List<JsonObject> mine(JsonObject member) {
        return store.where("notifications", "notification_insti_user_id", Store.text(member, "institute_user_id"));
    }

    /** The subjects of a class (standard). */
    private JsonArray subjects(String standardId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.where("subjects", "standard_id", standardId)) {
            JsonObject subject = new JsonObject();
            subject.add("subject_id", s.get("subject_id"));
            subject.add("subject_name", s.get("subject_name"));
            out.add(subject);
        }
        return out;
    }

    /** The department of a school class (classrooms) or of a class room made in the app (class_rooms). */
    private String departmentOf(String classId) {
        JsonObject c = store.first("classrooms", "class_id", classId);
        return Store.text(c != null ? c : store.first("class_rooms", "class_id", classId), "department_id");
    }

    private static JsonObject classroom(JsonObject c) {
        JsonObject classroom = new JsonObject();
        classroom.add("class_id", c.get("class_id"));
        classroom.add("class_name", c.get("class_name"));
        classroom.add("standard_id", c.get("standard_id"));
        return classroom;
    }

    /** A member as lists of people show it: ids, name, mobile, role and class. */
    private JsonObject person(JsonObject m) {
        JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
        JsonObject role = store.first("roles", "role_id", Store.text(m, "role_id"));
        JsonObject p = new JsonObject();
        p.add("id", m.get("institute_user_id"));
        p.add("institute_user_id", m.get("institute_user_id"));
        p.addProperty("user_id", Store.text(m, "user_id"));
        p.add("role_id", m.get("role_id"));
        p.add("subrole_id", m.get("subrole_id"));
        p.addProperty("role_name", Store.text(role, "name"));
        p.add("name", user.get("name"));
        p.add("mobile", user.get("mobile"));
        p.add("email", user.get("email"));
        p.add("gender", user.get("gender"));
        p.add("profile_pic", user.get("user_pic"));
        p.addProperty("role_no", Store.text(m, "roll_no"));
        p.addProperty("department_id", Store.text(m, "department_id"));
        p.addProperty("children_id", Store.text(m, "children_id"));
        JsonObject c = store.first("classrooms", "class_id", Store.text(m, "class_id"));
        JsonArray classrooms = new JsonArray();
        if (c != null) {
            // with the subjects the member takes there (all of the class's), as "subjects2"
            JsonObject classroom = classroom(c);
            classroom.add("subjects2", subjects(Store.text(c, "standard_id")));
            classroom.addProperty("roll_number", Store.text(m, "roll_no"));

            classrooms.add(classroom);
        }
        p.addProperty("class_name", Store.text(c, "class_name"));
        p.add("classrooms", classrooms);
        return p;
    }
}
