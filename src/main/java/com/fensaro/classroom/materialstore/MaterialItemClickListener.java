/*
 * Opens the store adapter's popup menu for one list row, passing the row view plus the store id
 * and name looked up in displayedStores at the position captured when the listener was built.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class MaterialItemClickListener implements View.OnClickListener {

        final MaterialStoreFragment.StoreAdapter adapter;
        final int position;

        MaterialItemClickListener(final MaterialStoreFragment.StoreAdapter adapter, final int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View v) {

            adapter.showPopupMenu(position, v, adapter.displayedStores.get(position).getStoreId(), adapter.displayedStores.get(position).getStoreName());
        }
    }
