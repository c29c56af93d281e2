package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in (stubs/server): the start and the account endpoints of the authentication module (country list,
 * login, FCM token, logout, registration with an OTP, forgotten password, password change, profile picture, city
 * search, joining an institute by its code, the institute website of the settings). Login checks the mobile number and password against the seeded users; a
 * user who belongs to several institutes is asked to pick one (status 2 with "institutes"), and an expired institute
 * can't be entered. OTPs go out as text messages (see {@link Api#sms}). A new account joins the guest institute.
 */
final class LoginApi extends Api {
    private static final java.util.Random RANDOM = new java.util.Random();
    LoginApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/countrylist_v2", this::countries);
        routes.put("/api/login", this::login);
        routes.put("/api/add_fcm_token", this::addFcmToken);
        routes.put("/api/logout", this::logout);
        routes.put("/api/register_phase1", this::registerPhase1);
        routes.put("/api/register_otp", this::registerOtp);
        routes.put("/api/verify_otp", this::verifyRegisterOtp);
        routes.put("/api/user_registration", this::registerUser);
        routes.put("/api/upload_user_profile_pic", this::uploadProfilePic);
        routes.put("/api/send_otp", this::forgotPasswordOtp);
        routes.put("/api/check_otp", this::checkForgotPasswordOtp);
        routes.put("/api/change_password", this::changePassword);
        routes.put("/api/city_search", this::citySearch);
        routes.put("/api/redeem_institute_code", this::redeemInstituteCode);
        routes.put("/api/update_institute", this::updateWebsite);
    }

    /** Settings: an admin of the institute sets (or clears) its website. */
    private Object updateWebsite(Req req) {
        JsonObject institute = store.first("institutes", "institute_id", req.get("institute_id"));
        boolean admin = false;
        for (JsonObject m : store.where("members", "user_id", req.get("userId"))) {
            admin |= Store.text(m, "institute_id").equals(req.get("institute_id")) && "1".equals(Store.text(m, "role_id"));
        }
        if (institute == null || !admin) return fail("Only an admin of the institute can change its website");
        institute.addProperty("website", req.get("url").trim());
        return ok(req.get("url").trim().isEmpty() ? "Website removed" : "Website updated");
    }

    /** Which fields the second page of registration asks for; a registered number is sent to login. */
    private Object registerPhase1(Req req) {
        if (!req.get("mobile").trim().matches("[0-9]{6,15}")) return fail("Enter a valid mobile number");
        if (registered(req.get("mobile").trim())) return fail("This mobile number is already registered. Please log in.");
        JsonObject answer = ok("Enter your details");
        answer.addProperty("name", "");
        answer.addProperty("i_code_message", "");
        answer.addProperty("field_password", 1);
        answer.addProperty("field_city", 1);
        answer.addProperty("field_institute_code", 0);
        answer.addProperty("field_parent_number", 0);
        answer.addProperty("field_parent_name", 0);
        return answer;
    }

    private Object registerOtp(Req req) {
        String mobile = req.get("mobile").trim();
        if (registered(mobile)) return fail("This mobile number is already registered. Please log in.");
        sendOtp(mobile, "register", "");
        return ok("OTP sent to " + mobile);
    }

    private Object verifyRegisterOtp(Req req) {
        JsonObject otp = lastOtp(req.get("mobile").trim(), "register");
        if (otp == null || !Store.text(otp, "otp").equals(req.get("otp").trim())) return fail("Invalid OTP");
        otp.addProperty("verified", 1);
        return ok("OTP verified");
    }

    /** Creates the account (after a verified OTP) as a member of the guest institute. */
    private Object registerUser(Req req) {
        String mobile = req.get("mobile").trim();
        if (registered(mobile)) return fail("This mobile number is already registered. Please log in.");
        JsonObject otp = lastOtp(mobile, "register");
        if (otp == null || !"1".equals(Store.text(otp, "verified"))) return fail("Verify your mobile number first");
        if (req.get("name").trim().isEmpty() || req.get("pwd").isEmpty()) return fail("Enter your name and a password");
        JsonObject user = new JsonObject();
        user.addProperty("name", req.get("name").trim());
        user.addProperty("mobile", mobile);
        user.addProperty("password", req.get("pwd"));
        user.addProperty("country_id", req.get("country_id"));
        user.addProperty("city", req.get("city"));
        user.addProperty("email", "");
        user.addProperty("gender", "");
        user.addProperty("user_pic", "");
        user.addProperty("parent_mobile", req.get("p_mobile"));
        user.addProperty("parent_name", req.get("p_name"));
        store.add("users", "user_id", user);
        JsonObject guest = store.first("institutes", "guest_flag", "1");
        JsonObject member = join(user, guest, 3);

        JsonObject answer = ok("Registration successful");
        answer.add("name", user.get("name"));
        answer.add("stud_id", user.get("user_id"));
        answer.add("institute_id", guest.get("institute_id"));
        answer.add("institute_name", guest.get("institute_name"));
        answer.add("institute_logo", guest.get("institute_logo"));
        answer.add("institute_user_id", member.get("institute_user_id"));
        answer.add("role_id", member.get("role_id"));
        return answer;
    }

    /** Keeps the picture as the user's profile picture; its URL comes back as msg. */
    private Object uploadProfilePic(Req req) {
        JsonObject user = store.first("users", "mobile", req.get("mobile").trim());
        if (user == null) user = store.first("users", "user_id", req.get("user_id"));
        if (user == null) return fail("Unknown user");
        if (req.files().isEmpty()) return fail("No picture received");
        String url = store.keep(req.files().get(0));
        user.addProperty("user_pic", url);
        return ok(url);
    }

    /** Forgotten password: an OTP to a registered number; user_id says whose. */
    private Object forgotPasswordOtp(Req req) {
        String mobile = req.get("mobile").trim();
        JsonObject user = store.first("users", "mobile", mobile);
        if (user == null || !registered(mobile)) return fail("This mobile number is not registered");
        sendOtp(mobile, "password", Store.text(user, "user_id"));
        JsonObject answer = ok("OTP sent to " + mobile);
        answer.add("user_id", user.get("user_id"));
        return answer;
    }

    private Object checkForgotPasswordOtp(Req req) {
        JsonObject user = store.first("users", "user_id", req.get("user_id"));
        JsonObject otp = user == null ? null : lastOtp(Store.text(user, "mobile"), "password");
        if (otp == null || !Store.text(otp, "otp").equals(req.get("otp").trim())) return fail("Invalid OTP");
        otp.addProperty("verified", 1);
        return ok("OTP verified");
    }

    private Object changePassword(Req req) {
        JsonObject user = store.first("users", "user_id", req.get("user_id"));
        if (user == null) return fail("Unknown user");
        if (req.get("new_pass").isEmpty()) return fail("Enter a new password");
        user.addProperty("password", req.get("new_pass"));
        return ok("Password changed");
    }

    /** Cities of the country whose name contains the text typed. */
    private Object citySearch(Req req) {
        String text = req.get("city").trim().toLowerCase();
        List<JsonObject> cities = store.find("cities", c -> Store.text(c, "country_id").equals(req.get("country_id"))
                && Store.text(c, "name").toLowerCase().contains(text));
        if (cities.isEmpty()) return fail("No city found");
        return ok("Cities", "data", Store.array(cities));
    }

    /** Joins the institute whose code is given, in the role picked (message says what happened). */
    private Object redeemInstituteCode(Req req) {
        JsonObject user = store.first("users", "user_id", req.get("user_id"));
        JsonObject institute = req.get("i_code").isEmpty() ? null : store.first("institutes", "institute_code", req.get("i_code"));
        JsonObject answer;
        if (user == null) {
            answer = fail("Unknown user");
        } else if (institute == null) {
            answer = fail("Invalid institute code");
        } else if ("1".equals(Store.text(institute, "is_expired"))) {
            answer = fail(Store.text(institute, "institute_name") + " has expired");
        } else {
            boolean member = false;
            for (JsonObject m : store.where("members", "user_id", Store.text(user, "user_id"))) {
                member |= Store.text(m, "institute_id").equals(Store.text(institute, "institute_id"));
            }
            if (member) {
                answer = fail("You are already a member of " + Store.text(institute, "institute_name"));
            } else {
                join(user, institute, req.getInt("role_id", 3));
                answer = ok("You have joined " + Store.text(institute, "institute_name"));
            }
        }
        answer.addProperty("message", Store.text(answer, "msg"));
        return answer;
    }

    /** A number counts as registered once its user has a password. */
    private boolean registered(String mobile) {
        JsonObject user = store.first("users", "mobile", mobile);
        return user != null && !Store.text(user, "password").isEmpty();
    }

    private void sendOtp(String mobile, String purpose, String userId) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        JsonObject otp = new JsonObject();
        otp.addProperty("mobile", mobile);
        otp.addProperty("purpose", purpose);
        otp.addProperty("user_id", userId);
        otp.addProperty("otp", code);
        otp.addProperty("verified", 0);
        store.add("otps", "otp_id", otp);
        sms(mobile, code + " is your OTP");
    }

    private JsonObject lastOtp(String mobile, String purpose) {
        List<JsonObject> otps = store.find("otps", o -> Store.text(o, "mobile").equals(mobile) && Store.text(o, "purpose").equals(purpose));
        return otps.isEmpty() ? null : otps.get(otps.size() - 1);
    }

    private JsonObject join(JsonObject user, JsonObject institute, int role) {
        JsonObject member = new JsonObject();
        member.add("user_id", user.get("user_id"));
        member.add("institute_id", institute.get("institute_id"));
        member.addProperty("role_id", role);
        member.addProperty("subrole_id", 0);
        member.addProperty("department_id", 0);
        member.addProperty("standard_id", 0);
        member.addProperty("class_id", 0);
        member.addProperty("children_id", "");
        return store.add("members", "institute_user_id", member);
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
