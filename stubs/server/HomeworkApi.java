/*
 * Homework is found by homework, which matches institute, year, class, date and subject, so list,
 * and save with homework_id 0, share one record per class, subject and day. Every file sent is
 * attached as a homework_media row to each subject's homework in "data". Statuses live in the
 * homework's own "statuses" object, keyed by institute_user_id; students shows 3 for anyone
 * missing. A parent is any member whose children_id is the student's id, which is how list reads a
 * child's status and how SMS recipients are found. changeStatus stores every status first, then
 * sends one text per chosen recipient, taking one from the institute's remaining_balance each time
 * and stopping once it reaches zero.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the homework module. Staff set one homework per class, subject and day (text and
 * files, sent as multipart "media[]") and edit it or remove one of its files; everyone reads the day's homework of a
 * class, one card per subject asked for (a subject without homework answers homework_id 0); staff then mark each
 * student's status (0 completed, 1 partly, 2 not completed, 3 pending) and choose whom to text about it, within the
 * institute's SMS balance. A student or parent reads the student's own status on each card.
 * Kinds: homeworks (homework_id, institute_id, year_id, department_id, class_id, subject_id, date, description,
 * created_by, statuses {institute_user_id: status}); homework_media (media_id, homework_id, path, type, uploadFilePath).
 */
