/*
 * Copies the remark-details reply into the activity: the attachment and user lists with their
 * adapters, the text views, and the tints of the type and privacy badges. It also fills the
 * downloadFiles list that RemarkDetailsAttachmentListener opens from. A status of 0 means success;
 * any other status shows the reply's message instead. The progress indicator is dismissed on every
 * path except a null Response object.
 */
package com.fensaro.userRemarksModule;

import android.content.res.ColorStateList;
import android.view.View;
import android.webkit.URLUtil;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.model.UserRemarkDetailsModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// RemarkDetailsActivity
//
// Retrofit callback for the remark details; populates the detail view or shows an error.
class RemarkDetailsLoadCallback implements Callback<UserRemarkDetailsModel> {
    final RemarkDetailsActivity activity;
    RemarkDetailsLoadCallback(RemarkDetailsActivity a) { this.activity = a; }

    @Override
    public void onResponse(Call<UserRemarkDetailsModel> call, Response<UserRemarkDetailsModel> response) {
        // A null Response returns at once and leaves the progress indicator showing.
        if (response == null) return;
        // With Retrofit, a non-2xx reply has a null body. That case only hides progress and leaves
        // remarkDetails and both lists as they were.
        if (response.body() == null) {
            activity.dismissProgress();
            return;
        }
        activity.remarkDetails = response.body();
        // Both lists are cleared before the status check, so on a non-zero status they stay empty
        // and only the message is shown.
        activity.attachments.clear();
        activity.selectedUsers.clear();

        if (activity.remarkDetails.getStatus() == 0) {
            activity.attachments.addAll(activity.remarkDetails.getRemarks().getAttachment());
            activity.attachmentAdapter.notifyDataSetChanged();
            activity.selectedUsers.addAll(activity.remarkDetails.getRemarks().getUsers());
            activity.selectedUsersAdapter.notifyDataSetChanged();
            activity.txTitleNew.setText(activity.remarkDetails.getRemarks().getTitle());
            activity.expandableText.setExpandableText(activity.txtDescription,
                    activity.remarkDetails.getRemarks().getDescription());
            activity.txtRemarkType.setText(activity.remarkDetails.getRemarks().getType().getName());

            // The type name is matched case-insensitively against three fixed labels. "Positive"
            // tints teal, "Negative" red and "Nuteral" orange; any other name gets blue.
            if (activity.remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Positive")) {
                activity.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.teal_new)));
            } else if (activity.remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Negative")) {
                activity.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.red_new)));
            } else if (activity.remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Nuteral")) {
                activity.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.orange_new)));
            } else {
                activity.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.blue_new)));
            }

            // is_public of 1 means Public with a blue1 flag; any other value, including 0, shows
            // Private with a red flag.
            activity.txtPrivacy.setText(
                    activity.remarkDetails.getRemarks().getIs_public() == 1
                            ? activity.getResources().getString(R.string.Public)
                            : activity.getResources().getString(R.string.Private));

            if (activity.remarkDetails.getRemarks().getIs_public() == 1) {
                activity.imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.blue1)));
            } else {
                activity.imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(
                        activity.context.getResources().getColor(R.color.red_new)));
            }

            activity.txtRemarkCategory.setText(
                    activity.remarkDetails.getRemarks().getCategory().getName());
            activity.txtGivenBy.setText(
                    activity.remarkDetails.getRemarks().getCreator());
            activity.txtRemarkTime.setText(
                    activity.remarkDetails.getRemarks().getDate());

            // Build download file list for attachment viewer
            activity.downloadFiles.clear();
            // Each attachment path becomes a DownloadFileModel with an empty second field. URLUtil
            // guesses the file name, e.g. a path ending /notes.pdf gives notes.pdf. AppUtils takes
            // the extension from that name.
            for (UserRemarkDetailsModel.RemarksBean.AttachmentBean attachment :
                    activity.attachments) {
                String url = attachment.getPath();
                String fileName = URLUtil.guessFileName(url, null, null);
                String ext = AppUtils.getFileExtension(fileName);
                activity.downloadFiles.add(new DownloadFileModel(fileName, "", ext, url));
            }

            // The dummy line under attachments is hidden when there are none.
            if (activity.attachments.isEmpty())
                activity.llDummyLineAttachment.setVisibility(View.GONE);
            else
                activity.llDummyLineAttachment.setVisibility(View.VISIBLE);
        } else {
            // On a non-zero status, the text views keep their earlier content.
            AppUtils.showMessage(activity.remarkDetails.getMsg());
        }
        activity.dismissProgress();
    }

    @Override
    public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
        // Progress is hidden before AppUtils reports the error.
        activity.dismissProgress();
        AppUtils.handleFailure(t);
    }
}
