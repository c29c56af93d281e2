package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in (stubs/server): base of the handler classes, one per module of the app (LoginApi, DashboardApi,
 * ...). A subclass registers its paths in {@link #register(Map)} and answers from the request and the {@link Store};
 * the helpers build the envelope most callers read: {"status":0,"msg":"..."} plus a payload key.
 */
public abstract class Api {
    /** Answers one request: a JsonElement (sent as JSON), a String (sent as text) or a {@link Reply}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer or one with another HTTP status. */
    public static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    protected static final Gson GSON = new Gson();
    protected final Store store;

    protected Api(Store store) {
        this.store = store;
    }

    /** Puts this module's paths (e.g. "/api/login") with their handlers into the routes. */
    protected abstract void register(Map<String, Handler> routes);

    /** {"status":status,"msg":msg} */
    protected static JsonObject envelope(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** Status 0 with a message. */
    protected static JsonObject ok(String msg) {
        return envelope(0, msg);
    }

    /** Status 0 with a message and one payload key ("data", "info", ...). */
    protected static JsonObject ok(String msg, String key, Object payload) {
        JsonObject o = ok(msg);
        o.add(key, json(payload));
        return o;
    }

    /** Status 1 with a message (the failure of the status-0 callers). */
    protected static JsonObject fail(String msg) {
        return envelope(1, msg);
    }

    /**
     * The institute member (a "members" record) the request speaks for: by institute_user_id (or its spellings
     * inst_user_id, institute_users_id), else by user_id (or user112) together with institute_id (or i_id), else by
     * user_id taken as an institute user id (several calls send that); null when none matches.
     */
    protected JsonObject member(Req req) {
        for (String key : new String[]{"institute_user_id", "inst_user_id", "institute_users_id"}) {
            JsonObject m = store.first("members", "institute_user_id", req.get(key));
            if (m != null) return m;
        }
        String userId = req.has("user_id") ? req.get("user_id") : req.get("user112");
        String instituteId = req.has("institute_id") ? req.get("institute_id") : req.get("i_id");
        for (JsonObject m : store.where("members", "user_id", userId)) {
            if (instituteId.isEmpty() || Store.text(m, "institute_id").equals(instituteId)) return m;
        }
        // Several calls send the institute user id under user_id
        return store.first("members", "institute_user_id", userId);
    }

    /**
     * Adds a notification for one member, in the keys the app's notification list reads; type and subtype say what
     * it is about (e.g. "leave", "announcement"), identifierId the record it points at.
     */
    protected JsonObject notify(JsonObject recipient, JsonObject creator, String text, String type, String identifierId) {
        JsonObject n = new JsonObject();
        n.add("institute_id", recipient.get("institute_id"));
        n.add("notification_insti_user_id", recipient.get("institute_user_id"));
        n.add("user_id", recipient.get("user_id"));
        n.add("creator_id", creator == null ? recipient.get("institute_user_id") : creator.get("institute_user_id"));
        n.addProperty("notification", text);
        n.addProperty("notification_type", type);
        n.addProperty("notification_subtype", type);
        n.addProperty("identifier", type);
        n.addProperty("identifier_id", identifierId);
        n.addProperty("action_id", identifierId);
        n.addProperty("is_read", "0");
        n.addProperty("viewed", "0");
        n.addProperty("on_create", now());
        return store.add("notifications", "notificaion_id", n);
    }

    /**
     * Sends a text message: the stand-in has no SMS gateway, so it keeps the message in the "sms" kind, where tests
     * read it like a phone would (GET /__backend/sms?mobile=...).
     */
    protected JsonObject sms(String mobile, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("mobile", mobile);
        message.addProperty("text", text);
        message.addProperty("sent_at", now());
        return store.add("sms", "sms_id", message);
    }

    /** The server's clock as the app's dates read ("yyyy-MM-dd HH:mm:ss"). */
    protected static String now() {
        return at(System.currentTimeMillis());
    }

    /** A time in milliseconds as the app's dates read. */
    protected static String at(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(millis));
    }

    /** Any value as JSON (JsonElements pass unchanged). */
    protected static JsonElement json(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }
}
