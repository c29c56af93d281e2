/*
 * Volley response listener that merges keywords from the server into the parent's tokenList,
 * skipping ones already present. It then refreshes the token adapter and sets it on the contacts
 * view. Empty responses, a non-zero status and malformed JSON leave the list unchanged.
 */
package com.fensaro.classroom.materialstore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.NetworkUtil;

class UpdateNowClickListener implements com.android.volley.Response.Listener<String>{

	final MaterialAddFragment parent;
	
	UpdateNowClickListener(MaterialAddFragment parent){
		this.parent = parent;
	}
	
	@Override
	public void onResponse(String response) {
		if (NetworkUtil.isNotEmpty(response)) {
			try {
				JSONObject jObj = new JSONObject(response);
				int status = jObj.optInt("status");
				
				// Only status 0 is handled; a missing "status" reads as 0 through optInt.
				if (status == 0) {
					JSONArray infoArray = jObj.optJSONArray("info");

					if(infoArray != null && infoArray.length() > 0) {

						for (int i = 0; i < infoArray.length(); i++) {
							JSONObject keywordObject = infoArray.optJSONObject(i);

							String keyword = keywordObject.optString("keyword");
							boolean isFind = false;

							// Linear, case-insensitive duplicate check. If the list holds "Math",
							// an incoming "math" is skipped and "Physics" is added.
							for (int j = 0; j < parent.tokenList.size(); j++) {
								if (parent.tokenList.get(j).getKeyword().equalsIgnoreCase(keyword)) {
									isFind = true;
									break;
								}
							}

							if (!isFind)
								parent.tokenList.add(new ContactToken(keyword));
						}
					}
					
					// Runs even when "info" is empty or missing. Setting the adapter again after
					// notifying rebinds the view to the updated list.
					if(parent.tokenAdapter!= null){
						parent.tokenAdapter.notifyDataSetChanged();
						parent.contactsView.setAdapter(parent.tokenAdapter);
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}

}
