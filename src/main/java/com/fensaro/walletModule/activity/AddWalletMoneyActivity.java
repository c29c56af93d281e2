/*
 * Screen that records one wallet credit or debit for a user. It reads the transaction type,
 * student name and user id from the launching intent, lets the user pick a payment mode, a
 * collection center and, for mode 1, cheque details from collapsible lists, and sends everything
 * in a single request. Each list adapter's pick callback stores an id field that starts at -1 for
 * nothing chosen, then collapses its list again. validateInput checks those ids and the text
 * fields in a fixed order before submitTransaction builds the request. View fields are filled by
 * ButterKnife in onCreate, so they are bound before initViews touches them.
 */
package com.fensaro.walletModule.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.IntentTypes;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.WalletCollectionCenter;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.walletModule.adapter.CustomChequeStatusAdapter;
import com.fensaro.walletModule.adapter.CustomCollectionCenterAdapter;
import com.fensaro.walletModule.adapter.CustomPaymentModeAdapter;
import com.school365.csi.R;

import java.util.ArrayList;

public class AddWalletMoneyActivity extends BaseActivity {

    /**
     * Backing list handed to collectionCenterAdapter in initViews; it starts empty.
     */
    ArrayList<WalletCollectionCenter.DataBean> collectionCenters = new ArrayList<>();
    /**
     * Compared only with ADD_MONEY; every other value, including the default left when the intent
     * has no "type" extra, takes the deduction path.
     */
    private int transactionType;
    private String studentName;
    private int userId;

    /**
     * -1 means no mode picked. A mode is required only for additions; on a deduction the section
     * is hidden, so -1 is what gets sent. Mode 1 is the cheque path.
     */
    private int paymentMode = -1;

    /*Payment Collection Center ID*/
    private int collectionCenterId = -1;

    /**
     * Required only when paymentMode is 1; otherwise it is sent as it stands, "-1" if no status
     * was ever picked.
     */
    private int chequeStatusId = -1;
    AppCompatEditText etChequeNumber;
    TextView txtChequeDate;
    AppCompatEditText etChequeBankName;
    AppCompatEditText etChequeBankBranchName;
    TextView txtPaymentDate;
    AppCompatEditText etDescription;
    AppCompatEditText etAmount;
    TextView txtCollectionCenter;
    ImageView imgCollectionCenter;
    RecyclerView recyclerViewCollectionCenter;
    LinearLayout linearCollectionCenterContainer;
    CardView cardTypeCollectionCenter;
    NestedScrollView nsvCollectionCenter;
    Button btnSubmitPayment;
    CardView cardViewWalletDate;
    CardView cardViewDescription;
    CardView cardViewAmount;
    ImageView imgPaymentModeExpand;
    TextView txtType;
    RecyclerView recyclerViewPaymentType;
    LinearLayout linearPaymentTypeContainer;
    CardView cardType;
    NestedScrollView nsvPaymentType;
    LinearLayout linearChequeDetailsContainer;
    ScrollView scrollViewParent;
    TextView txtChequeStatus;
    ImageView imgChequeStatusExpand;
    RecyclerView recyclerViewChequeStatus;
    LinearLayout linearChequeStatusContainer;
    NestedScrollView nsvChequeStatus;
    LinearLayout linearPaymentTypeParent;
    TextView txtStudentName;
    View line;
    CheckBox checkBoxStudent;
    CheckBox checkBoxParent1;
    CheckBox checkBoxParent2;

