/*
 * Each route registered here maps to a handler that reads remarks as JSON records from the shared
 * Store, where a remark's remarked members are one comma-separated "users" string of
 * institute_user_id values. Listing and timeline handlers first pick candidate remarks by role or
 * visibility, then pass them through filtered(). That method applies the institute, year, type,
 * category, privacy, date and text filters, sorts by date string and then numeric remark_id (both
 * descending), and pages with offset and limit (default 10). Members with role id 1 or 2 count as
 * staff, and role 1 may list, edit or delete any remark. Saving stores new remarks and uploads in
 * the store, and sends notifications only for public remarks when send_notification is 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server): user remarks. Staff write remarks (kind "remarks": institute, year, creator, the
 * remarked members, type, category, date, public or private, institute achievement, title, description) with files
 * (kind "remark_attachments"); the answers are the user search of the add form, the types and categories
 * ("remark_types", "remark_categories"), the list of remarks an admin (all of the institute) or a faculty member
 * (their own) manages, one remark, a member's timeline (the public remarks about them, or about a parent's children)
 * and the institute's achievements. Lists are filtered by search text, types, categories, dates and privacy, and paged.
 */
final class RemarksApi extends Api {

    RemarksApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/search_users_2", this::searchUsers);
        routes.put("/api/user_remark/remarks_category", this::typesAndCategories);
        routes.put("/api/user_remark/list_remarks", this::listRemarks);
        routes.put("/api/user_remark/remark_detail", this::detail);
        routes.put("/api/user_remark/delete_remark", this::delete);
        routes.put("/api/user_remark/remark_attachment_delete", this::deleteAttachment);
        routes.put("/api/user_remark/user_remarks_timeline", this::userTimeline);
        routes.put("/api/user_remark/institute_remarks_timeline", this::instituteTimeline);
        routes.put("/api/user_remark/add_remark", req -> save(req, null));
        routes.put("/api/user_remark/edit_remark", req -> save(req, store.first("remarks", "remark_id", req.get("remark_id"))));
    }

    // ---- people

    private static boolean staff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private JsonObject user(JsonObject member) {
        return store.first("users", "user_id", Store.text(member, "user_id"));
    }

    private String name(JsonObject member) {
        return Store.text(user(member), "name");
    }

    private String classroom(JsonObject member) {
        return Store.text(store.first("classrooms", "class_id", Store.text(member, "class_id")), "class_name");
    }

    /** Members of the institute whose name, mobile, GR number or unique id contains the one criterion sent. */
    private Object searchUsers(Req req) {
        String[][] criteria = {{"name", "name"}, {"mobile", "mobile"}, {"gr_no", "gr_no"}, {"unique_id", "unique_id"}};
        JsonArray data = new JsonArray();
        for (JsonObject m : store.where("members", "institute_id", req.get("institute_id"))) {
            JsonObject u = user(m);
            boolean match = false;
            for (String[] c : criteria) {
                if (!req.has(c[0])) continue;
                String value = "name".equals(c[0]) || "mobile".equals(c[0]) ? Store.text(u, c[1]) : Store.text(m, c[1]);
                match |= value.toLowerCase(Locale.US).contains(req.get(c[0]).toLowerCase(Locale.US));
            }
            if (!match) continue;
            JsonObject d = new JsonObject();
            d.addProperty("institute_user_id", Store.text(m, "institute_user_id"));
            d.addProperty("user_id", Store.text(m, "user_id"));
            d.addProperty("name", name(m));
            d.addProperty("mobile", Store.text(u, "mobile"));
            // no picture: the key stays out (the app's image loader refuses an empty path)
            if (!Store.text(u, "user_pic").isEmpty()) d.addProperty("profile_pic", Store.text(u, "user_pic"));
            d.addProperty("classroom", classroom(m));
            d.addProperty("gr_no", Store.text(m, "gr_no"));
            d.addProperty("unique_id", Store.text(m, "unique_id"));
            d.add("role_id", m.get("role_id"));
            d.addProperty("role_name", Store.text(store.first("roles", "role_id", Store.text(m, "role_id")), "name"));
            data.add(d);
        }
        if (data.size() == 0) return fail("No user found");
        return ok("Users", "data", data);
    }

    private Object typesAndCategories(Req req) {
        JsonObject answer = ok("Types and categories");
        answer.add("types", Store.array(store.list("remark_types")));
        answer.add("categories", Store.array(store.list("remark_categories")));
        return answer;
    }

    // ---- remarks

    private static List<String> remarked(JsonObject remark) {
        List<String> ids = new ArrayList<>();
        for (String id : Store.text(remark, "users").split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static Set<String> idSet(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    /** The remarks of the institute and year that pass the filters sent, newest first. */
    private List<JsonObject> filtered(Req req, List<JsonObject> remarks) {
        String search = req.get("search").toLowerCase(Locale.US);
        Set<String> types = idSet(req.get("type_ids"));
        Set<String> categories = idSet(req.get("category_ids"));
        Set<String> privacy = idSet(req.get("privacys"));
        String from = req.get("from_date");
        String to = req.get("to_date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : remarks) {
            if (!Store.text(r, "institute_id").equals(req.get("institute_id"))) continue;
            if (req.has("year_id") && !Store.text(r, "year_id").equals(req.get("year_id"))) continue;
            if (!types.isEmpty() && !types.contains(Store.text(r, "type_id"))) continue;
            if (!categories.isEmpty() && !categories.contains(Store.text(r, "category_id"))) continue;
            if (!privacy.isEmpty() && !privacy.contains(Store.text(r, "is_public"))) continue;
            String date = Store.text(r, "date");
            if (!from.isEmpty() && date.compareTo(from) < 0) continue;
            if (!to.isEmpty() && date.compareTo(to) > 0) continue;
            if (!search.isEmpty() && !matches(r, search)) continue;
            out.add(r);
        }
        out.sort((a, b) -> {
            int byDate = Store.text(b, "date").compareTo(Store.text(a, "date"));
            return byDate != 0 ? byDate : Integer.compare(Integer.parseInt(Store.text(b, "remark_id")), Integer.parseInt(Store.text(a, "remark_id")));
        });
        int offset = Math.min(req.getInt("offset", 0), out.size());
        int limit = req.getInt("limit", 10);
        return out.subList(offset, Math.min(out.size(), offset + limit));
    }

    private boolean matches(JsonObject remark, String search) {
        if (Store.text(remark, "title").toLowerCase(Locale.US).contains(search)
                || Store.text(remark, "description").toLowerCase(Locale.US).contains(search)) return true;
        for (String id : remarked(remark)) {
            if (name(store.first("members", "institute_user_id", id)).toLowerCase(Locale.US).contains(search)) return true;
        }
        return false;
    }

    private String typeName(JsonObject remark) {
        return Store.text(store.first("remark_types", "id", Store.text(remark, "type_id")), "name");
    }

    private String categoryName(JsonObject remark) {
        return Store.text(store.first("remark_categories", "id", Store.text(remark, "category_id")), "name");
    }

    private static String format(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat(pattern, Locale.US).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    private JsonObject person(String instituteUserId, String idKey) {
        JsonObject m = store.first("members", "institute_user_id", instituteUserId);
        JsonObject p = new JsonObject();
        p.addProperty(idKey, instituteUserId);
        p.addProperty("user_id", Store.text(m, "user_id"));
        p.addProperty("name", name(m));
        if (!Store.text(user(m), "user_pic").isEmpty()) p.addProperty("profile_pic", Store.text(user(m), "user_pic"));
        p.addProperty("classroom", classroom(m));
        return p;
    }

    /** The remarks an admin manages (all of the institute) or a faculty member wrote. */
    private Object listRemarks(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Only staff manage remarks");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.list("remarks")) {
            if ("1".equals(Store.text(m, "role_id")) || Store.text(r, "creator_id").equals(Store.text(m, "institute_user_id"))) mine.add(r);
        }
        JsonArray remarks = new JsonArray();
        for (JsonObject r : filtered(req, mine)) {
            JsonObject o = new JsonObject();
            o.add("id", r.get("remark_id"));
            o.addProperty("title", Store.text(r, "title"));
            o.addProperty("description", Store.text(r, "description"));
            o.addProperty("creator", name(store.first("members", "institute_user_id", Store.text(r, "creator_id"))));
            o.addProperty("date", format(Store.text(r, "date"), "dd MMM yyyy"));
            o.addProperty("type", typeName(r));
            o.addProperty("category", categoryName(r));
            JsonArray users = new JsonArray();
            for (String id : remarked(r)) users.add(person(id, "institute_user_id"));
            o.add("users", users);
            remarks.add(o);
        }
        return ok("Remarks", "remarks", remarks);
    }

    /** Whether the member may see the remark: staff always, others a public remark about them or their child. */
    private boolean visible(JsonObject remark, JsonObject m) {
        return staff(m) || publicAbout(remark, m);
    }

    /** Whether the remark is public and about the member or, for a parent, one of their children. */
    static boolean publicAbout(JsonObject remark, JsonObject m) {
        return "1".equals(Store.text(remark, "is_public")) && about(remark, m);
    }

    /** Whether the remark names the member or, for a parent, one of their children. */
    private static boolean about(JsonObject remark, JsonObject m) {
        List<String> users = remarked(remark);
        if (users.contains(Store.text(m, "institute_user_id"))) return true;
        for (String child : Store.text(m, "children_id").split(",")) {
            if (users.contains(child.trim())) return true;
        }
        return false;
    }

    private Object detail(Req req) {
        JsonObject r = store.first("remarks", "remark_id", req.get("remark_id"));
        JsonObject m = member(req);
        if (r == null || m == null || !visible(r, m)) return fail("Remark not found");
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.text(r, "title"));
        o.addProperty("description", Store.text(r, "description"));
        JsonObject type = new JsonObject();
        type.add("id", r.get("type_id"));
        type.addProperty("name", typeName(r));
        o.add("type", type);
        JsonObject category = new JsonObject();
        category.add("id", r.get("category_id"));
        category.addProperty("name", categoryName(r));
        o.add("category", category);
        o.add("is_public", r.get("is_public"));
        o.add("institute_achievement", r.get("institute_achievement"));
        o.addProperty("select_date", Store.text(r, "date"));
        o.addProperty("date", format(Store.text(r, "date"), "dd MMM yyyy"));
        o.addProperty("creator", name(store.first("members", "institute_user_id", Store.text(r, "creator_id"))));
        JsonArray users = new JsonArray();
        for (String id : remarked(r)) users.add(person(id, "id"));
        o.add("users", users);
        JsonArray attachments = new JsonArray();
        for (JsonObject a : store.where("remark_attachments", "remark_id", Store.text(r, "remark_id"))) {
            JsonObject at = new JsonObject();
            at.add("id", a.get("id"));
            at.add("path", a.get("path"));
            attachments.add(at);
        }
        o.add("attachment", attachments);
        return ok("Remark", "remarks", o);
    }

    /** Staff remark form: a new remark (remark null) or an edit of one; the files sent become its attachments. */
    private Object save(Req req, JsonObject remark) {
        JsonObject creator = store.first("members", "institute_user_id", req.get("creator_id"));
        if (creator == null || !staff(creator)) return fail("Only staff give remarks");
        boolean added = remark == null;
        if (added) {
            remark = new JsonObject();
            remark.addProperty("creator_id", req.get("creator_id"));
            remark.addProperty("created_at", now());
        } else if (!Store.text(remark, "creator_id").equals(req.get("creator_id")) && !"1".equals(Store.text(creator, "role_id"))) {
            return fail("You can only edit your own remarks");
        }
        remark.addProperty("institute_id", req.get("institute_id"));
        remark.addProperty("year_id", req.get("year_id"));
        remark.addProperty("users", String.join(",", idSet(req.get("institute_user_id"))));
        remark.addProperty("type_id", req.get("type_id"));
        remark.addProperty("category_id", req.get("category_id"));
        remark.addProperty("date", req.get("date"));
        remark.addProperty("is_public", req.get("is_public", "1"));
        remark.addProperty("institute_achievement", req.get("institute_achievement", "0"));
        remark.addProperty("title", req.get("remark_title"));
        remark.addProperty("description", req.get("remark_description"));
        if (added) store.add("remarks", "remark_id", remark);
        String remarkId = Store.text(remark, "remark_id");
        for (Req.Upload file : req.files()) {
            JsonObject a = new JsonObject();
            a.addProperty("remark_id", remarkId);
            a.addProperty("path", store.keep(file));
            store.add("remark_attachments", "id", a);
        }
        if ("1".equals(req.get("send_notification")) && "1".equals(Store.text(remark, "is_public"))) {
            String text = name(creator) + " gave a remark: " + Store.text(remark, "title");
            for (String id : remarked(remark)) {
                JsonObject m = store.first("members", "institute_user_id", id);
                if (m == null) continue;
                notify(m, creator, text, "user_remark", remarkId);
                for (JsonObject parent : store.list("members")) {
                    if (Arrays.asList(Store.text(parent, "children_id").split(",")).contains(id)) {
                        notify(parent, creator, text, "user_remark", remarkId);
                    }
                }
            }
        }
        JsonObject answer = ok(added ? "Remark added" : "Remark updated");
        answer.addProperty("remark_id", remarkId);
        return answer;
    }

    private Object delete(Req req) {
        JsonObject m = member(req);
        JsonObject r = store.first("remarks", "remark_id", req.get("remark_id"));
        if (r == null) return fail("Remark not found");
        if (m == null || !(Store.text(r, "creator_id").equals(Store.text(m, "institute_user_id")) || "1".equals(Store.text(m, "role_id")))) {
            return fail("You can only delete your own remarks");
        }
        store.remove("remarks", "remark_id", req.get("remark_id"));
        store.remove("remark_attachments", "remark_id", req.get("remark_id"));
        return ok("Remark deleted");
    }

    private Object deleteAttachment(Req req) {
        for (JsonObject a : store.where("remark_attachments", "id", req.get("attachment_id"))) {
            if (Store.text(a, "remark_id").equals(req.get("remark_id"))) {
                store.list("remark_attachments").remove(a);
                return ok("Attachment deleted");
            }
        }
        return fail("Attachment not found");
    }

    // ---- timelines

    private JsonArray timeline(List<JsonObject> remarks) {
        JsonArray out = new JsonArray();
        for (JsonObject r : remarks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(r, "remark_id"));
            o.addProperty("title", Store.text(r, "title"));
            o.addProperty("type", typeName(r));
            o.addProperty("category", categoryName(r));
            o.addProperty("creator", name(store.first("members", "institute_user_id", Store.text(r, "creator_id"))));
            o.addProperty("date", format(Store.text(r, "date"), "dd"));
            o.addProperty("month", format(Store.text(r, "date"), "MMM yyyy"));
            out.add(o);
        }
        return out;
    }

    /** The public remarks about the member (a parent: about their children). */
    private Object userTimeline(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.list("remarks")) {
            if (publicAbout(r, m)) mine.add(r);
        }
        return ok("Remarks timeline", "remarks", timeline(filtered(req, mine)));
    }

    /** The institute's achievements: its public remarks marked as one. */
    private Object instituteTimeline(Req req) {
        List<JsonObject> achievements = new ArrayList<>();
        for (JsonObject r : store.list("remarks")) {
            if ("1".equals(Store.text(r, "is_public")) && "1".equals(Store.text(r, "institute_achievement"))) achievements.add(r);
        }
        return ok("Institute achievements", "remarks", timeline(filtered(req, achievements)));
    }
}
