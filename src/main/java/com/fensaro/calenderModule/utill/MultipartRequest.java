/*
 * Uploads files with text fields as one multipart/form-data POST and parses the reply as JSON. The
 * constructors gather the non-null files, each under the part name fileField, into two lists kept
 * index for index. getBody passes them with the params to writeBody, which builds the whole body
 * in memory and reads each file from disk on every call. getBodyContentType announces the same
 * per-instance boundary that the body uses, parseNetworkResponse decodes the reply, and
 * deliverResponse hands it to the listener.
 */
package com.fensaro.calenderModule.utill;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * multipart/form-data POST: each param as a text part, each file as a file part, the reply handed
 * to the listener as a JSONObject. Null files (a null array or null slots) are skipped.
 */
public class MultipartRequest extends Request<JSONObject> {

    public static final String TAG = "MultipartRequest";
    /**
     * Multipart lines end in CRLF.
     */
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Told the bytes of file data written so far and the percentage of all file data.
     */
    public interface UploadProgressCallback {
        /**
         * transferredBytes runs across all files, and progress is 0 to 100 of their total size;
         * both count bytes copied into the in-memory body, not bytes sent over the network.
         */
        void onProgress(long transferredBytes, int progress);
    }

    private final Response.Listener<JSONObject> listener;
    private final Map<String, String> params;
    /** files and their part names, index for index; several files may share a name such as "media[]" */
    private final List<File> files = new ArrayList<>();
    private final List<String> partNames = new ArrayList<>();
    /**
     * Fixed per instance from the current millis, so repeated getBody calls and the Content-Type
     * header agree.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    /**
     * Null unless the seven-argument constructor was used.
     */
    private UploadProgressCallback progressCallback;

    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            File[] files, Map<String, String> params, String fileField) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.params = params;
        // A null array gives a body made only of text parts.
        if (files != null) {
            for (File file : files) {
                // Skipping a null file also skips its name, which keeps the two lists aligned.
                if (file != null) {
                    this.files.add(file);
                    this.partNames.add(fileField);
                }
            }
        }
    }

    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            File[] files, Map<String, String> params, String fileField,
                            UploadProgressCallback progressCallback) {
        this(url, listener, errorListener, files, params, fileField);
        this.progressCallback = progressCallback;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        return writeBody(boundary, params, files, partNames, "application/octet-stream", progressCallback);
    }

    /**
     * The multipart body: the params as text parts, then each file under its part name. A file
     * whose type can't be told from its name is sent as fallbackType.
     */
    public static byte[] writeBody(String boundary, Map<String, String> params, List<File> files, List<String> partNames,
                                   String fallbackType, UploadProgressCallback progressCallback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A null map writes no text parts.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(out, TWO_HYPHENS + boundary + LINE_END);
                    writeText(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    writeText(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // A null value is sent as an empty field.
                    writeText(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            // Summed from the file lengths before any writing, as the base of the percentage.
            long totalSize = 0;
            for (File file : files) {
                totalSize += file.length();
            }
            long transferred = 0;
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Guessed from the file name's extension; for example, "photo.jpg" gives
                // image/jpeg, while an unknown extension gives null and the fallback type is used.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                writeText(out, TWO_HYPHENS + boundary + LINE_END);
                writeText(out, "Content-Disposition: form-data; name=\"" + partNames.get(i)
                        + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
                writeText(out, "Content-Type: " + (type != null ? type : fallbackType) + LINE_END + LINE_END);
                // The finally block closes the stream even when a read fails.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        transferred += read;
                        if (progressCallback != null) {
                            // For example, 8192 of 16384 bytes gives 50. Math.max keeps the
                            // divisor at least 1 when all files are empty, and the long product
                            // avoids int overflow.
                            progressCallback.onProgress(transferred, (int) (transferred * 100 / Math.max(totalSize, 1)));
                        }
                    }
                } finally {
                    in.close();
                }
                // CRLF ends the file part before the next boundary.
                writeText(out, LINE_END);
            }
            // The closing boundary carries a trailing "--".
            writeText(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            Log.e(TAG, "writeBody: " + e.getMessage(), e);
            // getBody cannot throw IOException, so a missing or unreadable file surfaces as an
            // unchecked exception instead of a partial body.
            throw new RuntimeException("Could not build multipart body", e);
        }
        return out.toByteArray();
    }

    private static void writeText(ByteArrayOutputStream out, String text) throws IOException {
        // UTF-8 bytes keep non-ASCII names and values intact.
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with utf-8 used when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Log.d(TAG, getUrl() + " response: " + json);
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
