/*
 * Runs a form that creates or edits an expense voucher. The form has eight collapsible selector
 * panels, each a RecyclerView list that an arrow button and its label open and close, plus expense
 * and cheque date fields and free-text title, amount and description. onCreate first builds every
 * panel and adapter through setupViews and starts the network requests that fill the lists, then
 * prefills the form from intent extras; an "id" extra switches it to update mode. On submit,
 * onViewClicked checks each label against its placeholder text, then sends either a store or an
 * update request, and the two requests read separate sets of id fields.
 */
package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.expenseModule.adapter.AccountListAdapter;
import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.AddExpenseListModel;
import com.fensaro.model.ExpenseCategoryListModel;
import com.fensaro.model.ExpenseCollectionCenterModel;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Most fields are package-private, so the listener, binder and callback classes in this package
 * that are built with this activity can reach them directly.
 */
public class AddExpenseVoucherActivity extends BaseActivity {
    LinearLayout llSelectAccountDetails,llExpandCollectionCenter,llExpandExpenseCategory,
            llExpandAccountDetails,llExpandPaymentMode, llExpandInstituteCompany,llExpandExpenseSubCategory,llExpandExpenseInstitute,llChequeDetails,
            llExpenseDate,llExpandInstituteVendor;
    TextView txtSelectAccountDetails,txtAccount,txtSelectPaymentMode,txtPaymentMode,txtCollectionCenter,txtSelectCollectionCenter,txtChequeDDNum, txtChequeDate,txtSelectInstituteCompany, txtInstituteCompany,
            txtSelectExpenseCategory, txtExpenseCategory, txtExpenseTitle,txtExpenseAmount, txtExpenseDate, txtExpense, txtExpenseOptional, txtSelectExpenseInstitute,txtInstitute,
            txtSelectExpenseSubCategory,txtSelectInstituteVendor,txtInstituteVendor,txtExpenseDescription;
    /**
     * Arrow buttons whose rotation is the open or closed state of each panel: 0 degrees means
     * closed and 180 means open, as read by toggleArrowRotation.
     */
    ImageView btnToggleAccountDetails,btnTogglePaymentMode,btnToggleCollectionCenter, btnToggleCategory, btnToggleInstituteCompany,
            btnToggleSubCategory,btnToggleInstitute,btnToggleInstituteVendor;
    RecyclerView rvSelectPaymentMode, rvSelectAccountDetails, rvSelectCollectionCenter, rvSelectExpenseCategory,
            rvSelectInstituteCompany, rvSelectExpenseSubCategory,rvSelectExpenseInstitute,rvSelectInstituteVendor;
    /**
     * Each adapter wraps one of the list fields below by reference, so changing the list and
     * notifying the adapter changes what its panel shows.
     */
    BankAccountAdapter accountDetailsAdapter, collectionCenterAdapter, expenseCategoryAdapter, instituteAdapter, subCategoryAdapter,
            instituteCompanyAdapter,vendorAdapter;
    private DatePickerDialog expenseDatePickerDialog;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale. SimpleDateFormat is not
     * thread-safe, so it should only be used from the main thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * An empty string means no date has been chosen yet. submitNewExpense and updateExpense check
     * it with isEmpty, and the store and update requests send it exactly as held.
     */
    String expenseDate = "" ;
    String chequeDate = "" ;
    Button btnSubmitExpense;
    AccountListAdapter paymentModeAdapter;
    Calendar expenseCalendar, chequeCalendar;
    NestedScrollView nestedSvInstituteCompany, nestedSvAccount, nestedSvCollectionCenter, nestedSvPaymentMode, nestedSvExpenseCategory,nestedSvInstituteVendor,
            nestedSvExpenseSubCategory,nestedSvExpenseInstitute;
    AppCompatEditText edtExpenseTitle, edtExpenseAmount, edtExpenseDate, edtExpenseDescription, edtChequeDate, edtChequeNum;
    CardView cardSelectInstituteCompany, cardSelectAccountDetails, cardSelectCollectionCenter, cardSelectPaymentMode,
            cardExpenseDescription,cardSelectExpenseCategory, cardExpenseTitle,cardExpenseAmount,cardExpenseDate, cardExpenseChequeNum, cardExpenseChequeDate, cardSelectExpenseSubCategory,cardSelectExpenseInstitute,
            cardSelectInstituteVendor;
    ScrollView scrollView;

