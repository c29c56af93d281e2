/*
 * Handles the watchlist option for the adapter's current material. It closes the progress dialog
 * and, only when a network is available, logs an event. It then shows a confirmation dialog worded
 * as add or discard, depending on whether the material is already in the watchlist. The dialog's
 * positive button toggles the state through ConfirmWatchlistListener; the negative button only
 * closes it.
 */
package com.fensaro.classroom.materiallist;

import android.app.AlertDialog;
import android.view.View;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

class WatchlistClickListener implements View.OnClickListener {
            final MaterialListFragment.MaterialAdapter adapter;

            WatchlistClickListener(MaterialListFragment.MaterialAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                // The progress dialog is dismissed before the network check, so it closes even
                // when offline.
                adapter.progressDialog.dismiss();
                if (NetworkUtil.isNetworkAvailable(adapter.context)) {
                    CommonUtil.logEvent("Add to watchlist activity in store");
                    String title, msg, positiveStr, negativeStr;

                    // currentMaterial must already be set; its isInWatchlist value picks the add
                    // wording or the discard wording.
                    if (!adapter.currentMaterial.isInWatchlist()) {
                        title = adapter.fragment.getString(R.string.add_to_watchlist);
                        msg = adapter.fragment.getString(R.string.add_this_material_into_watchlist);
                        positiveStr = adapter.fragment.getString(R.string.add_upper);
                        negativeStr = adapter.fragment.getString(R.string.cancel_upper);
                    } else {
                        title = adapter.fragment.getString(R.string.discard_from_watchlist);
                        msg = adapter.fragment.getString(R.string.sure_to_discard_material_from_watchlist);
                        positiveStr = adapter.fragment.getString(R.string.discard_upper);
                        negativeStr = adapter.fragment.getString(R.string.cancel_upper);
                    }
                    // The dialog uses the adapter's context. Both button listeners receive this
                    // object so they can reach the adapter.
                    new AlertDialog.Builder(adapter.context)
                            .setTitle(title)
                            .setMessage(msg)
                            .setPositiveButton(positiveStr, new ConfirmWatchlistListener(this))
                            .setNegativeButton(negativeStr, new CancelWatchlistListener(this))
                            .show();
                }
            }
        }
