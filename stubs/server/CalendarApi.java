/*
 * Maps calendar, target, template and delivery-report routes to handlers that look up the calling
 * member, check its role and read or change JSON records held in the store in place. Events, notes
 * and targets all pass through save, which copies the form fields and uploaded files and, only on
 * creation, checks the SMS recipients against the institute's remaining balance, texts and logs
 * them, deducts the count, stores the record and notifies its students and their parents. Creation
 * also gives the record empty going and seen maps and an SMS log, which detail, going, the going
 * list, the month list and the delivery reports later read, and opening a detail adds the viewer
 * to seen, which is where the app view counts come from. A target's per-student results, written
 * by saveTargetStatus into target_status, feed the counts in the target details and the rows of
 * the target audience list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the calendar module. Events, notes, homework notes, adverts and targets
 * (schedule_type 1, 2, 4, 5, 21) that staff send to classes or to picked students and parents: created and updated
 * (form or multipart with attachments; the SMS options text the audience within the institute's SMS balance),
 * their details as each member sees them, going / not going / maybe, deletion, delivery reports (audience, app views,
 * texts), who is going, the class members to pick from, and a target's completion per student.
 * Message templates of an institute (listed newest first, paged by offset and limit; staff create them, their author
 * or an admin edits or removes them).
 * Kinds: calendar_events (schedule_id, institute_id, year_id, created_by (institute_user_id), schedule_type, title,
 * description, schedule_date, start_time, end_time, address, e_lat, e_long, web_url, class_ids, subject_ids, audience
 * (picked students and parents), send_sms / send_sms_parent / send_sms_none, sms_deducted, is_published,
 * future_publish_time, attachment, going and seen (institute_user_id: status / time), sms_log; targets also target_id,
 * faculty_id and target_status (institute_user_id: status, ratings, due_date, due_time));
 * event_templates (id, institute_id, user_id of the author, year_id, title, description).
 */
final class CalendarApi extends Api {

    CalendarApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/calendar/list_event_template", this::templates);
        routes.put("/api/calendar/create_event_template", this::createTemplate);
        routes.put("/api/calendar/update_event_template", this::updateTemplate);
        routes.put("/api/calendar/remove_event_template", this::removeTemplate);
        routes.put("/api/calendar/create_event_notes", this::createEvent);
        routes.put("/api/calendar/update_event", this::updateEvent);
        routes.put("/api/target/add_target", this::createTarget);
        routes.put("/api/target/update_target", this::updateTarget);
        routes.put("/api/calendar/event_list", this::month);
        routes.put("/api/calendar/event_detail", this::detail);
        routes.put("/api/calendar/event_going", this::going);
        routes.put("/api/calendar/event_going_list", this::goingList);
        routes.put("/api/calendar/remove_event", this::remove);
        routes.put("/api/delivery_report2", this::deliveryReport);
        routes.put("/api/delivery_report_audience2", this::deliveryAudience);
        routes.put("/api/delivery_smsdata", this::deliverySms);
        routes.put("/calendar/class_member_info.php", this::classMembers);
        routes.put("/api/target/get_target_audience", this::targetAudience);
        routes.put("/api/target/save_student_status", this::saveTargetStatus);
    }

    /** Admins and faculty write events, notes, targets and templates. */
    private static boolean staff(JsonObject member) {
        String role = Store.text(member, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private static boolean admin(JsonObject member) {
        return "1".equals(Store.text(member, "role_id"));
    }

    private Object templates(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        List<JsonObject> all = store.where("event_templates", "institute_id", Store.text(m, "institute_id"));
        Collections.reverse(all);
        int offset = Math.max(0, req.getInt("offset", 0));
        int limit = Math.max(1, req.getInt("limit", 40));
        // Status 1 tells the list there is nothing more to page in
        if (offset >= all.size() && offset > 0) return fail("No more templates");
        JsonObject answer = ok("Templates", "events", Store.array(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))));
        answer.addProperty("is_create_template", staff(m) ? 1 : 0);
        // An admin may change every template, others only their own
        answer.addProperty("is_update_template", admin(m) ? 1 : 0);
        return answer;
    }

    private Object createTemplate(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("You can't create templates");
        if (!req.has("title") || !req.has("description")) return fail("Title and description are required");
        JsonObject t = new JsonObject();
        t.add("institute_id", m.get("institute_id"));
        t.add("user_id", m.get("user_id"));
        t.addProperty("year_id", req.get("year_id"));
        t.addProperty("title", req.get("title"));
        t.addProperty("description", req.get("description"));
        store.add("event_templates", "id", t);
        return ok("Template created");
    }

    /** The template the member may change, or null. */
    private JsonObject ownTemplate(Req req, JsonObject m) {
        JsonObject t = store.first("event_templates", "id", req.get("template_id"));
        if (t == null || m == null || !Store.text(t, "institute_id").equals(Store.text(m, "institute_id"))) return null;
        return admin(m) || Store.text(t, "user_id").equals(Store.text(m, "user_id")) ? t : null;
    }

    private Object updateTemplate(Req req) {
        JsonObject t = ownTemplate(req, member(req));
        if (t == null) return fail("Template not found");
        if (!req.has("title") || !req.has("description")) return fail("Title and description are required");
        t.addProperty("title", req.get("title"));
        t.addProperty("description", req.get("description"));
        return ok("Template updated");
    }

    private Object removeTemplate(Req req) {
        JsonObject t = ownTemplate(req, member(req));
        if (t == null) return fail("Template not found");
        store.list("event_templates").remove(t);
        return ok("Template removed");
    }

    // ---- events, notes, adverts and targets

    private static final String[] TYPE_NAMES = {"", "Event", "Note", "Exam", "Homework", "Advert"};

    private static String typeName(JsonObject e) {
        String type = Store.text(e, "schedule_type");
        if ("21".equals(type)) return "Target";
        int t = type.isEmpty() ? 1 : Integer.parseInt(type);
        return t < TYPE_NAMES.length ? TYPE_NAMES[t] : "Event";
    }

    private JsonObject event(String id) {
        return store.first("calendar_events", "schedule_id", id);
    }

    private String name(JsonObject member) {
        JsonObject user = member == null ? null : store.first("users", "user_id", Store.text(member, "user_id"));
        return user == null ? "" : Store.text(user, "name");
    }

    private String mobile(JsonObject member) {
        JsonObject user = member == null ? null : store.first("users", "user_id", Store.text(member, "user_id"));
        return user == null ? "" : Store.text(user, "mobile");
    }

    private JsonObject memberById(String instituteUserId) {
        return store.first("members", "institute_user_id", instituteUserId);
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : list.replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** The students an event goes to: the picked ones, else every student of its classes. */
    private List<JsonObject> students(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e.has("audience") && e.getAsJsonArray("audience").size() > 0) {
            for (JsonElement a : e.getAsJsonArray("audience")) {
                JsonObject m = memberById(Store.text(a.getAsJsonObject(), "user_id"));
                if (m != null) out.add(m);
            }
            return out;
        }
        List<String> classes = ids(Store.text(e, "class_ids"));
        return store.find("members", m -> "3".equals(Store.text(m, "role_id"))
                && Store.text(m, "institute_id").equals(Store.text(e, "institute_id")) && classes.contains(Store.text(m, "class_id")));
    }

    /** The parents of those students. */
    private List<JsonObject> parents(List<JsonObject> students) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students) {
            out.addAll(store.where("members", "children_id", Store.text(s, "institute_user_id")));
        }
        return out;
    }

    /** Staff of the institute see all its events; students and parents those that go to them or their child. */
    private boolean sees(JsonObject m, JsonObject e) {
        if (!Store.text(m, "institute_id").equals(Store.text(e, "institute_id"))) return false;
        if (staff(m)) return true;
        String me = "4".equals(Store.text(m, "role_id")) ? Store.text(m, "children_id") : Store.text(m, "institute_user_id");
        for (JsonObject s : students(e)) {
            if (Store.text(s, "institute_user_id").equals(me)) return true;
        }
        return false;
    }

    private static boolean mayChange(JsonObject m, JsonObject e) {
        return admin(m) || Store.text(m, "institute_user_id").equals(Store.text(e, "created_by"));
    }

    /** The texts an event's SMS options send: students with send_sms (or ticked in the picked audience), parents with send_sms_parent. */
    private List<JsonObject> textRecipients(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        if (e.has("audience") && e.getAsJsonArray("audience").size() > 0) {
            for (JsonElement a : e.getAsJsonArray("audience")) {
                JsonObject pick = a.getAsJsonObject();
                JsonObject student = memberById(Store.text(pick, "user_id"));
                if (student == null) continue;
                if ("1".equals(Store.text(pick, "student_send_status"))) out.add(student);
                if ("1".equals(Store.text(pick, "parent_send_status"))) out.addAll(parents(Collections.singletonList(student)));
            }
            return out;
        }
        List<JsonObject> students = students(e);
        if ("1".equals(Store.text(e, "send_sms"))) out.addAll(students);
        if ("1".equals(Store.text(e, "send_sms_parent"))) out.addAll(parents(students));
        return out;
    }

    private static final String[] EVENT_FIELDS = {"title", "description", "schedule_date", "start_time", "end_time",
            "address", "display_address", "e_lat", "e_long", "web_url", "notify_at", "timestamp_key", "department_ids",
            "send_sms", "send_sms_parent", "send_sms_none", "subject_ids"};

    private Object createEvent(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("You can't create events");
        if (!req.has("title")) return fail("Title is required");
        JsonObject e = new JsonObject();
        e.add("institute_id", m.get("institute_id"));
        e.addProperty("year_id", req.get("year_id"));
        e.add("created_by", m.get("institute_user_id"));
        e.addProperty("schedule_type", req.get("schedule_type", "1"));
        e.addProperty("class_ids", req.get("class_id"));
        e.add("audience", audience(req.get("data")));
        if (!req.has("schedule_date")) e.addProperty("schedule_date", now().substring(0, 10));
        return save(req, m, e, true);
    }

    private Object updateEvent(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("schedule_id"));
        if (m == null || e == null || !mayChange(m, e)) return fail("Event not found");
        for (String file : ids(req.get("del_attachments"))) {
            JsonArray kept = new JsonArray();
            for (JsonElement a : e.getAsJsonArray("attachment")) {
                if (!file.equals(Store.text(a.getAsJsonObject(), "id"))) kept.add(a);
            }
            e.add("attachment", kept);
        }
        return save(req, m, e, false);
    }

    /** Picked audience sent as "data": [{user_id, parent_id, student_send_status, parent_send_status, ...}]. */
    private static JsonArray audience(String data) {
        if (data.trim().startsWith("[")) return JsonParser.parseString(data).getAsJsonArray();
        return new JsonArray();
    }

    /** Keeps the form's fields and files; a new record texts the audience (within the balance) and notifies it. */
    private Object save(Req req, JsonObject m, JsonObject e, boolean created) {
        for (String field : EVENT_FIELDS) {
            if (req.has(field)) e.addProperty(field, req.get(field));
        }
        if (!e.has("attachment")) e.add("attachment", new JsonArray());
        for (Req.Upload file : req.files()) {
            JsonObject a = new JsonObject();
            a.addProperty("id", e.getAsJsonArray("attachment").size() + 1);
            a.addProperty("file_name", file.fileName);
            a.addProperty("file_path", store.keep(file));
            a.addProperty("type", file.contentType);
            e.getAsJsonArray("attachment").add(a);
        }
        JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
        int balance = institute.get("remaining_balance").getAsInt();
        if (created) {
            List<JsonObject> texts = textRecipients(e);
            if (texts.size() > balance) return fail("Not enough SMS balance");
            e.addProperty("is_published", "1");
            e.addProperty("created_at", now());
            e.add("going", new JsonObject());
            e.add("seen", new JsonObject());
            JsonArray log = new JsonArray();
            for (JsonObject r : texts) {
                sms(mobile(r), Store.text(e, "title") + ": " + Store.text(e, "description"));
                JsonObject line = new JsonObject();
                line.add("institute_user_id", r.get("institute_user_id"));
                line.addProperty("d_desc", "Delivered");
                line.addProperty("d_time", now());
                log.add(line);
            }
            e.add("sms_log", log);
            e.addProperty("sms_deducted", texts.size());
            balance -= texts.size();
            institute.addProperty("remaining_balance", balance);
            store.add("calendar_events", "schedule_id", e);
            if ("21".equals(Store.text(e, "schedule_type"))) e.addProperty("target_id", e.get("schedule_id").getAsInt());
            List<JsonObject> students = students(e);
            List<JsonObject> everyone = new ArrayList<>(students);
            everyone.addAll(parents(students));
            for (JsonObject r : everyone) {
                notify(r, m, typeName(e) + ": " + Store.text(e, "title"), "1".equals(Store.text(e, "schedule_type")) ? "nenc" : "nnp",
                        Store.text(e, "schedule_id"));
            }
        }
        JsonObject answer = ok(typeName(e) + (created ? " created" : " updated"));
        answer.add("schedule_id", e.get("schedule_id"));
        answer.addProperty("schedule_type", Store.text(e, "schedule_type"));
        answer.addProperty("remaining_sms", balance);
        return answer;
    }

    /** A target (type 21): target_name, target_desc, due_date, due_time, classroom_id, subject_ids, faculty_id. */
    private Object createTarget(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("You can't create targets");
        if (!req.has("target_name")) return fail("Title is required");
        JsonObject e = new JsonObject();
        e.add("institute_id", m.get("institute_id"));
        e.addProperty("year_id", req.get("year_id"));
        e.add("created_by", m.get("institute_user_id"));
        e.addProperty("schedule_type", "21");
        e.addProperty("class_ids", req.get("classroom_id"));
        e.add("audience", new JsonArray());
        e.addProperty("faculty_id", req.get("faculty_id", Store.text(m, "institute_user_id")));
        e.addProperty("send_sms", req.get("send_sms_student"));
        e.add("target_status", new JsonObject());
        target(req, e);
        return save(req, m, e, true);
    }

    private Object updateTarget(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("target_id"));
        if (m == null || e == null || !mayChange(m, e)) return fail("Target not found");
        target(req, e);
        return save(req, m, e, false);
    }

    private static void target(Req req, JsonObject e) {
        if (req.has("target_name")) e.addProperty("title", req.get("target_name"));
        if (req.has("target_desc")) e.addProperty("description", req.get("target_desc"));
        if (req.has("due_date")) e.addProperty("schedule_date", req.get("due_date"));
        if (req.has("due_time")) e.addProperty("start_time", req.get("due_time"));
        if (req.has("subject_ids")) e.addProperty("subject_ids", req.get("subject_ids"));
    }

    private List<JsonObject> classes(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(Store.text(e, "class_ids"))) {
            JsonObject c = store.first("classrooms", "class_id", id);
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The institute flag behind each calendar action, in the order of MENU_FLAGS. */
    private static final String[][] MENU_FLAGS = {{"showEvent", "create_event_enabled"}, {"showNote", "sms_enabled"},
            {"showHomeWork", "homework_enabled"}, {"showTarget", "create_target_enabled"}, {"showAttendence", "attendance_enabled"},
            {"showExamMark", "exam_marks_enabled"}, {"showAttAna", "attendance_analysis_enabled"},
            {"showExamAna", "result_analysis_enabled"}, {"showReport", "progress_report_enabled"}};

    /**
     * One page (offset, limit) of the items of a month (month, year) the member sees, with the actions the member may
     * take: staff those the institute enables; students and parents only the analyses and the report.
     */
    private Object month(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String prefix = req.get("year") + "-" + req.get("month") + "-";
        List<JsonObject> items = store.find("calendar_events", e -> sees(m, e) && Store.text(e, "schedule_date").startsWith(prefix));
        items.sort((a, b) -> (Store.text(b, "schedule_date") + Store.text(b, "start_time")).compareTo(Store.text(a, "schedule_date") + Store.text(a, "start_time")));
        int offset = Math.max(0, req.getInt("offset", 0));
        int limit = Math.max(1, req.getInt("limit", 10));
        JsonArray data = new JsonArray();
        for (JsonObject e : items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"schedule_id", "schedule_type", "title", "description", "start_time", "web_url"}) {
                row.addProperty(field, Store.text(e, field));
            }
            row.addProperty("event_date", Store.text(e, "schedule_date"));
            row.addProperty("day_event", Store.text(e, "start_time").isEmpty() ? 0 : 1);
            JsonArray classList = new JsonArray();
            for (JsonObject c : classes(e)) {
                JsonObject cl = new JsonObject();
                cl.add("class_id", c.get("class_id"));
                cl.addProperty("class_name", Store.text(c, "class_name"));
                classList.add(cl);
            }
            row.add("class_list", classList);
            row.addProperty("create_by", name(memberById(Store.text(e, "created_by"))));
            row.addProperty("isPublished", Store.text(e, "is_published").isEmpty() ? 1 : Integer.parseInt(Store.text(e, "is_published")));
            row.addProperty("app_views", viewers(e).size());
            row.addProperty("sms_delivered", e.getAsJsonArray("sms_log").size());
            data.add(row);
        }
        JsonObject answer = ok("Calendar", "data", data);
        answer.addProperty("total_events", items.size());
        answer.addProperty("month", req.get("month"));
        JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
        answer.add("remaining_sms", institute.get("remaining_balance"));
        answer.addProperty("can_see_delivery", staff(m) ? "1" : "0");
        for (String[] flag : MENU_FLAGS) {
            boolean enabled = "1".equals(Store.text(institute, flag[1]));
            boolean forRole = staff(m) || flag[0].equals("showAttAna") || flag[0].equals("showExamAna") || flag[0].equals("showReport");
            answer.addProperty(flag[0], enabled && forRole ? 1 : 0);
        }
        return answer;
    }

    /** One event as EventDetails reads it, for this member; opening it counts as a view. */
    private Object detail(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("event_id"));
        if (m == null || e == null || !sees(m, e)) return fail("Event not found");
        String me = Store.text(m, "institute_user_id");
        if (!e.getAsJsonObject("seen").has(me)) e.getAsJsonObject("seen").addProperty(me, now());
        JsonObject o = Store.copy(e);
        o.remove("going");
        o.remove("seen");
        o.remove("sms_log");
        o.remove("audience");
        o.remove("target_status");
        JsonArray classList = new JsonArray();
        for (JsonObject c : classes(e)) {
            JsonObject row = new JsonObject();
            row.addProperty("class_id", Store.text(c, "class_id"));
            row.addProperty("class_name", Store.text(c, "class_name"));
            classList.add(row);
        }
        o.add("class_list", classList);
        o.addProperty("create_by", name(memberById(Store.text(e, "created_by"))));
        o.addProperty("can_sms", staff(m) ? 1 : 0);
        o.addProperty("can_edit", mayChange(m, e) ? 1 : 0);
        o.addProperty("can_delete", mayChange(m, e) ? 1 : 0);
        o.addProperty("isPublished", Store.text(e, "is_published"));
        int goingCount = 0;
        for (Map.Entry<String, JsonElement> g : e.getAsJsonObject("going").entrySet()) {
            if ("1".equals(g.getValue().getAsString())) goingCount++;
        }
        o.addProperty("going_count", goingCount);
        JsonObject mine = e.getAsJsonObject("going");
        o.addProperty("event_going_status", mine.has(me) ? mine.get(me).getAsInt() : 0);
        if (e.has("target_status")) o.add("target_details", targetDetails(e, m, req.get("student_id")));
        return o;
    }

    private JsonObject targetDetails(JsonObject e, JsonObject m, String studentId) {
        JsonObject t = new JsonObject();
        t.add("target_id", e.get("target_id"));
        t.addProperty("assigned_faculty", name(memberById(Store.text(e, "faculty_id"))));
        int[] counts = new int[4];
        for (JsonObject s : students(e)) counts[status(e, Store.text(s, "institute_user_id"))]++;
        t.addProperty("pending_count", counts[0]);
        t.addProperty("completed", counts[1]);
        t.addProperty("partial_completed", counts[2]);
        t.addProperty("not_completed", counts[3]);
        t.addProperty("show_mark_status", staff(m) ? 1 : 0);
        String student = "4".equals(Store.text(m, "role_id")) ? (studentId.isEmpty() ? Store.text(m, "children_id") : studentId) : Store.text(m, "institute_user_id");
        boolean audience = false;
        for (JsonObject s : students(e)) audience |= Store.text(s, "institute_user_id").equals(student);
        t.addProperty("is_audience", audience ? 1 : 0);
        if (audience) {
            JsonObject st = e.getAsJsonObject("target_status").getAsJsonObject(student);
            t.addProperty("status", st == null ? "0" : Store.text(st, "status"));
            t.addProperty("ratings", st == null ? "" : Store.text(st, "ratings"));
            t.addProperty("student_name", name(memberById(student)));
        }
        return t;
    }

    /** A student's target status: 0 pending, 1 completed, 2 partial, 3 not completed. */
    private static int status(JsonObject e, String student) {
        JsonObject st = e.getAsJsonObject("target_status").getAsJsonObject(student);
        return st == null ? 0 : st.get("status").getAsInt();
    }

    private Object going(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("event_id"));
        if (m == null || e == null || !sees(m, e)) return fail("Event not found");
        int status = req.getInt("status", 0);
        if (status < 1 || status > 3) return fail("Unknown status");
        e.getAsJsonObject("going").addProperty(Store.text(m, "institute_user_id"), status);
        return ok("Your response is saved");
    }

    private Object goingList(Req req) {
        JsonObject e = event(req.get("event_id"));
        if (e == null) return fail("Event not found");
        JsonArray users = new JsonArray();
        for (Map.Entry<String, JsonElement> g : e.getAsJsonObject("going").entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", name(memberById(g.getKey())));
            row.addProperty("going_status", g.getValue().getAsInt());
            row.addProperty("profile_pic", "");
            users.add(row);
        }
        if (users.size() == 0) return fail("Nobody has answered yet");
        return ok("Going list", "user_list", users);
    }

    private Object remove(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("event_id"));
        if (e == null || (m != null && !mayChange(m, e))) return fail("Event not found");
        store.list("calendar_events").remove(e);
        return ok(typeName(e) + " deleted");
    }

    // ---- delivery reports

    private static final String[] ROLE_NAMES = {"", "Admin", "Faculty", "Student", "Parent"};

    private JsonObject person(JsonObject member) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name(member));
        row.addProperty("mobile", mobile(member));
        row.addProperty("role_name", ROLE_NAMES[member.get("role_id").getAsInt()]);
        JsonObject c = store.first("classrooms", "class_id", Store.text(member, "class_id"));
        row.addProperty("class_name", c == null ? "" : Store.text(c, "class_name"));
        row.addProperty("profile_pic", "");
        row.addProperty("pic", "");
        return row;
    }

    private List<JsonObject> audienceOf(JsonObject e) {
        List<JsonObject> everyone = new ArrayList<>(students(e));
        everyone.addAll(parents(students(e)));
        return everyone;
    }

    private static JsonArray page(JsonArray all, Req req) {
        if (!req.has("limit")) return all;
        int offset = Math.max(0, req.getInt("offset", 0));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + req.getInt("limit", 40)); i++) out.add(all.get(i));
        return out;
    }

    private JsonArray viewers(JsonObject e) {
        JsonArray views = new JsonArray();
        for (Map.Entry<String, JsonElement> v : e.getAsJsonObject("seen").entrySet()) {
            JsonObject viewer = memberById(v.getKey());
            if (viewer == null || Store.text(viewer, "institute_user_id").equals(Store.text(e, "created_by"))) continue;
            JsonObject row = person(viewer);
            row.addProperty("view_time", v.getValue().getAsString());
            views.add(row);
        }
        return views;
    }

    private Object deliveryReport(Req req) {
        JsonObject e = event(req.get("event_id"));
        if (e == null) return fail("Event not found");
        JsonArray report = new JsonArray();
        for (JsonObject a : audienceOf(e)) report.add(person(a));
        JsonArray views = viewers(e);
        JsonObject o = ok("Delivery report", "report", report);
        o.add("app_data", page(views, req));
        o.addProperty("total_data", views.size());
        o.addProperty("event_name", Store.text(e, "title"));
        List<String> classNames = new ArrayList<>();
        for (JsonObject c : classes(e)) classNames.add(Store.text(c, "class_name"));
        o.addProperty("class_name", String.join(", ", classNames));
        o.addProperty("creater_name", name(memberById(Store.text(e, "created_by"))));
        o.addProperty("audience_selected", report.size());
        o.addProperty("app_views", views.size());
        o.addProperty("sms_delivered", e.getAsJsonArray("sms_log").size());
        o.addProperty("sms_deducted", Store.text(e, "sms_deducted"));
        for (String flag : new String[]{"send_sms", "send_sms_parent", "send_sms_none"}) o.addProperty(flag, Store.text(e, flag));
        return o;
    }

    private Object deliveryAudience(Req req) {
        JsonObject e = event(req.get("event_id"));
        if (e == null) return fail("Event not found");
        JsonArray all = new JsonArray();
        for (JsonObject a : audienceOf(e)) all.add(person(a));
        JsonObject o = ok("Audience", "info", page(all, req));
        o.addProperty("total", all.size());
        return o;
    }

    private Object deliverySms(Req req) {
        JsonObject e = event(req.get("event_id"));
        if (e == null) return fail("Event not found");
        JsonArray all = new JsonArray();
        for (JsonElement l : e.getAsJsonArray("sms_log")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject row = person(memberById(Store.text(line, "institute_user_id")));
            row.addProperty("d_desc", Store.text(line, "d_desc"));
            row.addProperty("d_time", Store.text(line, "d_time"));
            all.add(row);
        }
        JsonObject o = ok("Texts", "report", page(all, req));
        o.addProperty("total_data", all.size());
        return o;
    }

    /** The students of the classes (class_ids) to pick an audience from, with their and their parent's mobile. */
    private Object classMembers(Req req) {
        JsonArray info = new JsonArray();
        for (String classId : ids(req.get("class_ids"))) {
            for (JsonObject s : store.where("members", "class_id", classId)) {
                if (!"3".equals(Store.text(s, "role_id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("user_id", Store.text(s, "institute_user_id"));
                row.addProperty("user_name", name(s));
                row.addProperty("class_id", classId);
                JsonObject c = store.first("classrooms", "class_id", classId);
                row.addProperty("city", c == null ? "" : Store.text(c, "class_name"));
                row.addProperty("mobile", mobile(s));
                List<JsonObject> parents = parents(Collections.singletonList(s));
                row.addProperty("parent_id", parents.isEmpty() ? "" : Store.text(parents.get(0), "institute_user_id"));
                row.addProperty("parent_mobile", parents.isEmpty() ? "" : mobile(parents.get(0)));
                info.add(row);
            }
        }
        if (info.size() == 0) return fail("No members");
        return ok("Members", "info", info);
    }

    // ---- targets: completion per student

    private Object targetAudience(Req req) {
        JsonObject e = event(req.get("target_id"));
        if (e == null || !e.has("target_status")) return fail("Target not found");
        JsonArray rows = new JsonArray();
        for (JsonObject s : students(e)) {
            String id = Store.text(s, "institute_user_id");
            JsonObject st = e.getAsJsonObject("target_status").getAsJsonObject(id);
            JsonObject row = new JsonObject();
            row.addProperty("audience_id", s.get("institute_user_id").getAsInt());
            row.addProperty("audience_name", name(s));
            row.addProperty("roll_no", Store.text(s, "roll_no"));
            row.addProperty("image_url", "");
            row.addProperty("status", st == null ? 0 : st.get("status").getAsInt());
            row.addProperty("ratings", st == null ? "0" : Store.text(st, "ratings"));
            row.addProperty("due_date", st == null ? Store.text(e, "schedule_date") : Store.text(st, "due_date"));
            row.addProperty("due_time", st == null ? Store.text(e, "start_time") : Store.text(st, "due_time"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("audience", rows);
        return ok("Target audience", "data", data);
    }

    /** audience_data[i][audience_id|status|rating|due_date (dd-MM-yyyy)|due_time]; send_sms_student / send_sms_parent text them. */
    private Object saveTargetStatus(Req req) {
        JsonObject m = member(req);
        JsonObject e = event(req.get("target_id"));
        if (m == null || e == null || !e.has("target_status") || !staff(m)) return fail("Target not found");
        List<JsonObject> changed = new ArrayList<>();
        for (int i = 0; req.has("audience_data[" + i + "][audience_id]"); i++) {
            String prefix = "audience_data[" + i + "]";
            JsonObject st = new JsonObject();
            st.addProperty("status", req.getInt(prefix + "[status]", 0));
            st.addProperty("ratings", req.get(prefix + "[rating]"));
            String[] dmy = req.get(prefix + "[due_date]").split("-");
            st.addProperty("due_date", dmy.length == 3 ? dmy[2] + "-" + dmy[1] + "-" + dmy[0] : Store.text(e, "schedule_date"));
            st.addProperty("due_time", req.get(prefix + "[due_time]"));
            e.getAsJsonObject("target_status").add(req.get(prefix + "[audience_id]"), st);
            JsonObject student = memberById(req.get(prefix + "[audience_id]"));
            if (student != null) changed.add(student);
        }
        List<JsonObject> texts = new ArrayList<>();
        if ("1".equals(req.get("send_sms_student"))) texts.addAll(changed);
        if ("1".equals(req.get("send_sms_parent"))) texts.addAll(parents(changed));
        JsonObject institute = store.first("institutes", "institute_id", Store.text(e, "institute_id"));
        int balance = institute.get("remaining_balance").getAsInt();
        if (texts.size() <= balance) {
            for (JsonObject r : texts) sms(mobile(r), "Target " + Store.text(e, "title") + ": your status was updated");
            institute.addProperty("remaining_balance", balance - texts.size());
        }
        return ok("Target status updated");
    }
}
