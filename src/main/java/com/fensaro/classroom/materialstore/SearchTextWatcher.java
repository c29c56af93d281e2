/*
 * Filters the list as the search text changes, acting only after each edit. Non-empty text,
 * lowercased with the default locale, goes to the material adapter when searchingMaterials is set
 * and to the store adapter otherwise, and then the list or a not-found message is shown. Clearing
 * the field reloads the list once, tracked through the fragment's lastSearchLength.
 */
package com.fensaro.classroom.materialstore;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.school365.csi.R;

import java.util.Locale;

class SearchTextWatcher implements TextWatcher {

    final MaterialStoreFragment fragment;

    SearchTextWatcher(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        final String text = fragment.searchEditText.getText().toString().toLowerCase(Locale.getDefault());
        if (text.length() > 0) {
            if (fragment.searchingMaterials) {
                 // Without an adapter there is nothing to filter, so the list is only scrolled to
                 // the top and the visibility check below is skipped.
                 if (fragment.materialAdapter != null)
                    fragment.materialAdapter.filter(text);
                    else
                     fragment.recyclerView.scrollToPosition(0);

                if (fragment.materialAdapter != null) {
                    if (fragment.materials.size() > 0) {
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.noStoreText.setText("");
                        fragment.noStoreText.setVisibility(View.GONE);
                    } else {
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.noStoreText.setText(fragment.activity.getResources().getString(R.string.no_material_found));
                        fragment.noStoreText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (fragment.storeAdapter != null)
                    fragment.storeAdapter.filterStores(text);
                else
                    fragment.recyclerView.scrollToPosition(0);

                if (fragment.storeAdapter != null) {
                    if (fragment.stores.size() > 0) {
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.noStoreText.setText("");
                        fragment.noStoreText.setVisibility(View.GONE);
                    } else {
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.noStoreText.setText(fragment.activity.getResources().getString(R.string.no_store_found));
                        fragment.noStoreText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Example: deleting the last letter gives length 0 with lastSearchLength 1, so
            // refreshList(false) runs; a further empty event sees 0 and does not reload again.
            if (fragment.lastSearchLength > 0) {
                fragment.refreshList(false);
            }
        }
        // Updated on every edit, including the empty case, so the next call compares against this
        // length.
        fragment.lastSearchLength = text.length();
    }
}
