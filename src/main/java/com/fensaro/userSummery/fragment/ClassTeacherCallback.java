/*
 * Receives the user-summary response for ClassTeacherFragment and writes the results straight into
 * that fragment's package-visible fields. On success, onResponse fills the class-teacher and
 * subject-teacher lists, refreshes their adapters and switches each list between its rows and its
 * empty-state views. It also adds every teacher's user name to the fragment's name set and reports
 * that set's size through the fragment's page listener. Each path through either method dismisses
 * the progress dialog that the fragment showed before queuing the call.
 */
package com.fensaro.userSummery.fragment;

import android.app.ProgressDialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserSummeryDetailsScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassTeacherCallback implements Callback<UserSummeryDetailsScreen> {
  /**
   * Fragment whose lists, adapters and views are updated. It is held for the lifetime of the
   * queued call.
   */
  final ClassTeacherFragment fragment;
  /**
   * Dialog shown by ClassTeacherFragment.fetchUserSummary. This callback is the only place it is
   * dismissed.
   */
  final ProgressDialog dialog;

  ClassTeacherCallback(ClassTeacherFragment fragment, ProgressDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }


  @Override
  public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
    // The fragment's views and lists are left as they were, and the page listener is not called on
    // failure.
    dialog.dismiss();
    AppUtils.logError(t);
  }

  @Override
  public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {
    // The three early exits dismiss the dialog and skip the page listener. The third covers a view
    // that has been unbound: ClassTeacherFragment_ViewBinding.unbind sets recycleViewClassTeacher
    // to null after onDestroyView, so touching views here would fail.
    if (response == null) {
      dialog.dismiss();
      return;
    }
    UserSummeryDetailsScreen loginDataResponseModel = response.body();
    if (loginDataResponseModel == null) {
      dialog.dismiss();
      return;
    }
    if (fragment.recycleViewClassTeacher == null) {
      dialog.dismiss();
      return;
    }
    // The count is recomputed from userNames at the end, so this reset only matters until then.
    fragment.totalUserCount=0;
    if (loginDataResponseModel.getStatus() == 0) {
      // The two lists are handled independently, so one can show rows while the other shows its
      // empty-state views.
      if (loginDataResponseModel.getData().getClassteacher().size() > 0) {
        fragment.classTeacherList.clear();
        fragment.classTeacherList.addAll(loginDataResponseModel.getData().getClassteacher());
        fragment.classTeacherAdapter.notifyDataSetChanged();
        fragment.llnoClassTeacher.setVisibility(View.GONE);
        fragment.txtNoClassTeacherFound.setVisibility(View.GONE);
        fragment.recycleViewClassTeacher.setVisibility(View.VISIBLE);
        for(UserSummeryDetailsScreen.DataBean.ClassteacherBean bean: loginDataResponseModel.getData().getClassteacher()){
          // userNames is a HashSet, so a name listed twice, or in both lists, counts once. For
          // example, class teachers A and B plus subject teachers B and C give a count of 3.
          fragment.userNames.add(bean.getUser());
        }
      } else {
        fragment.llnoClassTeacher.setVisibility(View.VISIBLE);
        fragment.txtNoClassTeacherFound.setVisibility(View.VISIBLE);
        fragment.recycleViewClassTeacher.setVisibility(View.GONE);
      }

      if (loginDataResponseModel.getData().getSubject_teachers().size() > 0) {
        fragment.subjectTeacherList.clear();
        fragment.subjectTeacherList.addAll(loginDataResponseModel.getData().getSubject_teachers());
        fragment.subjectTeacherAdapter.notifyDataSetChanged();
        fragment.llnoSubjectTeacher.setVisibility(View.GONE);
        fragment.txtNoSubTeacherFound.setVisibility(View.GONE);
        fragment.recycleViewSubjectTeacher.setVisibility(View.VISIBLE);
        for(UserSummeryDetailsScreen.DataBean.SubjectTeachersBean bean: loginDataResponseModel.getData().getSubject_teachers()){
          fragment.userNames.add(bean.getUser());
        }
      } else {
        fragment.llnoSubjectTeacher.setVisibility(View.VISIBLE);
        fragment.txtNoSubTeacherFound.setVisibility(View.VISIBLE);
        fragment.recycleViewSubjectTeacher.setVisibility(View.GONE);
      }
    } else {
      // A nonzero status shows the server's message and leaves both lists unchanged. The listener
      // still receives the size of the existing name set.
      AppUtils.showMessage(loginDataResponseModel.getMsg());
    }
    dialog.dismiss();
    fragment.totalUserCount= fragment.userNames.size();
    // Reached on both the success path and the nonzero-status path. The host activity receives the
    // number of distinct user names collected so far.
    fragment.listener.onPageSelected(fragment.totalUserCount);

  }
}
