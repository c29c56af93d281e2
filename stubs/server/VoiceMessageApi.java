package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the voice-message module. Voice-call templates (a recorded clip with a title,
 * active or not) of an institute: recording one (the clip is kept as an upload), the active ones, deleting one; and
 * sending a voice call made of a template to the classes, subjects and audience picked, now or at a later date.
 * Kinds: voice_templates (id, institute_id, institute_user_id, announcement_name, announcement_path, status "1"
 * active / "0" inactive), voice_calls.
 */
final class VoiceMessageApi extends Api {

    VoiceMessageApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/calendar/create_voice_call_template", this::createTemplate);
        routes.put("/api/calendar/voice_call_active_templates_listing", this::activeTemplates);
        routes.put("/api/calendar/delete_voice_call_template", this::deleteTemplate);
        routes.put("/api/calendar/send_voice_call", this::send);
    }

    /** Multipart: the clip comes as the file part "announcement_path". */
    private Object createTemplate(Req req) {
        List<Req.Upload> clip = req.files("announcement_path");
        if (clip.isEmpty()) return envelope(0, "Please record voice note");
        if (!req.has("announcement_name")) return envelope(0, "Please enter voice Message title");
        JsonObject template = new JsonObject();
        template.addProperty("institute_id", req.get("institute_id"));
        template.addProperty("institute_user_id", req.get("institute_user_id"));
        template.addProperty("announcement_name", req.get("announcement_name"));
        template.addProperty("announcement_path", store.keep(clip.get(0)));
        template.addProperty("status", req.get("status", "1"));
        template.addProperty("created_at", now());
        store.add("voice_templates", "id", template);
        return envelope(1, "Voice message added");
    }

    private Object activeTemplates(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject t : store.where("voice_templates", "institute_id", req.get("institute_id"))) {
            if (Store.text(t, "status").equals("1")) data.add(Store.copy(t));
        }
        JsonObject o = envelope(1, data.size() == 0 ? "No voice message found" : "Voice messages");
        o.add("data", data);
        return o;
    }

    private Object deleteTemplate(Req req) {
        JsonObject template = store.first("voice_templates", "id", req.get("announcement_id"));
        if (template == null || !Store.text(template, "institute_id").equals(req.get("institute_id")))
            return envelope(0, "Voice message not found");
        store.remove("voice_templates", "id", req.get("announcement_id"));
        return envelope(1, "Voice message deleted");
    }

    /** Status 1 is what the send screen takes as sent (it then clears its form). */
    private Object send(Req req) {
        JsonObject template = store.first("voice_templates", "id", req.get("announcement_id"));
        if (template == null || !Store.text(template, "institute_id").equals(req.get("institute_id")))
            return envelope(0, "Please select voice template");
        if (req.all("classroom_ids").isEmpty()) return envelope(0, "Please select class");
        if (req.get("publish_later").equals("1") && (!req.has("publish_date") || !req.has("publish_time")))
            return envelope(0, "Please select publish date and time");
        JsonObject call = new JsonObject();
        call.addProperty("institute_id", req.get("institute_id"));
        call.addProperty("year_id", req.get("year_id"));
        call.addProperty("institute_user_id", req.get("institute_user_id"));
        call.addProperty("announcement_id", req.get("announcement_id"));
        call.addProperty("title", req.get("title"));
        call.addProperty("description", req.get("description"));
        call.add("department_ids", json(req.all("department_ids")));
        call.add("standard_ids", json(req.all("standard_ids")));
        call.add("classroom_ids", json(req.all("classroom_ids")));
        call.add("subject_ids", json(req.all("subject_ids")));
        call.add("audience", json(req.all("audience")));
        call.addProperty("publish_later", req.get("publish_later"));
        call.addProperty("publish_date", req.get("publish_date"));
        call.addProperty("publish_time", req.get("publish_time"));
        call.addProperty("created_at", now());
        store.add("voice_calls", "id", call);
        return envelope(1, req.get("publish_later").equals("1") ? "Voice call scheduled" : "Voice call sent");
    }
}
