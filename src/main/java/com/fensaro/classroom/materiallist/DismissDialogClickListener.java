/*
 * Calls AppUtils.disableViewBriefly on the tapped view, then dismisses the dialog this listener
 * was constructed with.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class DismissDialogClickListener implements View.OnClickListener {
        final MaterialListFragment.MaterialAdapter adapter;
        final Dialog dialog;

        DismissDialogClickListener(MaterialListFragment.MaterialAdapter adapter, Dialog dialog) {
            this.adapter = adapter;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            AppUtils.disableViewBriefly(v);
            dialog.dismiss();
        }
    }
