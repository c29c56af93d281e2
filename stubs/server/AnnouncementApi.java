/*
 * Each of the eight paths registered below maps to one handler, which finds the caller through
 * member and writes likes, views, deletions and edits into the announcement record it looks up.
 * Both paged lists reverse the order they are given, so the newest entry comes first, then take
 * offset and limit clamped to the list size: an offset past the end gives an empty page. Views are
 * counted by the list itself, since each announcement on the page that is not deleted and whose
 * publish moment has passed records the caller's first view time in seen_at. An announcement with
 * no roles speaks to its whole institute. Otherwise a member must hold one of its roles and belong
 * to a chosen department of their own institute, and a member with no department, or department
 * "0", counts in every department.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): announcements. The list a member sees (the announcements of the institute whose
 * audience holds the member's role and department, or that the member made; newest first, paged by offset and limit;
 * seeing it counts as a view), likes, who liked or viewed one, deleting one (marked deleted), what an author may
 * address (institutes, departments, roles, with the institute's SMS balance), how many users an audience holds,
 * publishing or editing one (multipart, with its files and voice note; with send_sms each member of the audience gets
 * a text, within the balance), and removing one of its files.
 * Kind: announcements (announcement_id, institute_id, institute_user_id of the author, description, audio_name, media,
 * audience institute_details and roles (none: the whole institute), send_sms, sms_count, publish_later and its date
 * and time, del_flag, deleted_by/_at, edited_by/_at, liked_by and seen_at (institute_user_id: when), seen_by).
 */
final class AnnouncementApi extends Api {

    AnnouncementApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/announcement/announcement_list", this::list);
        routes.put("/api/announcement/like_announcement", this::like);
        routes.put("/api/announcement/get_like_users", this::likeUsers);
        routes.put("/api/announcement/delete_announcement", this::delete);
        routes.put("/api/announcement/get_institutes_lists", this::audienceChoices);
        routes.put("/api/announcement/get_users_count", this::userCount);
        routes.put("/api/announcement/store_announcement", this::store);
        routes.put("/api/announcement/delete_announcement_attachment", this::deleteAttachment);
    }

    /** Admins and faculty write announcements. */
    private static boolean author(JsonObject member) {
        String role = Store.text(member, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private static boolean admin(JsonObject member) {
        return "1".equals(Store.text(member, "role_id"));
    }

    private Object list(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String me = Store.text(m, "institute_user_id");
        List<JsonObject> mine = store.find("announcements", a -> Store.text(a, "institute_id").equals(Store.text(m, "institute_id"))
                && (me.equals(Store.text(a, "institute_user_id")) || inAudience(a, m)));
        Collections.reverse(mine);
        int offset = Math.max(0, req.getInt("offset", 0));
        int limit = Math.max(1, req.getInt("limit", 10));
        JsonArray page = new JsonArray();
        for (JsonObject a : mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()))) {
            if (!scheduled(a) && !"1".equals(Store.text(a, "del_flag"))) seen(a, me);
            page.add(answer(a, m));
        }
        JsonObject data = new JsonObject();
        data.add("institute_details", page);
        data.addProperty("can_create", author(m) ? 1 : 0);
        return ok("Announcements", "data", data);
    }

    /** Published later, and that moment has not come yet. */
    private static boolean scheduled(JsonObject a) {
        return "1".equals(Store.text(a, "publish_later"))
                && (Store.text(a, "publish_later_date") + " " + Store.text(a, "publish_later_time")).compareTo(now()) > 0;
    }

    /** Whether the member is one the announcement speaks to: its institute, a chosen department, a chosen role. */
    private boolean inAudience(JsonObject a, JsonObject m) {
        if (!a.has("roles")) return true;
        boolean role = false;
        for (JsonElement r : a.getAsJsonArray("roles")) {
            role |= Store.text(r.getAsJsonObject(), "role_id").equals(Store.text(m, "role_id"));
        }
        if (!role) return false;
        for (JsonElement i : a.getAsJsonArray("institute_details")) {
            JsonObject inst = i.getAsJsonObject();
            if (Store.text(inst, "institute_id").equals(Store.text(m, "institute_id"))
                    && (inDepartments(Store.text(inst, "department_id"), m))) return true;
        }
        return false;
    }

    /** A member with no department (an admin) belongs to each department of the institute. */
    private static boolean inDepartments(String departments, JsonObject m) {
        String department = Store.text(m, "department_id");
        return department.isEmpty() || "0".equals(department) || Arrays.asList(departments.split(",")).contains(department);
    }

    private void seen(JsonObject a, String me) {
        JsonObject seenAt = object(a, "seen_at");
        if (seenAt.has(me)) return;
        seenAt.addProperty(me, now());
        if (!a.has("seen_by")) a.add("seen_by", new JsonArray());
        a.getAsJsonArray("seen_by").add(me);
    }

    private static JsonObject object(JsonObject record, String field) {
        if (!record.has(field) || !record.get(field).isJsonObject()) record.add(field, new JsonObject());
        return record.getAsJsonObject(field);
    }

    /** One announcement in the keys the list, details and edit screens read, as the member sees it. */
    private JsonObject answer(JsonObject a, JsonObject viewer) {
        String me = Store.text(viewer, "institute_user_id");
        JsonObject o = new JsonObject();
        o.add("announcement_id", a.get("announcement_id"));
        o.addProperty("description", Store.text(a, "description"));
        o.addProperty("audio_name", Store.text(a, "audio_name"));
        o.add("media", a.has("media") ? a.get("media").deepCopy() : new JsonArray());
        o.addProperty("user_name", name(Store.text(a, "institute_user_id")));
        o.addProperty("can_create", me.equals(Store.text(a, "institute_user_id")) || admin(viewer) ? 1 : 0);
        String created = Store.text(a, "created_at");
        boolean later = scheduled(a);
        o.addProperty("publish_later", later ? 1 : 0);
        boolean timed = "1".equals(Store.text(a, "publish_later"));
        o.addProperty("publish_date", timed ? Store.text(a, "publish_later_date") : created.substring(0, 10));
        o.addProperty("publish_time", timed ? Store.text(a, "publish_later_time") : created.substring(11));
        o.addProperty("del_flag", "1".equals(Store.text(a, "del_flag")) ? 1 : 0);
        o.addProperty("deleted_by", Store.text(a, "deleted_by"));
        o.addProperty("deleted_at", Store.text(a, "deleted_at"));
        o.addProperty("edited_by", Store.text(a, "edited_by"));
        o.addProperty("edited_at", Store.text(a, "edited_at"));
        JsonObject likedBy = object(a, "liked_by");
        o.addProperty("is_like", likedBy.has(me) ? 1 : 0);
        o.addProperty("likes", String.valueOf(likedBy.size()));
        o.addProperty("views", String.valueOf(object(a, "seen_at").size()));
        o.addProperty("send_sms", "1".equals(Store.text(a, "send_sms")) ? 1 : 0);
        o.addProperty("sms_count", Store.text(a, "sms_count").isEmpty() ? "0" : Store.text(a, "sms_count"));
        o.addProperty("user_count", String.valueOf(audience(a).size()));
        o.add("institute_list", instituteList(a));
        return o;
    }

    /** The audience as the details and edit screens read it: per institute its departments and the roles. */
    private JsonArray instituteList(JsonObject a) {
        JsonArray out = new JsonArray();
        JsonArray roles = new JsonArray();
        for (JsonObject r : a.has("roles") ? objects(a.getAsJsonArray("roles")) : store.list("roles")) {
            JsonObject role = new JsonObject();
            role.add("role_id", r.get("role_id"));
            role.addProperty("subrole_id", Store.text(r, "subrole_id").isEmpty() ? "0" : Store.text(r, "subrole_id"));
            role.add("name", r.get("name"));
            roles.add(role);
        }
        List<JsonObject> institutes = new ArrayList<>();
        if (a.has("institute_details")) {
            institutes.addAll(objects(a.getAsJsonArray("institute_details")));
        } else {
            JsonObject whole = new JsonObject();
            whole.add("institute_id", a.get("institute_id"));
            institutes.add(whole);
        }
        for (JsonObject inst : institutes) {
            String id = Store.text(inst, "institute_id");
            JsonObject entry = new JsonObject();
            entry.addProperty("institute_id", id);
            JsonObject institute = store.first("institutes", "institute_id", id);
            entry.addProperty("name", Store.text(institute, "institute_name"));
            JsonArray departments = new JsonArray();
            List<String> chosen = Arrays.asList(Store.text(inst, "department_id").split(","));
            for (JsonObject d : store.where("departments", "institute_id", id)) {
                if (!inst.has("department_id") || chosen.contains(Store.text(d, "id"))) {
                    JsonObject department = new JsonObject();
                    department.add("id", d.get("id"));
                    department.add("name", d.get("name"));
                    departments.add(department);
                }
            }
            entry.add("department_list", departments);
            entry.add("roles", roles);
            out.add(entry);
        }
        return out;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    /** The members an announcement speaks to, its author left out. */
    private List<JsonObject> audience(JsonObject a) {
        return store.find("members", m -> Store.text(m, "institute_id").equals(Store.text(a, "institute_id"))
                && !Store.text(m, "institute_user_id").equals(Store.text(a, "institute_user_id")) && inAudience(a, m));
    }

    private String name(String instituteUserId) {
        JsonObject m = store.first("members", "institute_user_id", instituteUserId);
        return Store.text(store.first("users", "user_id", Store.text(m, "user_id")), "name");
    }

    private Object like(Req req) {
        JsonObject m = member(req);
        JsonObject a = store.first("announcements", "announcement_id", req.get("announcement_id"));
        if (m == null || a == null) return fail("Announcement not found");
        JsonObject likedBy = object(a, "liked_by");
        String me = Store.text(m, "institute_user_id");
        if ("1".equals(req.get("like"))) {
            if (!likedBy.has(me)) likedBy.addProperty(me, now());
        } else {
            likedBy.remove(me);
        }
        JsonObject o = ok("1".equals(req.get("like")) ? "Liked" : "Unliked");
        o.addProperty("likes", likedBy.size());
        return o;
    }

    /** Who liked ("like") or viewed ("view") an announcement, latest first, paged. */
    private Object likeUsers(Req req) {
        JsonObject a = store.first("announcements", "announcement_id", req.get("announcement_id"));
        if (a == null) return fail("Announcement not found");
        List<Map.Entry<String, JsonElement>> who = new ArrayList<>(object(a, "like".equals(req.get("type")) ? "liked_by" : "seen_at").entrySet());
        Collections.reverse(who);
        int offset = Math.max(0, req.getInt("offset", 0));
        int limit = Math.max(1, req.getInt("limit", 10));
        JsonArray users = new JsonArray();
        for (Map.Entry<String, JsonElement> e : who.subList(Math.min(offset, who.size()), Math.min(offset + limit, who.size()))) {
            JsonObject m = store.first("members", "institute_user_id", e.getKey());
            JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
            JsonObject entry = new JsonObject();
            entry.addProperty("name", Store.text(user, "name"));
            entry.addProperty("profile_pic", Store.text(user, "user_pic"));
            entry.addProperty("role", Store.text(store.first("roles", "role_id", Store.text(m, "role_id")), "name"));
            entry.addProperty("date_time", e.getValue().getAsString());
            users.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("users_list", users);
        return ok("Users", "data", data);
    }

    /** Its author or an admin marks an announcement deleted; the list then shows who deleted it and when. */
    private Object delete(Req req) {
        JsonObject m = member(req);
        JsonObject a = store.first("announcements", "announcement_id", req.get("announcement_id"));
        if (m == null || a == null) return fail("Announcement not found");
        if (!admin(m) && !Store.text(m, "institute_user_id").equals(Store.text(a, "institute_user_id"))) {
            return fail("Only its author or an admin can delete this announcement");
        }
        a.addProperty("del_flag", 1);
        a.addProperty("deleted_by", name(Store.text(m, "institute_user_id")));
        a.addProperty("deleted_at", now());
        JsonObject data = new JsonObject();
        data.add("deleted_by", a.get("deleted_by"));
        data.add("deleted_at", a.get("deleted_at"));
        return ok("Announcement deleted", "data", data);
    }

    /** The institutes the author can address (with their SMS balance), their departments, and the roles. */
    private Object audienceChoices(Req req) {
        List<JsonObject> authors = store.find("members", m -> Store.text(m, "user_id").equals(req.get("user_id")) && author(m));
        JsonObject data = new JsonObject();
        JsonArray institutes = new JsonArray();
        JsonArray departments = new JsonArray();
        for (JsonObject m : authors) {
            JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
            if (institute == null || "1".equals(Store.text(institute, "is_expired"))) continue;
            JsonObject entry = new JsonObject();
            entry.add("institute_id", institute.get("institute_id"));
            entry.add("name", institute.get("institute_name"));
            entry.add("sms_count", institute.get("remaining_balance"));
            institutes.add(entry);
            for (JsonObject d : store.where("departments", "institute_id", Store.text(institute, "institute_id"))) {
                JsonObject department = new JsonObject();
                department.add("department_id", d.get("id"));
                department.add("institute_id", d.get("institute_id"));
                department.add("name", d.get("name"));
                departments.add(department);
            }
        }
        if (institutes.size() == 0) return envelope(1, "You can't publish announcements");
        JsonArray roles = new JsonArray();
        for (JsonObject r : store.list("roles")) {
            JsonObject role = Store.copy(r);
            role.addProperty("subrole_id", 0);
            roles.add(role);
        }
        data.add("institute_details", institutes);
        data.add("department", departments);
        data.add("roles", roles);
        JsonObject o = envelope(0, "Institutes");
        o.addProperty("success", 0);
        o.add("data", data);
        return o;
    }

    /** How many members each role of the audience holds, per institute. */
    private Object userCount(Req req) {
        JsonObject audience = new JsonObject();
        audience.add("institute_details", JsonParser.parseString(req.get("institute_details", "[]")));
        audience.add("roles", JsonParser.parseString(req.get("roles", "[]")));
        JsonArray institutes = new JsonArray();
        for (JsonObject inst : objects(audience.getAsJsonArray("institute_details"))) {
            String id = Store.text(inst, "institute_id");
            JsonObject entry = new JsonObject();
            entry.addProperty("institute_id", id);
            entry.addProperty("name", Store.text(store.first("institutes", "institute_id", id), "institute_name"));
            JsonArray roles = new JsonArray();
            for (JsonObject r : objects(audience.getAsJsonArray("roles"))) {
                JsonObject role = new JsonObject();
                role.add("name", r.get("name"));
                role.addProperty("count", store.find("members", m -> Store.text(m, "institute_id").equals(id)
                        && Store.text(m, "role_id").equals(Store.text(r, "role_id"))
                        && inDepartments(Store.text(inst, "department_id"), m)).size());
                roles.add(role);
            }
            entry.add("roles", roles);
            institutes.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("institute_details", institutes);
        JsonObject o = envelope(0, "Users");
        o.addProperty("success", 0);
        o.add("data", data);
        return o;
    }

    /** Publishes a new announcement, or saves an edit when announcement_id is sent. */
    private Object store(Req req) {
        JsonObject m = member(req);
        if (m == null || !author(m)) return fail("You can't publish announcements");
        JsonObject to = new JsonObject();
        to.addProperty("institute_id", req.get("institute_id"));
        to.add("institute_user_id", m.get("institute_user_id"));
        to.add("institute_details", JsonParser.parseString(req.get("institute_details", "[]")));
        to.add("roles", JsonParser.parseString(req.get("roles", "[]")));
        List<JsonObject> audience = audience(to);
        JsonObject institute = store.first("institutes", "institute_id", req.get("institute_id"));
        boolean sendSms = "1".equals(req.get("send_sms"));
        if (sendSms && audience.size() > institute.get("remaining_balance").getAsInt()) return fail("Not enough SMS balance");
        JsonObject a;
        if (req.has("announcement_id")) {
            a = store.first("announcements", "announcement_id", req.get("announcement_id"));
            if (a == null) return fail("Announcement not found");
            a.addProperty("edited_by", name(Store.text(m, "institute_user_id")));
            a.addProperty("edited_at", now());
        } else {
            a = new JsonObject();
            a.addProperty("institute_id", req.get("institute_id"));
            a.add("institute_user_id", m.get("institute_user_id"));
            a.addProperty("created_at", now());
            a.add("media", new JsonArray());
        }
        a.addProperty("description", req.get("description"));
        a.add("institute_details", to.get("institute_details"));
        a.add("roles", to.get("roles"));
        a.addProperty("publish_later", req.get("publish_later", "0"));
        a.addProperty("publish_later_date", req.get("publish_later_date"));
        a.addProperty("publish_later_time", req.get("publish_later_time"));
        String audioName = req.get("audio_name");
        if (audioName.isEmpty()) a.addProperty("audio_name", "");
        JsonArray media = a.getAsJsonArray("media");
        for (Req.Upload file : req.files()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("attachment_id", nextAttachmentId());
            entry.addProperty("path", store.keep(file));
            entry.addProperty("type", file.fileName.equals(audioName) ? "audio" : type(file.fileName));
            if (file.fileName.equals(audioName)) a.addProperty("audio_name", Store.text(entry, "path"));
            media.add(entry);
        }
        if (sendSms) {
            for (JsonObject member : audience) {
                sms(Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "mobile"), Store.text(a, "description"));
            }
            institute.addProperty("remaining_balance", institute.get("remaining_balance").getAsInt() - audience.size());
            a.addProperty("send_sms", 1);
            a.addProperty("sms_count", audience.size());
        }
        if (!req.has("announcement_id")) {
            store.add("announcements", "announcement_id", a);
            for (JsonObject member : audience) {
                notify(member, m, Store.text(a, "description"), "announcement", Store.text(a, "announcement_id"));
            }
        }
        return ok(req.has("announcement_id") ? "Announcement updated" : "Announcement published");
    }

    private int nextAttachmentId() {
        int max = 0;
        for (JsonObject a : store.list("announcements")) {
            for (JsonElement e : a.has("media") ? a.getAsJsonArray("media") : new JsonArray()) {
                max = Math.max(max, e.getAsJsonObject().get("attachment_id").getAsInt());
            }
        }
        return max + 1;
    }

    private static String type(String fileName) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        if (Arrays.asList("jpg", "jpeg", "png", "gif", "bmp").contains(ext)) return "image";
        if (Arrays.asList("mp4", "3gp", "avi", "mov", "mpeg").contains(ext)) return "video";
        if (Arrays.asList("mp3", "ogg", "aac", "wma", "flac").contains(ext)) return "audio";
        return "document";
    }

    /** Removes one file of an announcement; its voice note too when that is the file. */
    private Object deleteAttachment(Req req) {
        for (JsonObject a : store.list("announcements")) {
            if (!a.has("media")) continue;
            JsonArray media = a.getAsJsonArray("media");
            for (int i = 0; i < media.size(); i++) {
                JsonObject entry = media.get(i).getAsJsonObject();
                if (!Store.text(entry, "attachment_id").equals(req.get("attachment_id"))) continue;
                media.remove(i);
                if (Store.text(entry, "path").equals(Store.text(a, "audio_name"))) a.addProperty("audio_name", "");
                return ok("Attachment removed");
            }
        }
        return fail("Attachment not found");
    }
}
