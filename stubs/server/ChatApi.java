package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the chat module's HTTPS calls (Retrofit, relative to the API base): the chat
 * configuration of an institute, the topic categories, the member search for a new topic and attachment uploads.
 * The chat itself runs over the socket (ChatServer).
 */
final class ChatApi extends Api {
    ChatApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/chat/config", this::config);
        routes.put("/api/chat/topic_category", this::categories);
        routes.put("/api/chat/search_users", this::searchUsers);
        routes.put("/api/chat/topic/upload", this::upload);
    }

    private Object config(Req req) {
        JsonObject institute = store.first("institutes", "institute_id", req.get("institute_id"));
        if (institute == null) return fail("Unknown institute");
        JsonObject data = new JsonObject();
        data.addProperty("db_id", req.get("institute_id"));
        data.addProperty("app_identifier_id", "1");
        return ok("Chat configuration", "data", data);
    }

    private Object categories(Req req) {
        List<JsonObject> categories = store.where("chat_categories", "institute_id", req.get("institute_id"));
        if (categories.isEmpty()) return fail("No categories");
        return ok("Categories", "data", Store.array(categories));
    }

    /** Members of the institute whose name holds the text (any case), the asker left out. */
    private Object searchUsers(Req req) {
        String text = req.get("name").toLowerCase(Locale.ENGLISH);
        JsonArray found = new JsonArray();
        for (JsonObject m : store.where("members", "institute_id", req.get("institute_id"))) {
            if (Store.text(m, "institute_user_id").equals(req.get("institute_user_id"))) continue;
            JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
            if (user == null || !Store.text(user, "name").toLowerCase(Locale.ENGLISH).contains(text)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", Integer.parseInt(Store.text(m, "user_id")));
            row.addProperty("institute_user_id", Integer.parseInt(Store.text(m, "institute_user_id")));
            row.addProperty("name", Store.text(user, "name"));
            row.addProperty("mobile", Store.text(user, "mobile"));
            // No picture: no key (the app hands the value to the image loader, which refuses an empty one)
            if (!Store.text(user, "user_pic").isEmpty()) row.addProperty("profile_pic", Store.text(user, "user_pic"));
            row.addProperty("role_name", Store.text(store.first("roles", "role_id", Store.text(m, "role_id")), "name"));
            row.addProperty("classroom", Store.text(store.first("classrooms", "class_id", Store.text(m, "class_id")), "class_name"));
            found.add(row);
        }
        return ok("Users", "data", found);
    }

    private Object upload(Req req) {
        if (req.files("file").isEmpty()) return fail("No file");
        if (store.first("chat_topics", "tid", req.get("topic_id")) == null) return fail("Unknown topic");
        JsonObject data = new JsonObject();
        data.addProperty("file_url", store.keep(req.files("file").get(0)));
        return ok("Uploaded", "data", data);
    }
}
