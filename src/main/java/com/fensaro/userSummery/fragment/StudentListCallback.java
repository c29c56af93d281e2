/*
 * Handles the user-summary response for StudentListFragment. On success it replaces the member
 * list, sorts it by user name ignoring case, and resets the sort button label to name. It then
 * switches between the listing and the no-user views. A nonzero status shows the server's message.
 * A null response, a null body or an unbound view returns early. Every path through either method
 * dismisses the progress dialog.
 */
package com.fensaro.userSummery.fragment;

import android.app.ProgressDialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.school365.csi.R;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StudentListCallback implements Callback<UserSummeryDetailsScreen> {
  final StudentListFragment fragment;
  final ProgressDialog dialog;

  StudentListCallback(StudentListFragment fragment, ProgressDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }


  @Override
  public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
    dialog.dismiss();
    AppUtils.logError(t);
  }

  @Override
  public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {
    if (response == null) {
      dialog.dismiss();
      return;
    }
    UserSummeryDetailsScreen loginDataResponseModel = response.body();
    if (loginDataResponseModel == null) {
      dialog.dismiss();
      return;
    }
    // A null recycler means ClassTeacherFragment_ViewBinding-style unbind has already run for this
    // fragment. Views and resources must not be touched after that.
    if (fragment.recycleViewContentListing == null) {
      dialog.dismiss();
      return;
    }
    if (loginDataResponseModel.getStatus() == 0) {
      if (loginDataResponseModel.getData().getMember().size() > 0) {
        fragment.memberList.clear();
        fragment.memberList.addAll(loginDataResponseModel.getData().getMember());
        // The label is reset to name because the next line always sorts by name, whatever sort
        // option was picked earlier.
        fragment.txtSortByButton.setText(fragment.getResources().getString(R.string.Sort_By_)+" "+fragment.getResources().getString(R.string.name)+" ▼");
        // Case-insensitive sort, so "bob" and "Alice" end up in the order "Alice", "bob".
        Collections.sort(fragment.memberList, (o1, o2) -> o1.getUser().compareToIgnoreCase(o2.getUser()));
        fragment.adapter.notifyDataSetChanged();
        fragment.llNoUserFound.setVisibility(View.GONE);
        fragment.llRecyclerViewlisting.setVisibility(View.VISIBLE);

      } else {
        // An empty member array hides the listing. memberList keeps whatever it already held.
        fragment.llNoUserFound.setVisibility(View.VISIBLE);
        fragment.llRecyclerViewlisting.setVisibility(View.GONE);
      }
    } else {
      AppUtils.showMessage(loginDataResponseModel.getMsg());
    }
    dialog.dismiss();
  }
}
