package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the expense module. The institute's companies, vendors and payment modes, each
 * company's categories (with their sub-categories, accounts and institutes), the collection centres, and the expense
 * and due vouchers: paged, searchable and filtered lists, recording, editing and deleting a voucher, recording a due
 * and paying it (an expense voucher sent with the due's id lowers what is still due).
 * Kinds: expense_companies, expense_vendors, expense_payment_modes (id 0 is a payment with no cheque details),
 * expense_categories, expense_collection_centers, expense_vouchers, expense_dues.
 */
final class ExpenseApi extends Api {
    /** Rows per page of the voucher lists; "paginate" is the page number, from 0. */
    private static final int PAGE = 10;

    ExpenseApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/expense/institute_companies", this::companies);
        routes.put("/api/expense/institute_companies_categories", this::categories);
        routes.put("/api/expense/collectioncenter", this::collectionCenters);
        routes.put("/api/expense/expense_vouchers", this::vouchers);
        routes.put("/api/expense/due_vouchers", this::dues);
        routes.put("/api/expense/store_expense", this::storeVoucher);
        routes.put("/api/expense/update_expense", this::updateVoucher);
        routes.put("/api/expense/remove_expense", req -> remove(req, "expense_vouchers", "Expense voucher deleted"));
        routes.put("/api/expense/store_due", this::storeDue);
        routes.put("/api/expense/remove_due", req -> remove(req, "expense_dues", "Due voucher deleted"));
    }

    private Object companies(Req req) {
        JsonObject o = ok("Expense data");
        o.add("companies", Store.array(store.list("expense_companies")));
        o.add("vendors", Store.array(store.list("expense_vendors")));
        o.add("payment_mode", Store.array(store.list("expense_payment_modes")));
        return o;
    }

    /** The categories of the company sent; every category when no company is sent (the list filter). */
    private Object categories(Req req) {
        List<JsonObject> found = req.has("company_id")
                ? store.where("expense_categories", "company_id", req.get("company_id"))
                : store.list("expense_categories");
        return ok("Expense categories", "categories", Store.array(found));
    }

    private Object collectionCenters(Req req) {
        return ok("Collection centers", "data",
                Store.array(store.where("expense_collection_centers", "institute_id", req.get("institute_id"))));
    }

    private Object vouchers(Req req) {
        JsonObject m = listMember(req);
        if (m == null) return fail("Unknown user");
        JsonObject flags = new JsonObject();
        boolean admin = "1".equals(Store.text(m, "role_id"));
        flags.addProperty("can_add_expense", admin || "2".equals(Store.text(m, "role_id")) ? 1 : 0);
        flags.addProperty("can_edit_expense", admin ? 1 : 0);
        flags.addProperty("can_delete_expense", admin ? 1 : 0);
        return page(req, "expense_vouchers", flags, false);
    }

    private Object dues(Req req) {
        JsonObject m = listMember(req);
        if (m == null) return fail("Unknown user");
        JsonObject flags = new JsonObject();
        String role = Store.text(m, "role_id");
        flags.addProperty("can_add_expense", "1".equals(role) || "2".equals(role) ? 1 : 0);
        return page(req, "expense_dues", flags, true);
    }

    /** The member a list asks for: user_id with institute_id, in either order (the two lists send them swapped). */
    private JsonObject listMember(Req req) {
        for (String[] keys : new String[][]{{"user_id", "institute_id"}, {"institute_id", "user_id"}}) {
            for (JsonObject m : store.where("members", "user_id", req.get(keys[0]))) {
                if (Store.text(m, "institute_id").equals(req.get(keys[1]))) return m;
            }
        }
        return null;
    }

    /** One page of the filtered list, with the count and sum of the whole filtered list. */
    private JsonObject page(Req req, String kind, JsonObject flags, boolean due) {
        String title = req.get("title").toLowerCase(Locale.ROOT);
        String mode = "";
        for (String value : req.all("mode")) if (!value.isEmpty()) mode = value;
        Date from = parse(req.get("start_date"), "yyyy-MM-dd");
        Date to = parse(req.get("end_date"), "yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject v : store.list(kind)) {
            Date date = parse(Store.text(v, "date"), "dd-MM-yyyy");
            if (!Store.text(v, "title").toLowerCase(Locale.ROOT).contains(title)
                    || !matches(v, "vendor_id", req.get("vendor")) || !matches(v, "company_id", req.get("company"))
                    || !matches(v, "payment_mode", mode) || !matches(v, "category_id", req.get("category"))
                    || !matches(v, "institute_id", req.get("institute"))
                    || (from != null && (date == null || date.before(from)))
                    || (to != null && (date == null || date.after(to)))) continue;
            rows.add(v);
            total += amount(v, due);
        }
        int start = Math.max(0, req.getInt("paginate", 0)) * PAGE;
        JsonArray shown = new JsonArray();
        for (int i = start; i < rows.size() && i < start + PAGE; i++) shown.add(row(rows.get(i), due));
        JsonObject o = ok(rows.isEmpty() ? "No voucher found" : "Vouchers");
        o.add("flags", flags);
        o.addProperty("total_amount", number(total));
        o.addProperty("total_results", rows.size());
        o.add("rows", shown);
        return o;
    }

    private static boolean matches(JsonObject v, String field, String wanted) {
        return wanted.isEmpty() || Store.text(v, field).equals(wanted);
    }

    /** A stored voucher with the names of what its ids point at, as the lists and the edit and pay screens read. */
    private JsonObject row(JsonObject v, boolean due) {
        JsonObject r = Store.copy(v);
        JsonObject category = store.first("expense_categories", "id", Store.text(v, "category_id"));
        r.addProperty("vendor", name(store.first("expense_vendors", "id", Store.text(v, "vendor_id"))));
        r.addProperty("company", name(store.first("expense_companies", "id", Store.text(v, "company_id"))));
        r.addProperty("category", name(category));
        r.addProperty("subcategory", name(nested(category, "subcategory", Store.text(v, "subcategory_id"))));
        r.addProperty("institute", name(nested(category, "institutes", Store.text(v, "institute_id"))));
        r.addProperty("account", name(nested(category, "accounts", Store.text(v, "account_id"))));
        if (due) {
            r.addProperty("due_amount", (long) amount(v, true));
            r.addProperty("payment_mode", "0");
            return r;
        }
        // The app reads these two ids as numbers.
        r.addProperty("institute_id", (long) number(Store.text(v, "institute_id")));
        r.addProperty("center_id", (long) number(Store.text(v, "center_id")));
        JsonObject mode = store.first("expense_payment_modes", "id", Store.text(v, "payment_mode"));
        r.addProperty("payment_type", name(mode));
        r.addProperty("center", name(store.first("expense_collection_centers", "id", Store.text(v, "center_id"))));
        r.addProperty("cheque_amount", "0".equals(Store.text(v, "payment_mode")) ? "" : Store.text(v, "amount"));
        r.addProperty("receipt_no", String.format(Locale.US, "EV-%04d", v.get("id").getAsInt()));
        return r;
    }

    private static JsonObject nested(JsonObject category, String list, String id) {
        if (category == null || !category.has(list)) return null;
        for (int i = 0; i < category.getAsJsonArray(list).size(); i++) {
            JsonObject o = category.getAsJsonArray(list).get(i).getAsJsonObject();
            if (Store.text(o, "id").equals(id)) return o;
        }
        return null;
    }

    private static String name(JsonObject record) {
        return record == null ? "" : Store.text(record, "name");
    }

    /** A voucher's amount; for a due, what is still to be paid. */
    private static double amount(JsonObject v, boolean due) {
        double amount = number(Store.text(v, "amount"));
        return due ? amount - number(Store.text(v, "paid")) : amount;
    }

    private Object storeVoucher(Req req) {
        String error = missing(req);
        if (error != null) return fail(error);
        JsonObject due = null;
        if (req.has("id")) {
            due = store.first("expense_dues", "id", req.get("id"));
            if (due == null) return fail("Due voucher not found");
            if (number(req.get("amount")) > amount(due, true)) return fail("Amount is more than the due amount");
        }
        JsonObject v = fill(new JsonObject(), req);
        company(v);
        if (due != null) {
            v.addProperty("due_id", Store.text(due, "id"));
            due.addProperty("paid", number(number(Store.text(due, "paid")) + number(req.get("amount"))));
        }
        store.add("expense_vouchers", "id", v);
        return ok("Expense voucher added");
    }

    private Object updateVoucher(Req req) {
        JsonObject v = store.first("expense_vouchers", "id", req.get("id"));
        if (v == null) return fail("Expense voucher not found");
        String error = missing(req);
        if (error != null) return fail(error);
        company(fill(v, req));
        return ok("Expense voucher updated");
    }

    private Object storeDue(Req req) {
        String error = missing(req);
        if (error != null) return fail(error);
        JsonObject d = new JsonObject();
        for (String key : new String[]{"institute_id", "vendor_id", "description", "date", "category_id", "subcategory_id"}) {
            d.addProperty(key, req.get(key));
        }
        d.addProperty("title", req.get("name"));
        d.addProperty("amount", req.get("amount"));
        d.addProperty("paid", "0");
        d.addProperty("created_by", req.get("institute_user_id"));
        store.add("expense_dues", "id", company(d));
        return ok("Due voucher added");
    }

    /** The forms send the category, not the company: the voucher takes its category's company. */
    private JsonObject company(JsonObject v) {
        JsonObject category = store.first("expense_categories", "id", Store.text(v, "category_id"));
        v.addProperty("company_id", category == null ? "" : Store.text(category, "company_id"));
        return v;
    }

    private Object remove(Req req, String kind, String msg) {
        return store.remove(kind, "id", req.get("id")) > 0 ? ok(msg) : fail("Voucher not found");
    }

    private static String missing(Req req) {
        if (!req.has("name")) return "Title is required";
        if (!(number(req.get("amount")) > 0)) return "Amount is required";
        return null;
    }

    /** The voucher's fields from the expense form (its title comes as "name"). */
    private static JsonObject fill(JsonObject v, Req req) {
        for (String key : new String[]{"institute_id", "vendor_id", "description", "date", "category_id", "subcategory_id",
                "account_id", "payment_mode", "center_id", "cheque_no", "cheque_date"}) {
            v.addProperty(key, req.get(key));
        }
        v.addProperty("title", req.get("name"));
        v.addProperty("amount", req.get("amount"));
        v.addProperty("created_by", req.get("institute_user_id"));
        return v;
    }

    private static Date parse(String text, String pattern) {
        try {
            return text.isEmpty() ? null : new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A sum as the app shows it: 1500 or 1500.5. */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
