/*
 * Shows the members of the selected class and section, with a search filter and a sort menu that
 * sorts by name or by roll number. initViews binds the views, attaches the adapter over memberList
 * and queues the request; StudentListCallback fills that list and sorts it by name. A search runs
 * MemberFilterTask over a snapshot of memberList. Picking a sort option shows a progress view and,
 * 500 ms later, runs MemberSortTask, which sorts a copy off the main thread and writes it back.
 * memberList is rewritten by the callback and by MemberSortTask.onPostExecute; the background
 * steps only read copies.
 */
package com.fensaro.userSummery.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.listener.search.SearchListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.fensaro.model.UserSummeryDetailsScreen.DataBean.MemberBean;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userSummery.activity.UserSummeryDetailsActivity;
import com.fensaro.userSummery.adapter.CustomUserDetailsInUserSummerAdapter;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class StudentListFragment extends BaseFragment implements SearchListener {

    RecyclerView recycleViewContentListing;
    TextView txtNoDataFound;
    LinearLayout llNoUserFound;
    LinearLayout llRecyclerViewlisting;
    TextView txtSortByButton;
    LinearLayout linearProgressDialog;
    Unbinder binder;
    CustomUserDetailsInUserSummerAdapter adapter;
    ArrayList<MemberBean> memberList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String searchText = "";
    /**
     * Read by MemberSortTask on its background thread. Any value other than 0 or 1 leaves the
     * order unchanged.
     */
    private int sortOrder = 0; // 0: by name, 1: by roll no
    ProgressDialog progressDialog = null;
    PowerMenu sortMenu;
    private void fetchMemberSummary() {
        // With no connectivity the method returns silently: no dialog is shown, no request is
        // made, and the list stays empty.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        final ProgressDialog ringProgressDialog = new ProgressDialog(context);
        ringProgressDialog.setMessage("Fetching data from server...");
        ringProgressDialog.setCancelable(false);
        ringProgressDialog.show();
        // Same request as ClassTeacherFragment's, built from the same session values and host ids.
        Call<UserSummeryDetailsScreen> call = ApiHelper.getApiInterface().getUserSummerDetails(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(), AppUtils.UserSession.getInstituteUserId(), ((UserSummeryDetailsActivity) getActivity()).getClassId(), AppUtils.UserSession.getUserId(), ((UserSummeryDetailsActivity) getActivity()).getSectionId());
        call.enqueue(new StudentListCallback(this,ringProgressDialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.user_summary_list_recyclerview, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Bound to the sort button by StudentListFragment_ViewBinding. Each click builds a new menu
     * and keeps it in sortMenu so the item handler can dismiss it.
     */
    public void onViewClicked() {
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.name)));
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.roll_no)));
        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setSelectedPosition(-1);
        builder.setOnMenuItemClickListener((position, item) -> {
            // Positions follow the order of addItem: 0 is name and 1 is roll number. Any other
            // position falls back to name.
            switch (position) {
                case 0:
                    sortOrder = 0;
                    break;
                case 1:
                    sortOrder = 1;
                    break;
                default:
                    sortOrder = 0;
            }
            linearProgressDialog.setVisibility(View.VISIBLE);
            // The sort starts 500 ms after the pick, with the progress view already showing. The
            // label changes at once to the chosen item's title.
            new Handler().postDelayed(new SortTaskStarter(this), 500);
            txtSortByButton.setText(getResources().getString(R.string.Sort_By_) + " " + item.getTitle() + " ▼");
            sortMenu.dismiss();
        });
        sortMenu = builder.build();
        if (sortMenu.isShowing()) {
            sortMenu.dismiss();
        } else {
            int offsetX = -370;
            int offsetY = 0;

            sortMenu.showAsDropDown(txtSortByButton, offsetX, offsetY);    }
    }
    private void initViews(View v) {
        binder = ButterKnife.bind(this, v);
        layoutManager = new LinearLayoutManager(context);
        adapter = new CustomUserDetailsInUserSummerAdapter(getContext(), memberList);
        recycleViewContentListing.setLayoutManager(layoutManager);
        recycleViewContentListing.setAdapter(adapter);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching data from server...");
        progressDialog.setCancelable(false);
        // The request is queued last, so the adapter is already attached when the callback calls
        // notifyDataSetChanged.
        fetchMemberSummary();
    }
    @Override
    public void onSearchQueryChanged(String query) {
        this.searchText = query;
        // An empty query restores the full list at once. The filter task still runs, matches
        // everything against "", and returns every member.
        if (this.searchText.isEmpty()) {
            adapter.updateItems(memberList);
        }
        // Tasks from successive queries run one after another on the shared serial executor.
        new MemberFilterTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }
    private class MemberFilterTask extends AsyncTask<Void, Void, List<MemberBean>> {
        /**
         * A snapshot taken when the task is created, so doInBackground loops over this copy and
         * not over memberList, which the main thread may rewrite.
         */
        private final List<MemberBean> source = new ArrayList<>(memberList);

        @Override
        protected List<MemberBean> doInBackground(Void... voids) {
            List<MemberBean> filteredMembers = new ArrayList<>();
            for (MemberBean member : source) {
                // Case-insensitive substring match on the user name.
                if (member.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredMembers.add(member);
                }
            }
            return filteredMembers;
        }

        @Override
        protected void onPostExecute(List<MemberBean> filteredList) {
            super.onPostExecute(filteredList);
            adapter.updateItems(filteredList);
            // An empty result shows the no-user view in place of the listing.
            if(filteredList.isEmpty()){
                llNoUserFound.setVisibility(View.VISIBLE);
                llRecyclerViewlisting.setVisibility(View.GONE);
            }else {
                llNoUserFound.setVisibility(View.GONE);
                llRecyclerViewlisting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts a copy of memberList on a background thread. onPreExecute and onPostExecute run on the
     * main thread, take the copy, write the sorted order back into memberList and swap the spinner.
     */
    class MemberSortTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled in onPreExecute on the main thread before doInBackground sorts it. onPostExecute
         * copies it back into memberList.
         */
        private List<MemberBean> sorted;

        @Override
        protected Void doInBackground(Void... unused) {
            if (sortOrder == 0) {
                Collections.sort(sorted, (o1, o2) -> o1.getUser().compareToIgnoreCase(o2.getUser()));
            } else if (sortOrder == 1) {
                // A blank roll number sorts as 0. "", "12", "3" order as "", "3", "12" by number,
                // not by string. Roll numbers that are not numeric sort after the numeric ones, by
                // string.
                Collections.sort(sorted, (o1, o2) -> {
                    String rollNo1 = o1.getRoll_no();
                    String rollNo2 = o2.getRoll_no();
                    Integer n1 = parseRollNo(rollNo1);
                    Integer n2 = parseRollNo(rollNo2);
                    // Two numeric roll numbers compare as integers, so 3 sorts before 12. A
                    // numeric roll number sorts before a non-numeric one.
                    if (n1 != null && n2 != null) return n1.compareTo(n2);
                    if (n1 != null) return -1;
                    if (n2 != null) return 1;
                    // Two non-numeric roll numbers use case-sensitive String.compareTo, so "B"
                    // sorts before "a".
                    return rollNo1.compareTo(rollNo2);
                });
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The copy is taken on the main thread, so the background sort never reads memberList
            // itself.
            sorted = new ArrayList<>(memberList);
            linearProgressDialog.setVisibility(View.VISIBLE);
            recycleViewContentListing.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void unused) {
            // memberList is refilled in place rather than replaced, because the adapter was built
            // over this list object.
            memberList.clear();
            memberList.addAll(sorted);
            adapter.updateItems(memberList);
            // The progress view stays up 1000 ms after the rows reappear. Added to the 500 ms
            // start delay, it shows for at least 1.5 s per sort.
            new Handler().postDelayed(() -> linearProgressDialog.setVisibility(View.GONE), 1000);
            recycleViewContentListing.setVisibility(View.VISIBLE);
            super.onPostExecute(unused);
        }
    }

    /**
     * Returns the roll number as an Integer, or null when it is not an integer. An empty string
     * becomes 0, "007" becomes 7, and " 7" or "7A" become null, because Integer.valueOf accepts no
     * spaces or letters.
     */
    private static Integer parseRollNo(String rollNo) {
        try {
            return Integer.valueOf(rollNo.equals("") ? "0" : rollNo);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
