/*
 * Runs an expense-voucher form that starts either blank or filled in from a due entry passed in
 * the launching intent. onCreate wires every picker section to its RecyclerView and starts loading
 * companies, vendors, institutes and collection centers. When a due_amount extra is present, it
 * also fills the form from the intent, locks the fields that define the original expense and loads
 * categories for the due's company. Each section opens and closes through rotateToggleArrow and
 * AnimationUtils2, and selections live in id fields and placeholder label texts that the
 * validators read. onViewClicked picks one of two validators by whether expenseId is empty, and
 * both end in submitStoreExpense, which posts the form together with expenseId.
 */
package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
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

import butterknife.BindView;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.fensaro.model.GenericAPIResponse;
import retrofit2.Call;

/**
 * Keeps all form state in plain fields that the listener, binder and callback classes share; each
 * of those classes is built with this activity, and package-private members are what they can
 * reach directly.
 */
public class AddExpenseVoucherFromDueListActivity extends BaseActivity
{
    Button btnSubmitExpense;


    @BindView(R.id.txt_select_institute_vendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.btn_toggle_institute_vendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.rv_select_institute_vendor)
    RecyclerView rvSelectInstituteVendor;
    NestedScrollView nestedSvInstituteVendor;
    TextView txtInstituteVendor;

