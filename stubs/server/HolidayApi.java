package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the holiday calendar (academic planner). The institute's classes and job titles
 * to pick an audience from; holidays and events (kind "holidays") and week-offs (kind "weekoffs"): created, edited,
 * removed and listed for a month or for the whole year, filtered by type, role, classes and job titles and by what
 * the asking member may see; notifications of a change to the members it concerns.
 * Kinds: job_titles (seeded), holidays, weekoffs.
 */
final class HolidayApi extends Api {
    private static final String[] ROLE_NAMES = {"", "Admin", "Staff", "Student", "Parent"};

    HolidayApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/holiday/get_classrooms_and_jobtitles", this::classesAndJobs);
        routes.put("/api/holiday/list1", this::list);
        routes.put("/api/holiday/create-update-holiday", this::createUpdate);
        routes.put("/api/holiday/add_update_weekoff", this::weekOff);
        routes.put("/api/holiday/remove-holiday", this::remove);
        routes.put("/api/holiday/send_create_holiday_notification", this::sendNotification);
    }

    /** The institute's classes (with their department) and job titles; list_type 1 only classes, 2 only job titles. */
    private Object classesAndJobs(Req req) {
        String institute = req.get("institute_id");
        int listType = req.getInt("list_type", 0);
        JsonArray classes = new JsonArray();
        JsonArray jobs = new JsonArray();
        for (JsonObject d : store.where("departments", "institute_id", institute)) {
            for (JsonObject c : store.where("classrooms", "department_id", Store.text(d, "id"))) {
                if (listType == 2) break;
                JsonObject row = new JsonObject();
                row.add("id", c.get("class_id"));
                row.add("class_name", c.get("class_name"));
                row.add("department_id", d.get("id"));
                row.add("department_name", d.get("name"));
                row.addProperty("role_id", 3);
                classes.add(row);
            }
        }
        if (listType != 1) {
            for (JsonObject j : store.where("job_titles", "institute_id", institute)) jobs.add(Store.copy(j));
        }
        JsonObject data = new JsonObject();
        data.add("classrooms", classes);
        data.add("jobtitles", jobs);
        return ok("Classes and job titles", "data", data);
    }

    /**
     * Holidays and events of a month (month and year sent) or of the whole year, and the week-offs; each filtered by
     * the types, the role filter, the classes and job titles sent, and by what the member may see.
     */
    private Object list(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String role = Store.text(m, "role_id");
        boolean admin = "1".equals(role);
        String viewerRole = req.has("roleId") ? req.get("roleId") : role;
        List<String> types = ids(req.get("type"));
        String filterRole = req.get("filter_role");
        List<String> classes = ids(req.get("classroom_ids"));
        List<String> jobs = ids(req.get("jobtitle_ids"));
        String month = req.get("month");
        String year = req.get("year");

        List<JsonObject> holidays = new ArrayList<>();
        for (JsonObject h : store.where("holidays", "institute_id", Store.text(m, "institute_id"))) {
            if (!sameYear(h, req) || !types.isEmpty() && !types.contains(Store.text(h, "type"))) continue;
            if (!admin && !ids(Store.text(h, "roles")).contains(viewerRole)) continue;
            if (!audience(h, filterRole, classes, jobs)) continue;
            if (!month.isEmpty() && !year.isEmpty() && !inMonth(h, Integer.parseInt(year), Integer.parseInt(month))) continue;
            holidays.add(h);
        }
        holidays.sort((a, b) -> Store.text(a, "start").compareTo(Store.text(b, "start")));
        JsonArray data = new JsonArray();
        for (JsonObject h : holidays) data.add(holidayRow(h));

        JsonArray weekOffs = new JsonArray();
        for (JsonObject w : store.where("weekoffs", "institute_id", Store.text(m, "institute_id"))) {
            JsonObject row = weekOffRow(w);
            if (!sameYear(w, req) || !types.isEmpty() && !types.contains(Store.text(row, "type"))) continue;
            if (!admin && !ids(Store.text(w, "roles")).contains(viewerRole)) continue;
            if (!audience(w, filterRole, classes, jobs)) continue;
            weekOffs.add(row);
        }

        JsonObject o = ok(data.size() == 0 && weekOffs.size() == 0 ? "No holiday found" : "Holidays");
        o.add("data", data);
        o.add("weekoff_data", weekOffs);
        o.addProperty("all_class_rights", admin);
        boolean manage = admin || "2".equals(role);
        o.addProperty("holiday_create_rights", manage);
        o.addProperty("holiday_update_rights", manage);
        o.addProperty("holiday_delete_rights", manage);
        return o;
    }

    /** Creates a holiday or event, or updates the one whose id is sent as hdn_holiday_id. */
    private Object createUpdate(Req req) {
        JsonObject m = member(req);
        if (m == null) return created(1, "Unknown user", "");
        if (req.get("title").trim().isEmpty() || parse(req.get("start_date")) == null || parse(req.get("end_date")) == null) {
            return created(1, "Title, start date and end date are required", "");
        }
        if (parse(req.get("end_date")).before(parse(req.get("start_date")))) {
            return created(1, "The end date is before the start date", "");
        }
        JsonObject h = req.has("hdn_holiday_id") ? store.first("holidays", "id", req.get("hdn_holiday_id")) : null;
        boolean update = h != null;
        if (!update) {
            h = new JsonObject();
            h.add("institute_id", m.get("institute_id"));
            h.addProperty("year_id", req.get("year_id"));
            h.add("created_by", m.get("institute_user_id"));
            h.addProperty("type", req.get("type"));
            h.addProperty("is_halfday", req.get("make_halfday", "0"));
            h.addProperty("make_holiday", req.get("make_holiday", "0"));
        }
        h.addProperty("title", req.get("title").trim());
        h.addProperty("description", req.get("description"));
        h.addProperty("start", req.get("start_date"));
        h.addProperty("end", req.get("end_date"));
        h.addProperty("roles", req.get("role"));
        h.addProperty("classroom_ids", req.get("student_classrooms"));
        h.addProperty("jobtitle_ids", req.get("jobtitles"));
        if (!update) store.add("holidays", "id", h);
        String kind = "4".equals(Store.text(h, "type")) ? "Event" : "Holiday";
        return created(0, kind + (update ? " updated successfully" : " created successfully"), Store.text(h, "id"));
    }

    /** Creates a week-off, or updates the one whose id is sent as weekoff_id. */
    private Object weekOff(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        if (req.get("day_name").isEmpty() || req.get("day_type").isEmpty()) return fail("Select the day and the day type");
        JsonObject w = req.has("weekoff_id") ? store.first("weekoffs", "id", req.get("weekoff_id")) : null;
        boolean update = w != null;
        if (!update) {
            w = new JsonObject();
            w.add("institute_id", m.get("institute_id"));
            w.addProperty("year_id", req.get("year_id"));
            w.add("created_by", m.get("institute_user_id"));
        }
        w.addProperty("day_name", req.get("day_name"));
        w.addProperty("day_type", req.get("day_type"));
        w.addProperty("day_frequency", "0".equals(req.get("day_type")) ? "" : req.get("day_frequency"));
        w.addProperty("classroom_ids", req.get("student_class"));
        w.addProperty("jobtitle_ids", req.get("role"));
        List<String> roles = new ArrayList<>();
        if (!ids(req.get("student_class")).isEmpty() || ids(req.get("role")).contains("-3")) roles.add("3");
        if (ids(req.get("role")).stream().anyMatch(id -> !"-3".equals(id))) roles.add("2");
        w.addProperty("roles", String.join(",", roles));
        if (!update) store.add("weekoffs", "id", w);
        return ok(update ? "Week off updated successfully" : "Week off created successfully");
    }

    /** Removes a holiday or event, or a week-off (is_week_off 1). */
    private Object remove(Req req) {
        String kind = "1".equals(req.get("is_week_off")) ? "weekoffs" : "holidays";
        JsonObject h = store.first(kind, "id", req.get("holiday_id"));
        if (h == null || !Store.text(h, "institute_id").equals(req.get("institute_id"))) return fail("Holiday not found");
        store.remove(kind, "id", req.get("holiday_id"));
        return ok("weekoffs".equals(kind) ? "Week off deleted successfully" : "Holiday deleted successfully");
    }

    /** Tells the members a new, changed or removed holiday concerns, except the sender. */
    private Object sendNotification(Req req) {
        JsonObject sender = member(req);
        if (sender == null) return fail("Unknown user");
        String action = req.get("create_update_delete");
        List<String> roles = new ArrayList<>();
        String text;
        String id = ids(req.get("holidayId")).isEmpty() ? "" : ids(req.get("holidayId")).get(0);
        JsonObject h = store.first("holidays", "id", id);
        if (h != null && !"delete".equals(action)) {
            roles = ids(Store.text(h, "roles"));
            String kind = "4".equals(Store.text(h, "type")) ? "Event" : "Holiday";
            text = kind + ("update".equals(action) ? " updated: " : ": ") + Store.text(h, "title") + " ("
                    + Store.text(h, "start") + " to " + Store.text(h, "end") + ")";
        } else {
            text = "An entry of the academic planner was removed";
        }
        int sent = 0;
        for (JsonObject member : store.where("members", "institute_id", Store.text(sender, "institute_id"))) {
            String role = Store.text(member, "role_id");
            boolean concerned = roles.isEmpty() || roles.contains(role) || "4".equals(role) && roles.contains("3");
            if (!concerned || Store.text(member, "institute_user_id").equals(Store.text(sender, "institute_user_id"))) continue;
            notify(member, sender, text, "hldevt", id);
            sent++;
        }
        return ok("Notification sent to " + sent + " members");
    }

    private static JsonObject created(int success, String msg, String ids) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.addProperty("holiday_ids", ids);
        return o;
    }

    /** Whether a holiday or week-off is for the audience the filter asks for (role 1 students, 2 staff; classes, job titles). */
    private static boolean audience(JsonObject h, String filterRole, List<String> classes, List<String> jobs) {
        List<String> roles = ids(Store.text(h, "roles"));
        if ("1".equals(filterRole) && !roles.contains("3") || "2".equals(filterRole) && !roles.contains("2")) return false;
        if (classes.isEmpty() && jobs.isEmpty()) return true;
        for (String c : ids(Store.text(h, "classroom_ids"))) if (classes.contains(c)) return true;
        for (String j : ids(Store.text(h, "jobtitle_ids"))) if (jobs.contains(j)) return true;
        return false;
    }

    private static boolean sameYear(JsonObject h, Req req) {
        return !req.has("year_id") || Store.text(h, "year_id").isEmpty() || Store.text(h, "year_id").equals(req.get("year_id"));
    }

    /** Whether the holiday has a day in the given month. */
    private static boolean inMonth(JsonObject h, int year, int month) {
        String first = String.format(Locale.US, "%04d-%02d-01", year, month);
        String last = String.format(Locale.US, "%04d-%02d-31", year, month);
        return Store.text(h, "start").compareTo(last) <= 0 && Store.text(h, "end").compareTo(first) >= 0;
    }

    private JsonObject holidayRow(JsonObject h) {
        JsonObject row = new JsonObject();
        row.add("id", h.get("id"));
        row.add("title", h.get("title"));
        row.add("description", h.get("description"));
        row.add("start", h.get("start"));
        row.add("end", h.get("end"));
        row.addProperty("type", Integer.parseInt(Store.text(h, "type")));
        boolean half = "1".equals(Store.text(h, "is_halfday"));
        Date start = parse(Store.text(h, "start"));
        Date end = parse(Store.text(h, "end"));
        long days = (end.getTime() - start.getTime()) / (24L * 3600 * 1000) + 1;
        row.addProperty("days", half ? days / 2.0 : days);
        row.addProperty("is_halfday", half ? 1 : 0);
        row.addProperty("is_week_off", 0);
        row.addProperty("day_name", new SimpleDateFormat("EEEE", Locale.ENGLISH).format(start));
        row.addProperty("day_type", "");
        row.addProperty("day_frequency", "");
        audienceFields(h, row);
        return row;
    }

    private JsonObject weekOffRow(JsonObject w) {
        JsonObject row = new JsonObject();
        row.add("id", w.get("id"));
        String dayType = Store.text(w, "day_type");
        row.addProperty("type", "2".equals(dayType) ? 2 : 3);
        row.addProperty("is_halfday", "2".equals(dayType) ? 1 : 0);
        row.addProperty("is_week_off", 1);
        String day = Store.text(w, "day_name");
        row.addProperty("day_name", day.isEmpty() ? day : day.substring(0, 1).toUpperCase(Locale.ROOT) + day.substring(1));
        row.addProperty("day_type", dayType);
        row.add("day_frequency", w.get("day_frequency"));
        audienceFields(w, row);
        return row;
    }

    /** The class names and ids, job title ids and roles of a holiday or week-off, in the keys the app reads. */
    private void audienceFields(JsonObject h, JsonObject row) {
        List<String> names = new ArrayList<>();
        for (String id : ids(Store.text(h, "classroom_ids"))) {
            JsonObject c = store.first("classrooms", "class_id", id);
            if (c != null) names.add(Store.text(c, "class_name"));
        }
        row.addProperty("applied_classrooms", String.join(", ", names));
        row.addProperty("applied_classrooms_ids", String.join(",", ids(Store.text(h, "classroom_ids"))));
        row.addProperty("job_title_ids", String.join(",", ids(Store.text(h, "jobtitle_ids"))));
        JsonArray roles = new JsonArray();
        for (String r : ids(Store.text(h, "roles"))) {
            JsonObject role = new JsonObject();
            role.addProperty("role_id", Integer.parseInt(r));
            role.addProperty("role_name", Integer.parseInt(r) < ROLE_NAMES.length ? ROLE_NAMES[Integer.parseInt(r)] : r);
            roles.add(role);
        }
        row.add("user_role", roles);
    }

    /** "3, 7,9" as ["3", "7", "9"]; nothing for an empty text. */
    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(text.split(","))) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static Date parse(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
