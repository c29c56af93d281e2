/*
 * Closes the store adapter's popup window on click, reading adapter.popupWindow only at click time
 * so it acts on whichever popup is current and does nothing when none is showing.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {

        final MaterialStoreFragment.StoreAdapter adapter;

        DismissPopupClickListener(final MaterialStoreFragment.StoreAdapter adapter){
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {

            PopupWindow popupWindow = adapter.popupWindow;
            if(popupWindow != null && popupWindow.isShowing()) {
                adapter.popupWindow.dismiss();
            }
        }
    }
