package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Backend stand-in (stubs/server): class tests and practice quizzes. A class's online tests (/api/test), starting one
 * (its questions, /api/test_question_list), the answers (graded here against the kept correct answers; a second
 * attempt after the test is a retest), the result with percentile, rank and top five (/api/final_result; the in-time
 * ranking is published by /api/in_time_percentile once the test is over), the solutions (only after the test), the
 * insights of the class's teachers and admins, "will you appear"; a class's practice tests
 * (get_practice_test_list.php) and their archives (details.json with the questions, built here).
 * Kinds: class_tests (test_id, class_id, test_name, test_description, day (the day of the test counted from today:
 * 0 today, -1 yesterday), start, end (times of that day; starting between them is "in time", and ranks come out at
 * the end), test_duration (minutes), passing_percent, is_premium, test_view, created_by, ranked), test_questions
 * (question_id, test_id, section_id, section, question, option_A..option_D, correct_ans, mark, ans_description),
 * test_attempts (test_id, institute_user_id, in_time, answer (what the app sent), test_duration, obtain, total,
 * retest_obtain), test_appears (test_id, institute_user_id, in_time), practice_tests (practice_test_id, class_id,
 * practice_test_name, last_update, test_version, is_premium), practice_questions (question_id, practice_test_id,
 * question, A..D, correct_ans, sol, question_language). Premium tests open only to the class's premium members, its
 * owner and its admins (class_members, as the material library has them).
 */
final class QuizApi extends Api {

    private static final String DATE_TIME = "MM-dd-yyyy HH:mm:ss";

    QuizApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/test", this::tests);
        routes.put("/api/test_question_list", this::questions);
        routes.put("/api/test_answer", req -> answer(req, false));
        routes.put("/api/retest_ans", req -> answer(req, true));
        routes.put("/api/check_in_time", this::summary);
        routes.put("/api/out_time_percentile", this::summary);
        routes.put("/api/update_retest", this::summary);
        routes.put("/api/final_result", this::finalResult);
        routes.put("/api/in_time_percentile", this::publishRanks);
        routes.put("/api/test_solution", this::solutions);
        routes.put("/api/admin_insights", this::insights);
        routes.put("/test_appear.php", this::appear);
        routes.put("/get_practice_test_list.php", this::practiceTests);
        routes.put("/api/practice_test_file", this::practiceFile);
    }

    // ---------------------------------------------------------------- online tests

    /** The tests of a class, with the member's state of each (appearing, given) and the server's clock. */
    private Object tests(Req req) {
        JsonObject m = member(req);
        if (m == null) return envelope(0, "Unknown user");
        JsonArray info = new JsonArray();
        for (JsonObject t : store.where("class_tests", "class_id", req.get("class_id"))) {
            Date start = at(t, "start");
            JsonObject row = new JsonObject();
            for (String key : new String[]{"test_id", "class_id", "test_name", "test_description", "test_duration", "test_view"}) {
                row.addProperty(key, Store.text(t, key));
            }
            List<JsonObject> questions = store.where("test_questions", "test_id", Store.text(t, "test_id"));
            row.addProperty("no_of_ques", String.valueOf(questions.size()));
            row.addProperty("totla_marks", String.valueOf(totalMarks(questions)));
            row.addProperty("test_date", format(start, DATE_TIME));
            row.addProperty("start_time", format(start, "HH:mm"));
            row.addProperty("end_time", Store.text(t, "end"));
            row.addProperty("actual_end_time", Store.text(t, "end"));
            row.addProperty("test_timing", Store.text(t, "start") + " - " + Store.text(t, "end"));
            row.addProperty("test_file", "");
            row.addProperty("notifiy_at", "");
            row.addProperty("create_by", Store.text(t, "created_by"));
            row.addProperty("total_appear", String.valueOf(appearing(t).size()));
            row.addProperty("is_appear", appearRecord(t, m) != null ? "1" : "0");
            row.addProperty("test_given", attempt(t, m) != null ? "1" : "0");
            row.addProperty("is_accesible", canTake(t, m) ? "1" : "0");
            JsonArray sections = new JsonArray();
            for (String name : sectionNames(questions)) {
                JsonObject s = new JsonObject();
                s.addProperty("section", name);
                sections.add(s);
            }
            row.add("section", sections);
            Date now = new Date();
            row.addProperty("server_date", format(now, "MM-dd-yyyy"));
            row.addProperty("server_time", format(now, "HH:mm:ss"));
            info.add(row);
        }
        JsonObject o = envelope(1, "Tests");
        o.addProperty("server_date_time", format(new Date(), DATE_TIME));
        o.add("info", info);
        return o;
    }

    /** Starts (or, after the test, retakes) a test: its questions by section; in_time says whether it is taken in time. */
    private Object questions(Req req) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        if (m == null || t == null) return envelope(0, "No questions");
        if (!canTake(t, m)) return envelope(0, "This test is for the premium members of the class");
        Date now = new Date();
        if (now.before(at(t, "start"))) return envelope(0, "The test has not started yet");
        boolean inTime = "1".equals(req.get("in_time")) && now.before(at(t, "end"));
        JsonObject appear = appearRecord(t, m);
        if (appear == null) {
            appear = new JsonObject();
            appear.addProperty("test_id", Store.text(t, "test_id"));
            appear.addProperty("institute_user_id", Store.text(m, "institute_user_id"));
            store.list("test_appears").add(appear);
        }
        if (attempt(t, m) == null) appear.addProperty("in_time", inTime ? "1" : "0");
        JsonArray info = new JsonArray();
        List<JsonObject> questions = store.where("test_questions", "test_id", Store.text(t, "test_id"));
        for (String name : sectionNames(questions)) {
            JsonObject section = new JsonObject();
            JsonArray que = new JsonArray();
            for (JsonObject q : questions) {
                if (!Store.text(q, "section").equals(name)) continue;
                section.addProperty("section_id", Store.text(q, "section_id"));
                JsonObject row = question(q);
                row.addProperty("correct_ans", "");
                que.add(row);
            }
            section.addProperty("section", name);
            section.add("que", que);
            info.add(section);
        }
        JsonObject o = envelope(1, "Questions");
        o.add("info", info);
        return o;
    }

    /** Keeps the answers of a first attempt (or of a retest) with their marks. */
    private Object answer(Req req, boolean retest) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        if (m == null || t == null) return envelope(0, "Unknown test");
        JsonArray answers = parseArray(req.get("answer"));
        int obtain = marks(t, answers);
        JsonObject attempt = attempt(t, m);
        if (attempt != null) {
            if (!retest) return envelope(0, "Your answers are already saved");
            attempt.addProperty("retest_obtain", obtain);
            return envelope(1, "Answers saved");
        }
        JsonObject appear = appearRecord(t, m);
        attempt = new JsonObject();
        attempt.addProperty("test_id", Store.text(t, "test_id"));
        attempt.addProperty("institute_user_id", Store.text(m, "institute_user_id"));
        attempt.addProperty("in_time", retest || appear == null ? "0" : Store.text(appear, "in_time"));
        attempt.add("answer", answers);
        attempt.addProperty("test_duration", req.get("test_duration", "00:00:00"));
        attempt.addProperty("obtain", obtain);
        attempt.addProperty("total", totalMarks(store.where("test_questions", "test_id", Store.text(t, "test_id"))));
        store.list("test_attempts").add(attempt);
        return envelope(1, "Answers saved");
    }

    /** The member's marks in a test after answering out of time or a retest. */
    private Object summary(Req req) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        JsonObject attempt = m == null || t == null ? null : attempt(t, m);
        if (attempt == null) return envelope(0, "You have not given this test");
        JsonObject o = envelope(1, "Result saved");
        o.addProperty("obtain_mark", Store.text(attempt, "obtain"));
        o.addProperty("total_marks", Store.text(attempt, "total"));
        return o;
    }

    /** The member's result: marks, sections, percentile and rank among the in-time attempts, and the top five. */
    private Object finalResult(Req req) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        JsonObject attempt = m == null || t == null ? null : attempt(t, m);
        if (attempt == null) return envelope(0, "You have not given this test");
        List<JsonObject> questions = store.where("test_questions", "test_id", Store.text(t, "test_id"));
        List<JsonObject> ranked = inTimeAttempts(t);
        int obtain = num(attempt, "obtain");
        int total = num(attempt, "total");
        JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
        JsonObject info = new JsonObject();
        info.addProperty("user_name", Store.text(user, "name"));
        info.addProperty("profile_pic", Store.text(user, "user_pic"));
        info.addProperty("obtain_mark", String.valueOf(obtain));
        info.addProperty("total_marks", String.valueOf(total));
        info.addProperty("status", passed(t, obtain, total) ? "Pass" : "Fail");
        info.addProperty("in_time", num(attempt, "in_time"));
        info.addProperty("percentile", percentile(ranked, obtain));
        info.addProperty("your_rank", rank(ranked, obtain));
        info.addProperty("total_people", ranked.size());
        info.addProperty("is_retest", attempt.has("retest_obtain") ? 1 : 0);
        info.addProperty("rescore", attempt.has("retest_obtain") && total > 0 ? String.valueOf(num(attempt, "retest_obtain") * 100 / total) : "");
        int right = 0, wrong = 0;
        JsonArray answers = attempt.getAsJsonArray("answer");
        for (JsonObject q : questions) {
            String given = given(answers, q);
            if (given.isEmpty()) continue;
            if (given.equalsIgnoreCase(Store.text(q, "correct_ans"))) right++;
            else wrong++;
        }
        info.addProperty("correct_ans", right);
        info.addProperty("in_correct_ans", wrong);
        info.addProperty("unattempt", questions.size() - right - wrong);
        info.addProperty("total_question", questions.size());
        JsonArray sections = new JsonArray();
        for (String name : sectionNames(questions)) {
            List<JsonObject> inSection = new ArrayList<>();
            for (JsonObject q : questions) if (Store.text(q, "section").equals(name)) inSection.add(q);
            JsonArray sectionAnswers = new JsonArray();
            for (JsonObject q : inSection) {
                JsonObject a = new JsonObject();
                a.addProperty("question_id", Store.text(q, "question_id"));
                a.addProperty("user_ans", given(answers, q));
                sectionAnswers.add(a);
            }
            int sectionTotal = totalMarks(inSection);
            int sectionObtain = marksOf(inSection, sectionAnswers);
            JsonObject s = new JsonObject();
            s.addProperty("name", name);
            s.addProperty("obtain_marks", sectionObtain + "/" + sectionTotal);
            s.addProperty("sectional_cut", String.valueOf(sectionTotal * num(t, "passing_percent") / 100));
            s.addProperty("status", passed(t, sectionObtain, sectionTotal) ? "Pass" : "Fail");
            s.addProperty("marks_per_question", Store.text(inSection.get(0), "mark"));
            sections.add(s);
        }
        JsonObject o = envelope(1, "Result");
        o.addProperty("intime_result", "1".equals(Store.text(t, "ranked")));
        o.addProperty("tooltip", "Your rank is among the " + ranked.size() + " members who took the test in time");
        o.add("info", info);
        o.add("sections", sections);
        o.add("top5", topFive(ranked));
        return o;
    }

    /** Publishes the in-time ranking of a test that is over. */
    private Object publishRanks(Req req) {
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        if (t == null) return envelope(0, "Unknown test");
        if (new Date().before(at(t, "end"))) return envelope(0, "The test is not over yet");
        t.addProperty("ranked", "1");
        return envelope(1, "Percentile calculated");
    }

    /** The questions of a test that is over, with the correct answers, the explanations and what the member answered. */
    private Object solutions(Req req) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id").trim());
        if (m == null || t == null || new Date().before(at(t, "end"))) return envelope(0, "Solution not available");
        JsonObject attempt = attempt(t, m);
        JsonArray answers = attempt == null ? new JsonArray() : attempt.getAsJsonArray("answer");
        List<JsonObject> questions = store.where("test_questions", "test_id", Store.text(t, "test_id"));
        JsonArray info = new JsonArray();
        for (String name : sectionNames(questions)) {
            JsonObject section = new JsonObject();
            JsonArray que = new JsonArray();
            for (JsonObject q : questions) {
                if (!Store.text(q, "section").equals(name)) continue;
                section.addProperty("section_id", Store.text(q, "section_id"));
                JsonObject row = question(q);
                row.addProperty("ans_description", Store.text(q, "ans_description"));
                row.addProperty("user_ans", given(answers, q));
                row.addProperty("solution_img", "");
                que.add(row);
            }
            section.addProperty("section", name);
            section.add("que", que);
            info.add(section);
        }
        JsonObject o = envelope(1, "Solutions");
        o.addProperty("test_file", "");
        o.add("info", info);
        return o;
    }

    /** For the test's creator and the institute's admins: the class's students in time (absent ones too), out of time, and the top five. */
    private Object insights(Req req) {
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        if (t == null) return envelope(0, "Unknown test");
        List<JsonObject> ranked = inTimeAttempts(t);
        JsonArray inTime = new JsonArray();
        JsonArray outTime = new JsonArray();
        for (JsonObject student : store.find("members", s -> "3".equals(Store.text(s, "role_id"))
                && Store.text(s, "class_id").equals(Store.text(t, "class_id")))) {
            JsonObject attempt = attempt(t, student);
            JsonObject row = person(student);
            if (attempt == null) {
                row.addProperty("percentage", "");
                row.addProperty("rank", "-");
                inTime.add(row);
                continue;
            }
            int obtain = num(attempt, "obtain");
            row.addProperty("obtain_mark", String.valueOf(obtain));
            row.addProperty("percentage", String.valueOf(num(attempt, "total") == 0 ? 0 : obtain * 100 / num(attempt, "total")));
            row.addProperty("status", passed(t, obtain, num(attempt, "total")) ? "Pass" : "Fail");
            row.addProperty("test_duration", Store.text(attempt, "test_duration"));
            if ("1".equals(Store.text(attempt, "in_time"))) {
                row.addProperty("rank", String.valueOf(rank(ranked, obtain)));
                inTime.add(row);
            } else {
                row.addProperty("rank", "-");
                outTime.add(row);
            }
        }
        JsonObject o = envelope(1, "Insights");
        o.add("in_time", inTime);
        o.add("out_time", outTime);
        o.add("top5_rank", topFive(ranked));
        return o;
    }

    /** "Will you appear": the member says they will take the test. */
    private Object appear(Req req) {
        JsonObject m = member(req);
        JsonObject t = store.first("class_tests", "test_id", req.get("test_id"));
        if (m == null || t == null) return envelope(0, "Unknown test");
        if (appearRecord(t, m) == null) {
            JsonObject appear = new JsonObject();
            appear.addProperty("test_id", Store.text(t, "test_id"));
            appear.addProperty("institute_user_id", Store.text(m, "institute_user_id"));
            appear.addProperty("in_time", "0");
            store.list("test_appears").add(appear);
        }
        return envelope(1, "You will appear for " + Store.text(t, "test_name"));
    }

    // ---------------------------------------------------------------- practice tests

    /** The class's practice tests; a premium one's archive is given only to the class's premium members. */
    private Object practiceTests(Req req) {
        JsonObject m = member(req);
        if (m == null) return envelope(1, "Unknown user");
        JsonArray data = new JsonArray();
        for (JsonObject p : store.where("practice_tests", "class_id", req.get("class_id"))) {
            JsonObject row = Store.copy(p);
            String id = Store.text(p, "practice_test_id");
            boolean open = !"1".equals(Store.text(p, "is_premium")) || isPremium(Store.text(p, "class_id"), m);
            row.addProperty("total_questions", String.valueOf(store.where("practice_questions", "practice_test_id", id).size()));
            row.addProperty("is_accesible", open ? 1 : 0);
            row.addProperty("file_name", open ? Store.FILE_HOST + "/api/practice_test_file?practice_test_id=" + id : "");
            data.add(row);
        }
        return ok("Practice tests", "data", data);
    }

    /** A practice test's archive: details.json, its questions with room for the answers kept on the device. */
    private Object practiceFile(Req req) throws IOException {
        JsonObject p = store.first("practice_tests", "practice_test_id", req.get("practice_test_id"));
        if (p == null) return new Reply(404, "text/plain", "No such practice test".getBytes(StandardCharsets.UTF_8));
        JsonArray details = new JsonArray();
        for (JsonObject q : store.where("practice_questions", "practice_test_id", Store.text(p, "practice_test_id"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"question_id", "question", "A", "B", "C", "D", "correct_ans", "sol", "question_language"}) {
                row.addProperty(key, Store.text(q, key));
            }
            for (String key : new String[]{"question_img", "A_img", "B_img", "C_img", "D_img", "sol_img"}) {
                row.addProperty(key, "");
            }
            row.add("is_read", new JsonArray());
            row.add("is_review", new JsonArray());
            details.add(row);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("details.json"));
            zip.write(details.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    // ---------------------------------------------------------------- rules

    /** A premium test is for the class's premium members, its owner and its admins (a school class: its teachers). */
    private boolean canTake(JsonObject test, JsonObject m) {
        return !"1".equals(Store.text(test, "is_premium")) || isPremium(Store.text(test, "class_id"), m);
    }

    private boolean isPremium(String classId, JsonObject m) {
        JsonObject room = store.first("class_rooms", "class_id", classId);
        if (room == null) return "2".equals(Store.text(m, "role_id")) && Store.text(m, "class_id").equals(classId);
        if (Store.text(room, "created_by").equals(Store.text(m, "institute_user_id"))) return true;
        for (JsonObject j : store.where("class_members", "class_id", classId)) {
            if (Store.text(j, "institute_user_id").equals(Store.text(m, "institute_user_id"))) {
                return "1".equals(Store.text(j, "is_premium")) || "1".equals(Store.text(j, "is_admin"));
            }
        }
        return false;
    }

    /** The time of day (field "start" or "end") on the test's day. */
    private static Date at(JsonObject test, String field) {
        String[] hms = Store.text(test, field).split(":");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, num(test, "day"));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        c.set(Calendar.SECOND, Integer.parseInt(hms[2]));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private JsonObject attempt(JsonObject test, JsonObject m) {
        for (JsonObject a : store.where("test_attempts", "test_id", Store.text(test, "test_id"))) {
            if (Store.text(a, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return a;
        }
        return null;
    }

    private JsonObject appearRecord(JsonObject test, JsonObject m) {
        for (JsonObject a : appearing(test)) {
            if (Store.text(a, "institute_user_id").equals(Store.text(m, "institute_user_id"))) return a;
        }
        return null;
    }

    private List<JsonObject> appearing(JsonObject test) {
        return store.where("test_appears", "test_id", Store.text(test, "test_id"));
    }

    /** The attempts made in time, best first (equal marks: the shorter time first). */
    private List<JsonObject> inTimeAttempts(JsonObject test) {
        List<JsonObject> out = store.find("test_attempts", a -> Store.text(a, "test_id").equals(Store.text(test, "test_id"))
                && "1".equals(Store.text(a, "in_time")));
        out.sort((a, b) -> num(a, "obtain") != num(b, "obtain") ? num(b, "obtain") - num(a, "obtain")
                : Store.text(a, "test_duration").compareTo(Store.text(b, "test_duration")));
        return out;
    }

    private static int rank(List<JsonObject> ranked, int obtain) {
        int better = 0;
        for (JsonObject a : ranked) if (num(a, "obtain") > obtain) better++;
        return better + 1;
    }

    /** The share of in-time attempts that scored no more than this one, in percent. */
    private static int percentile(List<JsonObject> ranked, int obtain) {
        if (ranked.isEmpty()) return 0;
        int notAbove = 0;
        for (JsonObject a : ranked) if (num(a, "obtain") <= obtain) notAbove++;
        return notAbove * 100 / ranked.size();
    }

    private JsonArray topFive(List<JsonObject> ranked) {
        JsonArray out = new JsonArray();
        for (JsonObject a : ranked.subList(0, Math.min(5, ranked.size()))) {
            JsonObject m = store.first("members", "institute_user_id", Store.text(a, "institute_user_id"));
            JsonObject row = person(m);
            row.addProperty("rank", rank(ranked, num(a, "obtain")));
            row.addProperty("percentage", String.valueOf(num(a, "total") == 0 ? 0 : num(a, "obtain") * 100 / num(a, "total")));
            row.addProperty("test_duration", Store.text(a, "test_duration"));
            out.add(row);
        }
        return out;
    }

    /** Name, picture and phone numbers of a student (the parents' numbers from the members whose child they are). */
    private JsonObject person(JsonObject m) {
        JsonObject user = store.first("users", "user_id", Store.text(m, "user_id"));
        JsonObject row = new JsonObject();
        row.addProperty("user_name", Store.text(user, "name"));
        // a member without a picture gets the placeholder picture's address (the insights list's image loader refuses an
        // empty address)
        String pic = Store.text(user, "user_pic");
        row.addProperty("profile_pic", pic.isEmpty() ? Store.FILE_HOST + "/uploads/profile/no_photo.png" : pic);
        row.addProperty("mobile", Store.text(user, "mobile"));
        List<JsonObject> parents = store.where("members", "children_id", Store.text(m, "institute_user_id"));
        for (int i = 0; i < 2; i++) {
            JsonObject parent = i < parents.size() ? store.first("users", "user_id", Store.text(parents.get(i), "user_id")) : null;
            row.addProperty("parent" + (i + 1) + "_number", Store.text(parent, "mobile"));
        }
        return row;
    }

    private boolean passed(JsonObject test, int obtain, int total) {
        return total > 0 && obtain * 100 >= total * num(test, "passing_percent");
    }

    private int marks(JsonObject test, JsonArray answers) {
        return marksOf(store.where("test_questions", "test_id", Store.text(test, "test_id")), answers);
    }

    private static int marksOf(List<JsonObject> questions, JsonArray answers) {
        int obtain = 0;
        for (JsonObject q : questions) {
            if (given(answers, q).equalsIgnoreCase(Store.text(q, "correct_ans"))) obtain += num(q, "mark");
        }
        return obtain;
    }

    private static int totalMarks(List<JsonObject> questions) {
        int total = 0;
        for (JsonObject q : questions) total += num(q, "mark");
        return total;
    }

    /** The option the member gave to a question ("" when unanswered). */
    private static String given(JsonArray answers, JsonObject question) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (Store.text(a, "question_id").equals(Store.text(question, "question_id"))) return Store.text(a, "user_ans");
        }
        return "";
    }

    private static List<String> sectionNames(List<JsonObject> questions) {
        List<String> names = new ArrayList<>();
        for (JsonObject q : questions) {
            if (!names.contains(Store.text(q, "section"))) names.add(Store.text(q, "section"));
        }
        return names;
    }

    /** A question as the test screens read it. */
    private static JsonObject question(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"question_id", "question", "option_A", "option_B", "option_C", "option_D", "mark", "correct_ans"}) {
            row.addProperty(key, Store.text(q, key));
        }
        row.addProperty("question_bank_id", Store.text(q, "question_id"));
        row.addProperty("question_language", "0");
        for (String key : new String[]{"question_image", "A_img", "B_img", "C_img", "D_img"}) {
            row.addProperty(key, "");
        }
        return row;
    }

    private static JsonArray parseArray(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static int num(JsonObject record, String field) {
        try {
            return Integer.parseInt(Store.text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
