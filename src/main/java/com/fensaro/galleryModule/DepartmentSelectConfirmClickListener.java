/*
 * Confirms the department choice in the create-album dialog. It copies the selected ids, rebuilds
 * departmentMap from id to name for the chosen departments, and sets the label or the
 * all-departments text. It then calls refreshDepartments and cancels the dialog. An empty choice
 * shows a toast and keeps the dialog open.
 */
package com.fensaro.galleryModule;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class DepartmentSelectConfirmClickListener implements View.OnClickListener {
    final GalleryCreateAlbum album;

    DepartmentSelectConfirmClickListener(GalleryCreateAlbum galleryCreateAlbum) {
        this.album = galleryCreateAlbum;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no selection object or no id list, nothing changes and the dialog stays open.
        if (this.album.selection == null || this.album.selection.getSelectedDepartmentIds() == null) {
            return;
        }
        if (this.album.selection.getSelectedDepartmentIds().size() <= 0) {
            Activity activity = this.album;
            Toast.makeText(activity, activity.getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen's set is replaced, so departments unticked in the dialog are dropped.
        this.album.selectedDepartmentIds.clear();
        this.album.selectedDepartmentIds.addAll(this.album.selection.getSelectedDepartmentIds());
        StringBuilder sb = new StringBuilder();
        // The map is cleared first, so afterwards it holds only the departments chosen now, filled
        // in departments order.
        this.album.departmentMap.clear();
        for (int i = 0; i < this.album.departments.size(); i++) {
            if (this.album.selectedDepartmentIds.contains("" + this.album.departments.get(i).getId())) {
                // Each name gets a ", " prefix, which is removed below. For example, ", Arts,
                // Science" becomes "Arts, Science".
                sb.append(", ");
                sb.append(this.album.departments.get(i).getName());
                this.album.departmentMap.put(this.album.departments.get(i).getId(), this.album.departments.get(i).getName());
            }
        }
        // This compares counts only: picking as many ids as there are departments shows the
        // all-departments text instead of the names.
        if (this.album.selectedDepartmentIds.size() >= this.album.departments.size()) {
            this.album.departmentView.setText(this.album.getString(R.string.all_departments));
        } else {
            sb.replace(0, 2, "");
            this.album.departmentView.setText(sb.toString());
        }
        // Runs after both the id set and departmentMap are updated, so it sees the confirmed
        // choice.
        this.album.refreshDepartments();
        this.album.dialog.cancel();
    }
}
