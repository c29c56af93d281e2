package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in (stubs/server): the start and the account endpoints of the authentication module (country list,
 * login, FCM token, logout). Login checks the mobile number and password against the seeded users; a user who belongs
 * to several institutes is asked to pick one (status 2 with "institutes"), and an expired institute can't be entered.
 */
final class LoginApi extends Api {
    LoginApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/countrylist_v2", this::countries);
        routes.put("/api/login", this::login);
        routes.put("/api/add_fcm_token", this::addFcmToken);
        routes.put("/api/logout", this::logout);
    }

    /** The countries, under each key a caller reads ("countries", "data", "countryList"). */
    private Object countries(Req req) {
        JsonArray countries = Store.array(store.list("countries"));
        JsonObject answer = ok("Country list", "countries", countries);
        answer.addProperty("message", "Country list");
        answer.add("data", countries);
        answer.add("countryList", countries);
        return answer;
    }

    private Object login(Req req) {
        JsonObject user = store.first("users", "mobile", req.get("mobile").trim());
        if (user == null || !Store.text(user, "password").equals(req.get("password"))
                || (req.has("country_id") && !req.get("country_id").equals(Store.text(user, "country_id")))) {
            return fail("Invalid mobile number or password");
        }
        List<JsonObject> members = store.where("members", "user_id", Store.text(user, "user_id"));
        if (members.isEmpty()) return fail("You are not a member of any institute");
        JsonObject member;
        if (req.has("institute_id")) {
            member = null;
            for (JsonObject m : members) {
                if (Store.text(m, "institute_id").equals(req.get("institute_id"))) member = m;
            }
            if (member == null) return fail("You are not a member of this institute");
        } else if (members.size() > 1) {
            JsonArray institutes = new JsonArray();
            for (JsonObject m : members) {
                JsonObject institute = store.first("institutes", "institute_id", Store.text(m, "institute_id"));
                JsonObject row = new JsonObject();
                row.addProperty("institute_id", Store.text(institute, "institute_id"));
                row.addProperty("institute_name", Store.text(institute, "institute_name"));
                row.add("is_expired", institute.get("is_expired"));
                institutes.add(row);
            }
            return answerWith(envelope(2, "Select an institute"), "institutes", institutes);
        } else {
            member = members.get(0);
        }
        JsonObject institute = store.first("institutes", "institute_id", Store.text(member, "institute_id"));
        if ("1".equals(Store.text(institute, "is_expired"))) {
            return fail(Store.text(institute, "institute_name") + " has expired");
        }

        JsonObject device = new JsonObject();
        device.addProperty("token", UUID.randomUUID().toString());
        device.add("user_id", user.get("user_id"));
        device.add("institute_user_id", member.get("institute_user_id"));
        device.addProperty("device_id", req.get("deviceId"));
        device.addProperty("device_type", req.get("device_type"));
        device.addProperty("fcm_token", req.get("fcm_token"));
        store.list("devices").add(device);

        JsonObject answer = ok("Login successful");
        answer.add("ID", user.get("user_id"));
        answer.add("name", user.get("name"));
        answer.add("user_pic", user.get("user_pic"));
        answer.add("cityName", user.get("city"));
        answer.add("countrie_id", user.get("country_id"));
        answer.add("institute_id", institute.get("institute_id"));
        answer.add("institute_name", institute.get("institute_name"));
        answer.add("institute_logo", institute.get("institute_logo"));
        answer.add("institute_user_id", member.get("institute_user_id"));
        answer.add("role_id", member.get("role_id"));
        answer.add("subrole_id", member.get("subrole_id"));
        answer.add("children_id", member.get("children_id"));
        answer.add("token", device.get("token"));
        return answer;
    }

    private Object addFcmToken(Req req) {
        if (store.first("users", "user_id", req.get("user_id")) == null) return fail("Unknown user");
        JsonObject device = new JsonObject();
        device.addProperty("user_id", req.get("user_id"));
        device.addProperty("device_type", req.get("device_type"));
        device.addProperty("fcm_token", req.get("fcm_token"));
        store.list("devices").add(device);
        return ok("Token saved");
    }

    /** Forgets the user's devices (the app sends user_id, i_id, cklogout, device_id). */
    private Object logout(Req req) {
        store.remove("devices", "user_id", req.get("user_id"));
        return ok("Logged out");
    }

    private static JsonObject answerWith(JsonObject answer, String key, Object payload) {
        answer.add(key, json(payload));
        return answer;
    }
}
