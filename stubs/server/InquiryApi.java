package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server): the inquiry (admissions) module. The institute's inquiry form (its fields, the
 * standards and the SMS templates), inquiries made from it (created, edited, listed per status with counts, filtered,
 * searched, transferred between statuses, assigned, removed), notes with follow-up dates and the follow-up lists,
 * and SMS to inquirers, single or bulk, paid from the institute's SMS balance (remaining_balance): a send the balance
 * can't cover is refused.
 * Kinds: inquiry_fields, inquiry_sms_templates, inquiries, inquiry_notes, inquiry_bulk_sms.
 * Statuses (inquiry_type): 1 inquiry, 2 interested, 3 confirmation, 4 rejected, 5 admission, 6 confirmed admission.
 * Staff see the inquiries of the institute: an admin all of them with every action, a faculty member those they
 * created or were assigned, without assigning.
 */
final class InquiryApi extends Api {
    private static final String[] STATUS = {"", "Inquiry", "Interested", "Confirmation", "Rejected", "Admission",
            "Confirm admission"};
    private static final String FORM_LINK = "https://inquiry.example/inquiry-form.php?institute_id=";

    InquiryApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/inquiry/get_inquiry_year_list", this::years);
        routes.put("/api/inquiry/inquiry_createdby_user", this::creators);
        routes.put("/api/inquiry/inquiry_users_list", this::staff);
        routes.put("/api/inquiry/create_inquiry", this::form);
        routes.put("/api/inquiry/edit_inquiry", this::form);
        routes.put("/api/inquiry/save_create_inquiry", this::save);
        routes.put("/api/inquiry/save_edit_inquiry", this::save);
        routes.put("/api/inquiry/delete_media", this::deleteMedia);
        routes.put("/api/inquiry/inquiry_list_new", this::list);
        routes.put("/api/inquiry/inquiry_transfer_to", this::transfer);
        routes.put("/api/inquiry/assign_inquiry_to_user", this::assign);
        routes.put("/api/inquiry/remove_inquiry", this::remove);
        routes.put("/api/inquiry/view_inquiry_profile", this::profile);
        routes.put("/api/inquiry/notes_detail", this::notes);
        routes.put("/api/inquiry/save_notes_followup", this::saveNote);
        routes.put("/api/inquiry/show_followup_list", this::followups);
        routes.put("/api/inquiry/date_range_followup", this::followupsInRange);
        routes.put("/api/inquiry/followup_complete_action", this::completeFollowup);
        routes.put("/api/inquiry/inquiry_master_search", this::search);
        routes.put("/api/inquiry/sms_template_list", this::templates);
        routes.put("/api/inquiry/send_single_sms", this::sendSingle);
        routes.put("/api/inquiry/send_bulk_inquiry_sms", this::sendBulk);
        routes.put("/api/inquiry/sent_sms_list", this::sentBulk);
        // Test support, like /__backend/sms: sets an institute's SMS balance (as topping up or spending it would)
        routes.put("/__backend/sms_balance", req -> {
            JsonObject institute = store.first("institutes", "institute_id", req.get("institute_id"));
            if (institute == null) return fail("Unknown institute");
            institute.addProperty("remaining_balance", req.getInt("balance", 0));
            return ok("Balance set");
        });
    }

    // ---- who is asking

    /** The staff member (admin or faculty) of the institute sent, or null. */
    private JsonObject staffMember(String userId, String instituteId) {
        for (JsonObject m : store.where("members", "user_id", userId)) {
            if (Store.text(m, "institute_id").equals(instituteId)) {
                String role = Store.text(m, "role_id");
                return role.equals("1") || role.equals("2") ? m : null;
            }
        }
        return null;
    }

    private static boolean isAdmin(JsonObject member) {
        return member != null && Store.text(member, "role_id").equals("1");
    }

    /** An admin works on every inquiry of the institute; faculty on those they created or were assigned. */
    private static boolean canWork(JsonObject member, JsonObject inquiry) {
        if (member == null) return false;
        if (isAdmin(member)) return true;
        String userId = Store.text(member, "user_id");
        return Store.text(inquiry, "created_by").equals(userId) || Store.text(inquiry, "assigned_to").equals(userId);
    }

    private String userName(String userId) {
        JsonObject user = store.first("users", "user_id", userId);
        return user == null ? "" : Store.text(user, "name");
    }

    // ---- years, people, form

    private Object years(Req req) {
        JsonObject institute = store.first("institutes", "institute_id", req.get("institute_id"));
        if (institute == null) return envelope(0, "Unknown institute");
        JsonArray years = new JsonArray();
        for (JsonObject y : store.where("academic_years", "institute_id", req.get("institute_id"))) {
            JsonObject year = new JsonObject();
            year.add("id", y.get("id"));
            year.add("name", y.get("name"));
            year.addProperty("is_active_year", Store.text(y, "id").equals(Store.text(institute, "active_year_id")) ? 1 : 0);
            years.add(year);
        }
        JsonObject o = envelope(1, "Inquiry years");
        o.add("institute_years", years);
        return o;
    }

    /** The staff who made inquiries in the year: the creator filter of the inquiry lists. */
    private Object creators(Req req) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject inquiry : inquiries(req.get("institute_id"), req.get("year_id"))) {
            ids.add(Store.text(inquiry, "created_by"));
        }
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject user = new JsonObject();
            user.addProperty("id", Integer.parseInt(id));
            user.addProperty("name", userName(id));
            data.add(user);
        }
        JsonObject o = envelope(data.size() > 0 ? 1 : 0, data.size() > 0 ? "Users" : "No users");
        o.add("data", data);
        return o;
    }

    /** The staff of the institute an inquiry can be assigned to. */
    private Object staff(Req req) {
        JsonArray users = new JsonArray();
        for (JsonObject m : store.where("members", "institute_id", req.get("institute_id"))) {
            String role = Store.text(m, "role_id");
            if (!role.equals("1") && !role.equals("2")) continue;
            JsonObject user = new JsonObject();
            user.add("user_id", m.get("user_id"));
            user.addProperty("user_name", userName(Store.text(m, "user_id")));
            users.add(user);
        }
        JsonObject o = envelope(1, "Inquiry users");
        o.add("inquiry_users", users);
        return o;
    }

    /** The form's fields (with the inquiry's values when one is sent), the standards and the SMS templates. */
    private Object form(Req req) {
        String instituteId = req.get("institute_id");
        if (staffMember(req.get("user_id"), instituteId) == null) return envelope(0, "Not allowed to make inquiries");
        JsonObject inquiry = req.has("inquiry_id") ? store.first("inquiries", "inquiry_id", req.get("inquiry_id")) : null;
        JsonArray fields = new JsonArray();
        for (JsonObject f : store.where("inquiry_fields", "institute_id", instituteId)) {
            JsonObject field = Store.copy(f);
            String value = inquiry == null ? "" : value(inquiry, Store.text(f, "input_name"));
            field.addProperty("user_value", value);
            JsonArray picked = new JsonArray();
            if (!value.isEmpty()) for (String v : value.split(",\\s*")) picked.add(v);
            field.add("user_value_array", picked);
            fields.add(field);
        }
        JsonArray standards = new JsonArray();
        for (JsonObject s : store.where("standards", "institute_id", instituteId)) {
            JsonObject standard = new JsonObject();
            standard.add("standard_id", s.get("standard_id"));
            standard.add("standard_name", s.get("standard_name"));
            standards.add(standard);
        }
        JsonObject o = envelope(1, "Inquiry form");
        o.add("input_fields", fields);
        o.add("standards", standards);
        o.add("sms_template", Store.array(store.where("inquiry_sms_templates", "institute_id", instituteId)));
        return o;
    }

    private static String value(JsonObject inquiry, String inputName) {
        return answer(inquiry.getAsJsonObject("values"), inputName);
    }

    private static String answer(JsonObject values, String inputName) {
        return values != null && values.has(inputName) ? values.get(inputName).getAsString() : "";
    }

    /**
     * Creates (no inquiry_id) or edits an inquiry from inquiry_data, the JSON list of the form's answers; an uploaded
     * file (media[]) is kept and becomes the value of the field whose file_name it carries. Required fields must be
     * answered. A new inquiry gets the template message (message_template_id), when one is picked, by SMS.
     */
    private Object save(Req req) {
        String instituteId = req.get("institute_id");
        JsonObject member = staffMember(req.get("user_id"), instituteId);
        if (member == null) return envelope(0, "Not allowed to make inquiries");
        JsonObject inquiry = null;
        if (req.has("inquiry_id")) {
            inquiry = store.first("inquiries", "inquiry_id", req.get("inquiry_id"));
            if (inquiry == null) return envelope(0, "Inquiry not found");
            if (!canWork(member, inquiry)) return envelope(0, "Not allowed to edit this inquiry");
        }
        JsonArray answers;
        try {
            answers = JsonParser.parseString(req.get("inquiry_data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return envelope(0, "Inquiry data missing");
        }
        JsonObject values = inquiry == null ? new JsonObject() : inquiry.getAsJsonObject("values");
        for (JsonElement e : answers) {
            JsonObject answer = e.getAsJsonObject();
            String name = answer.get("input_name").getAsString();
            int type = answer.get("field_type").getAsInt();
            String data = answer.has("data") && !answer.get("data").isJsonNull() ? answer.get("data").getAsString() : "";
            if (type == 5 || type == 6) {
                String fileName = answer.has("file_name") && !answer.get("file_name").isJsonNull() ? answer.get("file_name").getAsString() : "";
                for (Req.Upload upload : req.files()) {
                    if (!fileName.isEmpty() && upload.fileName.equals(fileName)) data = store.keep(upload);
                }
                if (data.isEmpty() || !data.startsWith("http")) data = answer(values, name);
            }
            values.addProperty(name, data);
        }
        for (JsonObject f : store.where("inquiry_fields", "institute_id", instituteId)) {
            if (Store.text(f, "field_required").equals("1") && answer(values, Store.text(f, "input_name")).trim().isEmpty()) {
                return envelope(0, "Please enter " + Store.text(f, "field_label"));
            }
        }
        boolean created = inquiry == null;
        if (created) {
            inquiry = new JsonObject();
            inquiry.addProperty("institute_id", instituteId);
            // The form opened from a phone call sends no year: the institute's active one
            String yearId = req.get("year_id");
            JsonObject institute = store.first("institutes", "institute_id", instituteId);
            if ((yearId.isEmpty() || yearId.equals("0")) && institute != null) yearId = Store.text(institute, "active_year_id");
            inquiry.addProperty("year_id", yearId);
            inquiry.addProperty("department_id", req.get("department_id"));
            inquiry.addProperty("inquiry_type", 1);
            inquiry.addProperty("form_type", "Quick Inquiry");
            inquiry.addProperty("created_by", req.get("user_id"));
            inquiry.addProperty("assigned_to", "");
            inquiry.addProperty("created_at", now());
            store.add("inquiries", "inquiry_id", inquiry);
            inquiry.addProperty("random_number", "INQ" + (1000 + inquiry.get("inquiry_id").getAsInt()));
        }
        if (req.has("std_id")) inquiry.addProperty("standard_id", req.get("std_id"));
        inquiry.add("values", values);
        if (created && req.has("message_template_id")) {
            JsonObject template = store.first("inquiry_sms_templates", "id", req.get("message_template_id"));
            if (template != null) send(instituteId, numbers(inquiry, "student,parent"), Store.text(template, "message"));
        }
        return envelope(1, created ? "Inquiry created successfully" : "Inquiry updated successfully");
    }

    /** Removes a stored file from the inquiry's field; status 0 tells the form to clear the field. */
    private Object deleteMedia(Req req) {
        JsonObject inquiry = store.first("inquiries", "inquiry_id", req.get("inquiry_id"));
        if (inquiry == null) return envelope(1, "Inquiry not found");
        String field = req.get("custom_field_name");
        if (value(inquiry, field).isEmpty()) return envelope(1, "No file to delete");
        inquiry.getAsJsonObject("values").addProperty(field, "");
        return envelope(0, "File deleted");
    }

    // ---- lists

    private List<JsonObject> inquiries(String instituteId, String yearId) {
        return store.find("inquiries", i -> Store.text(i, "institute_id").equals(instituteId)
                && (yearId.isEmpty() || yearId.equals("0") || Store.text(i, "year_id").equals(yearId)));
    }

    /**
     * One status's inquiries, 20 a page (page_no from 1), with the counts per status and the member's permissions.
     * The filter call sends standard_id / creator_id (comma lists), form_type and a date range of creation.
     */
    private Object list(Req req) {
        String instituteId = req.get("institute_id");
        JsonObject member = staffMember(req.get("user_id"), instituteId);
        if (member == null) {
            JsonObject o = envelope(0, "Not allowed to see inquiries");
            o.addProperty("can_create", 0);
            return o;
        }
        Set<String> standards = csv(req.get("standard_id"));
        Set<String> creators = csv(req.get("creator_id"));
        String formType = req.get("form_type");
        String from = req.get("start_date");
        String to = req.get("end_date");
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject i : inquiries(instituteId, req.get("year_id"))) {
            if (!canWork(member, i)) continue;
            if (!standards.isEmpty() && !standards.contains(Store.text(i, "standard_id"))) continue;
            if (!creators.isEmpty() && !creators.contains(Store.text(i, "created_by"))) continue;
            if (!formType.isEmpty() && !formType.equalsIgnoreCase(Store.text(i, "form_type"))) continue;
            String day = Store.text(i, "created_at").substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            visible.add(i);
        }
        int[] counts = new int[7];
        for (JsonObject i : visible) counts[i.get("inquiry_type").getAsInt()]++;
        String type = req.get("inquiry_type");
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonObject i : visible) if (Store.text(i, "inquiry_type").equals(type)) ofType.add(i);
        int limit = req.getInt("limit", 20);
        int page = Math.max(1, req.getInt("page_no", 1));
        JsonArray rows = new JsonArray();
        for (int n = (page - 1) * limit; n < Math.min(ofType.size(), page * limit); n++) {
            rows.add(row(ofType.get(n), member));
        }
        // An empty first page is "no inquiries"; an empty later page only ends the paging
        JsonObject o = envelope(rows.size() > 0 || page > 1 ? 1 : 0, rows.size() > 0 ? "Inquiries" : "No inquiry found");
        o.addProperty("can_create", 1);
        o.addProperty("add_inquiry_link", FORM_LINK + instituteId);
        JsonObject countsJson = new JsonObject();
        countsJson.addProperty("pending", counts[1]);
        countsJson.addProperty("interested", counts[2]);
        countsJson.addProperty("confirmation", counts[3]);
        countsJson.addProperty("rejected", counts[4]);
        countsJson.addProperty("admission", counts[5]);
        countsJson.addProperty("confirmadmission", counts[6]);
        countsJson.addProperty("inquiry_followup", dueFollowups(Store.text(member, "user_id"), instituteId));
        o.add("counts", countsJson);
        o.add("inquiry", rows);
        return o;
    }

    private JsonObject row(JsonObject i, JsonObject member) {
        JsonObject row = new JsonObject();
        row.add("inquiry_id", i.get("inquiry_id"));
        row.add("inquiry_type", i.get("inquiry_type"));
        row.addProperty("inquiry_type_name", STATUS[i.get("inquiry_type").getAsInt()]);
        row.addProperty("student_name", value(i, "student_name"));
        row.addProperty("student_mobile_no", value(i, "student_mobile_no"));
        row.addProperty("parent_name", value(i, "parent_name"));
        row.addProperty("parent_mobile_no", value(i, "parent_mobile_no"));
        row.add("random_number", i.get("random_number"));
        row.add("created_at", i.get("created_at"));
        row.addProperty("created_by_name", userName(Store.text(i, "created_by")));
        boolean admin = isAdmin(member);
        row.addProperty("can_assign", admin ? 1 : 0);
        row.addProperty("can_edit", 1);
        row.addProperty("can_delete", admin || Store.text(i, "created_by").equals(Store.text(member, "user_id")) ? 1 : 0);
        return row;
    }

    private static Set<String> csv(String text) {
        Set<String> set = new LinkedHashSet<>();
        for (String s : text.split(",")) if (!s.trim().isEmpty()) set.add(s.trim());
        return set;
    }

    // ---- actions on one inquiry

    /** The inquiry sent and the staff member asking, when they may work on it; else an error envelope. */
    private Object target(Req req, String userId, JsonObject[] found) {
        JsonObject inquiry = store.first("inquiries", "inquiry_id", req.get("inquiry_id"));
        if (inquiry == null) return envelope(0, "Inquiry not found");
        JsonObject member = staffMember(userId, Store.text(inquiry, "institute_id"));
        if (!canWork(member, inquiry)) return envelope(0, "You are not allowed to change this inquiry");
        found[0] = inquiry;
        found[1] = member;
        return null;
    }

    private Object transfer(Req req) {
        JsonObject[] found = new JsonObject[2];
        Object error = target(req, req.get("user_id"), found);
        if (error != null) return error;
        int status = req.getInt("transfer_status", 0);
        if (status < 1 || status > 6) return envelope(0, "Unknown status");
        found[0].addProperty("inquiry_type", status);
        return envelope(1, "Inquiry transferred to " + STATUS[status]);
    }

    private Object assign(Req req) {
        JsonObject[] found = new JsonObject[2];
        Object error = target(req, req.get("user_id"), found);
        if (error != null) return error;
        if (!isAdmin(found[1])) return envelope(0, "Only an admin can assign inquiries");
        if (staffMember(req.get("assign_user_id"), Store.text(found[0], "institute_id")) == null) {
            return envelope(0, "Unknown user");
        }
        found[0].addProperty("assigned_to", req.get("assign_user_id"));
        return envelope(1, "Inquiry assigned");
    }

    private Object remove(Req req) {
        JsonObject[] found = new JsonObject[2];
        Object error = target(req, req.get("user_id"), found);
        if (error != null) return error;
        if (!isAdmin(found[1]) && !Store.text(found[0], "created_by").equals(req.get("user_id"))) {
            return envelope(0, "You can remove only your own inquiries");
        }
        store.remove("inquiry_notes", "inquiry_id", req.get("inquiry_id"));
        store.remove("inquiries", "inquiry_id", req.get("inquiry_id"));
        return envelope(1, "Inquiry removed");
    }

    /** An inquiry's profile: the required fields, every field, who made it and who has it. */
    private Object profile(Req req) {
        JsonObject inquiry = store.first("inquiries", "inquiry_id", req.get("inquiry_id"));
        if (inquiry == null || !Store.text(inquiry, "institute_id").equals(req.get("institute_id"))) {
            return envelope(0, "Inquiry not found");
        }
        JsonArray main = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject f : store.where("inquiry_fields", "institute_id", Store.text(inquiry, "institute_id"))) {
            JsonObject field = new JsonObject();
            field.add("field_name", f.get("field_label"));
            field.add("field_type", f.get("field_type"));
            field.addProperty("field_value", value(inquiry, Store.text(f, "input_name")));
            all.add(field);
            if (Store.text(f, "field_required").equals("1")) main.add(field);
        }
        JsonObject data = new JsonObject();
        data.add("inquiry_id", inquiry.get("inquiry_id"));
        data.add("inquiry_type", inquiry.get("inquiry_type"));
        data.addProperty("student_name", value(inquiry, "student_name"));
        data.addProperty("student_number", value(inquiry, "student_mobile_no"));
        data.addProperty("parent_number", value(inquiry, "parent_mobile_no"));
        data.add("random_number", inquiry.get("random_number"));
        data.add("created_at", inquiry.get("created_at"));
        data.addProperty("created_by_name", userName(Store.text(inquiry, "created_by")));
        String assigned = Store.text(inquiry, "assigned_to");
        data.addProperty("assigned_to", assigned.isEmpty() ? "Not assigned" : userName(assigned));
        data.add("inquiry_detail", main);
        data.add("all_fields", all);
        JsonObject o = envelope(1, "Inquiry details");
        o.add("data", data);
        return o;
    }

    // ---- notes and follow-ups

    private Object notes(Req req) {
        List<JsonObject> found = store.where("inquiry_notes", "inquiry_id", req.get("inquiry_id"));
        JsonArray notes = new JsonArray();
        for (int n = found.size() - 1; n >= 0; n--) {
            JsonObject note = found.get(n);
            JsonObject row = new JsonObject();
            row.add("notes", note.get("notes"));
            row.add("created_at", note.get("created_at"));
            row.addProperty("profile_name", userName(Store.text(note, "created_by")));
            row.addProperty("followup_date_time", followupText(note));
            notes.add(row);
        }
        JsonObject o = envelope(notes.size() > 0 ? 1 : 0, notes.size() > 0 ? "Notes" : "No notes");
        o.add("inquiry_notes", notes);
        return o;
    }

    /** A note, with a follow-up when notes_date (yyyy-MM-dd) and notes_time (hh:mm AM) are sent. */
    private Object saveNote(Req req) {
        JsonObject inquiry = store.first("inquiries", "inquiry_id", req.get("inquiry_id"));
        if (inquiry == null) return envelope(0, "Inquiry not found");
        if (staffMember(req.get("user_id"), Store.text(inquiry, "institute_id")) == null) {
            return envelope(0, "Not allowed to add notes");
        }
        if (req.get("notes").trim().isEmpty()) return envelope(0, "Please add notes");
        JsonObject note = new JsonObject();
        note.add("inquiry_id", inquiry.get("inquiry_id"));
        note.add("institute_id", inquiry.get("institute_id"));
        note.addProperty("notes", req.get("notes"));
        note.addProperty("created_by", req.get("user_id"));
        note.addProperty("created_at", now());
        note.addProperty("followup_date", req.get("notes_date"));
        note.addProperty("followup_time", req.get("notes_time"));
        note.addProperty("followup_flag", 0);
        store.add("inquiry_notes", "notes_followup_id", note);
        return envelope(1, req.has("notes_date") ? "Note and follow-up saved" : "Note saved");
    }

    /** "12 Jan 2026 at 10:30 AM", as the follow-up rows split it; "" without a follow-up. */
    private static String followupText(JsonObject note) {
        String date = Store.text(note, "followup_date");
        if (date.isEmpty()) return "";
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(day) + " at " + Store.text(note, "followup_time");
        } catch (ParseException e) {
            return date + " at " + Store.text(note, "followup_time");
        }
    }

    /** The follow-ups on the user's notes of the institute's inquiries that still stand. */
    private List<JsonObject> followupNotes(String userId, String instituteId) {
        return store.find("inquiry_notes", n -> !Store.text(n, "followup_date").isEmpty()
                && Store.text(n, "created_by").equals(userId) && Store.text(n, "institute_id").equals(instituteId)
                && store.first("inquiries", "inquiry_id", Store.text(n, "inquiry_id")) != null);
    }

    private int dueFollowups(String userId, String instituteId) {
        String today = today();
        int due = 0;
        for (JsonObject n : followupNotes(userId, instituteId)) {
            if (Store.text(n, "followup_flag").equals("0") && Store.text(n, "followup_date").compareTo(today) <= 0) due++;
        }
        return due;
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private JsonObject followupRow(JsonObject note) {
        JsonObject inquiry = store.first("inquiries", "inquiry_id", Store.text(note, "inquiry_id"));
        JsonObject row = new JsonObject();
        row.add("notes_followup_id", note.get("notes_followup_id"));
        row.add("notes", note.get("notes"));
        row.add("followup_flag", note.get("followup_flag"));
        row.addProperty("followup_date_time", followupText(note));
        row.addProperty("student_name", value(inquiry, "student_name"));
        row.addProperty("student_mobile_no", value(inquiry, "student_mobile_no"));
        row.addProperty("status", STATUS[inquiry.get("inquiry_type").getAsInt()]);
        return row;
    }

    private static JsonObject followupReply(JsonArray rows) {
        JsonObject o = envelope(1, rows.size() > 0 ? "Follow-ups" : "No follow-ups");
        o.add("followup_list", rows);
        return o;
    }

    /** followup_list_type 1 past, 2 today, 3 upcoming, seen from current_date (yyyy-MM-dd...). */
    private Object followups(Req req) {
        String day = req.get("current_date").length() >= 10 ? req.get("current_date").substring(0, 10) : today();
        String type = req.get("followup_list_type");
        JsonArray rows = new JsonArray();
        for (JsonObject n : followupNotes(req.get("user_id"), req.get("institute_id"))) {
            int order = Store.text(n, "followup_date").compareTo(day);
            if ((type.equals("1") && order < 0) || (type.equals("2") && order == 0) || (type.equals("3") && order > 0)) {
                rows.add(followupRow(n));
            }
        }
        return followupReply(rows);
    }

    private Object followupsInRange(Req req) {
        String from = req.get("start_date");
        String to = req.get("end_date");
        JsonArray rows = new JsonArray();
        for (JsonObject n : followupNotes(req.get("user_id"), req.get("institute_id"))) {
            String date = Store.text(n, "followup_date");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                rows.add(followupRow(n));
            }
        }
        return followupReply(rows);
    }

    private Object completeFollowup(Req req) {
        JsonObject note = store.first("inquiry_notes", "notes_followup_id", req.get("notes_followup_id"));
        if (note == null || !Store.text(note, "created_by").equals(req.get("user_id"))) {
            return envelope(0, "Follow-up not found");
        }
        int status = req.getInt("status", 0) == 1 ? 1 : 0;
        note.addProperty("followup_flag", status);
        return envelope(1, status == 1 ? "Follow-up marked complete" : "Follow-up marked pending");
    }

    // ---- search

    /** type: student_name, student_mobile, inquiry_no or parent_mobile; a part of the value matches. */
    private Object search(Req req) {
        String field;
        switch (req.get("type")) {
            case "student_mobile": field = "student_mobile_no"; break;
            case "parent_mobile": field = "parent_mobile_no"; break;
            case "inquiry_no": field = null; break;
            default: field = "student_name";
        }
        String text = req.get("search").trim().toLowerCase(Locale.US);
        JsonArray rows = new JsonArray();
        for (JsonObject i : inquiries(req.get("institute_id"), req.get("year_id"))) {
            String value = field == null ? Store.text(i, "random_number") : value(i, field);
            if (text.isEmpty() || !value.toLowerCase(Locale.US).contains(text)) continue;
            JsonObject row = new JsonObject();
            row.add("id", i.get("inquiry_id"));
            row.add("inquiry_no", i.get("random_number"));
            row.addProperty("student_name", value(i, "student_name"));
            row.addProperty("student_mobile_no", value(i, "student_mobile_no"));
            row.addProperty("parent_mobile_no", value(i, "parent_mobile_no"));
            row.addProperty("profile_pic", value(i, "photo"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("inquiry_detail", rows);
        JsonObject o = ok(rows.size() > 0 ? "Inquiries" : "No inquiry found");
        o.add("data", data);
        return o;
    }

    // ---- SMS

    private Object templates(Req req) {
        return ok("Templates", "inquiry_template", Store.array(store.where("inquiry_sms_templates", "institute_id", req.get("institute_id"))));
    }

    /** The numbers of an inquiry for the roles sent ("student", "parent"). */
    private static List<String> numbers(JsonObject inquiry, String roles) {
        List<String> numbers = new ArrayList<>();
        Set<String> wanted = csv(roles);
        if (wanted.contains("student") && !value(inquiry, "student_mobile_no").isEmpty()) numbers.add(value(inquiry, "student_mobile_no"));
        if (wanted.contains("parent") && !value(inquiry, "parent_mobile_no").isEmpty()) numbers.add(value(inquiry, "parent_mobile_no"));
        return numbers;
    }

    /**
     * Sends one text to each number from the institute's SMS balance, one credit a message; null when sent, else
     * why not (no balance to cover them all: nothing is sent).
     */
    private String send(String instituteId, List<String> numbers, String message) {
        JsonObject institute = store.first("institutes", "institute_id", instituteId);
        if (institute == null) return "Unknown institute";
        int balance = institute.has("remaining_balance") ? institute.get("remaining_balance").getAsInt() : 0;
        if (balance <= 0 || balance < numbers.size()) return "Insufficient SMS balance";
        for (String number : numbers) sms(number, message);
        institute.addProperty("remaining_balance", balance - numbers.size());
        return null;
    }

    /** audience: the numbers, comma separated; message; id: the inquiry's reference number. */
    private Object sendSingle(Req req) {
        if (staffMember(req.get("user_id"), req.get("institute_id")) == null) return envelope(0, "Not allowed to send SMS");
        if (req.get("message").trim().isEmpty()) return envelope(0, "Please fill message");
        List<String> numbers = new ArrayList<>(csv(req.get("audience")));
        if (numbers.isEmpty()) return envelope(0, "Please select at least one number");
        String error = send(req.get("institute_id"), numbers, req.get("message"));
        return error != null ? envelope(0, error) : envelope(1, "SMS sent successfully");
    }

    /**
     * To the students and/or parents (audience) of the inquiries of the statuses sent (inquiry_type) made in the date
     * range; now (publish_status 1) or kept for publish_date / publish_time. Status 0 is success for this caller.
     */
    private Object sendBulk(Req req) {
        String instituteId = req.get("institute_id");
        if (staffMember(req.get("user_id"), instituteId) == null) return fail("Not allowed to send SMS");
        Set<String> types = csv(req.get("inquiry_type"));
        List<String> numbers = new ArrayList<>();
        for (JsonObject i : inquiries(instituteId, req.get("year_id"))) {
            String day = Store.text(i, "created_at").substring(0, 10);
            if (!types.contains(Store.text(i, "inquiry_type"))) continue;
            if (day.compareTo(req.get("start_date")) < 0 || day.compareTo(req.get("end_date")) > 0) continue;
            for (String n : numbers(i, req.get("audience"))) if (!numbers.contains(n)) numbers.add(n);
        }
        if (numbers.isEmpty()) return fail("No inquiry matches the selected types and dates");
        boolean now = !req.get("publish_status").equals("0");
        if (now) {
            String error = send(instituteId, numbers, req.get("message"));
            if (error != null) return fail(error);
        }
        JsonObject record = new JsonObject();
        record.addProperty("institute_id", instituteId);
        record.addProperty("user_id", req.get("user_id"));
        record.addProperty("message", req.get("message"));
        record.addProperty("audience", req.get("audience"));
        record.addProperty("inquiry_type", req.get("inquiry_type"));
        record.addProperty("recipients", String.join(",", numbers));
        record.addProperty("created_at", now ? now() : req.get("publish_date") + " " + req.get("publish_time"));
        store.add("inquiry_bulk_sms", "id", record);
        return ok(now ? "SMS sent to " + numbers.size() + " numbers" : "SMS scheduled");
    }

    private Object sentBulk(Req req) {
        List<JsonObject> sent = new ArrayList<>(store.where("inquiry_bulk_sms", "institute_id", req.get("institute_id")));
        java.util.Collections.reverse(sent);
        return ok("Sent SMS", "data", Store.array(sent));
    }
}
