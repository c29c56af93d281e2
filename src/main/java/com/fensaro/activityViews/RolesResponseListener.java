/*
 * Turns the roles reply into the role spinner's choices and a name-to-ids map on the InstituteName
 * screen, showing the refresh area only when roles arrive.
 */
package com.fensaro.activityViews;

import android.view.View;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class RolesResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final InstituteName name;

    RolesResponseListener(InstituteName name) {
        this.name = name;
    }

    /**
     * Fills the role spinner with the roles returned by the server.
     */
    @Override
    public void onResponse(JSONObject response) {
        // The progress indicator is hidden first, so it also closes for a null reply or a non-zero
        // status, where nothing else changes.
        name.dismissProgress();
        if (response == null) {
            return;
        }
        // optInt yields 0 when "status" is absent, so such a reply is handled like a success.
        if (response.optInt("status") == 0) {
            name.refreshContainer.setVisibility(View.VISIBLE);

            JSONArray rolesArray = response.optJSONArray("roles");
            if (rolesArray != null && rolesArray.length() > 0) {

                String roles[] = new String[rolesArray.length()];

                for (int i = 0; i < rolesArray.length(); i++) {
                    // Each name maps to {role_id, subrole_id}. A repeated name overwrites the
                    // earlier map entry but still appears twice in the spinner.
                    name.roleSubroleMap.put(rolesArray.optJSONObject(i).optString("name"),
                            new int[]{rolesArray.optJSONObject(i).optInt("role_id"),
                                    rolesArray.optJSONObject(i).optInt("subrole_id")});
                    roles[i] = rolesArray.optJSONObject(i).optString("name");
                }

                ArrayAdapter<String> rolesAdapter = new ArrayAdapter<>(name.activity,
                        android.R.layout.simple_list_item_1, roles);
                name.roleSpinner.setAdapter(rolesAdapter);
                name.roleSpinner.setSelection(0);
            } else {
                name.refreshContainer.setVisibility(View.GONE);
            }
        }
    }
}
