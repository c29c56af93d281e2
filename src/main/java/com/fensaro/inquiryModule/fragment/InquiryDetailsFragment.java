/*
 * Shows one inquiry: its header fields, a list of form-field rows built at runtime, and its notes.
 * From this screen the user can add notes, call, send SMS, open all fields, or transfer the
 * inquiry to another status. onCreate reads the inquiry id and SMS permission from the arguments.
 * onViewCreated binds views and requests the details, and onResume requests the notes; both
 * requests pass callback objects built with this fragment. populateDetails fills the screen from a
 * details DataBean. A transfer goes through a popup menu and a confirm dialog, and a call goes
 * through a CALL_PHONE check before a bottom sheet of numbers.
 */
package com.fensaro.inquiryModule.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.inquiryModule.activity.AddNoteInInquiryActivity;
import com.fensaro.inquiryModule.activity.InquiryAllFieldsDetailsActivity;
import com.fensaro.inquiryModule.activity.SendSingleSMSFromDetailsActivity;
import com.fensaro.inquiryModule.adapter.NotesListAdapter;
import com.fensaro.model.InquiryDetails;
import com.fensaro.model.InquiryNotesListing;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;

public class InquiryDetailsFragment extends InquiryActionFragment implements View.OnClickListener {
    /**
     * Set together with hostContext in bindViews from getActivity(), so both stay null until the
     * view is created; the intents use this one as their context.
     */
    Activity hostActivity;
    private LinearLayout dynamicDataParent;
    private LinearLayout confirmAdmissionContainer;
    private TextView dateCreatedText;
    private TextView createdByText;
    private TextView studentNameText;
    private TextView studentNumberText;
    private TextView assignedToText;
    private FloatingActionButton addNoteButton;
    private TextView showMoreText;
    private ImageView transferIcon;
    private ImageView callIcon;
    private ImageView addFollowupsIcon;
    private ImageView sendSmsIcon;
    RecyclerView notesRecyclerView;
    private ProgressBar progressBar;

    TextView noNotesText;

    Context hostContext;
    NotesListAdapter notesAdapter;
    /**
     * Read by the call sheet, the SMS action and the show-more action; it is null until details
     * have been received.
     */
    InquiryDetails inquiryDetails;
    private String logTag = InquiryDetailsFragment.class.getSimpleName();
    /**
     * Comes from the "data" argument and is used by the notes and details requests, the add-note
     * screen and transfers.
     */
    private int inquiryId;
    /**
     * Comes from the "canCreate" argument; when false, the SMS icon only shows a not-authorised
     * toast.
     */
    private boolean sendSmsAllowed;
    /**
     * Handed to NotesListAdapter by reference, so the list shows changes to this object once the
     * adapter is notified.
     */
    ArrayList<InquiryNotesListing.InquiryNotesBean> notes = new ArrayList<>();

    /**
     * Without connectivity it does nothing and shows no message. Otherwise it shows the progress
     * bar in place of the notes list, then queues the notes call with the session's token,
     * institute, department and year ids plus the inquiry id.
     */
    private void loadNotes() {

        if (!CommonUtils.checkNetworkConnectivity(this.hostContext)) {

        } else {
            setLoading(true);
            ApiHelper.getApiInterface().getInquiryNoteDetails(AppUtils.Session.getApiToken(), AppUtils.Session.getInstituteId(),
                    AppUtils.Session.getDepartmentId(), AppUtils.Session.getYearId(), String.valueOf(this.inquiryId)).
                    enqueue(new InquiryNotesCallback(this));
        }
    }

    /**
     * Uses the same connectivity rule as loadNotes, but signals progress through showProgress
     * instead of setLoading.
     */
    private void loadInquiryDetails() {
        if (!CommonUtils.checkNetworkConnectivity(this.hostContext)) {

        } else {
            showProgress();
            ApiHelper.getApiInterface().getInquiryDetails(AppUtils.Session.getApiToken(), AppUtils.Session.getInstituteId(),
                    AppUtils.Session.getDepartmentId(), AppUtils.Session.getYearId(), String.valueOf(this.inquiryId)).
                    enqueue(new InquiryDetailsCallback(this));
        }
    }

