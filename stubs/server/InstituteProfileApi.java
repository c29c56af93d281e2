package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in (stubs/server): the institute's profile page (/api/institute_details_2): its name and logo from
 * the institute record, its address, contacts, about text, map position and media lists from institute_profiles,
 * and the count of its public achievement remarks. Contact us (InstituteName): the institute's roles to write to, with
 * its web site (/api/get_roles), and the message sent (/api/contact_us, kept as contact_requests).
 */
final class InstituteProfileApi extends Api {
    InstituteProfileApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/institute_details_2", this::profile);
        routes.put("/api/get_roles", this::roles);
        routes.put("/api/contact_us", this::contact);
    }

    /** The roles the institute's members hold, and the web site of its profile page. */
    private Object roles(Req req) {
        String instituteId = req.get("institute_id");
        if (store.first("institutes", "institute_id", instituteId) == null) return fail("Unknown institute");
        JsonArray roles = new JsonArray();
        for (JsonObject r : store.list("roles")) {
            if (store.find("members", m -> instituteId.equals(Store.text(m, "institute_id"))
                    && Store.text(r, "role_id").equals(Store.text(m, "role_id"))).isEmpty()) continue;
            JsonObject role = Store.copy(r);
            role.addProperty("subrole_id", 0);
            roles.add(role);
        }
        JsonObject answer = ok("Roles", "roles", roles);
        answer.addProperty("web_url", Store.text(store.first("institute_profiles", "institute_id", instituteId), "web_url"));
        return answer;
    }

    /** A message to the institute (type 1, to the members of the role sent) or to the app's developer (type 4). */
    private Object contact(Req req) {
        if (!req.has("description")) return fail("Please enter a description");
        if (!"4".equals(req.get("type")) && store.first("institutes", "institute_id", req.get("institute_id")) == null) {
            return fail("Unknown institute");
        }
        JsonObject message = new JsonObject();
        for (String key : new String[]{"institute_id", "user_id", "institute_user_id", "type", "role_id", "subrole_id", "description"}) {
            message.addProperty(key, req.get(key));
        }
        message.addProperty("created_at", now());
        store.add("contact_requests", "id", message);
        return ok("Your message has been sent");
    }

    private Object profile(Req req) {
        String instituteId = req.get("institute_id");
        JsonObject institute = store.first("institutes", "institute_id", instituteId);
        if (institute == null) return fail("Unknown institute");
        JsonObject page = store.first("institute_profiles", "institute_id", instituteId);
        JsonObject info = page == null ? new JsonObject() : Store.copy(page);
        info.remove("institute_id");
        info.add("institute_name", institute.get("institute_name"));
        info.add("institute_logo", institute.get("institute_logo"));
        for (String text : new String[]{"address", "about", "phone", "email", "web_url", "lat", "long"}) {
            if (!info.has(text)) info.addProperty(text, "");
        }
        for (String list : new String[]{"infrastructure", "achivement", "downloads"}) {
            if (!info.has(list)) info.add(list, new JsonArray());
        }
        int achievements = store.find("remarks", r -> instituteId.equals(Store.text(r, "institute_id"))
                && "1".equals(Store.text(r, "institute_achievement")) && "1".equals(Store.text(r, "is_public"))).size();
        info.addProperty("remarks_count", String.valueOf(achievements));
        return ok("Institute profile", "info", info);
    }
}
