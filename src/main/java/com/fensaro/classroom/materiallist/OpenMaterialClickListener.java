/*
 * Closes the adapter's progress dialog, then calls showOptionsDialog for the captured item. It
 * passes the position, downloaded flag, the item's id and name, the index, the item itself and
 * true.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

import com.fensaro.classroom.model.MaterialItem;

class OpenMaterialClickListener implements View.OnClickListener {
            final MaterialListFragment.MaterialAdapter adapter;
            final int position;
            final boolean downloaded;
            final MaterialItem item;
            final int index;

            OpenMaterialClickListener(MaterialListFragment.MaterialAdapter adapter, int position, boolean downloaded, MaterialItem item, int index) {
                this.adapter = adapter;
                this.position = position;
                this.downloaded = downloaded;
                this.item = item;
                this.index = index;
            }

            @Override
            public void onClick(View v) {
                adapter.progressDialog.dismiss();
                adapter.showOptionsDialog(position, downloaded, item.getMatId(), item.getName(), index, item, true);
            }
        }
