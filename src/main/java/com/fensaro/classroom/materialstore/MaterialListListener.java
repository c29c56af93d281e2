/*
 * Handles the material list API call for a store: getParams builds the user, store and optional
 * keyword parameters, shows the progress bar and enqueues a POST request whose future is kept in
 * the fragment's jsonRequest. onSuccess turns each entry of the info array into a MaterialItem,
 * checks whether its file is already in the download directory, and moves the recycler view to a
 * new MaterialAdapter; a missing or empty array shows the no-material text instead. onError keeps
 * whatever list the fragment already holds, and every success and error path stops the
 * swipe-refresh spinner.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.ApiConfig;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.DefaultRetryPolicy;
import app.attendance.network.ApiCallback;

class MaterialListListener implements ApiCallback {

        final MaterialStoreFragment materialFragment;
        /**
         * When true, getParams adds keyword to the request; when false, keyword is ignored.
         */
        final boolean keywordSearch;
        final String keyword;

        MaterialListListener(MaterialStoreFragment materialFragment, boolean keywordSearch, String keyword){
            this.materialFragment = materialFragment;

            this.keywordSearch = keywordSearch;
            this.keyword = keyword;
        }

        @Override
        public void onSuccess(JSONObject response) {

                    // The progress bar is hidden only while the fragment is attached and not being
                    // removed, but the list rebuild below runs either way.
                    if(materialFragment.isAdded() && !materialFragment.isRemoving()) {
                        materialFragment.progressBar.setVisibility(View.GONE);
                    }
                    // The previous list is replaced on every success, so a later onError sees only
                    // what this response produced, and an empty response leaves it empty.
                    materialFragment.materials = new ArrayList<MaterialItem>();
                    JSONArray jsonArray = response.optJSONArray("info");
                    if(jsonArray != null && jsonArray.length()>0) {
                        materialFragment.recyclerView.setVisibility(View.VISIBLE);
                        materialFragment.noStoreText.setText("");
                        materialFragment.noStoreText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject materialObject = jsonArray.optJSONObject(i);
                            // currentMaterial is a shared fragment field reused for the item being
                            // filled; after the loop it still refers to the last material added.
                            materialFragment.currentMaterial = new MaterialItem();
                            materialFragment.currentMaterial.setMatId(materialObject.optString("mat_id"));
                            materialFragment.currentMaterial.setMatName(materialObject.optString("mat_name"));

                            ArrayList<String> keywordList = new ArrayList<String>();
                            JSONArray keywordArray = materialObject.optJSONArray("keyword");
                            // A missing or empty keyword array still yields an empty list, never
                            // null.
                            if (keywordArray != null && keywordArray.length() > 0) {

                                for (int c = 0; c < keywordArray.length(); c++) {

                                    keywordList.add(keywordArray.optString(c));
                                }
                            }
                            materialFragment.currentMaterial.setKeywords(keywordList);

                            materialFragment.currentMaterial.setMatDescription(materialObject.optString("mat_description"));
                            materialFragment.currentMaterial.setStoreId(materialObject.optString("store_id"));
                            materialFragment.currentMaterial.setClassId(materialObject.optString("class_id"));
                            materialFragment.currentMaterial.setUserId(materialObject.optString("user_id"));
                            materialFragment.currentMaterial.setProfilePicture(materialObject.optString("profile_picture"));
                            materialFragment.currentMaterial.setUploadBy(materialObject.optString("upload_by"));
                            materialFragment.currentMaterial.setOnCreate(materialObject.optString("on_create"));
                            materialFragment.currentMaterial.setOnUpdate(materialObject.optString("on_update"));
                            materialFragment.currentMaterial.setIsPremium(materialObject.optString("is_premium"));

                            materialFragment.currentMaterial.setFilePath(materialObject.optString("file_path"));
                            materialFragment.currentMaterial.setExtension(materialObject.optString("extention"));
                            // Guarded with has so an absent key leaves the model's own value
                            // rather than setting the empty string optString would return.
                            if (materialObject.has("secure")) {
                                materialFragment.currentMaterial.setSecure(materialObject.optString("secure"));
                            }
                            if(materialObject.has("new_material")) {
                                materialFragment.currentMaterial.setNewMaterial(materialObject.optString("new_material"));
                            }

                            // optString gives an empty string for a missing key and the text
                            // "null" for a JSON null, so both become "0": a null download_count
                            // gives "0", while "12" is kept as "12".
                            if(materialObject.optString("download_count") == null ||
                                    materialObject.optString("download_count").length() <= 0 ||
                                    materialObject.optString("download_count").equals("null")) {

                                materialFragment.currentMaterial.setDownloadCount("0");
                            }
                            else {
                                materialFragment.currentMaterial.setDownloadCount(materialObject.optString("download_count"));
                            }

                            materialFragment.currentMaterial.setFileType(materialObject.optString("file_type"));
                            materialFragment.currentMaterial.setIsActive(materialObject.optString("is_active"));
                            materialFragment.currentMaterial.setIsAccessible(materialObject.optString("is_accesible"));

                            // JSON keys are case-sensitive, so the capitalised Rating and
                            // Rate_By_People names must match the response exactly.
                            materialFragment.currentMaterial.setRating(materialObject.optString("Rating"));

                            materialFragment.currentMaterial.setUserRating(materialObject.optString("user_rating"));
                            materialFragment.currentMaterial.setRateByPeople(materialObject.optString("Rate_By_People"));
                            // optBoolean yields false when the key is missing or is not a boolean.
                            materialFragment.currentMaterial.setRated(materialObject.optBoolean("is_rated"));
                            materialFragment.currentMaterial.setAddedToWatchlist(materialObject.optBoolean("added_to_watchlist"));

                            materialFragment.currentMaterial.setDiscussion(materialObject.optString("discussion"));
                            materialFragment.currentMaterial.setFileName(materialObject.optString("file_name"));
                            materialFragment.currentMaterial.setExtension(materialObject.optString("extention"));

                            // Mark the material as downloaded when its file already exists locally
                            String storedFilePath = materialFragment.currentMaterial.getFilePath();
                            // With an empty file path the downloaded flag is left at the model's
                            // default.
                            if (storedFilePath != null && storedFilePath.length() > 0) {
                                // Keeps the text after the last slash, so uploads/docs/notes.pdf
                                // becomes notes.pdf; a path with no slash gives lastIndexOf -1,
                                // and the whole string is used.
                                String fileName = storedFilePath.substring(storedFilePath.lastIndexOf('/') + 1, storedFilePath.length());
                                // The name is appended with no separator added, so the result
                                // depends on the form CommonUtil.getDownloadDirectory returns.
                                String filePath = CommonUtil.getDownloadDirectory(materialFragment.context) + fileName;
                                File mediaFile = new File(filePath);
                                if (mediaFile.exists()) {
                                    materialFragment.currentMaterial.setDownloaded(true);
                                }
                                else {
                                    materialFragment.currentMaterial.setDownloaded(false);
                                }
                            }
                            materialFragment.materials.add(materialFragment.currentMaterial);
                        }

                        // A fresh adapter is built for each response with the current store, and
                        // storeAdapter is cleared because the recycler view now shows materials
                        // instead of stores.
                        materialFragment.materialAdapter = new MaterialAdapter(materialFragment.activity, materialFragment, materialFragment.materials, materialFragment.currentStore);
                        materialFragment.recyclerView.setAdapter(materialFragment.materialAdapter);
                        materialFragment.materialAdapter.notifyDataSetChanged();
                        materialFragment.storeAdapter = null;
                        materialFragment.swipeRefreshLayout.setRefreshing(false);

                    }
                    else {
                        materialFragment.recyclerView.setVisibility(View.GONE);
                        materialFragment.noStoreText.setText(materialFragment.activity.getResources().getString(R.string.no_material_found));
                        materialFragment.noStoreText.setVisibility(View.VISIBLE);
                        materialFragment.swipeRefreshLayout.setRefreshing(false);

                    }
        }

        @Override
        public Map<String, String> getParams() {

            // The user id comes from the static session on BaseClassroomFragment, and the store id
            // from the fragment's classId field.
            String userId = BaseClassroomFragment.session.getUserId();
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("store_id", materialFragment.classId);
            if(keywordSearch) {
                params.put("keyword", keyword);
            }

            if(materialFragment.isAdded()) {
                materialFragment.progressBar.setVisibility(View.VISIBLE);
            }

            // Besides returning the map, this builds its own request: a new RequestFuture serves
            // as both the success and the error listener, and method 1 is Volley's POST.
            materialFragment.jsonRequest = RequestFuture.newFuture();
            DebugJsonRequest jsonObjectRequest = new DebugJsonRequest(1, ApiConfig.MATERIAL_LIST_URL, params, materialFragment.jsonRequest, materialFragment.jsonRequest);
            jsonObjectRequest.setShouldCache(false);
            // A 100000 ms timeout, no retries and a backoff multiplier of 1.0, together with
            // caching off, send each load to the server exactly once.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0,1.0f));
            materialFragment.requestQueue.add(jsonObjectRequest);

            return params;
        }

        @Override
        public void onError(String error) {
            if(materialFragment.isAdded() && !materialFragment.isRemoving()) {
                materialFragment.progressBar.setVisibility(View.GONE);
            }
            // materials holds the last successful result, so a failed refresh keeps earlier rows
            // on screen and shows the empty text only when there were none.
            if(materialFragment.materials.size()>0) {
                materialFragment.recyclerView.setVisibility(View.VISIBLE);
                materialFragment.noStoreText.setText("");
                materialFragment.noStoreText.setVisibility(View.GONE);
            }
            else {
                materialFragment.recyclerView.setVisibility(View.GONE);
                materialFragment.noStoreText.setText(materialFragment.activity.getResources().getString(R.string.no_material_found));
                materialFragment.noStoreText.setVisibility(View.VISIBLE);
            }
            // The spinner is stopped on every error path, just as on both success paths.
            materialFragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
