package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server): the web modules' calls. The noticeboard (the legacy
 * /GetNoticeboardData.php: the notices of every institute the user belongs to, newest first) and
 * the links of the school's web pages that the app opens in a WebView (/api/web_links: the add-user
 * page of the drawer's "Add users"). The pages themselves (fees, complaints, library, add users,
 * reports) are shown only by a WebView and are not served.
 */
final class WebPagesApi extends Api {
    WebPagesApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/GetNoticeboardData.php", this::noticeboard);
        routes.put("/api/web_links", this::webLinks);
    }

    /** The notices of the user's institutes (user_id is the user's own id), newest first. */
    private Object noticeboard(Req req) {
        Set<String> institutes = new HashSet<>();
        for (JsonObject m : store.where("members", "user_id", req.get("user_id"))) institutes.add(Store.text(m, "institute_id"));
        if (institutes.isEmpty()) return fail("Unknown user");
        JsonArray data = new JsonArray();
        store.find("notices", n -> institutes.contains(Store.text(n, "institute_id"))).stream()
                .sorted((a, b) -> Store.text(b, "created_date").compareTo(Store.text(a, "created_date")))
                .forEach(n -> data.add(Store.copy(n)));
        return ok(data.size() == 0 ? "No notices" : "Notices", "data", data);
    }

    /** The web pages of the member's institute: add_user.url, to which the app appends institute id, user id and hash. */
    private Object webLinks(Req req) {
        JsonObject m = member(req);
        if (m == null) return fail("Unknown user");
        JsonObject addUser = new JsonObject();
        addUser.addProperty("url", "https://school-portal.example/webView/add_user/");
        JsonObject answer = ok("Web links");
        answer.add("add_user", addUser);
        return answer;
    }
}
