/*
 * Fetches the queue from the application object on each call instead of caching it here.
 */
package app.attendance.network;

import com.android.volley.RequestQueue;
import com.fensaro.webserviceConstant.MyApplication;

/**
 * The application's one Volley queue.
 */
public class RequestQueueProvider {

    public static RequestQueue getQueue() {
        return MyApplication.getInstance().getRequestQueue();
    }
}