    /**
     * With inquiryDetails or its data not yet loaded, or with both numbers null or empty, only the
     * empty view is shown.
     */
    private void showContactDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                this.getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView tv_student_no = sheetView.findViewById(R.id.tv_student_no);
        TextView tv_parent_no = sheetView.findViewById(R.id.tv_parent_no);
        TextView tv_empty_view = sheetView.findViewById(R.id.tv_empty_view);
        if (inquiryDetails != null && inquiryDetails.getData() != null) {

            // A number counts as present only when it is non-null and not empty. Each present
            // number fills and shows its own row and hides the empty view.
            if ((inquiryDetails.getData().getStudent_number() != null && !inquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) || (inquiryDetails.getData().getParent_number() != null && !inquiryDetails.getData().getParent_number().equalsIgnoreCase(""))) {
                if (inquiryDetails.getData().getStudent_number() != null && !inquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) {
                    tv_student_no.setText("Student : " + inquiryDetails.getData().getStudent_number());
                    tv_student_no.setVisibility(View.VISIBLE);
                    tv_empty_view.setVisibility(View.GONE);
                }

                if (inquiryDetails.getData().getParent_number() != null && !inquiryDetails.getData().getParent_number().equalsIgnoreCase("")) {
                    tv_parent_no.setText("Parent : " + inquiryDetails.getData().getParent_number());
                    tv_parent_no.setVisibility(View.VISIBLE);
                    tv_empty_view.setVisibility(View.GONE);
                }
            } else {
                tv_parent_no.setVisibility(View.GONE);
                tv_student_no.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            tv_student_no.setVisibility(View.GONE);
            tv_parent_no.setVisibility(View.GONE);
            tv_empty_view.setVisibility(View.VISIBLE);
        }


        // Each tap reads the number from inquiryDetails at click time rather than using the value
        // shown when the sheet was built.
        tv_student_no.setOnClickListener(v -> {

            dialNumber(inquiryDetails.getData().getStudent_number());
        });
        tv_parent_no.setOnClickListener(v -> {
            dialNumber(inquiryDetails.getData().getParent_number());
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * When CALL_PHONE is already granted, the number sheet opens at once. Otherwise it is
     * requested with code 29, and onRequestPermissionsResult opens the sheet once the grant
     * arrives. Both branches of the rationale check make the same request.
     */
    public void getCallPermission() {
        Log.e(this.logTag, "getCallPermission: ");
        if (ContextCompat.checkSelfPermission(hostContext, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, 29);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, 29);
            }
        } else {
            Log.e(logTag, "permission already granted");
            showContactDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabAddNote:
            // the follow-up icon opens the same add-note screen
            case R.id.imgInquiryAddFollowups:
                Intent addNote = new Intent(InquiryDetailsFragment.this.hostActivity, AddNoteInInquiryActivity.class);
                // The add-note screen receives the int inquiry id under "inquiryId".
                addNote.putExtra("inquiryId", inquiryId);
                startActivity(addNote);
                return;
            case R.id.imgInquiryCall:
                getCallPermission();
                break;

            case R.id.imgInquirySendSms:
                // The SMS screen gets the whole details object and its random number, so
                // the tap does nothing until inquiryDetails has loaded.
                if (sendSmsAllowed) {
                    if (inquiryDetails == null || inquiryDetails.getData() == null) return;
                    Intent smsIntent = new Intent(InquiryDetailsFragment.this.hostActivity, SendSingleSMSFromDetailsActivity.class);
                    smsIntent.putExtra("sendSms", inquiryDetails);
                    smsIntent.putExtra("randomNo", inquiryDetails.getData().getRandom_number());
                    startActivity(smsIntent);
                    return;
                } else {
                    Toast.makeText(this.hostContext, hostContext.getString(R.string.notAuthorisedToSendSMS), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.imgInquiryTransfer:
                showTransferMenu(transferIcon);
                return;
            case R.id.txtShowMoreDetails:
                Intent allFieldsIntent = new Intent(InquiryDetailsFragment.this.hostActivity, InquiryAllFieldsDetailsActivity.class);
                // Passes inquiryDetails as it stands, which is null before the details reply.
                allFieldsIntent.putExtra("inquiryDetails", inquiryDetails);
                startActivity(allFieldsIntent);
                return;

            default:
                return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. A missing "data" key reads as 0, and a missing
        // "canCreate" key reads as false, which turns SMS off.
        this.inquiryId = getArguments().getInt("data");
        this.sendSmsAllowed = getArguments().getBoolean("canCreate");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterFactory, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflaterFactory.inflate(R.layout.fragment_inquiry_details, viewGroup, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 29, from getCallPermission, is handled. An empty grant array, as when
        // the request is interrupted, counts as denied.
        if (requestCode == 29) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(logTag, "permission granted");
                showContactDialog();

            } else {
                Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the notes reload when the user comes back from the add-note
        // screen.
        loadNotes();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Must run on the inflated view. It sets up the notes list with its adapter, shows the loading
     * state, registers this fragment as click listener for the six action views, then requests the
     * details.
     */
    private void bindViews(View view) {
        this.hostActivity = getActivity();
        this.hostContext = getActivity();
        this.dynamicDataParent = (LinearLayout) view.findViewById(R.id.linearDynamicDataParent);
        this.confirmAdmissionContainer = (LinearLayout) view.findViewById(R.id.linearConfirmAdmissionContainer);
        this.addNoteButton = (FloatingActionButton) view.findViewById(R.id.fabAddNote);
        this.createdByText = (TextView) view.findViewById(R.id.txtCreatedBy);
        this.dateCreatedText = (TextView) view.findViewById(R.id.txtDateCreated);
        this.studentNameText = (TextView) view.findViewById(R.id.txtStudentName);
        this.studentNumberText = (TextView) view.findViewById(R.id.txtStudentNumber);
        this.assignedToText = (TextView) view.findViewById(R.id.txtAssignedTo);
        this.noNotesText = (TextView) view.findViewById(R.id.txtNoNotesFound);
        this.showMoreText = (TextView) view.findViewById(R.id.txtShowMoreDetails);
        // OR-ing the flag adds an underline and keeps the existing paint flags.
        this.showMoreText.setPaintFlags(this.showMoreText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.notesRecyclerView = (RecyclerView) view.findViewById(R.id.rvNotesList);
        this.notesRecyclerView.setLayoutManager(new LinearLayoutManager(this.hostContext));
        this.notesAdapter = new NotesListAdapter(this.hostContext, this.notes);
        this.notesRecyclerView.setAdapter(this.notesAdapter);
        this.transferIcon = (ImageView) view.findViewById(R.id.imgInquiryTransfer);
        this.callIcon = (ImageView) view.findViewById(R.id.imgInquiryCall);
        this.addFollowupsIcon = (ImageView) view.findViewById(R.id.imgInquiryAddFollowups);
        this.sendSmsIcon = (ImageView) view.findViewById(R.id.imgInquirySendSms);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // setLoading needs progressBar and notesRecyclerView, so it is called only after both are
        // found.
        setLoading(true);
        this.addNoteButton.setOnClickListener(this);
        transferIcon.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        addFollowupsIcon.setOnClickListener(this);
        sendSmsIcon.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
        loadInquiryDetails();
    }

    private void showTransferMenu(View view) {
        PopupMenu popup = new PopupMenu(this.hostContext, view);
        popup.getMenuInflater().inflate(R.menu.menu_transfer_action, popup.getMenu());
        popup.setOnMenuItemClickListener(new TransferMenuListener());
        popup.show();
    }

    /**
     * Maps each menu item to a status code: admissions 5, confirmation 3, interested 2, rejected
     * 4. Other items return false, so the click is not consumed.
     */
    private class TransferMenuListener implements PopupMenu.OnMenuItemClickListener {
        private TransferMenuListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_admissions:
                    InquiryDetailsFragment.this.confirmTransfer(5);
                    break;
                case R.id.action_confirmation:
                    InquiryDetailsFragment.this.confirmTransfer(3);
                    break;
                case R.id.action_interested:
                    InquiryDetailsFragment.this.confirmTransfer(2);
                    break;
                case R.id.action_rejected:
                    InquiryDetailsFragment.this.confirmTransfer(4);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    private void confirmTransfer(int status) {
        // For example, status 2 gives the transfer_message text, a space, the interested label,
        // then " ?". The positive button's listener receives this status.
        String message = getString(R.string.transfer_message) + " " + getStatusLabel(status) + " ?";
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
        builder.setTitle(getString(R.string.transfer_to));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.transfer), new DeleteNoteClickListener(this, status));
        builder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Switches between the progress bar and the notes list, so only one is visible at a time.
     * Calling it before bindViews throws, since both views are still null.
     */
    void setLoading(boolean loading) {

        if (loading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.notesRecyclerView.setVisibility(View.GONE);

        } else {
            this.progressBar.setVisibility(View.GONE);
            this.notesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    void transferToStatus(int status) {
        // Transfers this fragment's inquiry, with an EmptyCallbackListener as the result callback.
        transferInquiry(this.inquiryId, status, new EmptyCallbackListener(this));
    }

    /**
     * Fills the header texts, then rebuilds the field rows. Removing all views first keeps
     * repeated calls from stacking rows. Inquiry type 6 hides the transfer icon and shows the
     * confirm-admission area; any other type does the reverse.
     */
    void populateDetails(InquiryDetails.DataBean data) {

        this.dateCreatedText.setText(data.getCreated_at());
        this.createdByText.setText(data.getCreated_by_name());
        this.studentNameText.setText(data.getStudent_name());
        this.studentNumberText.setText(data.getStudent_number());
        this.assignedToText.setText("Assigned To : " + data.getAssigned_to());
        if (data.getInquiry_type() == 6) {
            this.transferIcon.setVisibility(View.GONE);
            this.confirmAdmissionContainer.setVisibility(View.VISIBLE);
        } else {
            this.transferIcon.setVisibility(View.VISIBLE);
            this.confirmAdmissionContainer.setVisibility(View.GONE);
        }
        this.dynamicDataParent.removeAllViews();
        // Builds one horizontal row per inquiry_detail entry, with the title on the left and the
        // value on the right; an empty list leaves the area blank.
        for (int i = 0; i < data.getInquiry_detail().size(); i++) {
            LinearLayout row = new LinearLayout(this.hostContext);
            row.setOrientation( LinearLayout.HORIZONTAL);
            // Both views get weight 1, so title and value split the row
            // width equally. Title and value share this one params object.
            LinearLayout.LayoutParams describeLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            describeLayout.setMargins(0, 5, 0, 5);
            TextView fieldTitle = new TextView(this.hostContext);
            fieldTitle.setTextSize(18.0f);
            fieldTitle.setPadding(0, 10, 0, 10);
            fieldTitle.setTextColor(getResources().getColor(R.color.primaryDark));
            fieldTitle.setText(data.getInquiry_detail().get(i).getField_name());
            fieldTitle.setLayoutParams(describeLayout);
            AppUtils.applyTextStyle(fieldTitle);
            TextView fieldDescription = new TextView(this.hostContext);
            fieldDescription.setPadding(0, 10, 0, 10);
            fieldDescription.setTextSize(18.0f);
            fieldDescription.setLayoutParams(describeLayout);
            AppUtils.applyTextStyle(fieldDescription);
            // field types 5 and 6 hold a file link that opens on click
            if (data.getInquiry_detail().get(i).getField_type() == 5 || data.getInquiry_detail().get(i).getField_type() == 6) {
                String url = data.getInquiry_detail().get(i).getField_value();
                // guessFileName derives a name from the URL, or a default one when the URL gives
                // none; it runs even for an empty value.
                String fileName = URLUtil.guessFileName(url, null, null);
                // An empty value shows " - " instead of the underlined view link, but the click
                // listener is attached in both cases.
                if (url.length() > 0) {
                    fieldDescription.setText(getString(R.string.view));
                    fieldDescription.setTextColor(getResources().getColor(R.color.primaryDark));
                    fieldDescription.setPaintFlags(fieldDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    fieldDescription.setText(" - ");
                }
                fieldDescription.setOnClickListener(new AttachmentClickListener(this, data, i, url, fileName));

            } else {
                fieldDescription.setText(data.getInquiry_detail().get(i).getField_value());
            }
            row.addView(fieldTitle);
            row.addView(fieldDescription);
            this.dynamicDataParent.addView(row);
        }

    }


    /**
     * ACTION_CALL places the call directly and requires CALL_PHONE, which is why the permission
     * step comes before the number sheet.
     */
    private void dialNumber(String phoneNumber) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
