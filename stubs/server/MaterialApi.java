package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): a class's material library. Stores (folders) of a class (kind material_stores:
 * store_id, class_id, store_name, created_by as an institute user id) hold materials (kind materials: mat_id,
 * store_id, class_id, mat_name, mat_description, keyword, is_premium, file_type, file_path, file_name, extention,
 * upload_by as an institute user id, download_count); members rate them (material_ratings), keep them on their
 * watchlist (material_watchlist) and comment on them (material_comments). A premium material is open (is_accesible 1)
 * only to the class's premium members, its owner and its admins; the others see it listed but get no file.
 */
final class MaterialApi extends Api {

    MaterialApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/list_store", this::stores);
        routes.put("/api/create_store", this::createStore);
        routes.put("/api/update_store", this::renameStore);
        routes.put("/api/delete_store", this::deleteStore);
        routes.put("/api/list_material", this::materials);
        routes.put("/api/search_material", this::materials);
        routes.put("/api/delete_material", this::deleteMaterial);
        routes.put("/api/rate_material", this::rate);
        routes.put("/api/download_material_count", this::downloaded);
        routes.put("/api/add_material_to_watchlist", req -> watchlist(req, true));
        routes.put("/api/remove_material_from_watchlist", req -> watchlist(req, false));
        routes.put("/api/material_comment_list", this::comments);
        routes.put("/api/add_material_comment", this::addComment);
    }

    private Object stores(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonArray info = new JsonArray();
        int index = 1;
        for (JsonObject s : store.where("material_stores", "class_id", req.get("class_id"))) {
            List<JsonObject> inside = store.where("materials", "store_id", Store.text(s, "store_id"));
            int premium = 0;
            for (JsonObject mat : inside) if ("1".equals(Store.text(mat, "is_premium"))) premium++;
            JsonObject creator = store.first("members", "institute_user_id", Store.text(s, "created_by"));
            JsonObject row = Store.copy(s);
            row.addProperty("user id", creator == null ? "" : Store.text(creator, "user_id"));
            row.addProperty("create_by", name(creator));
            row.addProperty("profile_picture", pic(creator));
            row.addProperty("is_active", "1");
            row.addProperty("file_count", String.valueOf(inside.size()));
            row.addProperty("free_count", String.valueOf(inside.size() - premium));
            row.addProperty("premium_count", String.valueOf(premium));
            row.addProperty("can_edit", m != null && canManage(Store.text(s, "class_id"), m) ? 1 : 0);
            row.addProperty("upload_material", m != null && canManage(Store.text(s, "class_id"), m) ? 1 : 0);
            row.addProperty("index", index++);
            info.add(row);
        }
        return ok("Stores", "info", info);
    }

    private Object createStore(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        if (m == null || !canManage(req.get("class_id"), m)) return fail("Only the class's admins add stores");
        if (req.get("store_name").trim().isEmpty()) return fail("Enter the store name");
        JsonObject s = new JsonObject();
        s.addProperty("class_id", req.get("class_id"));
        s.addProperty("store_name", req.get("store_name").trim());
        s.add("created_by", m.get("institute_user_id"));
        s.addProperty("on_create", now());
        s.addProperty("on_update", now());
        store.add("material_stores", "store_id", s);
        return ok("Store created");
    }

    private Object renameStore(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonObject s = store.first("material_stores", "store_id", req.get("store_id"));
        if (m == null || s == null || !canManage(Store.text(s, "class_id"), m)) return fail("Only the class's admins rename stores");
        s.addProperty("store_name", req.get("store_name").trim());
        s.addProperty("on_update", now());
        return ok("Store renamed");
    }

    private Object deleteStore(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonObject s = store.first("material_stores", "store_id", req.get("store_id"));
        if (m == null || s == null || !canManage(Store.text(s, "class_id"), m)) return fail("Only the class's admins delete stores");
        store.remove("materials", "store_id", req.get("store_id"));
        store.remove("material_stores", "store_id", req.get("store_id"));
        return ok("Store deleted");
    }

    /** One page of a store's materials (or, with a keyword, those whose name or keywords hold it). */
    private Object materials(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        if (m == null) return fail("Unknown user");
        String keyword = req.get("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mat : store.list("materials")) {
            if (req.has("store_id") && !Store.text(mat, "store_id").equals(req.get("store_id"))) continue;
            String text = (Store.text(mat, "mat_name") + " " + mat.get("keyword")).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            found.add(mat);
        }
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", found.size());
        JsonArray info = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) info.add(row(found.get(i), m));
        return ok("Materials", "info", info);
    }

    private Object deleteMaterial(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonObject mat = store.first("materials", "mat_id", req.get("mat_id"));
        if (m == null || mat == null) return fail("Unknown material");
        if (!Store.text(mat, "upload_by").equals(Store.text(m, "institute_user_id")) && !canManage(Store.text(mat, "class_id"), m)) {
            return fail("Only the uploader and the class's admins delete a material");
        }
        store.remove("materials", "mat_id", req.get("mat_id"));
        return ok("Material deleted");
    }

    /** Keeps the member's rating (one per member) and answers the new average and how many rated. */
    private Object rate(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonObject mat = store.first("materials", "mat_id", req.get("mat_id"));
        if (m == null || mat == null) return fail("Unknown material");
        JsonObject mine = rating(mat, m);
        if (mine == null) {
            mine = new JsonObject();
            mine.add("mat_id", mat.get("mat_id"));
            mine.add("institute_user_id", m.get("institute_user_id"));
            store.add("material_ratings", "rating_id", mine);
        }
        mine.addProperty("rating", req.get("rating"));
        JsonObject o = ok("Thank you for rating");
        o.addProperty("new_rate", average(mat));
        o.addProperty("rate_by_people", String.valueOf(store.where("material_ratings", "mat_id", Store.text(mat, "mat_id")).size()));
        return o;
    }

    private Object downloaded(Req req) {
        JsonObject mat = store.first("materials", "mat_id", req.get("mat_id"));
        if (mat == null) return fail("Unknown material");
        int count = Integer.parseInt(Store.text(mat, "download_count").isEmpty() ? "0" : Store.text(mat, "download_count")) + 1;
        mat.addProperty("download_count", String.valueOf(count));
        JsonObject row = new JsonObject();
        row.addProperty("download_count", String.valueOf(count));
        JsonArray info = new JsonArray();
        info.add(row);
        JsonObject o = ok("Downloaded", "info", info);
        o.addProperty("download_count", String.valueOf(count));
        return o;
    }

    private Object watchlist(Req req, boolean add) {
        JsonObject m = memberOf(req.get("user_id"));
        JsonObject mat = store.first("materials", "mat_id", req.get("mat_id"));
        if (m == null || mat == null) return fail("Unknown material");
        store.find("material_watchlist", w -> Store.text(w, "mat_id").equals(Store.text(mat, "mat_id"))
                && Store.text(w, "institute_user_id").equals(Store.text(m, "institute_user_id")))
                .forEach(w -> store.list("material_watchlist").remove(w));
        if (add) {
            JsonObject w = new JsonObject();
            w.add("mat_id", mat.get("mat_id"));
            w.add("institute_user_id", m.get("institute_user_id"));
            store.add("material_watchlist", "watchlist_id", w);
        }
        JsonObject o = ok(add ? "Added to your watchlist" : "Removed from your watchlist");
        o.addProperty("info", add ? "Added to your watchlist" : "Removed from your watchlist");
        return o;
    }

    private Object comments(Req req) {
        JsonArray info = new JsonArray();
        for (JsonObject c : store.where("material_comments", "mat_id", req.get("mat_id"))) {
            JsonObject author = store.first("members", "institute_user_id", Store.text(c, "institute_user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("user_id", author == null ? "" : Store.text(author, "user_id"));
            row.addProperty("profile_pic", pic(author));
            row.addProperty("PostedOn", Store.text(c, "on_create"));
            row.addProperty("posted_by", name(author));
            row.addProperty("message", Store.text(c, "message"));
            row.addProperty("user_city", author == null ? "" : Store.text(store.first("users", "user_id", Store.text(author, "user_id")), "city"));
            info.add(row);
        }
        return ok("Comments", "info", info);
    }

    private Object addComment(Req req) {
        JsonObject m = memberOf(req.get("user_id"));
        if (m == null || store.first("materials", "mat_id", req.get("mat_id")) == null) return fail("Unknown material");
        if (req.get("message").trim().isEmpty()) return fail("Write a comment");
        JsonObject c = new JsonObject();
        c.addProperty("mat_id", req.get("mat_id"));
        c.add("institute_user_id", m.get("institute_user_id"));
        c.addProperty("message", req.get("message").trim());
        c.addProperty("on_create", now());
        store.add("material_comments", "comment_id", c);
        return ok("Comment posted");
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject memberOf(String userId) {
        JsonObject m = store.first("members", "user_id", userId);
        return m != null ? m : store.first("members", "institute_user_id", userId);
    }

    /** The class room's owner or one of its admins (a school class: its teachers). */
    private boolean canManage(String classId, JsonObject m) {
        JsonObject room = store.first("class_rooms", "class_id", classId);
        if (room == null) return "2".equals(Store.text(m, "role_id")) && Store.text(m, "class_id").equals(classId);
        if (Store.text(room, "created_by").equals(Store.text(m, "institute_user_id"))) return true;
        JsonObject membership = membership(classId, m);
        return membership != null && "1".equals(Store.text(membership, "is_admin"));
    }

    private boolean isPremium(String classId, JsonObject m) {
        if (canManage(classId, m)) return true;
        JsonObject membership = membership(classId, m);
        return membership != null && "1".equals(Store.text(membership, "is_premium"));
    }

    private JsonObject membership(String classId, JsonObject m) {
        for (JsonObject j : store.where("class_members", "class_id", classId)) {
            if (Store.text(j, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return j;
        }
        return null;
    }

    private JsonObject rating(JsonObject mat, JsonObject m) {
        for (JsonObject r : store.where("material_ratings", "mat_id", Store.text(mat, "mat_id"))) {
            if (Store.text(r, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return r;
        }
        return null;
    }

    private String average(JsonObject mat) {
        List<JsonObject> all = store.where("material_ratings", "mat_id", Store.text(mat, "mat_id"));
        if (all.isEmpty()) return "0";
        float sum = 0;
        for (JsonObject r : all) sum += Float.parseFloat(Store.text(r, "rating"));
        return String.format(Locale.US, "%.1f", sum / all.size());
    }

    private String name(JsonObject member) {
        return member == null ? "" : Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "name");
    }

    private String pic(JsonObject member) {
        return member == null ? "" : Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "user_pic");
    }

    /** A material as the list reads it, with what this member may do with it. */
    private JsonObject row(JsonObject mat, JsonObject m) {
        JsonObject uploader = store.first("members", "institute_user_id", Store.text(mat, "upload_by"));
        JsonObject mine = rating(mat, m);
        String classId = Store.text(mat, "class_id");
        boolean premium = "1".equals(Store.text(mat, "is_premium"));
        JsonObject r = Store.copy(mat);
        r.addProperty("user_id", uploader == null ? "" : Store.text(uploader, "user_id"));
        r.addProperty("upload_by", name(uploader));
        r.addProperty("profile_picture", pic(uploader));
        r.addProperty("is_active", "1");
        boolean open = !premium || isPremium(classId, m);
        r.addProperty("is_accesible", open ? "1" : "0");
        if (!open) {
            r.addProperty("file_path", "");
            r.addProperty("file_name", "");
        }
        r.addProperty("can_edit", Store.text(mat, "upload_by").equals(Store.text(m, "institute_user_id")) || canManage(classId, m) ? 1 : 0);
        r.addProperty("Rating", average(mat));
        r.addProperty("user_rating", mine == null ? "0" : Store.text(mine, "rating"));
        r.addProperty("Rate_By_People", String.valueOf(store.where("material_ratings", "mat_id", Store.text(mat, "mat_id")).size()));
        r.addProperty("is_rated", mine != null);
        r.addProperty("added_to_watchlist", !store.find("material_watchlist", w -> Store.text(w, "mat_id").equals(Store.text(mat, "mat_id"))
                && Store.text(w, "institute_user_id").equals(Store.text(m, "institute_user_id"))).isEmpty());
        r.addProperty("discussion", String.valueOf(store.where("material_comments", "mat_id", Store.text(mat, "mat_id")).size()));
        return r;
    }
}