final class HomeworkApi extends Api {
    HomeworkApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/homework/list_homework", this::list);
        routes.put("/api/homework/storehomework", this::save);
        routes.put("/api/homework/edithomework", this::save);
        routes.put("/api/homework/delete_media", this::deleteMedia);
        routes.put("/api/homework/homework_users", this::students);
        routes.put("/api/homework/change_homework_status", this::changeStatus);
    }

    private static boolean staff(JsonObject m) {
        String role = Store.text(m, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    private JsonObject homework(Req req, String subjectId) {
        for (JsonObject h : store.where("homeworks", "class_id", req.get("classroomid"))) {
            if (Store.text(h, "institute_id").equals(req.get("institute_id")) && Store.text(h, "year_id").equals(req.get("year_id"))
                    && Store.text(h, "date").equals(req.get("date")) && Store.text(h, "subject_id").equals(subjectId)) return h;
        }
        return null;
    }

    private String name(String instituteUserId) {
        JsonObject m = store.first("members", "institute_user_id", instituteUserId);
        return Store.text(m == null ? null : store.first("users", "user_id", Store.text(m, "user_id")), "name");
    }

    /** One card per subject id asked for ("1, 2"), with that day's homework of the class; a student's own status. */
    private Object list(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        String student = "4".equals(Store.text(m, "role_id")) ? Store.text(m, "children_id") : Store.text(m, "institute_user_id");
        JsonArray data = new JsonArray();
        for (String subjectId : req.get("subject_id").split("\\s*,\\s*")) {
            if (subjectId.isEmpty()) continue;
            JsonObject h = homework(req, subjectId);
            JsonObject card = new JsonObject();
            card.addProperty("homework_id", h == null ? 0 : h.get("homework_id").getAsInt());
            card.addProperty("subject_id", Integer.parseInt(subjectId));
            card.addProperty("subject_name", Store.text(store.first("subjects", "subject_id", subjectId), "subject_name"));
            card.addProperty("description", Store.text(h, "description"));
            card.addProperty("description_limit", 0);
            card.addProperty("homework_given_by", h == null ? "" : name(Store.text(h, "created_by")));
            JsonObject statuses = h == null ? new JsonObject() : h.getAsJsonObject("statuses");
            card.addProperty("homework_status", staff(m) ? "" : Store.text(statuses, student));
            JsonArray media = new JsonArray();
            for (JsonObject file : h == null ? new ArrayList<JsonObject>() : store.where("homework_media", "homework_id", Store.text(h, "homework_id"))) {
                JsonObject copy = Store.copy(file);
                copy.remove("homework_id");
                media.add(copy);
            }
            card.add("media", media);
            data.add(card);
        }
        return ok("Homework list", "data", data);
    }

    /** Sets (homework_id 0) or edits the homework of each subject in "data", adding the files sent. */
    private Object save(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Not authorised");
        JsonArray subjects = JsonParser.parseString(req.get("data", "[]")).getAsJsonArray();
        for (JsonElement e : subjects) {
            JsonObject subject = e.getAsJsonObject();
            String subjectId = Store.text(subject, "subject_id");
            JsonObject h = "0".equals(req.get("homework_id", "0")) ? homework(req, subjectId)
                    : store.first("homeworks", "homework_id", req.get("homework_id"));
            if (h == null) {
                h = new JsonObject();
                h.addProperty("institute_id", req.get("institute_id"));
                h.addProperty("year_id", req.get("year_id"));
                h.addProperty("department_id", req.get("departmentid"));
                h.addProperty("class_id", req.get("classroomid"));
                h.addProperty("subject_id", subjectId);
                h.addProperty("date", req.get("date"));
                h.add("created_by", m.get("institute_user_id"));
                h.add("statuses", new JsonObject());
                store.add("homeworks", "homework_id", h);
            }
            h.addProperty("description", Store.text(subject, "description"));
            for (Req.Upload file : req.files()) {
                JsonObject media = new JsonObject();
                media.add("homework_id", h.get("homework_id"));
                media.addProperty("path", store.keep(file));
                String extension = file.fileName.substring(file.fileName.lastIndexOf('.') + 1).toLowerCase();
                media.addProperty("type", extension.matches("jpe?g|png|gif|webp") ? "image" : extension);
                media.addProperty("uploadFilePath", "");
                store.add("homework_media", "media_id", media);
            }
        }
        return ok("0".equals(req.get("homework_id", "0")) ? "Homework added successfully" : "Homework updated successfully");
    }

    /** Removes one file of a homework. */
    private Object deleteMedia(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Not authorised");
        JsonObject media = store.first("homework_media", "media_id", req.get("media_id"));
        if (media == null || !Store.text(media, "homework_id").equals(req.get("homework_id"))) return fail("Attachment not found");
        store.remove("homework_media", "media_id", req.get("media_id"));
        return ok("Attachment deleted");
    }

    /** The students of the class with their status for the homework (3 pending until marked) and the totals. */
    private Object students(Req req) {
        JsonObject h = store.first("homeworks", "homework_id", req.get("homework_id"));
        JsonObject statuses = h == null ? new JsonObject() : h.getAsJsonObject("statuses");
        int[] counts = new int[4];
        JsonArray data = new JsonArray();
        for (JsonObject s : store.where("members", "class_id", req.get("classroomid"))) {
            if (!"3".equals(Store.text(s, "role_id")) || !Store.text(s, "institute_id").equals(req.get("institute_id"))) continue;
            String id = Store.text(s, "institute_user_id");
            int status = statuses.has(id) ? statuses.get(id).getAsInt() : 3;
            counts[status]++;
            List<JsonObject> parents = store.where("members", "children_id", id);
            JsonObject row = new JsonObject();
            row.addProperty("instituteUserId", id);
            row.addProperty("name", name(id));
            row.addProperty("roll_no", Store.text(s, "roll_no"));
            row.addProperty("phone_no", mobile(s));
            row.addProperty("parent_phone", parents.size() > 0 ? mobile(parents.get(0)) : "");
            row.addProperty("parent2_phone", parents.size() > 1 ? mobile(parents.get(1)) : "");
            row.addProperty("profile_pic", Store.text(store.first("users", "user_id", Store.text(s, "user_id")), "user_pic"));
            row.addProperty("status", status);
            data.add(row);
        }
        JsonObject o = ok("Students", "data", data);
        o.addProperty("completed", String.valueOf(counts[0]));
        o.addProperty("partial", String.valueOf(counts[1]));
        o.addProperty("not_completed", String.valueOf(counts[2]));
        o.addProperty("pending", String.valueOf(counts[3]));
        return o;
    }

    private String mobile(JsonObject member) {
        return Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "mobile");
    }

    /**
     * Keeps each student's status ("students": [{user_institute_id, homework_status}]) and texts those asked for
     * (send_sms_student, send_sms_parent1/2; not_send_sms leaves out who uses the app), one SMS each from the
     * institute's balance.
     */
    private Object changeStatus(Req req) {
        JsonObject m = member(req);
        if (m == null || !staff(m)) return fail("Not authorised");
        JsonObject h = store.first("homeworks", "homework_id", req.get("homework_id"));
        if (h == null) return fail("Homework not found");
        JsonObject statuses = h.getAsJsonObject("statuses");
        List<JsonObject> texts = new ArrayList<>();
        String[] words = {"completed", "partly completed", "not completed", "pending"};
        for (JsonElement e : JsonParser.parseString(req.get("students", "[]")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String id = Store.text(row, "user_institute_id");
            int status = row.get("homework_status").getAsInt();
            statuses.addProperty(id, status);
            JsonObject student = store.first("members", "institute_user_id", id);
            List<JsonObject> parents = store.where("members", "children_id", id);
            JsonObject text = new JsonObject();
            text.addProperty("text", name(id) + "'s " + Store.text(store.first("subjects", "subject_id", Store.text(h, "subject_id")), "subject_name")
                    + " homework of " + Store.text(h, "date") + " is " + words[status]);
            if ("1".equals(req.get("send_sms_student"))) texts.add(recipient(text, student));
            if ("1".equals(req.get("send_sms_parent1")) && parents.size() > 0) texts.add(recipient(text, parents.get(0)));
            if ("1".equals(req.get("send_sms_parent2")) && parents.size() > 1) texts.add(recipient(text, parents.get(1)));
        }
        JsonObject institute = store.first("institutes", "institute_id", Store.text(h, "institute_id"));
        for (JsonObject text : texts) {
            int balance = institute.get("remaining_balance").getAsInt();
            if (balance <= 0) break;
            if ("1".equals(req.get("not_send_sms")) && store.first("devices", "user_id", Store.text(text, "user_id")) != null) continue;
            sms(mobile(text), Store.text(text, "text"));
            institute.addProperty("remaining_balance", balance - 1);
        }
        return ok("Homework status updated");
    }

    private static JsonObject recipient(JsonObject text, JsonObject member) {
        JsonObject out = text.deepCopy();
        out.add("user_id", member.get("user_id"));
        return out;
    }
}
