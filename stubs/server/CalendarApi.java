package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the calendar module. Message templates of an institute (listed newest first,
 * paged by offset and limit; staff create them, their author or an admin edits or removes them).
 * Kind: event_templates (id, institute_id, user_id of the author, year_id, title, description).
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
        java.util.Collections.reverse(all);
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
}
