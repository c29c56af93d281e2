package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in (stubs/server): the leave module. Students' leaves (a student or the parent applies, edits and
 * deletes them; staff approve or reject them with a remark and SMS choices) and faculty leaves (a teacher applies for
 * leave from the leave groups of the institute, within what is left of each; the sandwich rule counts the weekend
 * between this leave and another as leave too; the admin approves, rejects or cancels). The class list the student
 * form offers (/api/get_class_rooms) is served by ClassroomApi.
 * Kinds: student_leaves, faculty_leaves, leave_groups (a group's yearly allowance), leave_reasons.
 * Student leave status and faculty is_approve: 0 pending, 1 approved, 2 rejected, 3 cancelled.
 */
final class LeaveApi extends Api {
    /** Rows per page; "paginate" is the page number, from 0. */
    private static final int PAGE = 10;

    LeaveApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/student_leave/my_list", this::studentMyList);
        routes.put("/api/student_leave/create", req -> saveStudentLeave(req, null));
        routes.put("/api/student_leave/edit", req -> saveStudentLeave(req, req.get("leave_id")));
        routes.put("/api/student_leave/delete", this::deleteStudentLeave);
        routes.put("/api/student_leave/student_management_list", this::studentManagementList);
        routes.put("/api/student_leave/change_status", this::changeStudentStatus);
        routes.put("/api/faculty_leave/check_setting", this::checkSetting);
        routes.put("/api/faculty_leave/leave_reason", this::leaveReasons);
        routes.put("/api/faculty_leave/check_sandwitch_rules", this::sandwichRule);
        routes.put("/api/faculty_leave/create", req -> saveFacultyLeave(req, null));
        routes.put("/api/faculty_leave/edit", req -> saveFacultyLeave(req, req.get("leave_id")));
        routes.put("/api/faculty_leave/faculty_leave_list", this::facultyMyList);
        routes.put("/api/faculty_leave/leave_balance", this::leaveBalance);
        routes.put("/api/faculty_leave/remove_leave", this::removeFacultyLeave);
        routes.put("/api/faculty_leave/faculty_management_list2", this::facultyManagementList);
        routes.put("/api/faculty_leave/leave_approve", req -> changeFacultyStatus(req, 1, "Leave approved"));
        routes.put("/api/faculty_leave/leave_reject", req -> changeFacultyStatus(req, 2, "Leave rejected"));
        routes.put("/api/faculty_leave/cancel_final", req -> changeFacultyStatus(req, 3, "Leave cancelled"));
    }

    // ---------------------------------------------------------------- students

    /** One page of the student's own leaves, newest first, with the counts of all of them. */
    private Object studentMyList(Req req) {
        JsonObject student = member(req);
        if (student == null) return fail("Unknown user");
        List<JsonObject> leaves = newestFirst(store.find("student_leaves",
                l -> Store.text(l, "institute_user_id").equals(Store.text(student, "institute_user_id"))
                        && Store.text(l, "year_id").equals(req.get("year_id"))));
        JsonObject counts = new JsonObject();
        counts.addProperty("total", leaves.size());
        counts.addProperty("approved", count(leaves, "1"));
        counts.addProperty("pending", count(leaves, "0"));
        counts.addProperty("disapproved", count(leaves, "2"));
        JsonArray rows = new JsonArray();
        for (JsonObject l : page(leaves, req)) {
            JsonObject row = new JsonObject();
            row.add("id", l.get("leave_id"));
            row.add("start_date", l.get("from_date"));
            row.add("end_date", l.get("to_date"));
            row.add("leave_reason", l.get("reason"));
            row.addProperty("classroom_name", className(Store.text(l, "class_id")));
            row.add("comment", l.get("remark"));
            row.add("created_at", l.get("created_at"));
            row.addProperty("days", days(Store.text(l, "from_date"), Store.text(l, "to_date")));
            row.add("is_approve", l.get("status"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("counts", counts);
        data.add("all_leave", rows);
        return ok("Leave list", "data", data);
    }

    /** Applies (leaveId null) or edits a pending leave; 0 is success, 1 an error message for the form. */
    private Object saveStudentLeave(Req req, String leaveId) {
        JsonObject student = member(req);
        if (student == null) return envelope(1, "Unknown user");
        String from = req.get("from_date");
        String to = req.get("to_date");
        if (days(from, to) < 1) return envelope(1, "The to date must not be before the from date");
        if (req.get("reason").trim().isEmpty()) return envelope(1, "Please fill the reason");
        if (store.first("classrooms", "class_id", req.get("class_id")) == null) return envelope(1, "Unknown class");
        JsonObject leave;
        if (leaveId == null) {
            leave = new JsonObject();
            leave.add("institute_id", student.get("institute_id"));
            leave.add("institute_user_id", student.get("institute_user_id"));
            leave.addProperty("year_id", req.get("year_id"));
            leave.addProperty("status", 0);
            leave.addProperty("remark", "");
            leave.addProperty("created_at", now());
        } else {
            leave = ownStudentLeave(student, leaveId);
            if (leave == null) return envelope(1, "Leave not found");
            if (!"0".equals(Store.text(leave, "status"))) return envelope(1, "Only a pending leave can be edited");
        }
        leave.addProperty("class_id", req.get("class_id"));
        leave.addProperty("from_date", from);
        leave.addProperty("to_date", to);
        leave.addProperty("reason", req.get("reason"));
        if (leaveId == null) store.add("student_leaves", "leave_id", leave);
        return envelope(0, leaveId == null ? "Leave applied successfully" : "Leave updated successfully");
    }

    /** The student (or parent) deletes a pending leave; staff delete any leave of their institute. */
    private Object deleteStudentLeave(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        JsonObject leave = staff(m) ? store.first("student_leaves", "leave_id", req.get("leave_id"))
                : ownStudentLeave(m, req.get("leave_id"));
        if (leave == null || !Store.text(leave, "institute_id").equals(Store.text(m, "institute_id")))
            return fail("Leave not found");
        if (!staff(m) && !"0".equals(Store.text(leave, "status"))) return fail("Only a pending leave can be deleted");
        store.list("student_leaves").remove(leave);
        return ok("Leave deleted successfully");
    }

    /**
     * Staff's list of the institute's student leaves: flag 0 pending, 1 approved, 2 rejected, 3 both processed;
     * search_param matches the student's name, roll number or class.
     */
    private Object studentManagementList(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Not authorised");
        String flag = req.get("flag", "0");
        String search = req.get("search_param").trim().toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : newestFirst(store.where("student_leaves", "institute_id", Store.text(m, "institute_id")))) {
            String status = Store.text(l, "status");
            boolean match = flag.equals("3") ? status.equals("1") || status.equals("2") : status.equals(flag);
            if (!match || !Store.text(l, "year_id").equals(req.get("year_id"))) continue;
            JsonObject row = studentRow(l);
            String text = (Store.text(row, "name") + " " + Store.text(row, "gr_no") + " " + Store.text(row, "classroom")).toLowerCase(Locale.US);
            if (search.isEmpty() || text.contains(search)) found.add(row);
        }
        JsonObject o = ok("Student leaves", "data", Store.array(page(found, req)));
        o.addProperty("sms_available", smsBalance(Store.text(m, "institute_id")));
        return o;
    }

    /**
     * Staff approve (flag 1) or reject (flag 2) a student's leave with a remark; the student is notified, and texted
     * when asked (send_sms the student, send_sms_parent1/2 the parents, send_sms_non only those without the app) while
     * the institute has SMS left.
     */
    private Object changeStudentStatus(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Not authorised");
        JsonObject leave = store.first("student_leaves", "leave_id", req.get("leave_id"));
        if (leave == null || !Store.text(leave, "institute_id").equals(Store.text(m, "institute_id")))
            return fail("Leave not found");
        String flag = req.get("flag");
        if (!flag.equals("1") && !flag.equals("2")) return fail("Unknown status");
        leave.addProperty("status", Integer.parseInt(flag));
        leave.addProperty("remark", req.get("remark"));
        leave.addProperty("updated_by", Store.text(m, "institute_user_id"));
        String text = "Your leave from " + Store.text(leave, "from_date") + " to " + Store.text(leave, "to_date")
                + (flag.equals("1") ? " is approved" : " is rejected") + ": " + req.get("remark");
        JsonObject student = store.first("members", "institute_user_id", Store.text(leave, "institute_user_id"));
        if (student != null) {
            notify(student, m, text, "lv", Store.text(leave, "leave_id"));
            List<JsonObject> parents = store.where("members", "children_id", Store.text(student, "institute_user_id"));
            List<JsonObject> recipients = new ArrayList<>();
            if (req.get("send_sms").equals("1")) recipients.add(student);
            if (req.get("send_sms_parent1").equals("1") && parents.size() > 0) recipients.add(parents.get(0));
            if (req.get("send_sms_parent2").equals("1") && parents.size() > 1) recipients.add(parents.get(1));
            for (JsonObject r : recipients) {
                if (req.get("send_sms_non").equals("1") && store.first("devices", "user_id", Store.text(r, "user_id")) != null)
                    continue;
                text(Store.text(m, "institute_id"), r, text);
            }
        }
        return ok(flag.equals("1") ? "Leave approved" : "Leave rejected");
    }

    private JsonObject studentRow(JsonObject l) {
        JsonObject student = store.first("members", "institute_user_id", Store.text(l, "institute_user_id"));
        JsonObject user = student == null ? null : store.first("users", "user_id", Store.text(student, "user_id"));
        JsonObject row = new JsonObject();
        row.add("leave_id", l.get("leave_id"));
        row.addProperty("user_id", Store.text(student, "user_id"));
        row.addProperty("name", Store.text(user, "name"));
        row.addProperty("gr_no", Store.text(student, "roll_no"));
        row.addProperty("classroom", className(Store.text(l, "class_id")));
        row.addProperty("date", Store.text(l, "from_date") + " to " + Store.text(l, "to_date"));
        row.add("created_at", l.get("created_at"));
        row.addProperty("days", days(Store.text(l, "from_date"), Store.text(l, "to_date")));
        row.add("reason", l.get("reason"));
        row.add("remark", l.get("remark"));
        row.add("status", l.get("status"));
        return row;
    }

    private JsonObject ownStudentLeave(JsonObject student, String leaveId) {
        JsonObject leave = store.first("student_leaves", "leave_id", leaveId);
        return leave != null && Store.text(leave, "institute_user_id").equals(Store.text(student, "institute_user_id")) ? leave : null;
    }

    // ---------------------------------------------------------------- faculty

    /** The teacher's job and leave groups, each with its allowance and what is left; status 1 when none is set. */
    private Object checkSetting(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        List<JsonObject> groups = store.where("leave_groups", "institute_id", Store.text(teacher, "institute_id"));
        if (groups.isEmpty()) return fail("No leave setting is made for you yet. Please ask the admin to set it.");
        JsonArray all = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject row = new JsonObject();
            row.add("job_category_id", g.get("id"));
            row.add("name", g.get("name"));
            row.addProperty("availbleLeave", Store.text(g, "total_leave"));
            row.addProperty("remainingLeave", number(remaining(teacher, g, null)));
            all.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("job_id", groups.get(0).get("job_id"));
        data.add("all_leave", all);
        return ok("Leave setting", "data", data);
    }

    /** The institute's leave reasons; hrms_id is the teacher's id in the staff register. */
    private Object leaveReasons(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        JsonObject o = ok("Leave reasons", "data", Store.array(store.where("leave_reasons", "institute_id", Store.text(teacher, "institute_id"))));
        o.add("hrms_id", teacher.get("institute_user_id"));
        return o;
    }

    /**
     * The days a leave counts: the days from startdate to enddate, less the half days is_partial_option_selected
     * asks for, plus the weekend days between this leave and another of the teacher's leaves that ends just before
     * it (applied_before) or starts just after it (applied_after).
     */
    private Object sandwichRule(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        String start = req.get("startdate");
        String end = req.get("enddate");
        if (days(start, end) < 1) return fail("Invalid dates");
        JsonObject data = sandwich(teacher, start, end, req.getInt("is_partial_option_selected", 0), null);
        return ok("Sandwich rule", "data", data);
    }

    /** Applies (leaveId null) or edits a pending leave; 0 is success, 1 an error message (such as an overlap). */
    private Object saveFacultyLeave(Req req, String leaveId) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return envelope(1, "Unknown user");
        String start = req.get("start_date");
        String end = req.get("end_date");
        if (days(start, end) < 1) return envelope(1, "The end date must not be before the start date");
        JsonObject group = store.first("leave_groups", "id", req.get("leave_group"));
        if (group == null) return envelope(1, "Please select a leave group");
        JsonObject leave = null;
        if (leaveId != null) {
            leave = store.first("faculty_leaves", "leave_id", leaveId);
            if (leave == null || !Store.text(leave, "institute_user_id").equals(Store.text(teacher, "institute_user_id")))
                return envelope(1, "Leave not found");
            if (!"0".equals(Store.text(leave, "is_approve"))) return envelope(1, "Only a pending leave can be edited");
        }
        for (JsonObject other : store.where("faculty_leaves", "institute_user_id", Store.text(teacher, "institute_user_id"))) {
            if (other == leave || "2".equals(Store.text(other, "is_approve")) || "3".equals(Store.text(other, "is_approve"))) continue;
            if (start.compareTo(Store.text(other, "end_date")) <= 0 && end.compareTo(Store.text(other, "start_date")) >= 0)
                return envelope(1, "You have already applied for leave on these dates");
        }
        double asked = parse(req.get("no_of_leave"));
        if (asked > remaining(teacher, group, leave)) return envelope(1, "Not enough " + Store.text(group, "name") + " left");
        if (leave == null) {
            leave = new JsonObject();
            leave.addProperty("random_no", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            leave.add("institute_id", teacher.get("institute_id"));
            leave.add("institute_user_id", teacher.get("institute_user_id"));
            leave.addProperty("year_id", req.get("year_id"));
            leave.addProperty("is_approve", 0);
            leave.addProperty("remark", "");
            leave.addProperty("updated_by", "");
            leave.addProperty("approved_date", "");
            leave.addProperty("created_at", now());
            leave.addProperty("attachment", "");
        }
        leave.addProperty("job_id", req.get("job_id"));
        leave.addProperty("leave_group", req.get("leave_group"));
        leave.addProperty("start_date", start);
        leave.addProperty("end_date", end);
        leave.addProperty("no_of_leave", asked);
        leave.addProperty("leave_reason", req.get("leave_reason"));
        leave.addProperty("leave_reason_id", req.get("leave_reason_id"));
        boolean oneDay = start.equals(end);
        int partial = oneDay ? req.getInt("duration", 0) : req.getInt("partial", 0);
        leave.addProperty("partial_leave", oneDay ? new String[]{"Full Day", "First Half", "Second Half"}[Math.min(Math.max(partial, 0), 2)]
                : new String[]{"None", "All", "Start date", "End date", "Start & End date"}[Math.min(Math.max(partial, 0), 4)]);
        leave.add("sandwitch_leave_details", sandwich(teacher, start, end, partial, leave));
        List<Req.Upload> files = req.files("attachment[]");
        if (!files.isEmpty()) leave.addProperty("attachment", store.keep(files.get(0)));
        if (leaveId == null) store.add("faculty_leaves", "leave_id", leave);
        return envelope(0, leaveId == null ? "Leave applied successfully" : "Leave updated successfully");
    }

    /** One page of the teacher's own leaves, newest first, with what is left of each leave group. */
    private Object facultyMyList(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        List<JsonObject> leaves = newestFirst(store.find("faculty_leaves",
                l -> Store.text(l, "institute_user_id").equals(Store.text(teacher, "institute_user_id"))
                        && Store.text(l, "year_id").equals(req.get("year_id"))));
        JsonArray counts = new JsonArray();
        for (JsonObject g : store.where("leave_groups", "institute_id", Store.text(teacher, "institute_id"))) {
            JsonObject row = new JsonObject();
            row.add("name", g.get("name"));
            row.addProperty("total", number(remaining(teacher, g, null)));
            counts.add(row);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject l : page(leaves, req)) {
            JsonObject row = facultyRow(l);
            row.add("id", l.get("leave_id"));
            row.add("start_date", l.get("start_date"));
            row.add("end_date", l.get("end_date"));
            row.add("leave_reason", l.get("leave_reason"));
            row.add("comment", l.get("remark"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("counts", counts);
        data.add("all_leave", rows);
        return ok("Leave list", "data", data);
    }

    /** The teacher's leave groups: the allowance and what is still available. */
    private Object leaveBalance(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        JsonArray rows = new JsonArray();
        for (JsonObject g : store.where("leave_groups", "institute_id", Store.text(teacher, "institute_id"))) {
            JsonObject row = new JsonObject();
            row.add("leave_group", g.get("name"));
            row.add("type", g.get("type"));
            row.addProperty("total_leave", Store.text(g, "total_leave"));
            row.addProperty("available_leaves", number(remaining(teacher, g, null)));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("leave_count", rows);
        return ok("Leave balance", "data", data);
    }

    /** The teacher cancels one of their own leaves that has not started yet. */
    private Object removeFacultyLeave(Req req) {
        JsonObject teacher = faculty(req);
        if (teacher == null) return fail("Unknown user");
        JsonObject leave = store.first("faculty_leaves", "random_no", req.get("randomId"));
        if (leave == null || !Store.text(leave, "institute_user_id").equals(Store.text(teacher, "institute_user_id")))
            return fail("Leave not found");
        String status = Store.text(leave, "is_approve");
        if (status.equals("2") || status.equals("3")) return fail("This leave is already " + (status.equals("2") ? "rejected" : "cancelled"));
        if (Store.text(leave, "start_date").compareTo(today()) < 0) return fail("A leave that has started can't be cancelled");
        leave.addProperty("is_approve", 3);
        return ok("Leave cancelled successfully");
    }

    /**
     * The admin's list of the institute's faculty leaves: flag 0 pending, 1 approved, 2 rejected, 3 cancelled, 4 all
     * processed; search_param matches the teacher's name or mobile.
     */
    private Object facultyManagementList(Req req) {
        JsonObject admin = member(req);
        if (admin == null || !"1".equals(Store.text(admin, "role_id"))) return fail("Not authorised");
        String flag = req.get("flag", "0");
        String search = req.get("search_param").trim().toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : newestFirst(store.where("faculty_leaves", "institute_id", Store.text(admin, "institute_id")))) {
            String status = Store.text(l, "is_approve");
            boolean match = flag.equals("4") ? !status.equals("0") : status.equals(flag);
            if (!match || !Store.text(l, "year_id").equals(req.get("year_id"))) continue;
            JsonObject row = facultyRow(l);
            if (!search.isEmpty() && !(Store.text(row, "name") + " " + Store.text(row, "mobile")).toLowerCase(Locale.US).contains(search))
                continue;
            row.addProperty("date", Store.text(l, "start_date") + " to " + Store.text(l, "end_date"));
            row.add("reason", l.get("leave_reason"));
            row.add("remark", l.get("remark"));
            found.add(row);
        }
        JsonObject o = ok("Faculty leaves", "data", Store.array(page(found, req)));
        o.addProperty("sms_available", smsBalance(Store.text(admin, "institute_id")));
        return o;
    }

    /** The admin approves (1), rejects (2) or cancels (3) a leave; the teacher is notified, and texted when asked. */
    private Object changeFacultyStatus(Req req, int status, String msg) {
        JsonObject admin = member(req);
        if (admin == null || !"1".equals(Store.text(admin, "role_id"))) return fail("Not authorised");
        JsonObject leave = store.first("faculty_leaves", "random_no", req.get("randomId"));
        if (leave == null || !Store.text(leave, "institute_id").equals(Store.text(admin, "institute_id")))
            return fail("Leave not found");
        if (Store.text(leave, "is_approve").equals(String.valueOf(status))) return fail("This leave is already in that status");
        JsonObject user = store.first("users", "user_id", Store.text(admin, "user_id"));
        leave.addProperty("is_approve", status);
        if (req.has("remark")) leave.addProperty("remark", req.get("remark"));
        leave.addProperty("updated_by", Store.text(user, "name"));
        leave.addProperty("approved_date", now().substring(0, 10));
        JsonObject teacher = store.first("members", "institute_user_id", Store.text(leave, "institute_user_id"));
        if (teacher != null) {
            String text = "Your " + Store.text(leave, "start_date") + " to " + Store.text(leave, "end_date") + " leave is "
                    + new String[]{"", "approved", "rejected", "cancelled"}[status];
            notify(teacher, admin, text, "lv", Store.text(leave, "leave_id"));
            if (req.get("send_sms").equals("1")) text(Store.text(admin, "institute_id"), teacher, text);
        }
        return ok(msg);
    }

    /** The fields both faculty lists show. */
    private JsonObject facultyRow(JsonObject l) {
        JsonObject teacher = store.first("members", "institute_user_id", Store.text(l, "institute_user_id"));
        JsonObject user = teacher == null ? null : store.first("users", "user_id", Store.text(teacher, "user_id"));
        JsonObject group = store.first("leave_groups", "id", Store.text(l, "leave_group"));
        JsonObject reason = store.first("leave_reasons", "id", Store.text(l, "leave_reason_id"));
        JsonObject row = new JsonObject();
        row.add("random_no", l.get("random_no"));
        row.addProperty("user_id", Store.text(teacher, "user_id"));
        row.addProperty("name", Store.text(user, "name"));
        row.addProperty("mobile", Store.text(user, "mobile"));
        row.add("created_at", l.get("created_at"));
        row.add("days", l.get("no_of_leave"));
        row.addProperty("leave_group", Store.text(group, "name"));
        row.addProperty("type", Store.text(group, "type"));
        row.add("partial_leave", l.get("partial_leave"));
        row.addProperty("leave_reason_selected", Store.text(reason, "reason_name"));
        row.add("attachment", l.get("attachment"));
        row.add("sandwitch_leave_details", l.get("sandwitch_leave_details"));
        row.add("updated_by", l.get("updated_by"));
        row.add("approved_date", l.get("approved_date"));
        row.add("is_approve", l.get("is_approve"));
        return row;
    }

    /** The teacher: by institute_user_id, or by the user id the apply screen sends under institute_user_id. */
    private JsonObject faculty(Req req) {
        JsonObject m = member(req);
        if (m != null) return m;
        for (JsonObject candidate : store.where("members", "user_id", req.get("institute_user_id"))) {
            if (!req.has("institute_id") || Store.text(candidate, "institute_id").equals(req.get("institute_id"))) return candidate;
        }
        return null;
    }

    /** The allowance of a group less the pending and approved leaves taken from it (but the one being edited). */
    private double remaining(JsonObject teacher, JsonObject group, JsonObject except) {
        double taken = 0;
        for (JsonObject l : store.where("faculty_leaves", "institute_user_id", Store.text(teacher, "institute_user_id"))) {
            String status = Store.text(l, "is_approve");
            if (l != except && Store.text(l, "leave_group").equals(Store.text(group, "id")) && (status.equals("0") || status.equals("1")))
                taken += parse(Store.text(l, "no_of_leave"));
        }
        return parse(Store.text(group, "total_leave")) - taken;
    }

    /** The sandwich rule for a leave from start to end (partial: the form's half-day option). */
    private JsonObject sandwich(JsonObject teacher, String start, String end, int partial, JsonObject except) {
        double total = days(start, end);
        if (start.equals(end)) {
            if (partial == 1 || partial == 2) total = 0.5;
        } else if (partial == 1) {
            total = total / 2;
        } else if (partial == 2 || partial == 3) {
            total -= 0.5;
        } else if (partial == 4) {
            total -= 1;
        }
        List<String> before = weekendNextTo(teacher, start, -1, except);
        List<String> after = weekendNextTo(teacher, end, 1, except);
        JsonObject breakups = new JsonObject();
        breakups.add("applied_before", GSON.toJsonTree(before));
        breakups.add("applied_after", GSON.toJsonTree(after));
        JsonObject data = new JsonObject();
        data.addProperty("sandwitch_applied", before.isEmpty() && after.isEmpty() ? 0 : 1);
        data.add("sandwitch_breakups", breakups);
        data.addProperty("total_applied_days_after_filter", number(total + before.size() + after.size()));
        return data;
    }

    /**
     * The weekend days right before (step -1) or after (step 1) the date, when the day beyond them is in another of
     * the teacher's pending or approved leaves.
     */
    private List<String> weekendNextTo(JsonObject teacher, String date, int step, JsonObject except) {
        List<String> weekend = new ArrayList<>();
        Calendar day = calendar(date);
        if (day == null) return weekend;
        day.add(Calendar.DATE, step);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            weekend.add(format(day));
            day.add(Calendar.DATE, step);
        }
        if (weekend.isEmpty()) return weekend;
        String beyond = format(day);
        for (JsonObject l : store.where("faculty_leaves", "institute_user_id", Store.text(teacher, "institute_user_id"))) {
            String status = Store.text(l, "is_approve");
            if (l == except || !(status.equals("0") || status.equals("1"))) continue;
            if (beyond.compareTo(Store.text(l, "start_date")) >= 0 && beyond.compareTo(Store.text(l, "end_date")) <= 0) {
                if (step < 0) Collections.reverse(weekend);
                return weekend;
            }
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- helpers

    private static boolean staff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return role.equals("1") || role.equals("2");
    }

    private int smsBalance(String instituteId) {
        JsonObject institute = store.first("institutes", "institute_id", instituteId);
        return (int) parse(Store.text(institute, "remaining_balance"));
    }

    /** Texts a member while the institute has SMS left, and counts it against the balance. */
    private void text(String instituteId, JsonObject recipient, String message) {
        JsonObject institute = store.first("institutes", "institute_id", instituteId);
        JsonObject user = store.first("users", "user_id", Store.text(recipient, "user_id"));
        int balance = smsBalance(instituteId);
        if (institute == null || user == null || balance <= 0) return;
        sms(Store.text(user, "mobile"), message);
        institute.addProperty("remaining_balance", balance - 1);
    }

    private String className(String classId) {
        return Store.text(store.first("classrooms", "class_id", classId), "class_name");
    }

    private static long count(List<JsonObject> leaves, String status) {
        return leaves.stream().filter(l -> Store.text(l, "status").equals(status)).count();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>(records);
        out.sort((a, b) -> Store.text(b, "created_at").compareTo(Store.text(a, "created_at")));
        return out;
    }

    private static <T> List<T> page(List<T> rows, Req req) {
        int from = Math.max(req.getInt("paginate", 0), 0) * PAGE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + PAGE, rows.size()));
    }

    /** The days from one yyyy-MM-dd date to another, both counted; 0 when they don't parse or are reversed. */
    private static int days(String from, String to) {
        Calendar a = calendar(from);
        Calendar b = calendar(to);
        if (a == null || b == null || b.before(a)) return 0;
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86_400_000.0) + 1;
    }

    private static Calendar calendar(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setLenient(false);
        try {
            Date d = f.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A count as the app shows it: "12" for whole numbers, "2.5" for half days. */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
