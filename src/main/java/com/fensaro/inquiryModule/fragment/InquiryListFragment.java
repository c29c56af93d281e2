/*
 * Shows one tab of paged inquiries in a RecyclerView, 20 rows a page. Rows come from the plain
 * listing endpoint or, once setFilter has stored mode "byFilter", from the filter endpoint with
 * the stored filter values. initViews resets the lists and page counter and starts the first load;
 * swipe-to-refresh and the scroll-driven loadMore reuse the same two loaders. Each loader sets
 * isLoading, shows a progress dialog unless the swipe spinner is active, and hands the response to
 * a callback class that receives this fragment. Per-row actions (transfer, assign, edit, remove,
 * call) work on the row stored in selectedPosition or editPosition, through dialogs, a popup
 * window and a popup menu that route back through onClick and listener classes.
 */
package com.fensaro.inquiryModule.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.inquiryModule.adapter.InquiryListAdapter;
import com.fensaro.inquiryModule.adapter.InquiryUserSpinnerAdapter;
import com.fensaro.model.InquiryListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webview.WebViewLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.school365.csi.R;
import app.core.inquiry.listener.InquiryActionListener;

import java.util.ArrayList;

import retrofit2.Call;

public class InquiryListFragment extends InquiryActionFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Log tag used by every Log call in this fragment.
     */
    static final String TAG3 = "J";

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TextView noDataText;
    InquiryListAdapter inquiryAdapter;

    /**
     * Read from the arguments in onCreate. It is sent as the type parameter on both endpoints, and
     * showTransferMenu uses it to hide the matching menu item.
     */
    private int inquiryType;
    /**
     * Sent with every request; setFilter can overwrite the value that came from the arguments.
     */
    private int yearId;

    /**
     * Page index sent to the server. Refresh and initViews reset it to 1, and loadMore increments
     * it before each further fetch.
     */
    int currentPage = 1;
    /**
     * loadMore fetches only while this is true; onRefresh and initViews set it back to true.
     */
    boolean hasMorePages = true;
    /**
     * Set to true just before a request is sent; loadMore does nothing while it is true, so a fast
     * scroll cannot start a second page fetch.
     */
    boolean isLoading = false;
    boolean isDataLoaded = false;
    int totalCount = 0;

    /**
     * selectedPosition indexes inquiryList for the transfer, remove, popup and contact actions;
     * editPosition indexes the adapter's filtered items for editing.
     */
    int selectedPosition = 0 , editPosition = 0;
    /**
     * These same two list objects are passed to InquiryListAdapter in initViews, which clears both
     * before the first load.
     */
    ArrayList<InquiryListModel.InquiryBean> inquiryList = new ArrayList<>();
    ArrayList<InquiryListModel.InquiryBean> filteredInquiries = new ArrayList<>();

    /**
     * Stored by setFilter and passed to loadFilteredList in this order: standard ids, creator ids,
     * form type, start date, end date.
     */
    String filterValue1,filterValue2,filterValue3,filterValue4,filterValue5;
    private String searchQuery = "";
    /**
     * Empty by default, so the plain listing endpoint is used until setFilter stores "byFilter".
     */
    private String filterMode = "";
    /**
     * Kept as a field so that a second tap on the anchor closes the popup and so that onClick can
     * dismiss it.
     */
    private PopupWindow extraActionsPopup;
    private InquiryUserSpinnerAdapter userAdapter;
    Dialog assignDialog;

    LinearLayoutManager layoutManager;
    /**
     * Passed to WebViewLauncher.buildInquiryIntent when a row is edited.
     */
    InquiryListModel inquiryListModel;

    /**
     * Created lazily by showProgress and set to null by dismissProgress, so each show after a
     * dismiss builds a new dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Row actions from the adapter go through this listener, which holds this fragment.
     */
    InquiryActionListener inquiryActionListener = new InquiryItemActionListener(this);

    /**
     * Factory method to create fragment instance
     */
    public static InquiryListFragment newInstance(int tabPosition, int yearId) {
        // tabPosition is stored under "inquiryType", so the tab index becomes the inquiry type
        // sent to the server.
        InquiryListFragment fragment = new InquiryListFragment();
        Bundle args = new Bundle();
        args.putInt("inquiryType", tabPosition);
        args.putInt("yearId", yearId);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadUserId() {
        // Reloads the first page through the filter endpoint with the stored values, whatever
        // filterMode holds; hasMorePages is left as it is.
        currentPage = 1;
        loadFilteredList(filterValue1,filterValue2,filterValue3,filterValue4,filterValue5,yearId);
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the spinner started before loading; because the spinner is already
        // refreshing, the loaders skip the progress dialog.
        hasMorePages = true;
        currentPage = 1;
        swipeRefresh.setRefreshing(true);
        if (!filterMode.equals("byFilter")) {
            loadInquiryList();
        } else {
            loadFilteredList(filterValue1, filterValue2, filterValue3, filterValue4, filterValue5, yearId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the Bundle set by newInstance; both keys are read from it here.
        inquiryType = getArguments().getInt("inquiryType");
        yearId = getArguments().getInt("yearId");
        Log.i(TAG3, "onCreate: inquiryType >> " + inquiryType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_list_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rvInquiryList);
        noDataText = (TextView) view.findViewById(R.id.txtNoDataFound);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        // The adapter gets both list fields and the action listener, so row taps come back into
        // this fragment.
        inquiryAdapter = new InquiryListAdapter(context, inquiryList, filteredInquiries, inquiryActionListener);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvInquiryList);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inquiryAdapter);

        // Each view creation restarts from an empty first page, so returning to the tab reloads
        // the rows instead of appending to the old ones.
        setupScrollListener();
        inquiryList.clear();
        filteredInquiries.clear();
        currentPage = 1;
        hasMorePages = true;

        if (filterMode.equalsIgnoreCase("byFilter")) {
            loadFilteredList(filterValue1, filterValue2, filterValue3, filterValue4, filterValue5, yearId);
        } else {
            loadInquiryList();
        }

        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i(TAG3, "isVisibleToUser : " + isVisibleToUser);
        }
    }

    private void loadInquiryList() {

        // With no connectivity this clears the swipe spinner and returns before isLoading or the
        // progress dialog is touched.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        final Call<InquiryListModel> call;
        // Set before the request so that loadMore cannot enqueue another page while this one is
        // pending.
        isLoading = true;

        // Pull-to-refresh already shows its own spinner, so the modal dialog is used only for the
        // first load and for scroll pages.
        if (!swipeRefresh.isRefreshing())
            showProgress();

        Log.i(TAG3, "### userid : " + UserSession.getUserId());
        Log.i(TAG3, "### InstituteId : " + UserSession.getInstituteId());
        Log.i(TAG3, "### DepartmentId : " + UserSession.getDepartmentId());
        Log.i(TAG3, "### yearId : " + yearId);
        Log.i(TAG3, "### intInquiryType : " + String.valueOf(inquiryType));
        Log.i(TAG3, "### Create userid : " + UserSession.getCreateUserId());

        // The page size is fixed at "20" and currentPage picks the page; after two loadMore calls
        // currentPage is 3, so the third page of 20 is requested.
        call = ApiHelper.getApiInterface().getInquiryListing(UserSession.getUserId(), UserSession.getInstituteId(), UserSession.getDepartmentId(),""+yearId,
                String.valueOf(inquiryType), UserSession.getCreateUserId(), "20", String.valueOf(currentPage));

        // InquiryListCallback receives this fragment and handles the response.
        call.enqueue(new InquiryListCallback(this));
    }

    final void loadMore() {
        // Nothing happens while a search query is set or a request is pending; without a network
        // only a toast is shown.
        if (searchQuery.isEmpty() && !isLoading) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                if (hasMorePages) {
                    // The counter advances before the request, so the loader sends the next page
                    // number: 1 becomes 2.
                    currentPage++;
                    if(!filterMode.equals("byFilter")){
                        loadInquiryList();
                    }else {
                        if(currentPage == 1){
                            filteredInquiries.clear();
                            inquiryList.clear();
                            loadFilteredList(filterValue1, filterValue2, filterValue3, filterValue4, filterValue5, yearId);
                        }else {
                            loadFilteredList(filterValue1, filterValue2, filterValue3, filterValue4, filterValue5, yearId);
                        }
                    }
                }
            } else {
                Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setupScrollListener() {
        // Registered in initViews, once for each view creation.
        recyclerView.addOnScrollListener(new InquiryListScrollListener(this));
    }

    private void showRemoveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(getString(R.string.remove)); // Set the title of the dialog
        builder.setMessage(getString(R.string.removeInquiryMessage)); // Set the message of the dialog

        // The positive button goes to DialogRefreshListener and the negative button to
        // DismissDialogListener, each holding this fragment.
        builder.setPositiveButton(getString(R.string.remove), new DialogRefreshListener(InquiryListFragment.this));

        builder.setNegativeButton(getString(R.string.cancel), new DismissDialogListener(InquiryListFragment.this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Handles taps on the extra-actions popup; every case except confirmation also dismisses
        // the popup.
        switch (view.getId()) {
            case R.id.txtConfirmAdmission:
                // Confirming admission asks to transfer the row to status 6, the same type for
                // which showExtraActionsPopup hides Remove and Assign.
                showTransferDialog(6);
                break;
            case R.id.txtAssign:
                showAssignDialog();
                extraActionsPopup.dismiss();
                break;
            case R.id.txtEdit:
                extraActionsPopup.dismiss();
                WebViewLauncher webViewLauncher = new WebViewLauncher();
                // Edit looks up editPosition in the adapter's filtered items, not in inquiryList,
                // and passes that row's random number into the intent.
                Intent intent = webViewLauncher.buildInquiryIntent(inquiryListModel, inquiryAdapter.getFilteredItems().get(editPosition).getRandom_number());
                webViewLauncher.openWebView(context, 9, intent);

                break;
            case R.id.txtRemove:
                showRemoveDialog();
                extraActionsPopup.dismiss();
                break;
            default:
                break;
        }
    }

    final void removeInquiry() {
        // Both actions target inquiryList at selectedPosition; the id is sent as a string for
        // removal and as an int for the transfer.
        removeInquiry("" + inquiryList.get(selectedPosition).getInquiry_id(),new InquiryRemoveCallback(this));
    }

    final void changeStatus(int newStatus) {
        transferInquiry(inquiryList.get(selectedPosition).getInquiry_id(), newStatus, new InquiryRemovedCallback(this));
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        // Once the dialog is gone, further calls do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void showExtraActionsPopup(ImageView anchorView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.extra_action, null,false);

        // Works as a toggle: a showing popup is closed, otherwise a new 250-pixel-wide popup opens
        // below the anchor.
        if (extraActionsPopup != null && extraActionsPopup.isShowing()) {
            extraActionsPopup.dismiss();
        } else {
            extraActionsPopup= new PopupWindow(popupView, 250, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            extraActionsPopup.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            extraActionsPopup.setFocusable(true);
            extraActionsPopup.setOutsideTouchable(true);
            extraActionsPopup.showAsDropDown(anchorView);
        }

        TextView txtAssign = (TextView) popupView.findViewById(R.id.txtAssign);
        TextView txtEdit = (TextView) popupView.findViewById(R.id.txtEdit);
        TextView txtRemove = (TextView) popupView.findViewById(R.id.txtRemove);
        TextView txtConfirm = (TextView) popupView.findViewById(R.id.txtConfirmAdmission);
        LinearLayout containerLayout = (LinearLayout) popupView.findViewById(R.id.linearConfirmAdmissionContainer);

        // Visibility follows the flags of the row at selectedPosition. Edit needs can_edit to be
        // exactly 1. Remove and Assign each need a non-zero flag and an inquiry type other than 6,
        // so can_delete 1 with type 6 hides Remove.
        if (inquiryList.get(selectedPosition).getCan_edit() == 1) {
            txtEdit.setVisibility(View.VISIBLE);
        } else {
            txtEdit.setVisibility(View.GONE);
        }

        if (inquiryList.get(selectedPosition).getCan_delete() != 0 && inquiryList.get(selectedPosition).getInquiry_type() != 6) {
            txtRemove.setVisibility(View.VISIBLE);
        } else {
            txtRemove.setVisibility(View.GONE);
        }

        if (inquiryList.get(selectedPosition).getCan_assign() != 0  && inquiryList.get(selectedPosition).getInquiry_type() != 6) {
            txtAssign.setVisibility(View.VISIBLE);
        } else {
            txtAssign.setVisibility(View.GONE);
        }

        txtAssign.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
        txtRemove.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);

    }

    private class TransferMenuListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Maps each menu item to a status number for showTransferDialog: admissions 5,
            // confirmation 3, inquiry 1, interested 2, rejected 4. The same numbers decide which
            // item showTransferMenu hides.
            switch (item.getItemId()) {

                case R.id.action_admissions:
                    showTransferDialog(5);
                    return true;

                case R.id.action_confirmation:
                    showTransferDialog(3);
                    return true;

                case R.id.action_inquiry:
                    showTransferDialog(1);
                    return true;

                case R.id.action_interested:
                    showTransferDialog(2);
                    return true;

                case R.id.action_rejected:
                    showTransferDialog(4);
                    return true;

                default:
                    return false;
            }
        }
    }

    private void showTransferDialog(final int newStatus) {
        // The message is built from transfer_message, a space, this label and " ?".
        String statusText = getStatusLabel(newStatus);

        final String message = getString(R.string.transfer_message) + " " + statusText + " ?";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(getString(R.string.transfer_to)); // Set the title of the dialog
        builder.setMessage(message); // Set the message of the dialog

        // ItemDeleteConfirmListener receives this fragment and the chosen status number.
        builder.setPositiveButton(getString(R.string.transfer), new ItemDeleteConfirmListener(InquiryListFragment.this,newStatus));

        builder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(InquiryListFragment.this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 27 is the request code used by checkCallPermission. A grant opens the contact sheet;
            // a denial or an empty result array shows a toast.
            case 27: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG3, "permission granted");
                    showContactSheet();
                } else {
                    Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public void checkCallPermission() {
        Log.e(TAG3, "getCallPermission: ");
        // If CALL_PHONE is already granted, the sheet opens at once; otherwise CALL_PHONE is
        // requested with code 27 and the sheet opens from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        27);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        27);
            }
        } else {
            Log.e(TAG3, "permission already granted");
            showContactSheet();
        }
    }

    private void showContactSheet() {

        BottomSheetDialog dialogView = new BottomSheetDialog(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView txt_student = (TextView) view.findViewById(R.id.tv_student_no);
        TextView tv_parent = (TextView) view.findViewById(R.id.tv_parent_no);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty_view);

        if (inquiryList.get(selectedPosition) != null) {

            // A number counts only if it is non-null and not empty. Each present number fills and
            // shows its own row and hides the empty text. For example, a student number with an
            // empty parent number fills only the student row.
            if ((inquiryList.get(selectedPosition).getStudent_mobile_no() != null && !inquiryList.get(selectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) ||
                    (inquiryList.get(selectedPosition).getParent_mobile_no() != null && !inquiryList.get(selectedPosition).getParent_mobile_no().equalsIgnoreCase(""))) {

                if (inquiryList.get(selectedPosition).getStudent_mobile_no() != null && !inquiryList.get(selectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) {
                    txt_student.setText("Student : " + inquiryList.get(selectedPosition).getStudent_mobile_no());
                    txt_student.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }

                if (inquiryList.get(selectedPosition).getParent_mobile_no() != null && !inquiryList.get(selectedPosition).getParent_mobile_no().equalsIgnoreCase("")) {
                    tv_parent.setText("Parent : " + inquiryList.get(selectedPosition).getParent_mobile_no());
                    tv_parent.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
            } else {
                txt_student.setVisibility(View.GONE);
                tv_parent.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }

        } else {
            txt_student.setVisibility(View.GONE);
            tv_parent.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }

        // The click handlers read the row again at tap time, so they use whatever selectedPosition
        // holds at that moment.
        txt_student.setOnClickListener(v -> {
            callNumber(inquiryList.get(selectedPosition).getStudent_mobile_no());
        });
        tv_parent.setOnClickListener(v -> {
            callNumber(inquiryList.get(selectedPosition).getParent_mobile_no());
        });

        dialogView.setContentView(view);
        dialogView.show();
    }

    private void callNumber(String mobileNumber){
        // ACTION_CALL places the call directly, which is why CALL_PHONE is checked before this
        // sheet opens.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber)));
    }

    /**
     * Argument order differs from field numbering: mode selects the mode ("byFilter" turns on
     * the filtered endpoint), and startDate and endDate become filterValue4 and filterValue5. It
     * only stores values; a load must follow for them to apply.
     */
    public void setFilter(String standardIds, String creatorIds, String formType, String mode,String startDate,String endDate, int selectedYearId) {
        filterMode = mode;
        filterValue1 = standardIds;
        filterValue2 = creatorIds;
        filterValue3 = formType;
        filterValue4 = startDate;
        filterValue5 = endDate;
        yearId = selectedYearId;
    }

    private void loadFilteredList(final String standardIds, final String creatorIds, final String formType, final String startDate,final String endDate, int yearId) {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        final Call<InquiryListModel> call;
        isLoading = true;

        if (!swipeRefresh.isRefreshing())
            showProgress();

        // Unlike the listing call, this sends yearId as an int and the user from
        // UserSession.getCurrentUserId; the page size is again "20". Every caller passes the
        // yearId field, which this parameter shadows.
        call = ApiHelper.getApiInterface().getFilterInquiryList(UserSession.getInstituteId(), yearId,""+inquiryType
                , UserSession.getCurrentUserId(context), standardIds, creatorIds, formType,startDate,endDate, "20", "" + currentPage);

        // InquiryListPagedCallback receives this fragment and handles the response.
        call.enqueue(new InquiryListPagedCallback(this));
    }

    private void showAssignDialog() {

        // With no users loaded, this shows a toast and starts loadInquiryUsers instead of opening
        // the dialog, so Assign has to be tapped again.
        if (inquiryUsers.size() == 0) {
            Toast.makeText(context, "No Users Found", Toast.LENGTH_SHORT).show();
            loadInquiryUsers();
            return;
        }

        assignDialog = new Dialog(context);
        assignDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        assignDialog.setContentView(R.layout.assign_to_dialog);
        assignDialog.setCancelable(true);
        assignDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        assignDialog.show();

        Spinner assignToSpinner = (Spinner) assignDialog.findViewById(R.id.spinnerAssignList);
        Button submitButton = (Button) assignDialog.findViewById(R.id.btnSubmit);
        LinearLayout toolbar = (LinearLayout) assignDialog.findViewById(R.id.llSpinnerToolbar);
        ImageButton spinnerButton = (ImageButton) assignDialog.findViewById(R.id.ivToolbarSpinner);

        // Built once over the inquiryUsers list and reused by later dialogs.
        if (userAdapter == null) {
            userAdapter = new InquiryUserSpinnerAdapter(inquiryUsers);
        }

        assignToSpinner.setAdapter(userAdapter);

        // Set click listeners
        submitButton.setOnClickListener(new InquiryUserSelectListener(this, assignToSpinner));
        // Both the toolbar and the image button get listeners that hold the spinner.
        toolbar.setOnClickListener(new SpinnerOpenClickListener(this, assignToSpinner));
        spinnerButton.setOnClickListener(new SpinnerTapClickListener(this, assignToSpinner));
    }

    void showTransferMenu(View view, int position) {
        // The row index is stored first because changeStatus and the other row actions read
        // selectedPosition later.
        this.selectedPosition = position;
        PopupMenu popupMenu = new PopupMenu(this.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_transfer_action, popupMenu.getMenu());
        
        // Hide the current inquiry type from the menu
        if (inquiryType == 1) {
            popupMenu.getMenu().findItem(R.id.action_inquiry).setVisible(false);
        } else if (inquiryType == 2) {
            popupMenu.getMenu().findItem(R.id.action_interested).setVisible(false);
        } else if (inquiryType == 3) {
            popupMenu.getMenu().findItem(R.id.action_confirmation).setVisible(false);
        } else if (inquiryType == 4) {
            popupMenu.getMenu().findItem(R.id.action_rejected).setVisible(false);
        } else if (inquiryType == 5) {
            popupMenu.getMenu().findItem(R.id.action_admissions).setVisible(false);
        }

        // An inquiry type outside 1 to 5 hides no item, so all five transfer targets stay visible.
        popupMenu.setOnMenuItemClickListener(new TransferMenuListener());
        popupMenu.show();
    }
}
