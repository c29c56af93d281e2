/*
 * Click handler for a popup item that asks the owning fragment to show its delete dialog for the
 * captured row position, title and message, then dismisses the adapter's popup window.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class PopupActionListener implements View.OnClickListener {

        final MaterialStoreFragment.StoreAdapter adapter;
        final int position;
        final String title, message;

        PopupActionListener(final MaterialStoreFragment.StoreAdapter adapter, final int position,
                            final String title, final String message) {
            this.adapter = adapter;
            this.position = position;
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            adapter.fragment.showDeleteDialog(position, title, message);
            adapter.popupWindow.dismiss();
        }
    }
