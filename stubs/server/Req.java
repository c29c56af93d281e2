/*
 * Fills name-to-values lists and an upload list once, in the constructor, so later reads do no
 * parsing. The query string is read first, so its values come ahead of body values under the same
 * name. The body is then read as multipart when the type starts with multipart/, as JSON when the
 * type mentions json or the body opens with '{', and as a form otherwise. A JSON body that fails
 * to parse or is not an object adds nothing. Multipart parts are cut at the boundary given in the
 * content type, and their name and filename come from the Content-Disposition line.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): one request as the handlers see it. Parameters come from the query string and from
 * the body, whether it is a form (application/x-www-form-urlencoded), multipart/form-data (text parts become
 * parameters, file parts become {@link Upload}s with their file names) or a JSON object (top-level keys).
 */
public final class Req {
    public final String method;
    public final String host;
    public final String path;
    public final String contentType;
    public final byte[] body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    Req(String method, String host, String path, String query, String contentType, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        parseForm(query);
        String type = this.contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart();
        } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The first value sent under this name ("" when absent). */
    public String get(String name) {
        return get(name, "");
    }

    public String get(String name, String def) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? def : values.get(0);
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name) && !get(name).isEmpty();
    }

    /** Every value sent under this name or under {@code name[]} (Retrofit and PHP-style arrays). */
    public List<String> all(String name) {
        List<String> out = new ArrayList<>(params.getOrDefault(name, Collections.emptyList()));
        out.addAll(params.getOrDefault(name + "[]", Collections.emptyList()));
        return out;
    }

    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    /** Uploaded files, in the order sent. */
    public List<Upload> files() {
        return Collections.unmodifiableList(files);
    }

    /** Uploaded files of one part name (also matches {@code name[]}). */
    public List<Upload> files(String field) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files) {
            if (u.field.equals(field) || u.field.equals(field + "[]")) out.add(u);
        }
        return out;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseJson(String text) {
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            JsonElement v = e.getValue();
            add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
    }

    private void parseMultipart() {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headerEnd + 4, Math.max(0, end - headerEnd - 4));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    }
                    files.add(new Upload(name, fileName, type, data.toByteArray()));
                } else {
                    add(name, new String(data.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        return method + " https://" + host + path + " " + params + (files.isEmpty() ? "" : " files=" + files);
    }

    /** One uploaded file of a multipart request. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        @Override
        public String toString() {
            return field + ":" + fileName + "(" + data.length + " bytes)";
        }
    }
}
