package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Backend stand-in (stubs/server): what the server holds. Records are JSON objects grouped by kind ("users",
 * "institutes", "leaves", ...). {@link #reset()} reloads every kind from seed.json (each top-level array of the seed is
 * one kind) and drops what the app sent since. Uploaded files are kept in memory and served back at /uploads/N/name.
 * Handlers run one at a time (the server locks the store around each call), so they may read and change records
 * directly.
 */
public final class Store {
    private final Path seedFile;
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final List<Req.Upload> uploads = new ArrayList<>();
    /** Host used in the URLs of uploaded files. */
    static final String FILE_HOST = "https://school-portal.example";

    Store(Path seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    /** Back to the seed: every kind as seed.json has it, nothing the app sent, no uploads. */
    public synchronized void reset() {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read " + seedFile, e);
        }
        kinds.clear();
        uploads.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> records = list(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) records.add(r.getAsJsonObject());
        }
    }

    /** The live list of one kind (created empty on first use). */
    public List<JsonObject> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Records of a kind that match the test, in store order. */
    public List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(kind)) {
            if (test.test(r)) out.add(r);
        }
        return out;
    }

    /** Records of a kind whose field equals the value (compared as text, so 7 and "7" match). */
    public List<JsonObject> where(String kind, String field, String value) {
        return find(kind, r -> value != null && value.equals(text(r, field)));
    }

    /** The first record whose field equals the value, or null. */
    public JsonObject first(String kind, String field, String value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record, giving it the next numeric id under idField when it has none; returns it. */
    public JsonObject add(String kind, String idField, JsonObject record) {
        if (!record.has(idField) || text(record, idField).isEmpty()) record.addProperty(idField, nextId(kind, idField));
        list(kind).add(record);
        return record;
    }

    /** Removes the records whose field equals the value; returns how many went. */
    public int remove(String kind, String field, String value) {
        List<JsonObject> gone = where(kind, field, value);
        list(kind).removeAll(gone);
        return gone.size();
    }

    /** One more than the largest numeric id of the kind (1 for an empty kind). */
    public int nextId(String kind, String idField) {
        int max = 0;
        for (JsonObject r : list(kind)) {
            try {
                max = Math.max(max, Integer.parseInt(text(r, idField)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        return max + 1;
    }

    /** Keeps an uploaded file and returns the URL the server serves it at. */
    public String keep(Req.Upload file) {
        uploads.add(file);
        return FILE_HOST + "/uploads/" + uploads.size() + "/" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The file kept under /uploads/N/..., or null. */
    Req.Upload upload(int n) {
        return n >= 1 && n <= uploads.size() ? uploads.get(n - 1) : null;
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject record, String field) {
        JsonElement v = record == null ? null : record.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A deep copy, for answers that add or drop fields without changing the stored record. */
    public static JsonObject copy(JsonObject record) {
        return record.deepCopy();
    }

    /** The records as a JSON array of copies. */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) out.add(r.deepCopy());
        return out;
    }
}
