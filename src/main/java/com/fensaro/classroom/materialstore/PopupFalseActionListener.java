/*
 * Click handler for a popup item that calls the fragment's showStoreDialog with false and the
 * captured title and message, then dismisses the adapter's popup; no row position is passed.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class PopupFalseActionListener implements View.OnClickListener {

        final MaterialStoreFragment.StoreAdapter adapter;
        final String title, message;

        PopupFalseActionListener(final MaterialStoreFragment.StoreAdapter adapter, final String title, final String message) {
            this.adapter = adapter;
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            adapter.fragment.showStoreDialog(false, title, message);
            adapter.popupWindow.dismiss();
        }
    }