    private DatePickerDialog chequeDatePickerDialog;

    /**
     * Ids read by the create request in storeExpenseVoucher and by the lookups that fill the
     * dependent lists: loadCategoryList uses instituteId and loadCollectionCenters uses
     * collectionCenterLookupId.
     */
    String instituteId = "";
    String categoryId = "" ;
    String subCategoryId = "" ;
    String collectionCenterLookupId="" ;
    String instituteVendorId = "";
    String accountId = "" ;
    /**
     * When above zero, these make a cheque date and an account required. addDueCount gates the
     * create path and updateDueCount gates the update path.
     */
    int addDueCount =0, updateDueCount = 0;


    /**
     * Set only when the intent carries an "id" extra. handleIntentData reads it to decide whether
     * the button should say Submit.
     */
    private boolean isEditMode = false;
    private String selectedName = "";
    String selectedVendorId = "";
    private String selectedVendorName = "";

    /**
     * Backing lists for the selector adapters. The adapters hold these same instances, so the
     * lists must be changed in place and not reassigned.
     */
    ArrayList<AddExpenseListModel> expenseList = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companyList = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModeList = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendorList = new ArrayList<>();
    ArrayList<ExpenseCategoryListModel.CategoriesBean> categoryList = new ArrayList<>();

    List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategoryList = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> instituteList = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> accountList = new ArrayList<>();
    List<ExpenseCollectionCenterModel.DataBean> collectionCenterList = new ArrayList<>();

    /**
     * Ids used by the update request in updateExpenseVoucher, filled from intent extras by
     * storePaymentModeIds. They are kept apart from the create-path ids so that an edit sends the
     * stored values unless something replaces them.
     */
    String dueAmount = "";
    String voucherId = "";
    String instituteVendorIdEdit = "";
    String vendorId = "";
    String companyId = "";
    String categoryIdEdit = "";
    String subCategoryIdEdit = "";
    String paymentModeId = "";
    String centerId = "";
    String accountIdEdit = "";
    String instituteIdEdit = "";

    /**
     * Starts the account panel closed. The arrow button uses a listener class, while the label
     * calls toggleAccountDetails with the arrow as the view, so the arrow turns whichever of the
     * two is tapped.
     */
    private void setupAccountDetails() {
        llExpandAccountDetails.setVisibility(View.GONE);
        btnToggleAccountDetails.setOnClickListener(new AddVoucherAccountDetailsToggleClickListener(this));
        txtSelectAccountDetails.setOnClickListener(view -> toggleAccountDetails(btnToggleAccountDetails));
    }

