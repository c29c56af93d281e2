package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): class discussions. The members of a class (a class room's owner and joined members,
 * or the students and staff of a school class) post discussions with text and files (kind "discussions", files in
 * "attachments"), comment on them ("discussion_comments", one file each), like them ("discussion_likes"), thank for a
 * comment ("comment_thanks"), keep them on their watchlist ("discussion_watchlist") and rate them or their comments
 * ("discussion_ratings"); opening one counts a view ("discussion_views"). The poster and the class's admins edit or
 * take a discussion down and delete comments. Also YouTube links for a material store ("youtube_links") and the
 * legacy classroom API (api.php?rquest=...) of the older discussion screens.
 * The discussion screens dispatch the replies on API_key, the api_key they sent, except the list, which is 124.
 */
final class DiscussionApi extends Api {

    DiscussionApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/get_discussion", this::list);
        routes.put("/api/get_watchlist_discussion", this::watchlist);
        routes.put("/api/get_descussion_details", this::details);
        routes.put("/api/add_discussion", this::add);
        routes.put("/api/edit_discussion", this::edit);
        routes.put("/api/discussion_like_unlike", this::like);
        routes.put("/api/add_remove_to_watchlist", this::toggleWatchlist);
        routes.put("/api/add_comment", this::comment);
        routes.put("/api/delete_comment", this::deleteComment);
        routes.put("/api/discussion_comment_like_unlike", this::thank);
        routes.put("/api/view_liked_user", this::likedUsers);
        routes.put("/api/get_discussion_view", this::viewers);
        routes.put("/api/upload_youtube_link", this::youtubeLink);
        routes.put("/join_class.php", this::joinClass);
        routes.put("/api.php", this::legacy);
    }

    // ---------------------------------------------------------------- people and classes

    private String name(JsonObject m) {
        return Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name");
    }

    private String pic(JsonObject m) {
        return Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "user_pic");
    }

    /** A class room's owner and joined members, or the students and teachers of a school class. */
    private boolean isMember(String classId, JsonObject m) {
        String iu = Store.text(m, "institute_user_id");
        if (isAdmin(classId, m)) return true;
        for (JsonObject cm : store.where("class_members", "class_id", classId)) {
            if (Store.text(cm, "institute_user_id").equals(iu)) return true;
        }
        String role = Store.text(m, "role_id");
        return store.first("class_rooms", "class_id", classId) == null
                && store.first("classrooms", "class_id", classId) != null
                && Store.text(m, "class_id").equals(classId) && ("2".equals(role) || "3".equals(role));
    }

    /** The class room's owner or a member it made admin; a school class's teachers. */
    private boolean isAdmin(String classId, JsonObject m) {
        String iu = Store.text(m, "institute_user_id");
        JsonObject room = store.first("class_rooms", "class_id", classId);
        if (room == null) {
            return store.first("classrooms", "class_id", classId) != null && "2".equals(Store.text(m, "role_id"))
                    && Store.text(m, "class_id").equals(classId);
        }
        if (Store.text(room, "created_by").equals(iu)) return true;
        for (JsonObject cm : store.where("class_members", "class_id", classId)) {
            if (Store.text(cm, "institute_user_id").equals(iu)) {
                String admin = Store.text(cm, "is_admin");
                return "1".equals(admin) || "true".equals(admin);
            }
        }
        return false;
    }

    private int memberCount(String classId) {
        int n = store.where("class_members", "class_id", classId).size();
        if (store.first("class_rooms", "class_id", classId) != null) return n + 1;
        return n + store.find("members", m -> Store.text(m, "class_id").equals(classId)
                && ("2".equals(Store.text(m, "role_id")) || "3".equals(Store.text(m, "role_id")))).size();
    }

    private boolean canEdit(JsonObject d, JsonObject m) {
        return Store.text(d, "institute_user_id").equals(Store.text(m, "institute_user_id"))
                || isAdmin(Store.text(d, "class_id"), m);
    }

    private JsonObject discussion(String did) {
        JsonObject d = store.first("discussions", "did", did);
        return d != null && "1".equals(Store.text(d, "is_active")) ? d : null;
    }

    /** The API_key a reply carries: the api_key the screen sent (0 when it is not a number). */
    private static JsonObject keyed(JsonObject reply, Req req) {
        reply.addProperty("API_key", req.getInt("api_key", 0));
        reply.addProperty("message", Store.text(reply, "msg"));
        reply.addProperty("code", reply.get("status").getAsInt());
        return reply;
    }

    // ---------------------------------------------------------------- rows as the screens read them

    private boolean has(String kind, String field, String id, JsonObject m) {
        for (JsonObject r : store.where(kind, field, id)) {
            if (Store.text(r, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return true;
        }
        return false;
    }

    private JsonArray files(String owner, String id, String thumbKey) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("attachments", owner, id)) {
            JsonObject f = Store.copy(a);
            f.add(thumbKey, a.get("attachment_url"));
            out.add(f);
        }
        return out;
    }

    /** A discussion as the class list and the watchlist show it. */
    private JsonObject row(JsonObject d, JsonObject m) {
        String did = Store.text(d, "did");
        JsonObject poster = store.first("members", "institute_user_id", Store.text(d, "institute_user_id"));
        JsonObject r = new JsonObject();
        r.addProperty("did", did);
        r.add("class_id", d.get("class_id"));
        r.add("c_title", d.get("title"));
        r.add("c_desc", d.get("desc"));
        r.add("is_comment", d.get("is_comment"));
        r.add("created_at", d.get("created_at"));
        r.addProperty("user_name", name(poster));
        r.addProperty("user_pic", pic(poster));
        r.addProperty("comment_count", String.valueOf(store.where("discussion_comments", "did", did).size()));
        r.addProperty("views", String.valueOf(store.where("discussion_views", "did", did).size()));
        r.addProperty("likes", store.where("discussion_likes", "did", did).size());
        r.addProperty("user_like", has("discussion_likes", "did", did, m) ? 1 : 0);
        r.addProperty("watchlist_status", has("discussion_watchlist", "did", did, m));
        r.addProperty("can_edit", canEdit(d, m) ? 1 : 0);
        r.addProperty("can_see_viewer", canEdit(d, m) ? "1" : "0");
        JsonArray files = files("did", did, "thumb_url");
        r.add("attachements", files);
        r.add("dis_attachments", files);
        return r;
    }

    private JsonObject commentRow(JsonObject c, JsonObject m) {
        String cid = Store.text(c, "cid");
        JsonObject poster = store.first("members", "institute_user_id", Store.text(c, "institute_user_id"));
        JsonObject d = store.first("discussions", "did", Store.text(c, "did"));
        JsonObject r = new JsonObject();
        r.addProperty("cid", cid);
        r.add("did", c.get("did"));
        r.add("ID", c.get("institute_user_id"));
        r.add("ctext", c.get("ctext"));
        r.add("created_at", c.get("created_at"));
        r.addProperty("posted_by", name(poster));
        r.addProperty("posted_by_pic", pic(poster));
        r.addProperty("total_thanks", store.where("comment_thanks", "cid", cid).size());
        r.addProperty("user_thanks", has("comment_thanks", "cid", cid, m) ? 1 : 0);
        boolean own = Store.text(c, "institute_user_id").equals(Store.text(m, "institute_user_id"));
        r.addProperty("can_delete_comment", own || isAdmin(Store.text(d, "class_id"), m) ? "1" : "0");
        r.add("attachements", files("cid", cid, "com_thumb_url"));
        return r;
    }

    private JsonArray comments(String did, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("discussion_comments", "did", did)) out.add(commentRow(c, m));
        return out;
    }

    /** One discussion with its comments and files, as the details screen reads it. */
    private JsonObject detail(JsonObject d, JsonObject m) {
        JsonObject r = row(d, m);
        JsonObject poster = store.first("members", "institute_user_id", Store.text(d, "institute_user_id"));
        r.add("id", d.get("did"));
        r.add("title", d.get("title"));
        r.add("n_desc", d.get("desc"));
        r.addProperty("posted_by", name(poster));
        r.addProperty("posted_by_pic", pic(poster));
        r.add("total_like", r.get("likes"));
        r.add("comments", comments(Store.text(d, "did"), m));
        return r;
    }

    // ---------------------------------------------------------------- lists and details

    /** The newest discussions of a class, up to limit (the list's own key, 124; code 1 when there are none). */
    private Object list(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String classId = req.get("class_id");
        List<JsonObject> all = store.find("discussions", d -> Store.text(d, "class_id").equals(classId)
                && "1".equals(Store.text(d, "is_active")));
        Collections.reverse(all);
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", 10);
        JsonArray data = new JsonArray();
        for (int i = offset; i < all.size() && (limit <= 0 || i < offset + limit); i++) data.add(row(all.get(i), m));
        JsonObject o = all.isEmpty() ? fail("There is no discussion in this class yet") : ok("Discussions");
        o.addProperty("code", all.isEmpty() ? 1 : 0);
        o.addProperty("API_key", 124);
        o.add("data", data);
        o.addProperty("total_discussion", all.size());
        o.addProperty("members", memberCount(classId));
        return o;
    }

    /** The discussions the member keeps on the watchlist (code 1 when there are none). */
    private Object watchlist(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        JsonArray data = new JsonArray();
        for (JsonObject w : store.where("discussion_watchlist", "institute_user_id", Store.text(m, "institute_user_id"))) {
            JsonObject d = discussion(Store.text(w, "did"));
            if (d != null) data.add(row(d, m));
        }
        JsonObject o = data.size() == 0 ? fail("Your watchlist is empty") : ok("Watchlist");
        o.addProperty("code", data.size() == 0 ? 1 : 0);
        o.add("data", data);
        return o;
    }

    /** One discussion; opening it counts the member's view once. */
    private Object details(Req req) {
        JsonObject m = member(req);
        JsonObject d = discussion(req.get("discussion_id"));
        if (m == null || d == null) return keyed(fail("This discussion is no longer available"), req);
        view(d, m);
        return keyed(ok("Discussion details", "data", detail(d, m)), req);
    }

    private void view(JsonObject d, JsonObject m) {
        if (!has("discussion_views", "did", Store.text(d, "did"), m)) {
            JsonObject v = new JsonObject();
            v.add("did", d.get("did"));
            v.add("institute_user_id", m.get("institute_user_id"));
            v.addProperty("view_time", now());
            store.add("discussion_views", "view_id", v);
        }
    }

    private Object viewers(Req req) {
        JsonArray viewers = new JsonArray();
        for (JsonObject v : store.where("discussion_views", "did", req.get("d_id"))) {
            JsonObject m = store.first("members", "institute_user_id", Store.text(v, "institute_user_id"));
            JsonObject r = new JsonObject();
            r.addProperty("name", name(m));
            r.addProperty("profile_pic", pic(m));
            r.add("view_time", v.get("view_time"));
            viewers.add(r);
        }
        return ok("Viewers", "viewers", viewers);
    }

    /** Who liked a discussion (type 0, did) or thanked for a comment (type 1, comment_id). */
    private Object likedUsers(Req req) {
        boolean comment = "1".equals(req.get("type"));
        JsonArray info = new JsonArray();
        for (JsonObject l : comment ? store.where("comment_thanks", "cid", req.get("comment_id"))
                : store.where("discussion_likes", "did", req.get("did"))) {
            JsonObject m = store.first("members", "institute_user_id", Store.text(l, "institute_user_id"));
            JsonObject r = new JsonObject();
            r.addProperty("User", name(m));
            r.addProperty("profile_pic", pic(m));
            info.add(r);
        }
        return keyed(ok("Likes", "info", info), req);
    }

    // ---------------------------------------------------------------- posting

    /** Files of the post under part, typed by the comma list types ("images,video"), kept for the owner. */
    private void keepFiles(Req req, String part, String types, String owner, String id) {
        List<Req.Upload> uploads = req.files(part);
        String[] type = types.split(",");
        for (int i = 0; i < uploads.size(); i++) {
            JsonObject a = new JsonObject();
            a.addProperty(owner, id);
            a.addProperty("attachment_type", i < type.length ? type[i].trim() : "file");
            a.addProperty("attachment_file", uploads.get(i).fileName);
            a.addProperty("file_name_display", uploads.get(i).fileName);
            a.addProperty("attachment_url", store.keep(uploads.get(i)));
            store.add("attachments", "attachment_id", a);
        }
    }

    /** A new discussion of a class; only its members post. */
    private Object add(Req req) {
        JsonObject m = member(req);
        if (m == null) return keyed(fail("Unknown user"), req);
        String classId = req.get("class_id");
        if (!isMember(classId, m)) return keyed(fail("Only the members of this class can start a discussion"), req);
        if (!req.has("title")) return keyed(fail("Please enter a title"), req);
        JsonObject d = new JsonObject();
        d.addProperty("class_id", classId);
        d.add("institute_id", m.get("institute_id"));
        d.add("institute_user_id", m.get("institute_user_id"));
        d.addProperty("title", req.get("title"));
        d.addProperty("desc", req.get("desc"));
        d.addProperty("is_comment", req.get("is_comment", "1"));
        d.addProperty("is_active", "1");
        d.addProperty("created_at", now());
        store.add("discussions", "did", d);
        keepFiles(req, "attatchments", req.get("types"), "did", Store.text(d, "did"));
        JsonObject o = keyed(ok("Discussion posted"), req);
        o.add("discussion_id", new JsonPrimitive(Store.text(d, "did")));
        return o;
    }

    /** Changes a discussion (title, text, comments allowed, files) or, with is_active 0, takes it down. */
    private Object edit(Req req) {
        JsonObject m = member(req);
        JsonObject d = discussion(req.get("did"));
        if (m == null || d == null) return keyed(fail("This discussion is no longer available"), req);
        if (!canEdit(d, m)) return keyed(fail("Only the poster or an admin of the class can change this discussion"), req);
        if ("0".equals(req.get("is_active"))) {
            d.addProperty("is_active", "0");
            return keyed(ok("Discussion deleted"), req);
        }
        if (req.has("c_title")) d.addProperty("title", req.get("c_title"));
        if (req.has("c_desc")) d.addProperty("desc", req.get("c_desc"));
        if (req.has("is_comment")) d.addProperty("is_comment", req.get("is_comment"));
        for (String ids : req.all("del_attachments")) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) store.remove("attachments", "attachment_id", id.trim());
            }
        }
        keepFiles(req, "attachment", req.get("attchment_type"), "did", Store.text(d, "did"));
        JsonObject o = keyed(ok("Discussion updated"), req);
        o.add("discussion_id", new JsonPrimitive(Store.text(d, "did")));
        return o;
    }

    /** Likes or, the second time, unlikes a discussion of the member's class. */
    private Object like(Req req) {
        JsonObject m = member(req);
        JsonObject d = discussion(req.get("did"));
        if (m == null || d == null) return keyed(fail("This discussion is no longer available"), req);
        if (!isMember(Store.text(d, "class_id"), m)) return keyed(fail("Only the members of this class can like"), req);
        return keyed(ok(toggle("discussion_likes", "did", Store.text(d, "did"), m) ? "Liked" : "Unliked"), req);
    }

    /** Adds the member's mark under kind for the record, or removes it when there; true when it was added. */
    private boolean toggle(String kind, String field, String id, JsonObject m) {
        for (JsonObject r : new ArrayList<>(store.where(kind, field, id))) {
            if (Store.text(r, "institute_user_id").equals(Store.text(m, "institute_user_id"))) {
                store.list(kind).remove(r);
                return false;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty(field, id);
        r.add("institute_user_id", m.get("institute_user_id"));
        store.add(kind, "mark_id", r);
        return true;
    }

    private Object toggleWatchlist(Req req) {
        JsonObject m = member(req);
        JsonObject d = discussion(req.get("discussion_id"));
        if (m == null || d == null) return keyed(fail("This discussion is no longer available"), req);
        boolean added = toggle("discussion_watchlist", "did", Store.text(d, "did"), m);
        return keyed(ok(added ? "Discussion added to your watchlist" : "Discussion removed from your watchlist"), req);
    }

    /** A comment (text and at most one file) by a member of the class, while the discussion takes comments. */
    private Object comment(Req req) {
        JsonObject m = member(req);
        JsonObject d = discussion(req.get("discussion_id"));
        if (m == null || d == null) return keyed(fail("This discussion is no longer available"), req);
        if (!isMember(Store.text(d, "class_id"), m)) return keyed(fail("Only the members of this class can comment"), req);
        if (!"1".equals(Store.text(d, "is_comment"))) return keyed(fail("Comments are closed for this discussion"), req);
        JsonObject c = new JsonObject();
        c.add("did", d.get("did"));
        c.add("institute_user_id", m.get("institute_user_id"));
        c.addProperty("ctext", req.get("text"));
        c.addProperty("created_at", now());
        store.add("discussion_comments", "cid", c);
        keepFiles(req, "files", req.get("types"), "cid", Store.text(c, "cid"));
        JsonObject o = keyed(ok("Comment added"), req);
        o.addProperty("ext_key", req.get("ext_key"));
        o.addProperty("discussion_id", Store.text(d, "did"));
        o.addProperty("comment_id", Store.text(c, "cid"));
        return o;
    }

    /** Deletes a comment (its author or a class admin); the answer holds the comments left. */
    private Object deleteComment(Req req) {
        JsonObject m = member(req);
        JsonObject c = store.first("discussion_comments", "cid", req.get("comment_id"));
        if (m == null || c == null) return fail("This comment is no longer available");
        JsonObject d = store.first("discussions", "did", Store.text(c, "did"));
        boolean own = Store.text(c, "institute_user_id").equals(Store.text(m, "institute_user_id"));
        if (!own && !isAdmin(Store.text(d, "class_id"), m)) return fail("Only the author or an admin of the class can delete this comment");
        store.remove("discussion_comments", "cid", Store.text(c, "cid"));
        store.remove("attachments", "cid", Store.text(c, "cid"));
        return ok("Comment deleted", "comments", comments(Store.text(c, "did"), m));
    }

    private Object thank(Req req) {
        JsonObject m = member(req);
        JsonObject c = store.first("discussion_comments", "cid", req.get("comment_id"));
        if (m == null || c == null) return keyed(fail("This comment is no longer available"), req);
        return keyed(ok(toggle("comment_thanks", "cid", Store.text(c, "cid"), m) ? "Thanked" : "Thanks taken back"), req);
    }

    // ---------------------------------------------------------------- material store links, joining

    /** A YouTube link becomes a material ("link") of the store, in the keys MaterialApi lists. */
    private Object youtubeLink(Req req) {
        JsonObject m = member(req);
        JsonObject folder = store.first("material_stores", "store_id", req.get("store_id"));
        if (m == null || folder == null) return fail("This store is not available");
        if (!isAdmin(Store.text(folder, "class_id"), m)) return fail("Only the class's admins add to its material library");
        if (!req.has("youtube_link") || !req.has("youtube_name")) return fail("Please fill out all data");
        JsonObject mat = new JsonObject();
        mat.add("store_id", folder.get("store_id"));
        mat.add("class_id", folder.get("class_id"));
        mat.addProperty("mat_name", req.get("youtube_name"));
        mat.addProperty("mat_description", "");
        mat.add("keyword", new JsonArray());
        mat.addProperty("is_premium", "0");
        mat.addProperty("file_type", "link");
        mat.addProperty("file_name", req.get("youtube_name"));
        mat.addProperty("file_path", req.get("youtube_link"));
        mat.addProperty("extention", "");
        mat.addProperty("secure", "0");
        mat.addProperty("new_material", "1");
        mat.add("upload_by", m.get("institute_user_id"));
        mat.addProperty("download_count", "0");
        mat.addProperty("on_create", now());
        mat.addProperty("on_update", now());
        store.add("materials", "mat_id", mat);
        return ok("YouTube link added");
    }

    /** Joins a free class room from its discussion tab; a paid one is joined through the payment page only. */
    private Object joinClass(Req req) {
        JsonObject m = member(req);
        JsonObject room = store.first("class_rooms", "class_id", req.get("class_id"));
        if (m == null || room == null) return keyed(fail("This class is not available"), req);
        if ("2".equals(Store.text(room, "class_type"))) return keyed(fail("This is a paid class: join it through the payment page"), req);
        if (!isMember(req.get("class_id"), m)) {
            JsonObject cm = new JsonObject();
            cm.add("class_id", room.get("class_id"));
            cm.add("institute_user_id", m.get("institute_user_id"));
            cm.addProperty("is_admin", "0");
            cm.addProperty("is_premium", "0");
            store.add("class_members", "class_member_id", cm);
        }
        return keyed(ok("You joined " + Store.text(room, "class_name")), req);
    }

    // ---------------------------------------------------------------- legacy classroom API

    /** api.php?rquest=...: the older discussion screens (user_id is the user, discussion_id the discussion). */
    private Object legacy(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String action = req.get("rquest");
        if ("addDiscussion".equals(action)) {
            if (!isMember(req.get("class_id"), m)) return fail("Only the members of this class can start a discussion");
            JsonObject d = new JsonObject();
            d.addProperty("class_id", req.get("class_id"));
            d.add("institute_id", m.get("institute_id"));
            d.add("institute_user_id", m.get("institute_user_id"));
            d.addProperty("title", req.get("title"));
            d.addProperty("desc", req.get("desc"));
            d.addProperty("is_comment", "1");
            d.addProperty("is_active", "1");
            d.addProperty("created_at", now());
            store.add("discussions", "did", d);
            return ok("Discussion added");
        }
        JsonObject d = discussion(req.get("discussion_id"));
        if ("addRating".equals(action)) {
            JsonObject c = store.first("discussion_comments", "cid", req.get("comment_id"));
            if (d == null && c == null) return fail("This discussion is no longer available");
            JsonObject r = new JsonObject();
            r.addProperty(d != null ? "did" : "cid", d != null ? Store.text(d, "did") : Store.text(c, "cid"));
            r.add("institute_user_id", m.get("institute_user_id"));
            r.addProperty("rating", req.get("rating"));
            store.add("discussion_ratings", "rating_id", r);
            return ok("Thank you for rating");
        }
        if (d == null) return fail("This discussion is no longer available");
        switch (action) {
            case "getDiscussionDetails":
                view(d, m);
                return ok("Discussion details", "data", detail(d, m));
            case "addToWatchlist":
                toggle("discussion_watchlist", "did", Store.text(d, "did"), m);
                return ok("Watchlist changed");
            case "addComment":
                if (!isMember(Store.text(d, "class_id"), m)) return fail("Only the members of this class can comment");
                JsonObject c = new JsonObject();
                c.add("did", d.get("did"));
                c.add("institute_user_id", m.get("institute_user_id"));
                c.addProperty("ctext", req.get("text"));
                c.addProperty("created_at", now());
                store.add("discussion_comments", "cid", c);
                JsonObject o = ok("Comment added");
                o.addProperty("disc", Store.text(d, "did"));
                return o;
            default:
                return fail("Unknown request " + action);
        }
    }
}
