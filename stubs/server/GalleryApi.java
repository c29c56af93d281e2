package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the gallery. The institute's albums (kind "albums", seeded; an album's "class" and
 * "standard" lists name who it is for, empty for the whole school, and "images" holds its photos and videos): listed
 * for the asking member with the standard and class filters, created and edited by staff, deleted with their photos;
 * photos uploaded into an album (multipart "image[]") and deleted one by one. The album's images themselves are
 * answered by DashboardApi's /api/list_images. Creating an album and uploading photos notify the other members
 * ("nac", "niu").
 */
final class GalleryApi extends Api {
    GalleryApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/list_albums", this::list);
        routes.put("/api/create_album", this::create);
        routes.put("/api/update_album", this::update);
        routes.put("/api/delete_album", this::deleteAlbum);
        routes.put("/api/delete_images", this::deleteImage);
        routes.put("/api/upload_images", this::upload);
    }

    /** Staff see every album of the institute, students and parents the school's and their class's; isCreate 1 for staff. */
    private Object list(Req req) {
        JsonObject m = member(req);
        if (m == null) return reply(1, "Unknown user");
        boolean staff = isStaff(m);
        String standardId = req.get("standard_id", "0");
        String classId = req.get("class_id", "0");
        JsonArray albums = new JsonArray();
        for (JsonObject album : store.where("albums", "institute_id", Store.text(m, "institute_id"))) {
            List<String> classes = ids(album, "class");
            if (!staff && !classes.isEmpty() && !classes.contains(Store.text(m, "class_id"))) continue;
            if (!standardId.isEmpty() && !"0".equals(standardId) && !ids(album, "standard").contains(standardId)) continue;
            if (!classId.isEmpty() && !"0".equals(classId) && !classes.contains(classId)) continue;
            JsonObject entry = Store.copy(album);
            JsonArray images = entry.has("images") ? entry.remove("images").getAsJsonArray() : new JsonArray();
            entry.addProperty("totalImages", String.valueOf(images.size()));
            entry.addProperty("cover", images.size() > 0 ? Store.text(images.get(0).getAsJsonObject(), "thumb_path") : "");
            entry.addProperty("creator_name", creatorName(album));
            albums.add(entry);
        }
        JsonObject answer = reply(0, "Albums");
        answer.add("albums", albums);
        answer.addProperty("isCreate", staff ? 1 : 0);
        return answer;
    }

    /** A new album of the member's institute, for the standards and classes sent (comma-separated ids). */
    private Object create(Req req) {
        JsonObject m = member(req);
        if (m == null) return reply(1, "Unknown user");
        if (!isStaff(m)) return reply(1, "Only staff can create albums");
        if (req.get("name").trim().isEmpty()) return reply(1, "Album name is required");
        JsonObject album = new JsonObject();
        album.add("institute_id", m.get("institute_id"));
        album.add("created_by", m.get("institute_user_id"));
        album.addProperty("dateCreated", now());
        album.addProperty("dateModified", now());
        album.add("images", new JsonArray());
        fill(album, req);
        store.add("albums", "albumId", album);
        album.addProperty("albumId", Store.text(album, "albumId"));
        for (JsonObject other : store.where("members", "institute_id", Store.text(m, "institute_id"))) {
            if (other != m && canSee(other, album)) notify(other, m, "New album: " + Store.text(album, "name"), "nac", Store.text(album, "albumId"));
        }
        JsonArray created = new JsonArray();
        JsonObject entry = Store.copy(album);
        entry.remove("images");
        created.add(entry);
        JsonObject answer = reply(0, "Album created");
        answer.add("album", created);
        return answer;
    }

    /** New name, description, standards and classes of an album its creator or an admin may edit. */
    private Object update(Req req) {
        JsonObject album = store.first("albums", "albumId", req.get("albumId"));
        if (album == null) return reply(1, "Album not found");
        JsonObject m = member(req);
        if (!canEdit(m, album)) return reply(1, "You can't edit this album");
        if (req.get("name").trim().isEmpty()) return reply(1, "Album name is required");
        fill(album, req);
        album.addProperty("dateModified", now());
        return reply(0, "Album updated");
    }

    private Object deleteAlbum(Req req) {
        if (store.remove("albums", "albumId", req.get("albumId")) == 0) return reply(1, "Album not found");
        return reply(0, "Album deleted");
    }

    private Object deleteImage(Req req) {
        for (JsonObject album : store.list("albums")) {
            JsonArray images = album.getAsJsonArray("images");
            for (JsonElement image : images) {
                if (Store.text(image.getAsJsonObject(), "id").equals(req.get("photoId"))) {
                    images.remove(image);
                    album.addProperty("dateModified", now());
                    return reply(0, "Photo deleted");
                }
            }
        }
        return reply(1, "Photo not found");
    }

    /** The files of "image[]" added to the album, each with the type at its place in "types" (image or video). */
    private Object upload(Req req) {
        JsonObject album = store.first("albums", "albumId", req.get("albumId"));
        if (album == null) return reply(1, "Album not found");
        List<Req.Upload> files = req.files("image[]");
        if (files.isEmpty()) return reply(1, "No photos sent");
        String[] types = req.get("types").split(",");
        JsonArray images = album.getAsJsonArray("images");
        int next = 1;
        for (JsonObject a : store.list("albums")) {
            for (JsonElement image : a.getAsJsonArray("images")) {
                next = Math.max(next, image.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
        for (int i = 0; i < files.size(); i++) {
            String url = store.keep(files.get(i));
            JsonObject image = new JsonObject();
            image.addProperty("id", next++);
            image.addProperty("name", url);
            image.addProperty("thumb_path", url);
            image.addProperty("type", i < types.length && types[i].trim().equalsIgnoreCase("video") ? "video" : "image");
            image.addProperty("title", req.get("title"));
            images.add(image);
        }
        album.addProperty("dateModified", now());
        JsonObject uploader = member(req);
        for (JsonObject other : store.where("members", "institute_id", Store.text(album, "institute_id"))) {
            if (other != uploader && canSee(other, album)) notify(other, uploader, files.size() + " new photos in " + Store.text(album, "name"), "niu", Store.text(album, "albumId"));
        }
        return reply(0, files.size() + " photos uploaded");
    }

    /** Name, description, department ids and the standard and class lists ({id, name}) from the ids sent. */
    private void fill(JsonObject album, Req req) {
        album.addProperty("name", req.get("name").trim());
        album.addProperty("desc", req.get("desc"));
        album.addProperty("department", req.get("department_id"));
        JsonArray standards = new JsonArray();
        for (String id : req.get("standard_id").split(",")) {
            JsonObject s = store.first("standards", "standard_id", id.trim());
            if (s != null) standards.add(named(s.get("standard_id"), s.get("standard_name")));
        }
        JsonArray classes = new JsonArray();
        for (String id : req.get("class_id").split(",")) {
            JsonObject c = store.first("classrooms", "class_id", id.trim());
            if (c != null) classes.add(named(c.get("class_id"), c.get("class_name")));
        }
        album.add("standard", standards);
        album.add("class", classes);
    }

    private static JsonObject named(JsonElement id, JsonElement name) {
        JsonObject o = new JsonObject();
        o.add("id", id);
        o.add("name", name);
        return o;
    }

    /** The ids of an album's "class" or "standard" list. */
    private static List<String> ids(JsonObject album, String list) {
        List<String> out = new ArrayList<>();
        if (album.has(list) && album.get(list).isJsonArray()) {
            for (JsonElement e : album.getAsJsonArray(list)) out.add(Store.text(e.getAsJsonObject(), "id"));
        }
        return out;
    }

    private static boolean isStaff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private static boolean canSee(JsonObject m, JsonObject album) {
        List<String> classes = ids(album, "class");
        return isStaff(m) || classes.isEmpty() || classes.contains(Store.text(m, "class_id"));
    }

    private static boolean canEdit(JsonObject m, JsonObject album) {
        return m != null && ("1".equals(Store.text(m, "role_id"))
                || Store.text(m, "institute_user_id").equals(Store.text(album, "created_by")));
    }

    private String creatorName(JsonObject album) {
        JsonObject creator = store.first("members", "institute_user_id", Store.text(album, "created_by"));
        return Store.text(creator == null ? null : store.first("users", "user_id", Store.text(creator, "user_id")), "name");
    }

    /** The gallery's callers read "message" (and status 0 as success). */
    private static JsonObject reply(int status, String message) {
        JsonObject o = envelope(status, message);
        o.addProperty("message", message);
        return o;
    }
}
