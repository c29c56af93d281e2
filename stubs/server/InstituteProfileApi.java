package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in (stubs/server): the institute's profile page (/api/institute_details_2): its name and logo from
 * the institute record, its address, contacts, about text, map position and media lists from institute_profiles,
 * and the count of its public achievement remarks.
 */
final class InstituteProfileApi extends Api {
    InstituteProfileApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/institute_details_2", this::profile);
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
