/*
 * Volley error listener for ClassRoomListFragment that ignores failures, so an error leaves the
 * list as it is.
 */
package com.fensaro.classroom;

class SilentErrorListener implements com.android.volley.Response.ErrorListener
{
    final ClassRoomListFragment host;

    SilentErrorListener(ClassRoomListFragment host)
    {
        this.host = host;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
    }
}
