package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): a member's wallet. Money added (type 1) or deducted (type 2) by staff, with the
 * payment mode, cheque details and collection centre (the institute's collection centres are the expense module's,
 * kind expense_collection_centers); the history with the balance and the totals credited and debited. A deduction
 * larger than the balance is refused. The member is notified ("user_wallet").
 * Kind: wallet_transactions.
 */
final class WalletApi extends Api {
    private static final String CURRENCY = "INR";
    private static final String[] PAYMENT_MODES = {"Cash", "Cheque", "Online"};

    WalletApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/user_wallet/collectioncenter", this::collectionCenters);
        routes.put("/api/user_wallet/wallet_history", this::history);
        routes.put("/api/user_wallet/change_amount", this::change);
    }

    private Object collectionCenters(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("expense_collection_centers", "institute_id", req.get("institute_id"))) {
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("name", c.get("name"));
            data.add(row);
        }
        return ok("Collection centres", "data", data);
    }

    /** The member's transactions of the year, newest first, with the balance and totals. */
    private Object history(Req req) {
        String memberId = req.get("institute_user_id");
        if (store.first("members", "institute_user_id", memberId) == null) return fail("Unknown user");
        List<JsonObject> records = transactions(req.get("institute_id"), memberId);
        JsonArray data = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject t = records.get(i);
            if (!Store.text(t, "year_id").equals(req.get("year_id"))) continue;
            JsonObject row = new JsonObject();
            boolean credit = "1".equals(Store.text(t, "type"));
            row.addProperty("amount", Store.text(t, "amount"));
            row.addProperty("currency", CURRENCY);
            row.addProperty("type_name", credit ? "credit" : "debit");
            row.addProperty("payment_type", credit ? paymentMode(Store.text(t, "payment_type")) : "");
            row.addProperty("description", Store.text(t, "description"));
            row.addProperty("date_time", Store.text(t, "date"));
            JsonObject creator = store.first("users", "user_id", Store.text(t, "creator_id"));
            row.addProperty("creator", Store.text(creator, "name"));
            data.add(row);
        }
        BigDecimal credited = total(records, "1");
        BigDecimal debited = total(records, "2");
        JsonObject info = new JsonObject();
        info.addProperty("currency", CURRENCY);
        info.addProperty("current_wallet_amount", credited.subtract(debited).toPlainString());
        info.addProperty("total_credited_amount", credited.toPlainString());
        info.addProperty("total_debited_amount", debited.toPlainString());
        JsonObject answer = ok("Wallet history", "data", data);
        answer.add("wallet_info", info);
        return answer;
    }

    /** Adds (type 1) or deducts (type 2) the amount; a deduction may not take the balance below zero. */
    private Object change(Req req) {
        JsonObject member = store.first("members", "institute_user_id", req.get("institute_user_id"));
        if (member == null || !Store.text(member, "institute_id").equals(req.get("institute_id"))) return fail("Unknown user");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amount"));
        } catch (NumberFormatException e) {
            return fail("Please enter a valid amount");
        }
        String type = req.get("type");
        if (amount.signum() <= 0 || !("1".equals(type) || "2".equals(type))) return fail("Please enter a valid amount");
        List<JsonObject> records = transactions(req.get("institute_id"), req.get("institute_user_id"));
        if ("2".equals(type) && total(records, "1").subtract(total(records, "2")).compareTo(amount) < 0) {
            return fail("Insufficient wallet balance");
        }
        JsonObject t = new JsonObject();
        for (String key : new String[]{"institute_id", "year_id", "institute_user_id", "payment_type", "type", "creator_id",
                "date", "description", "cheque_status", "cheque_no", "cheque_date", "bank_name", "branch_name",
                "collection_center", "send_sms"}) {
            t.addProperty(key, req.get(key));
        }
        t.addProperty("amount", amount.toPlainString());
        t.addProperty("created_at", now());
        store.add("wallet_transactions", "id", t);
        notify(member, null, ("1".equals(type) ? "Money added to your wallet: " : "Money deducted from your wallet: ")
                + CURRENCY + " " + amount.toPlainString(), "user_wallet", Store.text(t, "id"));
        return ok("1".equals(type) ? "Money added to the wallet" : "Money deducted from the wallet");
    }

    private List<JsonObject> transactions(String instituteId, String memberId) {
        return store.find("wallet_transactions", t -> Store.text(t, "institute_id").equals(instituteId)
                && Store.text(t, "institute_user_id").equals(memberId));
    }

    private static BigDecimal total(List<JsonObject> records, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : records) {
            if (type.equals(Store.text(t, "type"))) sum = sum.add(new BigDecimal(Store.text(t, "amount")));
        }
        return sum;
    }

    private static String paymentMode(String id) {
        try {
            return PAYMENT_MODES[Integer.parseInt(id)];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