    CustomCollectionCenterAdapter collectionCenterAdapter;
    private CustomPaymentModeAdapter paymentModeAdapter;
    private CustomChequeStatusAdapter chequeStatusAdapter;
    /**
     * Recipient flags mirrored from the three checkboxes by setupCheckBoxListeners and read only
     * when the request is built.
     */
    private boolean studentChecked = false;
    private boolean parent1Checked = false;
    private boolean parent2Checked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet_money);
        // Binding follows setContentView because it looks the views up in that layout, and
        // precedes initViews, which uses the bound fields at once.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These collapse the three lists and attach their expand listeners before any adapter is
        // set.
        setupPaymentTypeViews();
        setupCollectionCenterViews();
        setupChequeStatusViews();

        // A missing extra leaves the field at its default: 0 for the ints, null for studentName,
        // whose text view is then left untouched.
        if (getIntent().hasExtra("type")) {
            transactionType = getIntent().getIntExtra("type", 0);
        }

        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
            txtStudentName.setText(studentName);
        }

        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getIntExtra("userId", 0);
        }

        // Deductions hide the payment-type section, so no mode can be picked; validateInput skips
        // the mode check for them.
        if (transactionType == IntentTypes.TransactionType.ADD_MONEY) {
            linearPaymentTypeParent.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.addMoney));
            btnSubmitPayment.setText(getString(R.string.add));
        } else {
            linearPaymentTypeParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.deductMoney));
            btnSubmitPayment.setText(getString(R.string.deduct));
        }
        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(context));
        collectionCenterAdapter = new CustomCollectionCenterAdapter(context, collectionCenters, (centerId, centerName) -> {
            collectionCenterId = centerId;
            txtCollectionCenter.setText(centerName);
            // Clicking the expand icon from code runs the icon's own listener exactly as a manual
            // tap would; the payment-mode and cheque-status callbacks below do the same.
            imgCollectionCenter.performClick();
        });
        paymentModeAdapter = new CustomPaymentModeAdapter(context, IntentTypes.getPaymentModes(), (type, typeName) -> {
            paymentMode = type;
            txtType.setText(typeName);
            imgPaymentModeExpand.performClick();
            // Mode 1 reveals the cheque fields. Hiding them does not clear them, and
            // submitTransaction still sends whatever they hold.
            if (paymentMode == 1) {
                linearChequeDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                linearChequeDetailsContainer.setVisibility(View.GONE);
            }
        });
        chequeStatusAdapter = new CustomChequeStatusAdapter(context, IntentTypes.getChequeStatuses(), ((status, statusName) -> {
            chequeStatusId = status;
            txtChequeStatus.setText(statusName);
            imgChequeStatusExpand.performClick();
        }));

        recyclerViewChequeStatus.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewChequeStatus.setAdapter(chequeStatusAdapter);
        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewCollectionCenter.setAdapter(collectionCenterAdapter);
        recyclerViewPaymentType.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPaymentType.setAdapter(paymentModeAdapter);

        setupCheckBoxListeners();

        // Requested last, after the adapters and listeners are in place.
        loadCollectionCenters();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the done action runs the same validate-then-submit path as the
        // submit button. Both fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.actionDone) {
            if (validateInput()) {
                submitTransaction();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the two date fields and the submit button; the binding class attaches click
     * listeners to exactly these three views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtPaymentDate:
                showDatePicker(txtPaymentDate);
                break;
            case R.id.txtChequeDate:
                showDatePicker(txtChequeDate);
                break;
            case R.id.btnSubmitPayment:
                if (validateInput()) {
                    submitTransaction();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. The empty-amount
     * check must stay before the amount parse, so an empty field gets its own message.
     */
    private boolean validateInput() {
        // Payment mode is demanded only for additions.
        if (transactionType == IntentTypes.TransactionType.ADD_MONEY) {

            if (paymentMode < 0) {
                Toast.makeText(context, "Please select payment mode", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (txtPaymentDate.getText().length() == 0) {
            Toast.makeText(context, "Please select date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etDescription.getText().length() == 0) {
            Toast.makeText(context, "Please add payment description", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAmount.getText().length() == 0) {
            Toast.makeText(context, "Please add payment amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (parseAmount(etAmount.getText().toString()) <= 0) {
            Toast.makeText(context, "Payment amount should be greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        } else if (collectionCenterId < 0) {
            Toast.makeText(context, "Please select collection center", Toast.LENGTH_SHORT).show();
            return false;
        } else if (paymentMode == 1) {
            if (etChequeNumber.getText().length() == 0) {
                Toast.makeText(context, "Please add cheque number", Toast.LENGTH_SHORT).show();
                return false;
            } else if (txtChequeDate.getText().length() == 0) {
                Toast.makeText(context, "Please add cheque date", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etChequeBankName.getText().length() == 0) {
                Toast.makeText(context, "Please add bank name", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etChequeBankBranchName.getText().length() == 0) {
                Toast.makeText(context, "Please add branch name", Toast.LENGTH_SHORT).show();
                return false;
            } else if (chequeStatusId < 0) {
                Toast.makeText(context, "Please select cheque status", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the parsed value, or -1 as a marker for text that Double.parseDouble rejects;
     * validateInput treats any result of 0 or less as invalid.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void setupCheckBoxListeners() {
        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            parent1Checked = isChecked;
        });
        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            parent2Checked = isChecked;
        });
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            studentChecked = isChecked;
        });
    }

    /**
     * Builds a year-month-day wheel picker with wrapping wheels and blank unit labels;
     * DatePickerCallback receives this activity and the given text view.
     */
    private void showDatePicker(final TextView textView) {
        com.jzxiang.pickerview.TimePickerDialog.Builder datePickerDialog = new com.jzxiang.pickerview.TimePickerDialog.Builder();

        datePickerDialog.setCallBack(new DatePickerCallback(this, textView));
        datePickerDialog.setCancelStringId(getString(R.string.cancel_upper));
        datePickerDialog.setSureStringId(getString(R.string.ok_upper));
        datePickerDialog.setYearText("");
        datePickerDialog.setMonthText("");
        datePickerDialog.setDayText("");
        datePickerDialog.setCyclic(true);
        datePickerDialog.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        datePickerDialog.setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY);
        datePickerDialog.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        datePickerDialog.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        datePickerDialog.setWheelItemTextSize(16);
        datePickerDialog.build().show(getSupportFragmentManager(), getString(R.string.all));

    }

    /**
     * When AppUtils.isExpanded reports the icon as expanded, the toggle is given a callback that
     * scrolls nsvChequeStatus to the list; otherwise the list is toggled without scrolling. The
     * other two toggle methods follow the same pattern.
     */
    void toggleChequeStatusView(View expandIcon) {
        if (AppUtils.isExpanded(expandIcon)) {
            AnimationUtils2.toggle(linearChequeStatusContainer,
                    () -> AppUtils.scrollToView(nsvChequeStatus, linearChequeStatusContainer));
        } else {
            AnimationUtils2.toggle(linearChequeStatusContainer);
        }
    }

    /**
     * Called from the collection-center card's click listener with the center icon.
     */
    final void toggleCollectionCenterView(View expandIcon) {
        if (AppUtils.isExpanded(expandIcon)) {
            AnimationUtils2.toggle(linearCollectionCenterContainer,
                    () -> AppUtils.scrollToView(nsvCollectionCenter, linearCollectionCenterContainer));
        } else {
            AnimationUtils2.toggle(linearCollectionCenterContainer);
        }
    }

    private void togglePaymentTypeView(View expandIcon) {
        if (AppUtils.isExpanded(expandIcon)) {
            AnimationUtils2.toggle(linearPaymentTypeContainer,
                    () -> AppUtils.scrollToView(nsvPaymentType, linearPaymentTypeContainer));
        } else {
            AnimationUtils2.toggle(linearPaymentTypeContainer);
        }
    }

    /**
     * Returns without sending when CommonUtils reports no connectivity; otherwise the progress
     * indicator is shown before the request is queued, and the response goes to
     * AddMoneyResponseCallback.
     */
    private void submitTransaction() {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        showProgress();

        // Comma-separated codes of the checked recipients
        StringBuilder students = new StringBuilder();

        // Recipient codes 1, 2 and 4, each followed by a comma: student plus second parent gives
        // "1,4,", and no box checked gives an empty string.
        if (studentChecked){
            students.append("1").append(",");
        }
        if (parent1Checked){
            students.append("2").append(",");
        }
        if (parent2Checked){
            students.append("4").append(",");
        }

        // Every value goes as a string: the amount as typed rather than the parsed number,
        // unpicked ids as "-1", and cheque fields even when the mode is not 1.
        ApiHelper.getApiInterface().doWalletTransaction(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(),
                String.valueOf(userId), String.valueOf(etAmount.getText()), String.valueOf(paymentMode),
                String.valueOf(transactionType),
                AppUtils.UserSession.getSessionId(), txtPaymentDate.getText().toString(), etDescription.getText().toString(),
                String.valueOf(chequeStatusId), etChequeNumber.getText().toString(),
                txtChequeDate.getText().toString(), etChequeBankName.getText().toString(),
                etChequeBankBranchName.getText().toString(), String.valueOf(collectionCenterId),
                students.toString()).enqueue(new AddMoneyResponseCallback(AddWalletMoneyActivity.this));
    }

    /**
     * Without connectivity nothing is requested and collectionCenters stays as it is; otherwise
     * the reply is handled by CollectionCenterCallback after the progress indicator is shown.
     */
    private void loadCollectionCenters() {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        ApiHelper.getApiInterface().getCollectionCenter(AppUtils.UserSession.getInstituteId())
                .enqueue(new CollectionCenterCallback(AddWalletMoneyActivity.this));
    }

    /**
     * Starts collapsed; the expand icon uses ChequeStatusClickListener while the status text calls
     * toggleChequeStatusView directly, passing the icon so the expanded check reads the same view.
     */
    private void setupChequeStatusViews() {
        linearChequeStatusContainer.setVisibility(View.GONE);
        imgChequeStatusExpand.setOnClickListener(new ChequeStatusClickListener(AddWalletMoneyActivity.this));

        txtChequeStatus.setOnClickListener(v -> {
            toggleChequeStatusView(imgChequeStatusExpand);
        });
    }

    /**
     * Starts collapsed; tapping the card toggles the list, and the icon has its own listener
     * class, which a center pick also fires through performClick.
     */
    private void setupCollectionCenterViews() {
        linearCollectionCenterContainer.setVisibility(View.GONE);
        imgCollectionCenter.setOnClickListener(new CollectionCenterClickListener(AddWalletMoneyActivity.this));
        cardTypeCollectionCenter.setOnClickListener(v -> {
            toggleCollectionCenterView(imgCollectionCenter);
        });
    }

    /**
     * Icon and card both call togglePaymentTypeView with the icon, so either tap opens or closes
     * the same list.
     */
    private void setupPaymentTypeViews() {
        linearPaymentTypeContainer.setVisibility(View.GONE);
        imgPaymentModeExpand.setOnClickListener(v -> {
            togglePaymentTypeView(imgPaymentModeExpand);
        });
        cardType.setOnClickListener(v -> {
            togglePaymentTypeView(imgPaymentModeExpand);
        });
    }
}
