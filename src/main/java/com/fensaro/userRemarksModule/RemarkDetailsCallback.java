/*
 * Fills the add-remark form with an existing remark fetched from the server: selected users,
 * title, description, type, category, privacy, achievement flag, date and attachments. It then
 * redraws the pickers and toggles the expandable sections. Any reply with a body ends by
 * dismissing the progress dialog. A failure also dismisses it, before reporting the error.
 */
package com.fensaro.userRemarksModule;

import android.os.Environment;
import android.webkit.URLUtil;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.model.UserRemarkDetailsModel;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemarkDetailsCallback implements Callback<UserRemarkDetailsModel> {

    final AddUserRemarksFacultyAdminActivity activity;

    RemarkDetailsCallback(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<UserRemarkDetailsModel> call, Response<UserRemarkDetailsModel> response) {
        if (response == null) return;
        if (response.body() == null) {
            activity.dismissProgress();
            return;
        }
        // The reply is kept on the activity because the attachment preview callback later looks up
        // attachment ids in remarkDetails.
        activity.remarkDetails = response.body();
        // The list is cleared before the status check, so an error reply leaves no previously
        // selected users.
        activity.selectedUsers.clear();

        if (activity.remarkDetails.getStatus() == 0) {
            for (UserRemarkDetailsModel.RemarksBean.UsersBean userBean : activity.remarkDetails.getRemarks().getUsers()) {
                // Each server user is turned into the search-result bean that the selected-user
                // list holds.
                activity.selectedUsers.add(new SearchUserProfile.DataBean(userBean.getUser_id(), userBean.getId(), userBean.getName(), userBean.getProfile_pic(), userBean.getClassroom()));
            }
            activity.edtTitle.setText(activity.remarkDetails.getRemarks().getTitle());
            activity.edtDescription.setText(activity.remarkDetails.getRemarks().getDescription());
            activity.typeId = activity.remarkDetails.getRemarks().getType().getId();
            activity.categoryId = activity.remarkDetails.getRemarks().getCategory().getId();
            // An is_public of 1 checks public and 0 checks private; any other value leaves both
            // unchecked.
            activity.rbPublic.setChecked(activity.remarkDetails.getRemarks().getIs_public() == 1);
            activity.rbPrivate.setChecked(activity.remarkDetails.getRemarks().getIs_public() == 0);
            activity.cbAddAsInstituteAchivment.setChecked(activity.remarkDetails.getRemarks().getInstitute_achievement() == 1);
            activity.txtType.setText(activity.remarkDetails.getRemarks().getType().getName());
            activity.txtCategory.setText(activity.remarkDetails.getRemarks().getCategory().getName());
            // remarkDate keeps the raw server string; only the text field shows the reformatted
            // date.
            activity.remarkDate = activity.remarkDetails.getRemarks().getSelect_date();

            // Reformats year-month-day into day, abbreviated month, year. The month name follows
            // the default locale because no Locale is given. If parsing fails, the date field is
            // left as it was.
            DateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat formatOutput = new SimpleDateFormat("dd MMM yyyy");

            try {
                String date = formatOutput.format(formatInput.parse(activity.remarkDate));
                activity.edtRemarkDate.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            for (UserRemarkDetailsModel.RemarksBean.AttachmentBean attachment : activity.remarkDetails.getRemarks().getAttachment()) {
                String url = attachment.getPath();
                // Each attachment's local path is built from the file name guessed from its URL,
                // and the activity registers it as an online attachment.
                String fileName = URLUtil.guessFileName(url, null, null);
                File f = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!f.exists())
                    f.mkdirs();
                String filePath = CommonUtil.getDownloadDir(activity.context) + fileName;
                activity.addOnlineAttachment(url, fileName, filePath);

            }

            // The adapter is set and the pickers notified only after all lists and ids are filled,
            // so the views draw the loaded remark.
            activity.rvSelectedUser.setAdapter(activity.selectedUserAdapter);
            activity.typeAdapter.notifyDataSetChanged();
            activity.categoryAdapter.notifyDataSetChanged();
            // Each call toggles its arrow and section, so the end state of the category,
            // selected-user and type sections depends on their state before this reply.
            activity.toggleExpandArrow(activity.btToggleCategoryList);
            activity.toggleExpandArrow(activity.btToggleSelectedUserList);
            activity.toggleExpandArrow(activity.btToggleTypeList);
            activity.toggleSection(activity.nestedScrollViewSearchUser, activity.lytExpandListSelectedUser);
            activity.toggleSection(activity.nsvType, activity.lytExpandTypeList);
            activity.toggleSection(activity.nsvCategory, activity.lytExpandCategoryList);
        } else {
            AppUtils.showToast(activity.remarkDetails.getMsg());
        }

        activity.dismissProgress();
    }
}
