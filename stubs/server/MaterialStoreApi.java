package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.Map;

/**
 * Backend stand-in (stubs/server): the institute material store. Its stores and files are the records of MaterialApi
 * (kinds "material_stores" and "materials"; an institute store has institute_id, year_id and can_upload, 1 when
 * others than staff may upload, 2 when not), which also answers the calls both screens share (list_material,
 * delete_material, update_store, delete_store). Here: the member's stores (staff every store of the institute,
 * students and parents their class's), filtered by classes and searched by name, 60 a page, with the classes to pick
 * from; staff create a store for several classes at once; files (multipart "materalfile[]") are added to a store
 * (YouTube links: DiscussionApi's upload_youtube_link).
 */
final class MaterialStoreApi extends Api {
    MaterialStoreApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/list_all_material", this::stores);
        routes.put("/api/create_multiple_store", this::create);
        routes.put("/api/upload_material", this::upload);
    }

    /** A page of the member's stores (classroom_id "0": all classes) and the classes of the departments sent. */
    private Object stores(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        boolean staff = isStaff(m);
        String institute = Store.text(m, "institute_id");
        List<String> departments = ids(req.get("department_id"));
        JsonArray classData = new JsonArray();
        for (JsonObject d : store.where("departments", "institute_id", institute)) {
            if (!departments.isEmpty() && !departments.contains(Store.text(d, "id"))) continue;
            for (JsonObject c : store.where("classrooms", "department_id", Store.text(d, "id"))) {
                if (!staff && !Store.text(c, "class_id").equals(Store.text(m, "class_id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(c, "class_id"));
                row.add("name", c.get("class_name"));
                classData.add(row);
            }
        }
        List<String> classes = ids(req.get("classroom_id"));
        classes.remove("0");
        String search = req.get("search_store").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.where("material_stores", "institute_id", institute)) {
            String classId = Store.text(s, "class_id");
            if (!staff && !classId.equals(Store.text(m, "class_id"))) continue;
            if (!classes.isEmpty() && !classes.contains(classId)) continue;
            if (!search.isEmpty() && !Store.text(s, "store_name").toLowerCase().contains(search)) continue;
            found.add(s);
        }
        int offset = req.getInt("offset", 0);
        int limit = req.getInt("limit", 0);
        JsonArray data = new JsonArray();
        for (int i = offset; i < found.size() && (limit == 0 || i < offset + limit); i++) {
            JsonObject s = found.get(i);
            JsonObject row = Store.copy(s);
            JsonObject classroom = store.first("classrooms", "class_id", Store.text(s, "class_id"));
            row.add("classroom_name", classroom == null ? null : classroom.get("class_name"));
            row.addProperty("create_by", name(Store.text(s, "created_by")));
            row.addProperty("file_count", String.valueOf(store.where("materials", "store_id", Store.text(s, "store_id")).size()));
            row.add("can_upload_material", s.get("can_upload"));
            row.addProperty("upload_access", staff || "1".equals(Store.text(s, "can_upload")) ? 1 : 0);
            data.add(row);
        }
        JsonObject answer = ok("Material stores", "data", data);
        answer.add("classData", classData);
        answer.addProperty("can_create", staff ? 1 : 0);
        answer.addProperty("can_edit", staff ? 1 : 0);
        answer.addProperty("can_remove", staff ? 1 : 0);
        return answer;
    }

    /** One store of the name for each class sent. */
    private Object create(Req req) {
        JsonObject m = member(req);
        if (m == null || !isStaff(m)) return fail("Only staff can create stores");
        if (req.get("store_name").trim().isEmpty()) return fail("Store name is required");
        List<String> classes = ids(req.get("class_id"));
        if (classes.isEmpty()) return fail("Select a class");
        for (String classId : classes) {
            JsonObject s = new JsonObject();
            s.add("institute_id", m.get("institute_id"));
            s.addProperty("year_id", req.get("year_id"));
            s.addProperty("store_name", req.get("store_name").trim());
            s.addProperty("class_id", classId);
            s.add("created_by", m.get("institute_user_id"));
            s.addProperty("can_upload", req.getInt("can_upload", 2));
            s.addProperty("on_create", now());
            store.add("material_stores", "store_id", s);
        }
        return ok(classes.size() == 1 ? "Store created" : classes.size() + " stores created");
    }

    /** The files of "materalfile[]", each with the type and secure flag at its place in "types" and "secure". */
    private Object upload(Req req) {
        JsonObject s = store.first("material_stores", "store_id", req.get("store_id"));
        if (s == null) return fail("Store not found");
        List<Req.Upload> files = req.files("materalfile[]");
        if (files.isEmpty()) return fail("No files sent");
        String[] types = req.get("types").split(",");
        String[] secure = req.get("secure").split(",");
        JsonObject m = member(req);
        for (int i = 0; i < files.size(); i++) {
            String fileName = files.get(i).fileName;
            String type = i < types.length ? types[i].trim() : "file";
            add(s, m, fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName, fileName, store.keep(files.get(i)),
                    type.equals("file") ? "document" : type, i < secure.length && "1".equals(secure[i].trim()) ? "1" : "0");
        }
        return ok(files.size() == 1 ? "File uploaded" : files.size() + " files uploaded");
    }

    /** A file of the store, in the record MaterialApi lists. */
    private void add(JsonObject s, JsonObject uploader, String title, String fileName, String path, String type, String secure) {
        JsonObject file = new JsonObject();
        file.addProperty("store_id", Store.text(s, "store_id"));
        file.addProperty("class_id", Store.text(s, "class_id"));
        file.add("keyword", new JsonArray());
        file.addProperty("is_premium", "0");
        file.addProperty("mat_name", title);
        file.addProperty("file_name", fileName);
        file.addProperty("file_path", path);
        file.addProperty("file_type", type);
        file.addProperty("extention", "link".equals(type) || !path.contains(".") ? "" : path.substring(path.lastIndexOf('.') + 1));
        file.addProperty("secure", secure);
        file.add("upload_by", uploader == null ? null : uploader.get("institute_user_id"));
        file.addProperty("download_count", "0");
        file.addProperty("on_create", now());
        store.add("materials", "mat_id", file);
    }

    private String name(String instituteUserId) {
        JsonObject member = store.first("members", "institute_user_id", instituteUserId);
        return Store.text(member == null ? null : store.first("users", "user_id", Store.text(member, "user_id")), "name");
    }

    /** Comma-separated ids, spaces dropped. */
    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(text.replace(" ", "").split(","))) {
            if (!id.isEmpty()) out.add(id);
        }
        return out;
    }

    private static boolean isStaff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return "1".equals(role) || "2".equals(role);
    }
}
