/*
 * A Volley error listener for ClassroomActivity requests. It keeps a reference to the activity and
 * takes no action when a request fails.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyClassroomErrorListener implements Response.ErrorListener
{

    final ClassroomActivity activity;

    EmptyClassroomErrorListener(ClassroomActivity classroomactivity)
    {
        super();
        activity = classroomactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }
}
