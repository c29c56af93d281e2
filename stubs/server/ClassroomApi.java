package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the classrooms module. A member's classes (/api/get_class_rooms: the school class
 * the member is in, the class rooms they created, the ones they joined; the leave form reads the same list), the class
 * rooms of a department they may join (view_class, search), joining one (a paid one only with the payment gateway's
 * successful answer), creating, editing and deleting a class room, a class's details with its members, leaving it,
 * making a member admin or removing one, handing it over, premium access requests and coupons.
 * Kinds: class_rooms (class_id, class_name, class_desc, keywords, class_type 1 free / 2 paid, privacy 0 public /
 * 1 private, department_id, institute_id, created_by (institute user id), amount, year, month, day, is_capacity,
 * vendor_code, vendor_percent, is_active), class_members (class_id, institute_user_id, is_admin, is_premium, is_paid,
 * amount, payment_key). A school class (kind classrooms) counts as a free class room of its department whose members
 * are the students of the class.
 */
final class ClassroomApi extends Api {

    ClassroomApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/get_class_rooms", this::myClasses);
        routes.put("/api/view_class", this::otherClasses);
        routes.put("/api/search_class_rooms", this::search);
        routes.put("/api/class_categories", this::categories);
        routes.put("/api/search_keywords", this::keywords);
        routes.put("/api/class_room_join", this::join);
        routes.put("/api/create_class_room", this::create);
        routes.put("/api/edit_class_room", this::edit);
        routes.put("/api/get_class_details", this::details);
        routes.put("/api/leave_class_room", this::leave);
        routes.put("/api/make_class_admin", this::makeAdmin);
        routes.put("/api/remove_class_member", this::removeMember);
        routes.put("/api/transfer_class_ownership", this::transfer);
        routes.put("/api/request_premium_access", this::premiumRequest);
        routes.put("/api/redeem_class_coupon", req -> envelope(101, "This coupon code is not valid"));
    }

    // ---------------------------------------------------------------- lists

    /** The member's classes: own school class and created class rooms (created_class), joined ones (joined_class). */
    private Object myClasses(Req req) {
        JsonObject m = memberOf(req.has("stud_id") ? req.get("stud_id") : req.get("user_id"), req.get("institute_id"));
        if (m == null) return fail("Unknown user");
        String dept = req.get("department_id");
        JsonArray created = new JsonArray();
        JsonArray joined = new JsonArray();
        for (JsonObject c : classesOf(Store.text(m, "institute_id"))) {
            if (!dept.isEmpty() && !"0".equals(dept) && !Store.text(c, "department_id").equals(dept)) continue;
            String role = roleIn(c, m);
            if ("owner".equals(role) || "student".equals(role)) created.add(row(c, m));
            else if ("member".equals(role)) joined.add(row(c, m));
        }
        JsonObject o = ok("Class rooms");
        o.addProperty("i_id", Store.text(m, "institute_id"));
        o.add("default_class", new JsonArray());
        o.add("created_class", created);
        o.add("joined_class", joined);
        return o;
    }

    /** One page of the department's public class rooms the member is not in yet. */
    private Object otherClasses(Req req) {
        JsonObject m = memberOf(req.get("user_id"), req.get("institute_id"));
        if (m == null) return fail("Unknown user");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject c : classesOf(Store.text(m, "institute_id"))) {
            if (Store.text(c, "department_id").equals(req.get("department_id")) && joinable(c, m)) open.add(c);
        }
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", 10);
        JsonArray data = new JsonArray();
        for (int i = offset; i < open.size() && i < offset + limit; i++) data.add(row(open.get(i), m));
        JsonObject info = new JsonObject();
        info.add("data", data);
        JsonObject o = ok("Class rooms", "info", info);
        o.addProperty("total_class", open.size());
        return o;
    }

    /** Class rooms to join whose name or keywords hold the words typed or the keywords picked. */
    private Object search(Req req) {
        JsonObject m = memberOf(req.get("user_id"), req.get("institute_id"));
        if (m == null) return fail("Unknown user");
        List<String> words = new ArrayList<>();
        for (String w : (req.get("keyword") + "," + req.get("keywords")).split(",")) {
            if (!w.trim().isEmpty()) words.add(w.trim().toLowerCase(Locale.ROOT));
        }
        JsonArray found = new JsonArray();
        for (JsonObject c : classesOf(Store.text(m, "institute_id"))) {
            if (!joinable(c, m)) continue;
            String text = (Store.text(c, "class_name") + " " + c.get("keywords")).toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (text.contains(w)) {
                    found.add(row(c, m));
                    break;
                }
            }
        }
        if (found.size() == 0) return envelope(101, "No class room found");
        return ok("Class rooms", "info", found);
    }

    /** The cities classes can be searched by. */
    private Object categories(Req req) {
        JsonObject o = ok("Categories");
        o.add("cat", Store.array(store.list("cities")));
        return o;
    }

    /** Keywords of the class rooms that start with the text typed. */
    private Object keywords(Req req) {
        String typed = req.get("keyword").toLowerCase(Locale.ROOT);
        JsonArray info = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject c : store.list("class_rooms")) {
            if (!c.has("keywords")) continue;
            for (JsonElement k : c.getAsJsonArray("keywords")) {
                String word = k.getAsString();
                if (word.toLowerCase(Locale.ROOT).startsWith(typed) && !seen.contains(word)) {
                    seen.add(word);
                    JsonObject row = new JsonObject();
                    row.addProperty("keyword", word);
                    info.add(row);
                }
            }
        }
        return ok("Keywords", "info", info);
    }

    // ---------------------------------------------------------------- joining and leaving

    /**
     * Joins a class room. A paid one (class_type 2) needs is_paid 1 and the gateway's answer (payment_key) with
     * response_code 0; without it the member stays out.
     */
    private Object join(Req req) {
        JsonObject m = member(req);
        JsonObject c = classRoom(req.get("classroom_id"));
        if (m == null || c == null) return fail("Unknown class room");
        if (!joinable(c, m)) return envelope(101, "You are already a member of " + Store.text(c, "class_name"));
        JsonObject joined = new JsonObject();
        if ("2".equals(Store.text(c, "class_type"))) {
            if (!"1".equals(req.get("is_paid")) || !"0".equals(gatewayCode(req.get("payment_key")))) {
                return fail("This is a paid class room: pay for it to join");
            }
            joined.addProperty("amount", req.get("amount"));
            joined.addProperty("payment_key", req.get("payment_key"));
        }
        joined.add("class_id", c.get("class_id"));
        joined.add("institute_user_id", m.get("institute_user_id"));
        joined.addProperty("is_admin", "0");
        joined.addProperty("is_premium", "2".equals(Store.text(c, "class_type")) ? "1" : "0");
        joined.addProperty("is_paid", req.get("is_paid", "0"));
        joined.addProperty("join_date", now());
        store.add("class_members", "class_member_id", joined);
        return ok("You have joined " + Store.text(c, "class_name"));
    }

    private Object leave(Req req) {
        JsonObject m = member(req);
        JsonObject c = classRoom(req.get("class_id"));
        if (m == null || c == null) return fail("Unknown class room");
        JsonObject membership = membership(c, m);
        if (membership == null) return fail("You are not a member of this class room");
        store.list("class_members").remove(membership);
        return ok("You have left " + Store.text(c, "class_name"));
    }

    /** Makes a member of the class room its admin, or an admin a member again (user_id is the member's). */
    private Object makeAdmin(Req req) {
        JsonObject c = classRoom(req.get("class_id"));
        JsonObject m = c == null ? null : memberOf(req.get("user_id"), Store.text(c, "institute_id"));
        JsonObject membership = m == null ? null : membership(c, m);
        if (membership == null) return fail("Not a member of this class room");
        boolean admin = "1".equals(Store.text(membership, "is_admin"));
        membership.addProperty("is_admin", admin ? "0" : "1");
        String name = Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name");
        return ok(name + (admin ? " is no longer an admin" : " is now an admin"));
    }

    /** Takes a member (user_id) out of the class room. */
    private Object removeMember(Req req) {
        JsonObject c = classRoom(req.get("class_id"));
        JsonObject m = c == null ? null : memberOf(req.get("user_id"), Store.text(c, "institute_id"));
        JsonObject membership = m == null ? null : membership(c, m);
        if (membership == null) return fail("Not a member of this class room");
        store.list("class_members").remove(membership);
        String name = Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name");
        return ok(name + " is removed from " + Store.text(c, "class_name"));
    }

    private Object transfer(Req req) {
        JsonObject owner = member(req.get("owner_id"), req);
        JsonObject c = classRoom(req.get("class_id"));
        JsonObject next = member(req.get("new_owner"), req);
        if (owner == null || c == null || next == null || !"owner".equals(roleIn(c, owner))) return fail("Only the owner can hand the class over");
        c.add("created_by", next.get("institute_user_id"));
        JsonObject membership = membership(c, next);
        if (membership != null) store.list("class_members").remove(membership);
        return ok(Store.text(c, "class_name") + " is handed over");
    }

    private Object premiumRequest(Req req) {
        JsonObject m = member(req);
        JsonObject c = classRoom(req.get("class_id"));
        if (m == null || c == null || roleIn(c, m) == null) return fail("You are not a member of this class room");
        JsonObject owner = store.first("members", "institute_user_id", Store.text(c, "created_by"));
        if (owner != null) notify(owner, m, "A member asks for premium access to " + Store.text(c, "class_name"), "cd", Store.text(c, "class_id"));
        return ok("Your request is sent to the class admin");
    }

    // ---------------------------------------------------------------- creating and editing

    private Object create(Req req) {
        JsonObject m = memberOf(req.get("userId"), req.get("institute_id"));
        if (m == null) return fail("Unknown user");
        if (req.get("className").trim().isEmpty()) return fail("Enter the class name");
        JsonObject c = new JsonObject();
        c.addProperty("class_name", req.get("className").trim());
        c.addProperty("class_desc", req.get("classDescription"));
        c.add("keywords", keywordArray(req.get("classKeywords")));
        c.addProperty("class_type", 1);
        c.addProperty("privacy", req.get("classType", "0"));
        c.add("department_id", m.get("department_id"));
        c.add("institute_id", m.get("institute_id"));
        c.add("created_by", m.get("institute_user_id"));
        c.addProperty("is_active", "1");
        c.addProperty("on_create", now());
        store.add("class_rooms", "class_id", c);
        return ok("Class room " + Store.text(c, "class_name") + " is created");
    }

    /** Saves a class room's changes (its owner only); is_active 0 takes it down. Answers its keywords. */
    private Object edit(Req req) {
        JsonObject c = store.first("class_rooms", "class_id", req.get("classId"));
        if (c == null) return fail("Unknown class room");
        JsonObject m = null;
        for (JsonObject candidate : store.where("members", "user_id", req.get("userId"))) {
            if (Store.text(candidate, "institute_id").equals(Store.text(c, "institute_id"))) m = candidate;
        }
        if (m == null || !"owner".equals(roleIn(c, m))) return fail("Only the owner can change this class room");
        if (req.has("className")) c.addProperty("class_name", req.get("className").trim());
        c.addProperty("class_desc", req.get("classDescription"));
        c.add("keywords", keywordArray(req.get("classKeywords")));
        c.addProperty("privacy", req.get("classType", "0"));
        if (req.has("is_active")) c.addProperty("is_active", req.get("is_active"));
        JsonObject o = ok("0".equals(Store.text(c, "is_active")) ? "Class room deleted" : "Class room updated");
        o.add("keywords", c.get("keywords"));
        return o;
    }

    // ---------------------------------------------------------------- details

    /** The class ("info") and its members ("member", paged with limit and offset). */
    private Object details(Req req) {
        JsonObject c = classRoom(req.get("class_id"));
        if (c == null) return fail("Unknown class room");
        JsonObject m = member(req.get("user_id"), req);
        JsonObject info = row(c, m);
        info.addProperty("class_image", Store.text(c, "class_image"));
        info.addProperty("points", "0");
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonArray members = new JsonArray();
        List<JsonObject> all = membersOf(c);
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", all.size());
        for (int i = offset; i < all.size() && i < offset + limit; i++) members.add(memberRow(c, all.get(i)));
        JsonObject o = ok("Class details", "info", infos);
        o.add("member", members);
        o.addProperty("is_setting", m != null && "owner".equals(roleIn(c, m)) ? 1 : 0);
        o.addProperty("is_view_mobile", m != null && "owner".equals(roleIn(c, m)) ? 1 : 0);
        o.addProperty("is_view_name", m != null && roleIn(c, m) != null ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** The member of the institute with that user id (or, when the id is an institute user id, that one). */
    private JsonObject memberOf(String userId, String instituteId) {
        for (JsonObject m : store.where("members", "user_id", userId)) {
            if (instituteId.isEmpty() || Store.text(m, "institute_id").equals(instituteId)) return m;
        }
        return store.first("members", "institute_user_id", userId);
    }

    private JsonObject member(String id, Req req) {
        return memberOf(id, req.get("institute_id"));
    }

    /** The institute's class rooms: its school classes, then the class rooms created in it (not deleted). */
    private List<JsonObject> classesOf(String instituteId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : store.list("classrooms")) {
            JsonObject standard = store.first("standards", "standard_id", Store.text(section, "standard_id"));
            if (standard != null && Store.text(standard, "institute_id").equals(instituteId)) all.add(section);
        }
        for (JsonObject c : store.where("class_rooms", "institute_id", instituteId)) {
            if (!"0".equals(Store.text(c, "is_active"))) all.add(c);
        }
        return all;
    }

    private JsonObject classRoom(String classId) {
        JsonObject c = store.first("class_rooms", "class_id", classId);
        return c != null ? c : store.first("classrooms", "class_id", classId);
    }

    private static boolean isSection(JsonObject c) {
        return c.has("standard_id");
    }

    private JsonObject membership(JsonObject c, JsonObject m) {
        for (JsonObject j : store.where("class_members", "class_id", Store.text(c, "class_id"))) {
            if (Store.text(j, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return j;
        }
        return null;
    }

    /** owner (created it), student (a school class the member is in), member (joined it), or null. */
    private String roleIn(JsonObject c, JsonObject m) {
        if (isSection(c)) {
            return Store.text(c, "class_id").equals(Store.text(m, "class_id")) ? "student" : null;
        }
        if (Store.text(c, "created_by").equals(Store.text(m, "institute_user_id"))) return "owner";
        return membership(c, m) != null ? "member" : null;
    }

    private boolean joinable(JsonObject c, JsonObject m) {
        return !isSection(c) && roleIn(c, m) == null && !"1".equals(Store.text(c, "privacy"));
    }

    private List<JsonObject> membersOf(JsonObject c) {
        List<JsonObject> all = new ArrayList<>();
        if (isSection(c)) {
            all.addAll(store.where("members", "class_id", Store.text(c, "class_id")));
            all.removeIf(m -> !"3".equals(Store.text(m, "role_id")) && !"2".equals(Store.text(m, "role_id")));
            return all;
        }
        JsonObject owner = store.first("members", "institute_user_id", Store.text(c, "created_by"));
        if (owner != null) all.add(owner);
        for (JsonObject j : store.where("class_members", "class_id", Store.text(c, "class_id"))) {
            JsonObject m = store.first("members", "institute_user_id", Store.text(j, "institute_user_id"));
            if (m != null) all.add(m);
        }
        return all;
    }

    /** A class room as the lists, the class screens and the offline copy read it. */
    private JsonObject row(JsonObject c, JsonObject m) {
        boolean section = isSection(c);
        JsonObject owner = section ? null : store.first("members", "institute_user_id", Store.text(c, "created_by"));
        JsonObject ownerUser = owner == null ? null : store.first("users", "user_id", Store.text(owner, "user_id"));
        JsonObject institute = store.first("institutes", "institute_id", m == null ? Store.text(c, "institute_id") : Store.text(m, "institute_id"));
        String role = m == null ? null : roleIn(c, m);
        JsonObject membership = m == null ? null : membership(c, m);
        JsonObject r = new JsonObject();
        r.add("class_id", c.get("class_id"));
        r.addProperty("class_name", Store.text(c, "class_name"));
        r.addProperty("class_desc", Store.text(c, "class_desc"));
        r.addProperty("description", Store.text(c, "class_desc"));
        r.add("keywords", c.has("keywords") ? c.get("keywords") : new JsonArray());
        // as the app reads it: 2 paid, else the privacy its class form sends (0 public, 1 private)
        r.addProperty("class_type", section ? 1 : "2".equals(Store.text(c, "class_type")) ? 2 : "1".equals(Store.text(c, "privacy")) ? 1 : 0);
        r.addProperty("type", section ? 1 : 0);
        r.addProperty("Create_By", ownerUser == null ? Store.text(institute, "institute_name") : Store.text(ownerUser, "name"));
        r.addProperty("user_id", owner == null ? "" : Store.text(owner, "user_id"));
        r.addProperty("city", institute == null ? "" : Store.text(institute, "city"));
        r.addProperty("Profile_pic", ownerUser == null ? "" : Store.text(ownerUser, "user_pic"));
        r.addProperty("profile_pic", ownerUser == null ? "" : Store.text(ownerUser, "user_pic"));
        r.addProperty("members", String.valueOf(membersOf(c).size()));
        r.addProperty("free_materials", "0");
        r.addProperty("paid_materials", "0");
        r.addProperty("tests", "0");
        r.addProperty("amount", Store.text(c, "amount"));
        r.addProperty("year", c.has("year") ? Store.text(c, "year") : "0");
        r.addProperty("month", c.has("month") ? Store.text(c, "month") : "0");
        r.addProperty("day", c.has("day") ? Store.text(c, "day") : "0");
        r.addProperty("is_capacity", c.has("is_capacity") ? Store.text(c, "is_capacity") : "true");
        r.addProperty("vendor_code", Store.text(c, "vendor_code"));
        r.addProperty("vendor_percent", Store.text(c, "vendor_percent"));
        r.addProperty("is_joined", role != null);
        r.addProperty("is_admin", "owner".equals(role) || (membership != null && "1".equals(Store.text(membership, "is_admin"))));
        r.addProperty("is_premium", "owner".equals(role) || (membership != null && "1".equals(Store.text(membership, "is_premium"))));
        r.addProperty("is_default", section ? "1" : "0");
        r.addProperty("active_discussion", "1");
        r.addProperty("can_post_topic", "1");
        r.addProperty("can_store_mat", "1");
        r.addProperty("can_test", "1");
        r.addProperty("can_display_discussion", true);
        r.addProperty("can_display_quiz", true);
        r.addProperty("can_display_library", true);
        return r;
    }

    /** A member of the class as the member lists read it. */
    private JsonObject memberRow(JsonObject c, JsonObject m) {
        JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
        JsonObject role = store.first("roles", "role_id", Store.text(m, "role_id"));
        JsonObject membership = membership(c, m);
        boolean owner = Store.text(c, "created_by").equals(Store.text(m, "institute_user_id"));
        boolean admin = owner || (membership != null && "1".equals(Store.text(membership, "is_admin")));
        boolean premium = owner || (membership != null && "1".equals(Store.text(membership, "is_premium")));
        JsonObject r = new JsonObject();
        r.addProperty("ID", Integer.parseInt(Store.text(m, "user_id")));
        r.addProperty("user_id", Store.text(m, "user_id"));
        r.addProperty("name", Store.text(user, "name"));
        r.addProperty("email", Store.text(user, "email"));
        r.addProperty("mobile", Store.text(user, "mobile"));
        r.addProperty("image", Store.text(user, "user_pic"));
        r.addProperty("city", Store.text(user, "city"));
        r.addProperty("member_type", Store.text(m, "role_id"));
        r.addProperty("user_type", role == null ? "" : Store.text(role, "name"));
        r.addProperty("is_admin", admin ? "1" : "0");
        r.addProperty("is_premium", premium ? "1" : "0");
        r.addProperty("Admin", admin ? 1 : 0);
        r.addProperty("Premium User", premium ? 1 : 0);
        r.addProperty("join_date", membership == null ? "" : Store.text(membership, "join_date"));
        return r;
    }

    private static JsonArray keywordArray(String csv) {
        JsonArray keywords = new JsonArray();
        for (String k : csv.split(",")) {
            if (!k.trim().isEmpty()) keywords.add(k.trim());
        }
        return keywords;
    }

    /** response_code of the gateway's answer the app passes on as payment_key ("" when it is none). */
    private static String gatewayCode(String paymentKey) {
        try {
            return JsonParser.parseString(paymentKey).getAsJsonObject().get("response_code").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
