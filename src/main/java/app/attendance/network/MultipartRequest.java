/*
 * Sends a Volley POST with a multipart/form-data body: the constructor splits the file map into
 * two parallel lists, getBody hands them, the form fields and the boundary to a shared body
 * writer, and the reply bytes are decoded to text and passed to the listener. Errors go to the
 * error listener given to Volley's base Request.
 */
package app.attendance.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data POST with one file per part name; the reply is handed on as text. An image
 * whose type can't be told from its name is sent as image/jpeg.
 */
public class MultipartRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final Map<String, String> params;
    /**
     * Kept in step: index i of files pairs with index i of partNames, in the map's iteration
     * order.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> partNames = new ArrayList<>();
    private final boolean isImage;
    /**
     * Built from the clock when the request is created and used both in the content-type header
     * and in the body, so the two always match.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            Map<String, File> fileParams, Map<String, String> params, boolean isImage) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.params = params;
        this.isImage = isImage;
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            files.add(entry.getValue());
            partNames.add(entry.getKey());
        }
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        // isImage picks which of the two content types goes to the writer as the type for the file
        // parts.
        return com.fensaro.calenderModule.utill.MultipartRequest.writeBody(boundary, params, files, partNames,
                isImage ? "image/jpeg" : "application/octet-stream", null);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // parseCharset takes the charset from the Content-Type header and falls back to
            // ISO-8859-1 when none is given.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Reached only when the named charset is unknown to the runtime; the platform default
            // charset then decodes the bytes.
            text = new String(response.data);
        }
        // The cache entry comes from the response headers, so Volley caches the reply as those
        // headers allow.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
