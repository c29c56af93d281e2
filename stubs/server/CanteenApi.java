package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Backend stand-in (stubs/server): the canteen menu. The institute's canteens, and one canteen's menu of one day
 * grouped by time slot and food category (filtered by the search text), with the days of that month that have a
 * menu. Kinds: canteens (id, institute_id, name), canteen_menus (one food of a day's menu: canteen_id, menu_date,
 * timeslot_name, category_name, food_name, food_price, food_description, path).
 */
final class CanteenApi extends Api {
    CanteenApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/canteen_manage/canteen_list", this::canteens);
        routes.put("/api/canteen_manage/menu_detail", this::menu);
    }

    private Object canteens(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("canteens", "institute_id", req.get("institute_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(c, "id"));
            row.add("name", c.get("name"));
            data.add(row);
        }
        return ok(data.size() == 0 ? "No canteen found" : "Canteens", "data", data);
    }

    /**
     * The foods of the canteen's menu on menu_date whose names contain the search text, one entry per time slot
     * with its categories in menu order; dateArray: the days of month_number (of menu_date's year) with a menu.
     */
    private Object menu(Req req) {
        JsonObject canteen = store.first("canteens", "id", req.get("canteen_id"));
        if (canteen == null || !Store.text(canteen, "institute_id").equals(req.get("institute_id"))) {
            return fail("Canteen not found");
        }
        String date = req.get("menu_date");
        String search = req.get("search_text").toLowerCase(Locale.ROOT);
        List<JsonObject> foods = store.where("canteen_menus", "canteen_id", req.get("canteen_id"));
        Map<String, Map<String, JsonArray>> slots = new LinkedHashMap<>();
        for (JsonObject food : foods) {
            if (!Store.text(food, "menu_date").equals(date)) continue;
            if (!Store.text(food, "food_name").toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"food_name", "food_price", "food_description", "path"}) {
                item.addProperty(key, Store.text(food, key));
            }
            slots.computeIfAbsent(Store.text(food, "timeslot_name"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Store.text(food, "category_name"), k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> slot : slots.entrySet()) {
            JsonArray categories = new JsonArray();
            for (Map.Entry<String, JsonArray> category : slot.getValue().entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("category_name", category.getKey());
                c.add("food_data", category.getValue());
                categories.add(c);
            }
            JsonObject s = new JsonObject();
            s.addProperty("timeslot_name", slot.getKey());
            s.add("category", categories);
            data.add(s);
        }
        String month = date.length() >= 4 ? date.substring(0, 4) + "-" + req.get("month_number") + "-" : "";
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject food : foods) {
            if (Store.text(food, "menu_date").startsWith(month)) days.add(Store.text(food, "menu_date"));
        }
        JsonArray dateArray = new JsonArray();
        for (String day : new ArrayList<>(days)) dateArray.add(day);
        JsonObject answer = ok(data.size() == 0 ? "No food found" : "Menu", "data", data);
        answer.add("dateArray", dateArray);
        return answer;
    }
}
