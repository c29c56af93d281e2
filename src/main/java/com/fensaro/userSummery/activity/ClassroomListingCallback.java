/*
 * Handles the Retrofit reply for the class or role listing of a UserSummeryFilterActivity and
 * writes the result straight into that activity's fields. A successful reply replaces classList,
 * adds every entry's total into selectedPosition, picks one of two count panels by
 * selectedRoleStatus and refreshes classAdapter. The progress indicator is dismissed first on
 * every path, including failures and empty replies.
 */
package com.fensaro.userSummery.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassroomListing;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassroomListingCallback implements Callback<ClassroomListing> {
    /**
     * Shared activity whose lists, views and counters this callback reads and overwrites.
     */
    final UserSummeryFilterActivity filterActivity;

    ClassroomListingCallback(UserSummeryFilterActivity userSummeryFilterActivity) {
        this.filterActivity = userSummeryFilterActivity;
    }

    @Override
    public void onFailure(Call<ClassroomListing> call, Throwable t) {
        // Progress is hidden before logging so a network failure never leaves the indicator
        // showing; the lists and panels keep their previous content.
        this.filterActivity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ClassroomListing> call, Response<ClassroomListing> response) {
        // Dismissed before any early return, so a null response or body still clears the
        // indicator.
        this.filterActivity.dismissProgress();
        if (response == null) {
            return;
        }
        ClassroomListing classroomListing = response.body();
        if (classroomListing == null) {
            return;
        }
        // Only status 0 is handled as success; any other status shows the server's message in a
        // toast and leaves classList and the counts unchanged.
        if (classroomListing.getStatus() != 0) {
            Toast.makeText(this.filterActivity.activity, classroomListing.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset before summing so totals from an earlier load are not carried over; with entries
        // whose totals are 12, 8 and 5 the value ends at 25, and with no entries it stays 0.
        this.filterActivity.selectedPosition = 0;
        if (classroomListing.getData().size() > 0) {
            this.filterActivity.classList.clear();
            this.filterActivity.classList.addAll(classroomListing.getData());
            // Sum the totals of all listed entries
            for (ClassroomListing.DataBean dataBean : this.filterActivity.classList) {
                this.filterActivity.selectedPosition = this.filterActivity.selectedPosition + dataBean.getTotal();
            }
        } else {
            // An empty listing still clears the old rows so the adapter and the size-based count
            // show zero.
            this.filterActivity.classList.clear();
        }
        // Role status 1 shows the student and class counts; any other value shows the member and
        // role counts.
        if (this.filterActivity.selectedRoleStatus == 1) {
            this.filterActivity.llMemberCounts.setVisibility(View.GONE);
            this.filterActivity.llStudentCounts.setVisibility(View.VISIBLE);
            this.filterActivity.txtTotalCountsofStudent.setText(this.filterActivity.context.getString(R.string.totalStudent) + " : " + String.valueOf(this.filterActivity.selectedPosition));
            // The second count is the number of listing entries, not a sum; three entries with
            // totals 12, 8 and 5 show 3 here and 25 on the line above.
            this.filterActivity.txtTotalCountsofClass.setText(this.filterActivity.context.getString(R.string.totalClass) + " : " + this.filterActivity.classList.size());
        } else {
            this.filterActivity.llMemberCounts.setVisibility(View.VISIBLE);
            this.filterActivity.llStudentCounts.setVisibility(View.GONE);
            this.filterActivity.txtTotalCountsofMembers.setText(this.filterActivity.context.getString(R.string.totalMember) + " : " + String.valueOf(this.filterActivity.selectedPosition));
            this.filterActivity.txtTotalCountsofRole.setText(this.filterActivity.context.getString(R.string.totalRole) + " : " + this.filterActivity.classList.size());
        }
        // Runs after classList is rewritten so the adapter redraws from the new contents.
        this.filterActivity.classAdapter.notifyDataSetChanged();
    }
}