    @BindView(R.id.txt_select_institute_company)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.btn_toggle_institute_company)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.rv_select_institute_company)
    RecyclerView rvSelectInstituteCompany;
    NestedScrollView nestedSvInstituteCompany;
    TextView txtInstituteCompany;

    @BindView(R.id.txt_select_expense_category)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.btn_toggle_category)
    ImageView btnToggleCategory;
    @BindView(R.id.rv_select_expense_category)
    RecyclerView rvSelectExpenseCategory;
    NestedScrollView nestedSvExpenseCategory;
    TextView txtExpenseCategory;

    @BindView(R.id.txt_expense_sub_category)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.btn_toggle_sub_category)
    ImageView btnToggleSubCategory;
    @BindView(R.id.rv_select_expense_sub_category)
    RecyclerView rvSelectExpenseSubCategory;
    NestedScrollView nestedSvExpenseSubCategory;

    @BindView(R.id.txt_select_expense_institute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.btn_toggle_institute)
    ImageView btnToggleInstitute;
    @BindView(R.id.rv_select_expense_institute)
    RecyclerView rvSelectExpenseInstitute;
    NestedScrollView nestedSvExpenseInstitute;
    TextView txtInstitute;

    @BindView(R.id.txt_expense_title)
    TextView txtExpenseTitle;

    @BindView(R.id.txt_expense_description)
    TextView txtExpenseDescription;

    @BindView(R.id.txt_expense)
    TextView txtExpense;

    @BindView(R.id.txt_expense_optional)
    TextView txtExpenseOptional;

    @BindView(R.id.txt_expense_date)
    TextView txtExpenseDate;
    @BindView(R.id.ed_expense_date)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.ll_expense_date)
    LinearLayout llExpenseDate;

    @BindView(R.id.txt_cheque_date)
    TextView txtChequeDate;
    @BindView(R.id.ed_cheque_date)
    AppCompatEditText edtChequeDate;
    @BindView(R.id.txt_cheque_dd_ref)
    TextView txtChequeDDNum;
    @BindView(R.id.ed_cheque_dd_ref)
    AppCompatEditText edtChequeNum;
    @BindView(R.id.ll_cheque_details)
    LinearLayout llChequeDetails;

    @BindView(R.id.txt_expense_amount)
    TextView txtExpenseAmount;
    @BindView(R.id.edt_expense_amount)
    AppCompatEditText edtExpenseAmount;

    @BindView(R.id.edt_expense_title)
    AppCompatEditText edtExpenseTitle;


    @BindView(R.id.edt_expense_description)
    AppCompatEditText edtExpenseDescription;


    @BindView(R.id.txt_select_payment_mode)
    TextView txtSelectPaymentMode;
    @BindView(R.id.llExpandPaymentMode)
    LinearLayout llExpandPaymentMode;
    @BindView(R.id.btn_toggle_payment_mode)
    ImageView btnTogglePaymentMode;
    @BindView(R.id.rv_select_payment_mode)
    RecyclerView rvSelectPaymentMode;
    NestedScrollView nestedSvPaymentMode;
    TextView txtPaymentMode;

    @BindView(R.id.txt_account_details)
    TextView txtAccount;
    @BindView(R.id.txt_select_account_details)
    TextView txtSelectAccountDetails;
    @BindView(R.id.llExpandAccountDetails)
    LinearLayout llExpandAccountDetails;
    @BindView(R.id.btn_toggle_account_details)
    ImageView btnToggleAccountDetails;
    @BindView(R.id.rv_select_account_details)
    RecyclerView rvSelectAccountDetails;
    @BindView(R.id.nestedSvAccount)
    NestedScrollView nestedSvAccount;
    LinearLayout llSelectAccountDetails;

    @BindView(R.id.txt_collection_center)
    TextView txtCollectionCenter;
    @BindView(R.id.txt_select_collection_center)
    TextView txtSelectCollectionCenter;
    @BindView(R.id.llExpandCollectionCenter)
    LinearLayout llExpandCollectionCenter;
    @BindView(R.id.btn_toggle_collection_center)
    ImageView btnToggleCollectionCenter;
    @BindView(R.id.rv_select_collection_center)
    RecyclerView rvSelectCollectionCenter;
    @BindView(R.id.nestedSvCollectionCenter)
    NestedScrollView nestedSvCollectionCenter;

    @BindView(R.id.card_expense_title)
    CardView cardExpenseTitle;
    @BindView(R.id.card_expense_description)
    CardView cardExpenseDescription;
    @BindView(R.id.card_select_expense_category)
    CardView cardSelectExpenseCategory;

    @BindView(R.id.card_select_expense_sub_category)
    CardView cardSelectExpenseSubCategory;

    @BindView(R.id.card_select_expense_institute)
    CardView cardSelectExpenseInstitute;

    @BindView(R.id.card_expense_date)
    CardView cardExpenseDate;
    @BindView(R.id.card_expense_cheque_date)
    CardView cardExpenseChequeDate;
    @BindView(R.id.card_expense_cheque_dd_ref)
    CardView cardExpenseChequeNum;

    @BindView(R.id.card_expense_amount)
    CardView cardExpenseAmount;

    @BindView(R.id.card_select_collection_center)
    CardView cardSelectCollectionCenter;

    @BindView(R.id.card_select_payment_mode)
    CardView cardSelectPaymentMode;

    @BindView(R.id.card_select_account_details)
    CardView cardSelectAccountDetails;
    @BindView(R.id.card_select_institute_vendor)
    CardView cardSelectInstituteVendor;

    @BindView(R.id.card_select_institute_company)
    CardView cardSelectInstituteCompany;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * These strings, not the EditText contents, are what the validators test for emptiness and
     * what submitStoreExpense sends, so a date shown in a field but not copied here counts as
     * missing.
     */
    String expenseDate = "",chequeDate = "";
    /**
     * Locale.US keeps the digits and separators in dd-MM-yyyy ASCII whatever the device locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * selectedCompanyId is the key fetchExpenseCategories sends, and it starts empty; the edit
     * path uses companyId from the intent instead.
     */
    String selectedCompanyId = "";
    String selectedCategoryId = "";
    String selectedSubCategoryName = "";
    String selectedInstituteName = "";
    String  selectedAccountName = "";
    private String pendingNote = "";

    /**
     * validateAndSubmit reads chequeFlag and validateDueAndSubmit reads chequeFlagDue; any value
     * above 0 makes the cheque date and account required, and the starting 0 skips those checks.
     */
    int chequeFlag = 0;
    int chequeFlagDue = 0;
    private boolean isEditMode = false;
    private String pendingTitle = "";
    private String pendingDescription = "";
    private String pendingCollectionCenter = "";
    Calendar expenseCalendar;
    private DatePickerDialog expenseDatePicker;
    Calendar chequeCalendar;
    private DatePickerDialog chequeDatePicker;
    /**
     * Backing lists for the picker RecyclerViews; each setup*Recycler method hands one of them to
     * its adapter, so a list must exist before its adapter is built.
     */
    ArrayList<AddExpenseListModel> addExpenseList = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companyList = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModeList = new ArrayList<>();
    AccountListAdapter paymentModeAdapter;
    BankAccountAdapter accountAdapter;
    ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendorList = new ArrayList<>();
    BankAccountAdapter vendorAdapter;
    BankAccountAdapter companyAdapter;
    ArrayList<ExpenseCategoryListModel.CategoriesBean> categoryList = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategoryList = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> instituteList = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> accountList = new ArrayList<>();
    List<ExpenseCollectionCenterModel.DataBean> collectionCenterList = new ArrayList<>();

    BankAccountAdapter collectionCenterAdapter;
    BankAccountAdapter categoryAdapter;
    BankAccountAdapter subCategoryAdapter;
    BankAccountAdapter instituteAdapter;

    /**
     * expenseId comes from the "id" extra only in the due branch, and it stays empty for a blank
     * form, which is what onViewClicked tests.
     */
    String dueAmount="", expenseId = "", pendingDueId = "";
    /**
     * These ids are the values submitStoreExpense sends to the server, and each defaults to "" for
     * a blank form; the due branch fills all of them from extras except paymentTypeId.
     */
    String  vendorId="", companyId="", categoryId="", subCategoryId="", instituteId="",
            accountId="",paymentTypeId="",amount="",collectionCenterId="";

    /**
     * dueAmountValue is the upper bound checked in validateDueAndSubmit, and enteredAmount is
     * parsed from the amount field on each submit attempt.
     */
    double dueAmountValue, enteredAmount;
    String amountText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense_voucher);
        // Binding has to follow setContentView because ButterKnife finds the @BindView ids in the
        // inflated layout, and every setup method below uses those fields.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));

        // setupViews runs before the intent is read, so its fetches use the session ids, and its
        // click listeners are already attached when the due branch turns clickability off.
        setupViews();

        // Only the due_amount extra switches to prefilled mode; without it the form stays blank
        // and expenseId stays empty.
        if (getIntent().hasExtra("due_amount"))
        {
            dueAmount = getIntent().getStringExtra("due_amount");
            expenseId = getIntent().getStringExtra("id");
            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            // The amount field starts at the full due, and the same string, parsed, becomes the
            // ceiling the user may not exceed; for example, a due of 500 allows entries up to 500.
            edtExpenseAmount.setText(getIntent().getStringExtra("due_amount"));
            dueAmountValue = Double.parseDouble(getIntent().getStringExtra("due_amount"));
            amountText = edtExpenseAmount.getText().toString();
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
             // Copying the shown date into expenseDate lets the date check pass without the picker
             // being opened.
             expenseDate = edtExpenseDate.getText().toString();
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));

            // A paymentMode extra of "0" hides the cheque section; any other value shows it and
            // fills the cheque date and number from the extras.
            if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0)))
            {
                llChequeDetails.setVisibility(View.GONE);
            }
            else
            {
                llChequeDetails.setVisibility(View.VISIBLE);
                edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
                edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
            }

            accountId = getIntent().getStringExtra("account_id");
            collectionCenterId = getIntent().getStringExtra("center_id");
            vendorId = getIntent().getStringExtra("vendor_id");
            companyId = getIntent().getStringExtra("company_id");
            categoryId = getIntent().getStringExtra("category_id");
            subCategoryId = getIntent().getStringExtra("subcategory_id");
            amount = getIntent().getStringExtra("amount");
            instituteId = getIntent().getStringExtra("institute_id");

            // This runs after the listeners were set because setOnClickListener makes a view
            // clickable again. Company, category, sub-category and institute are locked, while
            // vendor, amount, date and payment stay editable.
            txtSelectInstituteCompany.setClickable(false);
            txtSelectExpenseCategory.setClickable(false);
            txtSelectExpenseSubCategory.setClickable(false);
            txtSelectExpenseInstitute.setClickable(false);
            btnToggleInstituteCompany.setClickable(false);
            btnToggleCategory.setClickable(false);
            btnToggleSubCategory.setClickable(false);
            btnToggleInstitute.setClickable(false);


            // Title and description are fixed to the values of the due being paid.
            edtExpenseTitle.setEnabled(false);
            edtExpenseDescription.setEnabled(false);

            // This hides the cheque section regardless of the paymentMode branch above, so the
            // cheque fields start hidden on this path.
            llChequeDetails.setVisibility(View.GONE);

            // Creating these adapters again replaces the ones setupViews attached, and they are
            // bound to the same vendorList and companyList.
            setupVendorRecycler();
            setupInstituteCompanyRecycler();
            // Uses companyId from the intent, not selectedCompanyId, so the categories load for
            // the voucher's own company. false keeps the due's own category, not the first one.
            fetchCategoriesForEdit(false);

            // Payment, account and collection center go back to their placeholder texts, which the
            // validators treat as unselected, so the user has to choose them again for this
            // payment.
            txtSelectPaymentMode.setText("Select Payment Method");
            txtSelectAccountDetails.setText("Select Account");
            txtSelectCollectionCenter.setText("Select Collection Center");

            // The submit button reads as an update on this path, although it calls the same submit
            // endpoint.
            btnSubmitExpense.setText(getResources().getString(R.string.update));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar Up arrow finishes the screen at once, without the confirm dialog that
        // onBackPressed shows.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupViews()
    {
        // Click wiring comes first, then adapters, then date fields, and the network fetches come
        // last, so every adapter exists before a fetch callback can fill its list.
        setupInstituteVendor();
        setupInstituteCompany();
        setupExpenseCategory();
        setupSubCategory();
        setupExpenseInstitute();
        setupPaymentMode();
        setupAccountDetails();
        setupCollectionCenter();

        setupVendorRecycler();
        setupInstituteCompanyRecycler();
        setupExpenseCategoryRecycler();
        setupSubCategoryRecycler();
        setupExpenseInstituteRecycler();
        setupPaymentModeRecycler();
        setupAccountRecycler();
        setupCollectionCenterRecycler();
        setupExpenseDate();
        setupChequeDate();

        // Category, sub-category, account and payment-mode data are not requested here; categories
        // come from fetchExpenseCategories or fetchCategoriesForEdit.
        fetchInstituteCompanies();
        fetchVendors();
        fetchExpenseInstitutes();
        fetchCollectionCenters();
    }

    private void setupInstituteVendor()
    {
        llExpandInstituteVendor.setVisibility(View.GONE);

        // Both the arrow and the label pass the arrow view, so the arrow's rotation alone records
        // whether the section is open.
        btnToggleInstituteVendor.setOnClickListener((view) ->
                toggleInstituteVendor(btnToggleInstituteVendor));

        txtSelectInstituteVendor.setOnClickListener((view) ->
                toggleInstituteVendor(btnToggleInstituteVendor));
    }

    private void setupInstituteCompany()
    {
        llExpandInstituteCompany.setVisibility(View.GONE);

        btnToggleInstituteCompany.setOnClickListener((view) ->
                toggleInstituteCompany(btnToggleInstituteCompany));

        txtSelectInstituteCompany.setOnClickListener((view) ->
                toggleInstituteCompany(btnToggleInstituteCompany));

    }

    private void setupExpenseCategory()
    {
        llExpandExpenseCategory.setVisibility(View.GONE);

        btnToggleCategory.setOnClickListener((view) ->
                toggleExpenseCategory(btnToggleCategory));

        txtSelectExpenseCategory.setOnClickListener((view) ->
                toggleExpenseCategory(btnToggleCategory));
    }


    private void setupSubCategory()
    {
        llExpandExpenseSubCategory.setVisibility(View.GONE);


        // The sub-category, institute, payment, account and collection-center toggles are
        // package-private so that these separate listener classes can call them.
        btnToggleSubCategory.setOnClickListener(new DueListSubCategoryToggleClickListener(this));

        txtSelectExpenseSubCategory.setOnClickListener(new DueListSubCategoryToggleClickHandler(this));
    }


    private void setupExpenseInstitute()
    {
        llExpandExpenseInstitute.setVisibility(View.GONE);

        btnToggleInstitute.setOnClickListener(new InstituteToggleListener(this));

        txtSelectExpenseInstitute.setOnClickListener(new DueListInstituteToggleClickListener(this));
    }

    private void setupPaymentMode()
    {
        llExpandPaymentMode.setVisibility(View.GONE);

        btnTogglePaymentMode.setOnClickListener(new PaymentModeToggleListener(this));

        txtSelectPaymentMode.setOnClickListener((view) ->
                togglePaymentMode(btnTogglePaymentMode));
    }

    private void setupExpenseDate()
    {
        // TYPE_NULL stops the soft keyboard from opening; the field is filled only through the
        // date picker.
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();

        // Both formats use the same pattern, so a parsed date is written back in the same
        // dd-MM-yyyy form.
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        String strDueDate = expenseDate;
        Date date = null;
        try {
            // When expenseDate is empty, parse throws ParseException; the catch prints the stack
            // trace and leaves the field text as it was.
            date = originalFormat.parse(strDueDate);
            String formattedDate = targetFormat.format(date);
            edtExpenseDate.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The field click, the field gaining focus and a tap on the card are three separate entry
        // points, each handled by its own listener object.
        edtExpenseDate.setOnClickListener(new AddExpenseVoucherFromDueClearDateClickListener(this));

        edtExpenseDate.setOnFocusChangeListener(new AddExpenseVoucherFromDueDateFocusListener(this));

        cardExpenseDate.setOnClickListener(new AddExpenseVoucherFromDueClearDateTapListener(this));
    }

    private void setupChequeDate()
    {
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        edtChequeDate.clearFocus();

        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        String strDueDate = chequeDate;
        Date date = null;
        try {
            // chequeDate is handled the same way as the expense date: an empty value throws
            // ParseException, which is caught and leaves edtChequeDate unchanged.
            date = originalFormat.parse(strDueDate);
            String formattedDate = targetFormat.format(date);
            edtChequeDate.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        edtChequeDate.setOnClickListener(new DueListClearDateClickListener(this));

        edtChequeDate.setOnFocusChangeListener(new AddExpenseVoucherFromDueChequeDateFocusListener(this));

        cardExpenseChequeDate.setOnClickListener(new DueListChequeClearClickListener(this));
    }

    private void setupAccountDetails()
    {
        llExpandAccountDetails.setVisibility(View.GONE);

        btnToggleAccountDetails.setOnClickListener(new AccountDetailsToggleListener(this));

        txtSelectAccountDetails.setOnClickListener((view) ->
                toggleAccountDetails(btnToggleAccountDetails));
    }

    private void setupCollectionCenter()
    {
        llExpandCollectionCenter.setVisibility(View.GONE);

        btnToggleCollectionCenter.setOnClickListener(new CollectionCenterClickListener(this));

        txtSelectCollectionCenter.setOnClickListener((view) ->
                toggleCollectionCenter(btnToggleCollectionCenter));
    }

    private void setupInstituteCompanyRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        // Companies, vendors, categories, sub-categories, institutes, accounts and collection
        // centers all use BankAccountAdapter, each with its own binder object that decides how a
        // row is shown and what tapping it does.
        companyAdapter = new BankAccountAdapter<>(context, companyList, new DueListCompanyBinder(this));
        rvSelectInstituteCompany.setAdapter(companyAdapter);
    }

    private void setupVendorRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        vendorAdapter = new BankAccountAdapter<>(context, vendorList,  new VendorBinder(this));
        rvSelectInstituteVendor.setAdapter(vendorAdapter);
    }

    private void setupExpenseCategoryRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        categoryAdapter = new BankAccountAdapter<>(context, categoryList, new DueCategoryBinder2(this));
        rvSelectExpenseCategory.setAdapter(categoryAdapter);

    }

    private void setupSubCategoryRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        subCategoryAdapter = new BankAccountAdapter<>(context, subCategoryList, new DueSubCategoryBinder(this));
        rvSelectExpenseSubCategory.setAdapter(subCategoryAdapter);
    }

    private void setupExpenseInstituteRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankAccountAdapter<>(context, instituteList, new DueListInstituteBinder(this));
        rvSelectExpenseInstitute.setAdapter(instituteAdapter);
    }

    private void setupPaymentModeRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectPaymentMode.setLayoutManager(layoutManager);
        // Payment modes are the only list shown through AccountListAdapter.
        paymentModeAdapter = new AccountListAdapter<>(context, paymentModeList, new DueListPaymentModeBinder(this));
        rvSelectPaymentMode.setAdapter(paymentModeAdapter);
    }

    private void setupAccountRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectAccountDetails.setLayoutManager(layoutManager);
        accountAdapter = new BankAccountAdapter<>(context, accountList, new DueListAccountBinder(this));
        rvSelectAccountDetails.setAdapter(accountAdapter);
    }

    private void setupCollectionCenterRecycler()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectCollectionCenter.setLayoutManager(layoutManager);
        collectionCenterAdapter = new BankAccountAdapter<>(context, collectionCenterList, new AddExpenseVoucherFromDueCollectionCenterBinder(this));
        rvSelectCollectionCenter.setAdapter(collectionCenterAdapter);
    }

    private void toggleInstituteVendor(View view)
    {
        // rotateToggleArrow both starts the arrow animation and reports the direction, so the
        // expand or collapse always matches the arrow's new angle.
        if (rotateToggleArrow(view))
        {
            // The finish listener runs once the expand animation ends, when the section has its
            // full height and can be scrolled into view.
            AnimationUtils2.expand(llExpandInstituteVendor, new DueListInstituteVendorExpandFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandInstituteVendor);
        }
    }

    private void toggleInstituteCompany(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandInstituteCompany, new DueListInstituteCompanyExpandFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandInstituteCompany);
        }
    }

    private void toggleExpenseCategory(View view)
    {
        if (rotateToggleArrow(view))
        {
            // The category section uses an inline lambda here, where the other sections pass a
            // listener object.
            AnimationUtils2.expand(llExpandExpenseCategory, () -> scrollToView(nestedSvExpenseCategory,llExpandExpenseCategory));
        }
        else
        {
            AnimationUtils2.collapse(llExpandExpenseCategory);
        }
    }

    /**
     * Package-private and final so that listener classes in this package can call it; the private
     * toggles above are reached only through lambdas.
     */
    final void toggleSubCategory(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandExpenseSubCategory, new ExpenseSubCategoryFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandExpenseSubCategory);
        }
    }

    final void toggleExpenseInstitute(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandExpenseInstitute, new ExpenseInstituteFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandExpenseInstitute);
        }
    }

    final void togglePaymentMode(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandPaymentMode, new CollapseOnFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandPaymentMode);
        }
    }

    final void toggleAccountDetails(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandAccountDetails, new AccountExpandOnFinishListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandAccountDetails);
        }
    }

    final void toggleCollectionCenter(View view)
    {
        if (rotateToggleArrow(view))
        {
            AnimationUtils2.expand(llExpandCollectionCenter, new CollectionCenterAnimationListener(this));
        }
        else
        {
            AnimationUtils2.collapse(llExpandCollectionCenter);
        }
    }

    public static void scrollToView(final NestedScrollView scrollView, final View view)
    {
        // post puts the scroll on the UI thread's queue, so it runs after the current event
        // finishes instead of during it.
        scrollView.post(new ScrollToBottomAltRunnable(scrollView, view));
    }

    public void onViewClicked() {

        // An empty expenseId means a blank voucher and a non-empty one means a due payment. Both
        // paths end in submitStoreExpense and differ only in their checks.
        if (expenseId.isEmpty())
        {
            validateAndSubmit();
        }
        else
        {
            validateDueAndSubmit();
        }
    }

    // Rotates the arrow; returns true when the section is being expanded
    public boolean rotateToggleArrow(View toggleButton)
    {
        float degrees = 180f;

        // Only an exact angle of 0 counts as closed. A tap while the arrow is mid-turn, say at 90
        // degrees, returns false and collapses the section.
        if (toggleButton.getRotation() == 0)
        {
            toggleButton.animate().setDuration(200).rotation(degrees);
            return true;
        }
        else
        {
            toggleButton.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    final void showChequeDatePicker()
    {
        // The picker opens on today's date; Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects. The chosen date goes to ChequeDateSetListener.
        Calendar calendar = Calendar.getInstance();

        chequeDatePicker = new DatePickerDialog(AddExpenseVoucherFromDueListActivity.this, new ChequeDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        chequeDatePicker.show();
    }

    final void showExpenseDatePicker()
    {
        Calendar calendar = Calendar.getInstance();

        // The expense picker also opens on today's date rather than on the date already shown in
        // the field.
        expenseDatePicker = new DatePickerDialog(AddExpenseVoucherFromDueListActivity.this, new ExpenseDateSetListener2(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        expenseDatePicker.show();
    }

    private void validateAndSubmit()
    {

        // Each check compares a label with its placeholder text, and only the first failure shows
        // a toast; a single submitStoreExpense call happens only after every check passes.
        if (txtSelectInstituteVendor.getText().equals("Select Vendor"))
        {
            Toast.makeText(context, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectInstituteCompany.getText().equals("Select Institute Company"))
        {
            Toast.makeText(context, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectExpenseCategory.getText().equals("Select Expense Category"))
        {
            Toast.makeText(context, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectExpenseSubCategory.getText().equals("Select Expense"))
        {
            Toast.makeText(context, "Please Select Expense", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectExpenseInstitute.getText().equals("Select Institute"))
        {
            Toast.makeText(context, "Please Select Institute", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseTitle.getText().toString().isEmpty())
        {
            Toast.makeText(context, "Please Fill Title", Toast.LENGTH_SHORT).show();
        }
        else if (expenseDate.isEmpty())
        {
            Toast.makeText(context, "Please select date", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseAmount.getText().toString().isEmpty())
        {
            Toast.makeText(context, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectCollectionCenter.getText().equals("Select Collection Center"))
        {
            Toast.makeText(context, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method"))
        {
            Toast.makeText(context, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        }
        else if (chequeFlag > 0)
        {

            if (chequeDate.isEmpty())
            {
                Toast.makeText(context, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            }
            else if (txtSelectAccountDetails.getText().equals("Select Account"))
            {
                Toast.makeText(context, "Please Select Account", Toast.LENGTH_SHORT).show();
            }

            else
            {
                submitStoreExpense();
            }
        }

        else
        {
            submitStoreExpense();
        }

    }

    private void validateDueAndSubmit()
    {
        // Empty text counts as 0.0, so it passes the ceiling check but is caught later by the
        // empty-amount check. Non-numeric text shows a toast and stops before any other check
        // runs.
        String enteredText = edtExpenseAmount.getEditableText().toString();
        try
        {
            enteredAmount = enteredText.isEmpty() ? 0.0 : Double.parseDouble(enteredText);
        }
        catch (NumberFormatException e)
        {
            Toast.makeText(context, "Please Fill Amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // This has the same checks as validateAndSubmit except the institute placeholder, which
        // the due branch fills and locks.
        if (txtSelectInstituteVendor.getText().equals("Select Vendor"))
        {
            Toast.makeText(context, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectInstituteCompany.getText().equals("Select Institute Company"))
        {
            Toast.makeText(context, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectExpenseCategory.getText().equals("Select Expense Category"))
        {
            Toast.makeText(context, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectExpenseSubCategory.getText().equals("Select Expense"))
        {
            Toast.makeText(context, "Please Select Expense", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseTitle.getText().toString().isEmpty())
        {
            Toast.makeText(context, "Please Fill Title", Toast.LENGTH_SHORT).show();
        }
        else if (expenseDate.isEmpty())
        {
            Toast.makeText(context, "Please select date", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseAmount.getText().toString().isEmpty())
        {
            Toast.makeText(context, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectCollectionCenter.getText().equals("Select Collection Center"))
        {
            Toast.makeText(context, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method"))
        {
            Toast.makeText(context, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        }
        else if (enteredAmount > dueAmountValue )
        {
            Toast.makeText(context, "Due amount should not be higher than expense amount", Toast.LENGTH_SHORT).show();
        }
        else if (chequeFlagDue > 0)
        {

            if (chequeDate.isEmpty())
            {
                Toast.makeText(context, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            }
            else if (txtSelectAccountDetails.getText().equals("Select Account"))
            {
                Toast.makeText(context, "Please Select Account", Toast.LENGTH_SHORT).show();
            }

            else
            {
                submitStoreExpense();
            }
        }

        else
        {
            submitStoreExpense();
        }

    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so leaving the screen depends on the positive-button
        // listener; Cancel goes to the dismiss listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));

        builder.setPositiveButton(getString(R.string.yes), new DueListCancelDialogClickListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new DueListDialogDismissListener(this));

        builder.create();
        builder.show();
    }


    private void fetchCollectionCenters()
    {
        // With no network the method returns without a progress indicator or a message; the same
        // pattern is used in every fetch and in the submit below.
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        Call<ExpenseCollectionCenterModel> call = ApiHelper.getApiInterface().getExpenseCollectionCenter(AppUtils.UserSession.getInstituteId());

        call.enqueue(new DueVoucherCollectionCentersCallback(this));
    }

    final void fetchExpenseCategories()
    {
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        // The list returned depends on selectedCompanyId; with the starting empty value, the
        // server receives an empty company id.
        Call<ExpenseCategoryListModel> call = ApiHelper.getApiInterface().getExpenseCategoryList(selectedCompanyId);

        call.enqueue(new DueVoucherCategoryRefreshCallback(this));
    }

    private void fetchVendors()
    {
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        // fetchVendors, fetchInstituteCompanies and fetchExpenseInstitutes make the same request
        // with the same institute and session ids and differ only in the callback that handles the
        // result.
        Call<ExpenseInstituteCompanyDataModel> call = ApiHelper.getApiInterface().getExpenseInstituteCompanyList(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getSessionId());

        call.enqueue(new DueVoucherPaymentModesCallback(this));
    }

    private void fetchInstituteCompanies()
    {
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        Call<ExpenseInstituteCompanyDataModel> call = ApiHelper.getApiInterface().getExpenseInstituteCompanyList(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getSessionId());

        call.enqueue(new DueVoucherCompaniesCallback(this));
    }

    private void submitStoreExpense()
    {
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        // showProgress comes before enqueue, so the indicator is up while the request is in flight
        // and the response is handled in DueVoucherSaveCallback.
        showProgress();

        // Argument order matters: user, institute, vendor, title, amount, description, expense
        // date, category, sub-category, account, payment type, collection center, cheque number,
        // cheque date and expenseId, which is empty for a blank voucher.
        Call<GenericAPIResponse> call = ApiHelper.getApiInterface().getStoreExpenseFromDueVouchersList(AppUtils.UserSession.getUserId(),
                AppUtils.UserSession.getInstituteId(), vendorId,
                String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()),
                String.valueOf(edtExpenseDescription.getText()), expenseDate, categoryId, subCategoryId, accountId,
                paymentTypeId, collectionCenterId, String.valueOf(edtChequeNum.getText()), chequeDate, expenseId);

        call.enqueue(new DueVoucherSaveCallback(this));
    }

    private void fetchExpenseInstitutes()
    {
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        Call<ExpenseInstituteCompanyDataModel> call = ApiHelper.getApiInterface().getExpenseInstituteCompanyList(AppUtils.UserSession.getInstituteId(),AppUtils.UserSession.getSessionId());

        call.enqueue(new DueVoucherVendorsCallback(this));
    }

    void fetchCategoriesForEdit(boolean isEdit)
    {
        // The log tag and the flag record which mode the category list was requested in.
        Log.d("AddExpenseVoucherFromDue", "callWebServiceEditCompanyCategoryList:=== " + isEdit);
        if (!CommonUtils.checkNetworkConnectivity(context))
        {
            return;
        }

        showProgress();

        // This uses companyId, which holds the company_id extra, and isEdit is passed on so
        // DueVoucherCategoryCallback can decide how to apply the categories it receives.
        Call<ExpenseCategoryListModel> call = ApiHelper.getApiInterface().getExpenseCategoryList(companyId);

        call.enqueue(new DueVoucherCategoryCallback(this, isEdit));
    }

}