    /**
     * Binds the account list to its RecyclerView. VoucherAccountBinder gets this activity so that
     * it can work with the form.
     */
    private void setupAccountAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectAccountDetails.setLayoutManager(layoutManager);
        accountDetailsAdapter = new BankAccountAdapter<>(
                context, accountList, new VoucherAccountBinder(this));
        rvSelectAccountDetails.setAdapter(accountDetailsAdapter);
    }

    private void setupCollectionCenterToggle() {
        llExpandCollectionCenter.setVisibility(View.GONE);
        btnToggleCollectionCenter.setOnClickListener(new AddVoucherCollectionCenterToggleClickListener(this));
        txtSelectCollectionCenter.setOnClickListener(view -> toggleCollectionCenter(btnToggleCollectionCenter));
    }

    private void setupCollectionCenterAdapter(){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectCollectionCenter.setLayoutManager(layoutManager);
        collectionCenterAdapter = new BankAccountAdapter<>(
                context, collectionCenterList, new CollectionCenterBinder(this));
        rvSelectCollectionCenter.setAdapter(collectionCenterAdapter);
    }

    private void setupPaymentModeToggle() {
        llExpandPaymentMode.setVisibility(View.GONE);
        btnTogglePaymentMode.setOnClickListener(new AddVoucherPaymentModeToggleClickListener(this));
        txtSelectPaymentMode.setOnClickListener(view -> togglePaymentMode(btnTogglePaymentMode));
    }

    private void setupPaymentModeAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectPaymentMode.setLayoutManager(layoutManager);
        paymentModeAdapter = new AccountListAdapter<>(
                context,paymentModeList, new PaymentModeBinder(this));
        rvSelectPaymentMode.setAdapter(paymentModeAdapter);
    }

    /**
     * Both the arrow and the label call toggleExpenseCategory with the arrow, so the arrow's
     * rotation stays the single record of whether the panel is open.
     */
    private void setupCategoryToggle() {
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleExpenseCategory(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(view -> toggleExpenseCategory(btnToggleCategory));
    }

    /**
     * TYPE_NULL stops the soft keyboard from opening, so the date can only be chosen through the
     * click and focus listeners set below.
     */
    private void setupChequeDate() {
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        edtChequeDate.clearFocus();
        // Parsing and reformatting with the same pattern normalises the text, so a single-digit
        // day or month gains a leading zero. SimpleDateFormat is lenient by default, so a day out
        // of range rolls into the next month instead of failing.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        // If chequeDate is empty or not in dd-MM-yyyy form, parse throws ParseException. The
        // exception is only logged, and the field keeps whatever text it had.
        try {
             String inputText = chequeDate;
            java.util.Date date = inputDateFormat.parse(inputText);
            String outputText = outputFormat.format(date);
            edtChequeDate.setText(outputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Tapping the field and tapping its card each get their own listener, so the picker flow
        // can start from either of them.
        edtChequeDate.setOnClickListener(new ChequeDateClearListener(this));
        edtChequeDate.setOnFocusChangeListener(new VoucherChequeDateFocusListener(this));
        cardExpenseChequeDate.setOnClickListener(new AddVoucherChequeDateClearClickListener(this));
    }

    private void setupInstituteCompanyToggle() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(view -> toggleInstituteCompany(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(view -> toggleInstituteCompany(btnToggleInstituteCompany));
    }

    /**
     * Same steps as setupChequeDate, applied to expenseDate and the expense date field. The
     * keyboard is suppressed, the text is normalised when expenseDate parses, and on a
     * ParseException the field is left as it was.
     */
    private void setupExpenseDate() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            String inputText = expenseDate;
            java.util.Date date = inputDateFormat.parse(inputText);
            String outputText = outputFormat.format(date);
            edtExpenseDate.setText(outputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        edtExpenseDate.setOnClickListener(new VoucherClearDateListener(this));
        edtExpenseDate.setOnFocusChangeListener(new VoucherDateFocusListener(this));
        cardExpenseDate.setOnClickListener(new VoucherClearAccountDateListener(this));
    }

    /**
     * This panel uses two separate listener classes for the arrow and the label, where most other
     * panels share one toggle method.
     */
    private void setupInstituteToggle() {

        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new AddVoucherInstituteToggleClickHandler(this));
        txtSelectExpenseInstitute.setOnClickListener(new AddVoucherInstituteToggleClickListener(this));
    }

    private void setupCategoryAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        expenseCategoryAdapter = new BankAccountAdapter<>(
                context, categoryList, new CategoryBinder(this));
        rvSelectExpenseCategory.setAdapter(expenseCategoryAdapter);
    }

    private void setupInstituteCompanyAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        instituteCompanyAdapter = new BankAccountAdapter<>(
                context, companyList, new CompanyAdapterBinder(this));
        rvSelectInstituteCompany.setAdapter(instituteCompanyAdapter);
    }

    private void setupInstituteAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankAccountAdapter<>(
                context, instituteList, new InstituteBinder(this));
        rvSelectExpenseInstitute.setAdapter(instituteAdapter);
    }

    private void setupSubCategoryAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        subCategoryAdapter = new BankAccountAdapter<>(
                context, subCategoryList, new SubCategoryBinder(this));
        rvSelectExpenseSubCategory.setAdapter(subCategoryAdapter);
    }

    private void setupVendorAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        vendorAdapter = new BankAccountAdapter<>(
                context, vendorList, new VendorAdapterBinder(this));
        rvSelectInstituteVendor.setAdapter(vendorAdapter);
    }

    private void setupSubCategoryToggle() {
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new AddVoucherSubCategoryToggleClickListener(this));
        txtSelectExpenseSubCategory.setOnClickListener(new AddVoucherSubCategoryToggleClickHandler(this));
    }

    private void setupVendorToggle() {
        llExpandInstituteVendor.setVisibility(View.GONE);
        btnToggleInstituteVendor.setOnClickListener(view -> toggleVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleVendor(btnToggleInstituteVendor));
    }

    /**
     * Order matters. The toggles hide the panels, then the adapters attach the still-empty lists
     * so later replies have something to show. The date fields come next, and only then are the
     * requests started that fill the lists.
     */
    private void setupViews() {

        // Setup vendor section
        setupVendorToggle();

        // Setup institute company section
        setupInstituteCompanyToggle();

        // Setup category section
        setupCategoryToggle();

        // Setup sub-category section
        setupSubCategoryToggle();

        // Setup institute section
        setupInstituteToggle();

        // Setup payment mode section
        setupPaymentModeToggle();

        // Setup account details section
        setupAccountDetails();

        // Setup collection center section
        setupCollectionCenterToggle();

        // Setup adapters
        setupVendorAdapter();
        // Each adapter is built here, before any network reply can arrive to fill its list.
        setupInstituteCompanyAdapter();
        setupCategoryAdapter();
        setupSubCategoryAdapter();
        setupInstituteAdapter();
        setupPaymentModeAdapter();
        setupAccountAdapter();
        setupCollectionCenterAdapter();

        // Setup date fields
        setupExpenseDate();
        // This runs before handleIntentData, so at this point chequeDate and expenseDate still
        // hold their field defaults.
        setupChequeDate();

        // Load initial data
        loadInstituteCompanies();
        // loadInstituteCompanies, refreshInstituteCompanies and refreshInstituteVendors each send
        // the same company-list request with the same session ids, but each has its own callback.
        // The replies are asynchronous and may arrive in any order.
        refreshInstituteCompanies();
        refreshInstituteVendors();
    }


    /**
     * A new dialog is built on each call, so it always opens on today's date, not on the last one
     * picked. Calendar.MONTH is zero-based, which is also what DatePickerDialog expects.
     */
    final void showExpenseDatePicker() {
        Calendar calendar = Calendar.getInstance();
        expenseDatePickerDialog = new DatePickerDialog(this, new ExpenseDateSetListener2(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)); //Set default date of date picker to current date
        expenseDatePickerDialog.show();
    }

    /**
     * Works like showExpenseDatePicker, but the chosen value goes to ChequeDateSetListener and a
     * separate dialog field.
     */
    final void showChequeDatePicker() {
        Calendar calendar = Calendar.getInstance();
        chequeDatePickerDialog = new DatePickerDialog(this, new ChequeDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)); //Set default date of date picker to current date
        chequeDatePickerDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, because every setup method touches views from
        // it.
        setContentView(R.layout.activity_add_expense_voucher);
        ButterKnife.bind(this);

        // getSupportActionBar() is used without a null check, so this activity's theme must supply
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));
        setupViews();
        // This runs after setupViews so that the intent's values overwrite the defaults the setup
        // wrote. In edit mode it rebuilds five of the adapters.
        handleIntentData();
    }

    /**
     * With an "id" extra the form is prefilled and set to update mode. A "due_amount" extra then
     * prefills it again, and because it runs second its values win where both set the same view.
     * Without either extra, the button says Submit.
     */
    private void handleIntentData() {
        if (getIntent().getStringExtra("id") != null) {
            isEditMode = true;
            voucherId = getIntent().getStringExtra("id");
            setupEditModeFields();
            configureEditModeUI();
        } else {
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }

        // configureEditModeUI runs here too, so the button says Update even without an "id".
        // onViewClicked still chooses the request by voucherId alone.
        if (getIntent().hasExtra("due_amount")) {
            setupDueAmountFields();
            configureEditModeUI();
        } else if (!isEditMode) {
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }
    }

    /**
     * Copies the displayed labels and text from the extras, then the payment mode and ids, then
     * asks for categories and rebuilds five adapters.
     */
    private void setupEditModeFields() {
        txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
        txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
        txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
        txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
        edtExpenseTitle.setText(getIntent().getStringExtra("title"));
        edtExpenseDescription.setText(getIntent().getStringExtra("description"));
        edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
        edtExpenseDate.setText(getIntent().getStringExtra("date"));
        // expenseDate is copied from the field so that an update with an unchanged date passes the
        // isEmpty check and sends the stored date.
        expenseDate = edtExpenseDate.getText().toString();
        txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
        txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
        txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));

        // This must run before reloadCategoryList below, because storePaymentModeIds sets
        // companyId and that request sends it.
        setupPaymentModeFields();

        // Store IDs
        storePaymentModeIds();

        // Initialize collapsed states
        llExpandInstituteVendor.setVisibility(View.GONE);
        llExpandInstituteCompany.setVisibility(View.GONE);

        // Load category list
        reloadCategoryList(false);

        // Setup adapters
        setupVendorAdapter();
        // The new adapters are bound to the same list instances as those built in setupViews, and
        // they replace the earlier ones on the RecyclerViews.
        setupInstituteCompanyAdapter();
        setupCategoryAdapter();
        setupSubCategoryAdapter();
        setupInstituteAdapter();
    }

    /**
     * A paymentMode of "0" hides the cheque section; any other value shows it and prefills it. The
     * intent must carry paymentMode, because equalsIgnoreCase is called on the value directly and
     * a missing extra throws NullPointerException.
     */
    private void setupPaymentModeFields() {
        paymentModeId = getIntent().getStringExtra("paymentMode");
        if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
            llChequeDetails.setVisibility(View.GONE);
        } else {
            llChequeDetails.setVisibility(View.VISIBLE);
            // Copied from the field, as the expense date is, so that an update with an unchanged
            // cheque date sends the stored one.
            edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
            chequeDate = edtChequeDate.getText().toString();
            edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
        }
        txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));
    }

    /**
     * Each id is copied as a string, apart from institute_id, which is read as an int. A missing
     * institute_id becomes "0".
     */
    private void storePaymentModeIds() {
        vendorId = getIntent().getStringExtra("vendor_id");
        categoryIdEdit = getIntent().getStringExtra("category_id");
        subCategoryIdEdit = getIntent().getStringExtra("subcategory_id");
        centerId = getIntent().getStringExtra("center_id");
        accountIdEdit = getIntent().getStringExtra("account_id");
        companyId = getIntent().getStringExtra("company_id");
        instituteIdEdit = String.valueOf(getIntent().getIntExtra("institute_id", 0));
    }

    private void configureEditModeUI() {
        btnSubmitExpense.setText(getResources().getString(R.string.update));
    }


    /**
     * Fills the same visible fields as edit mode, with the cheque section chosen by paymentMode in
     * the same way. It copies no ids and leaves expenseDate and chequeDate unchanged, so
     * validation still sees whatever those held.
     */
    private void setupDueAmountFields() {
        dueAmount = getIntent().getStringExtra("due_amount");
        txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
        txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
        txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
        txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
        edtExpenseTitle.setText(getIntent().getStringExtra("title"));
        edtExpenseDescription.setText(getIntent().getStringExtra("description"));
        edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
        edtExpenseDate.setText(getIntent().getStringExtra("date"));
        txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
        txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
        txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));
        // As in setupPaymentModeFields, this needs the paymentMode extra to be present; "0" hides
        // the cheque section.
        if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
            llChequeDetails.setVisibility(View.GONE);
        } else {
            llChequeDetails.setVisibility(View.VISIBLE);
            edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
            edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
        }
        llExpandInstituteVendor.setVisibility(View.GONE);
        llExpandInstituteCompany.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow finishes the activity at once, without the confirmation dialog that
                // onBackPressed shows.
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so leaving now depends on the dialog's positive listener, and the
     * negative button gets its own listener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new AddVoucherCancelClickListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new AddVoucherDialogDismissListener(this));
        builder.create();
        builder.show();
    }

    /**
     * The choice rests only on voucherId, which is non-empty only when an "id" extra was given. It
     * does not depend on isEditMode or on the button label.
     */
    public void onViewClicked() {
        if (voucherId.isEmpty()) {
            submitNewExpense();
        } else {
            updateExpense();
        }
    }

    /**
     * Each check compares a label with its placeholder text, or a field or date with empty. The
     * first check that fails shows its toast and nothing is sent. If all pass, the voucher is
     * stored.
     */
    private void submitNewExpense() {

        // getText() returns a CharSequence, and the match is against the exact placeholder text.
        // Any other label text counts as a selection.
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(context, "Please Select Vendor", Toast.LENGTH_SHORT).show();

        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(context, "Please Select Institute Company", Toast.LENGTH_SHORT).show();

        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(context, "Please Select Expense Category", Toast.LENGTH_SHORT).show();

        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(context, "Please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(context, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (expenseDate.isEmpty()) {
            Toast.makeText(context, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(context, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(context, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        } else if (addDueCount > 0) {
            // This cheque date and account step runs only when addDueCount is above zero. At zero
            // the voucher is stored without checking either of them.
            if (chequeDate.isEmpty()) {
                Toast.makeText(context, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(context, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                storeExpenseVoucher();
            }
        } else {
            storeExpenseVoucher();
        }
    }

    /**
     * Same checks in the same order as submitNewExpense, except that updateDueCount gates the
     * cheque date and account step and a pass calls updateExpenseVoucher.
     */
    private void updateExpense() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(context, "Please Select Vendor", Toast.LENGTH_SHORT).show();

        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(context, "Please Select Institute Company", Toast.LENGTH_SHORT).show();

        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(context, "Please Select Expense Category", Toast.LENGTH_SHORT).show();

        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(context, "Please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(context, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (expenseDate.isEmpty()) {
            Toast.makeText(context, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(context, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(context, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        } else if (updateDueCount > 0) {
            // The cheque date and account are required only when updateDueCount is above zero.
            if (chequeDate.isEmpty()) {
                Toast.makeText(context, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(context, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                updateExpenseVoucher();
            }
        } else {
            updateExpenseVoucher();
        }
    }

    /**
     * Opens the panel when the arrow was at 0 degrees and closes it otherwise. The listener runs
     * once the open animation finishes.
     */
    final void toggleAccountDetails(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandAccountDetails,new AddVoucherAccountDetailsExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandAccountDetails);
        }
    }

    final void toggleCollectionCenter(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandCollectionCenter,new ExpenseCollectionCenterFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandCollectionCenter);
        }
    }

    final void togglePaymentMode(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandPaymentMode,new AddVoucherPaymentModeExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandPaymentMode);
        }
    }

    /**
     * Once the panel has opened, the category scroll view scrolls to it. This is posted through
     * scrollToView so the new height is known first.
     */
    private void toggleExpenseCategory(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandExpenseCategory, () -> {
                scrollToView(nestedSvExpenseCategory,llExpandExpenseCategory);
            });
        } else {
            AnimationUtils2.collapse(llExpandExpenseCategory);
        }
    }

    private void toggleInstituteCompany(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandInstituteCompany,new AddVoucherInstituteExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandInstituteCompany);
        }
    }

    final void toggleInstitute(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandExpenseInstitute,new AddVoucherExpenseInstituteExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandExpenseInstitute);
        }
    }

    final void toggleSubCategory(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandExpenseSubCategory,new AddVoucherSubCategoryExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandExpenseSubCategory);
        }
    }

    private void toggleVendor(View view) {
        boolean isExpand = toggleArrowRotation(view);
        if (isExpand) {

            AnimationUtils2.expand(llExpandInstituteVendor,new AddVoucherInstituteVendorFinishListener(this));
        } else {
            AnimationUtils2.collapse(llExpandInstituteVendor);
        }
    }


    /**
     * With no connection it returns before showProgress, so no request is sent and no progress
     * shows. Otherwise the reply comes back asynchronously to the callback, which receives this
     * activity.
     */
    final void loadCollectionCenters() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getExpenseCollectionCenter(collectionCenterLookupId).enqueue(new AddExpenseVoucherCollectionCenterCallback(this));
    }

    /**
     * Same endpoint as loadCollectionCenters, but keyed by the edit-mode instituteIdEdit and
     * handled by a refresh callback.
     */
    final void loadCollectionCentersByInstitute() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().getExpenseCollectionCenter(instituteIdEdit).enqueue(new AddExpenseVoucherCollectionCenterRefreshCallback(this));
    }

    /**
     * Requests categories for the create-path instituteId, where reloadCategoryList uses companyId
     * and a different callback.
     */
    final void loadCategoryList() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().getExpenseCategoryList(instituteId).enqueue(new AddExpenseVoucherCategoryCallback(this));
    }

    private void refreshInstituteCompanies() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        // The session's lookup id and user id identify the caller. loadInstituteCompanies and
        // refreshInstituteVendors send the same pair.
        String lookupId = AppUtils.UserSession.getLookupId();
        String userId = AppUtils.UserSession.getUserId();
        ApiHelper.getApiInterface().getExpenseInstituteCompanyList(lookupId, userId).enqueue(new AddExpenseVoucherCompanyCallback(this));
    }

    private void refreshInstituteVendors() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        String lookupId = AppUtils.UserSession.getLookupId();
        String userId = AppUtils.UserSession.getUserId();
        // Same request as refreshInstituteCompanies; only the callback that handles the reply
        // differs.
        ApiHelper.getApiInterface().getExpenseInstituteCompanyList(lookupId, userId).enqueue(new AddExpenseVoucherPaymentModeCallback(this));
    }

    private void storeExpenseVoucher() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        // The first argument of the store request is the session id, even though the local is
        // called lookupId.
        String lookupId = AppUtils.UserSession.getSessionId();

        // Sends the create-path ids along with the current field text. The cheque number and
        // chequeDate are sent even when the cheque section is hidden, so they may be empty.
        ApiHelper.getApiInterface().getStoreExpenseVouchersList(lookupId, collectionCenterLookupId, selectedVendorId, String.valueOf(edtExpenseTitle.getText()),
                String.valueOf(edtExpenseAmount.getText()), String.valueOf(edtExpenseDescription.getText()), expenseDate, categoryId, subCategoryId, instituteVendorId, instituteVendorIdEdit, accountId, String.valueOf(edtChequeNum.getText()), chequeDate).enqueue(new AddVoucherSaveCallback(this));
    }

    private void updateExpenseVoucher() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        String lookupId = AppUtils.UserSession.getSessionId();
        // Sends the edit-path ids, paymentModeId and voucherId, so the server can tell which
        // voucher to change.
        ApiHelper.getApiInterface().getUpdateEditExpenseVouchersList(lookupId, instituteIdEdit, vendorId, String.valueOf(edtExpenseTitle.getText()),
                String.valueOf(edtExpenseAmount.getText()), String.valueOf(edtExpenseDescription.getText()), expenseDate, categoryIdEdit, subCategoryIdEdit, accountIdEdit,
                paymentModeId, centerId, String.valueOf(edtChequeNum.getText()), chequeDate, voucherId).enqueue(new AddVoucherUpdateCallback(this));
    }

    private void loadInstituteCompanies() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        String lookupId = AppUtils.UserSession.getLookupId();
        String userId = AppUtils.UserSession.getUserId();
        ApiHelper.getApiInterface().getExpenseInstituteCompanyList(lookupId, userId).enqueue(new AddExpenseVoucherVendorCallback(this));
    }

    // Rotates the arrow and returns true when the section should expand
    public boolean toggleArrowRotation(View view) {
        // Any angle other than exactly 0, including one read halfway through the 200 ms animation,
        // counts as open, so a fast second tap closes the panel.
        if (view.getRotation() == 0) {

            // animate() runs on its own, so the method returns before the rotation ends. The
            // caller starts the panel animation at the same moment.
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * showDescription is passed straight to the callback. The request is keyed by companyId, so
     * companyId must be set first, as storePaymentModeIds does in edit mode.
     */
    void reloadCategoryList(final boolean showDescription) {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().getExpenseCategoryList(companyId).enqueue(new AddExpenseVoucherCategoryCallback2(this, showDescription));
    }

    /**
     * post puts the scroll on the view's message queue, so it runs after the current layout pass
     * and the target's final position is known.
     */
    public static void scrollToView(NestedScrollView scrollView, View targetView) {
        scrollView.post(new ScrollToBottomRunnable2(scrollView, targetView));
    }

}
