/*
 * Shows expense vouchers and due vouchers on two tabs, with a hidden bottom sheet of filters for
 * vendor, company, payment mode, category, institute and a date range. onCreate binds the views
 * and then runs initViews, which builds the pager, wires each filter section to its RecyclerView
 * adapter and sends three network requests handled by separate callback objects. Each filter
 * section opens or closes through rotateArrow, and the arrow's rotation decides which way it goes.
 * buildVoucherFilter and buildDueFilter read the labels, selected indexes and date strings held in
 * this activity's fields and pack them into row beans. Any filter still showing its prompt text is
 * sent as an empty string.
 */
package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.expenseModule.adapter.AccountListAdapter;
import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.expenseModule.fragment.DueVoucherSearchListFragment;
import com.fensaro.expenseModule.fragment.ExpenseVoucherSearchListFragment;
import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.fensaro.model.ExpenseCategoryListModel;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Most fields are package-visible, and each helper listener, binder and callback is constructed
 * with this activity.
 */
public class ExpenseVoucherListActivity extends BaseActivity {

    /**
     * Static, so the value is shared by every instance of this activity and survives its
     * recreation while the process lives.
     */
    static int selectedPage = 0;
    /**
     * Both pickers are rebuilt on every show call, so these fields only hold the most recently
     * opened dialog.
     */
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;

    /**
     * Each adapter is created in its setup...List method over one of the lists declared below,
     * with a binder built from this activity.
     */
    BankAccountAdapter vendorAdapter;
    BankAccountAdapter companyAdapter;
    AccountListAdapter paymentMethodAdapter;
    BankAccountAdapter categoryAdapter;
    BankAccountAdapter instituteAdapter;

    /**
     * Null until setVoucherRowChosenListener or setDueRowChosenListener is called.
     */
    VoucherRowChosenListener voucherRowChosenListener;
    DueRowChosenListener dueRowChosenListener;

    ExpenseAllVoucherListModel selectedVoucher;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.coordinate_layout)
    CoordinatorLayout coordinateLayout;

    @BindView(R.id.linear_journal_entry_list)
    LinearLayout linearEntryList;

    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;

    @BindView(R.id.ll_bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;

    @BindView(R.id.txt_expense_list_filter)
    TextView txtBottomSheetToolbarTitle;

    @BindView(R.id.ib_bottom_sheet_close)
    ImageButton ibBottomSheetClose;

    @BindView(R.id.view_blur)
    View viewBlur;

    @BindView(R.id.exp_filter_from_date_card)
    CardView expenseFromDateCard;

    @BindView(R.id.exp_filter_to_date_card)
    CardView expenseToDateCard;

    @BindView(R.id.exp_filter_from_date)
    AppCompatEditText edtExpenseFromDate;

    @BindView(R.id.exp_filter_to_date)
    AppCompatEditText edtExpenseToDate;

    @BindView(R.id.sp_filter_journal_status)
    MaterialSpinner spFilterStatus;

    @BindView(R.id.btn_clear_filter_expense)
    Button btnClearFilerExpense;

    @BindView(R.id.btn_filter_expense_list)
    Button btnFilterExpenseList;

    @BindView(R.id.bt_filter_from_date_clear)
    ImageView btFilterFromDateClear;

    @BindView(R.id.bt_filter_to_date_clear)
    ImageView btFilterToDateClear;

    @BindView(R.id.ll_all_expense_list)
    LinearLayout llAllExpenseList;

    @BindView(R.id.tab_layout_expense_list)
    TabLayout tabLayoutExpenseList;

    @BindView(R.id.viewpager_expense_list)
    ViewPager viewPagerExpenseList;

    /**
     * Each filter section has the same five views: an arrow, a label, a collapsible LinearLayout,
     * a RecyclerView inside it, and a NestedScrollView around them.
     */
    @BindView(R.id.btn_toggle_company)
    ImageView btnToggleFilterCompany;

    @BindView(R.id.txt_select_filter_company)
    TextView txtSelectFilterCompany;

    @BindView(R.id.rv_select_company)
    RecyclerView rvSelectCompany;

    @BindView(R.id.ll_expand_company)
    LinearLayout llExpandCompany;

    @BindView(R.id.nested_sv_filter_company)
    NestedScrollView nestedSvFilterCompany;

    @BindView(R.id.btn_toggle_filter_payment_method)
    ImageView btnToggleFilterPaymentMethod;

    @BindView(R.id.txt_select_filter_payment_method)
    TextView txtSelectFilterPaymentMethod;

    @BindView(R.id.ll_expand_payment_method)
    LinearLayout llExpandPaymentMethod;

    @BindView(R.id.rv_select_payment_method)
    RecyclerView rvSelectPaymentMethod;

    @BindView(R.id.nested_sv_filter_payment_method)
    NestedScrollView nestedSvFilterPaymentMethod;

    @BindView(R.id.btn_toggle_category)
    ImageView btnToggleCategory;

    @BindView(R.id.txt_select_filter_category)
    TextView txtSelectFilterCategory;

    @BindView(R.id.ll_expand_category)
    LinearLayout llExpandCategory;

    @BindView(R.id.rv_select_category)
    RecyclerView rvSelectCategory;

    @BindView(R.id.nested_sv_filter_category)
    NestedScrollView nestedSvFilterCategory;

    @BindView(R.id.btn_toggle_institute)
    ImageView btnToggleInstitute;

    @BindView(R.id.txt_select_filter_institute)
    TextView txtSelectFilterInstitute;

    @BindView(R.id.ll_expand_institute)
    LinearLayout llExpandInstitute;

    @BindView(R.id.rv_select_institute)
    RecyclerView rvSelectInstitute;

    @BindView(R.id.nested_sv_filter_institute)
    NestedScrollView nestedSvFilterInstitute;

    /**
     * The vendor filter is bound to the view ids named for accounts.
     */
    @BindView(R.id.btn_toggle_filter_account)
    ImageView btnToggleFilterVendor;

    @BindView(R.id.txt_select_filter_account)
    TextView txtSelectFilterVendor;

    @BindView(R.id.ll_expand_account)
    LinearLayout llExpandVendor;

    @BindView(R.id.rv_select_account)
    RecyclerView rvSelectVendor;

    @BindView(R.id.nested_sv_filter_account)
    NestedScrollView nestedSvFilterVendor;

    @BindView(R.id.card_select_category)
    CardView cardSelectCategory;

    @BindView(R.id.card_select_company)
    CardView cardSelectCompany;

    @BindView(R.id.card_select_institute)
    CardView cardSelectInstitute;

    @BindView(R.id.card_select_payment_method)
    CardView cardSelectPaymentMethod;

    @BindView(R.id.card_select_account)
    CardView cardSelectVendor;

    @BindView(R.id.main_container)
    RelativeLayout mainContainer;

    ExpensePagerAdapter pagerAdapter;

    /**
     * Obtained from bottomSheet in initViews; the options menu, back handling, date pickers and
     * toggleBottomSheet all read its state, so they assume initViews has run.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private int filterMode = 0;
    /**
     * Both start null; showToDatePicker uses fromDateCalendar as the picker's minimum when it is
     * non-null.
     */
    Calendar fromDateCalendar, toDateCalendar;

    /**
     * These lists back the filter adapters and the filter builders, which index them with the
     * ...Index fields below.
     */
    ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companies = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendors = new ArrayList<>();
    ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModes = new ArrayList<>();
    ArrayList<ExpenseCategoryListModel.CategoriesBean> categories = new ArrayList<>();
    List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> institutes = new ArrayList<>();

    /**
     * Locale.US keeps the pattern's digits ASCII whatever the device locale, giving zero-padded
     * year-month-day text such as a four-digit year, then a two-digit month and day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Empty until a date is chosen; the builders send these strings only when the matching edit
     * text no longer shows its prompt.
     */
    String fromDate = "", toDate = "";

    private String statusFilter = "", searchText = "";
    /**
     * Each index starts at 0 and is read only by the filter builders, and only when the matching
     * label differs from its prompt. Left at 0, the first entry of the list is used.
     */
    int vendorIndex = 0;
    int companyIndex = 0;
    int paymentModeIndex = 0;
    int categoryIndex = 0;
    int instituteIndex = 0;
    /**
     * Passed unchanged to getExpenseCategoryList by loadCategories; an empty string by default.
     */
    String categoryFilter = "";

    private ArrayList<ExpenseAllVoucherListModel> voucherList = new ArrayList<>();
    private ArrayList<ExpenseAllVoucherListModel> dueVoucherList = new ArrayList<>();

    VoucherRowSelectListener voucherRowSelectListener;
    DueRowSelectListener dueRowSelectListener;

    /**
     * Static, so a listener passed to setVoucherModelListener stays referenced after the activity
     * ends, until it is replaced.
     */
    static VoucherListListener voucherModelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_voucher_list);
        // Binding must follow setContentView, which creates the views, and precede initViews,
        // which uses every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_expense_voucher_search_filter, menu);

        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.setVisible(true);

        SearchManager searchManager
                = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView is taken from the search item's action view. The second null check covers
        // both a missing menu item and a missing action view.
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new ExpenseVoucherListSearchListener(this));
        }
        if (searchView != null) {
            // getComponentName() makes SearchManager look up the searchable configuration declared
            // for this activity.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // super decides whether the menu is shown; this activity adds no condition of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // toggleBottomSheet may collapse an expanded sheet first, but both branches below then
            // set it expanded. The filter item therefore always leaves the sheet expanded, with a
            // fresh callback and automatic peek height.
            case R.id.action_filter:
                toggleBottomSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            // Routing Up through onBackPressed makes the toolbar arrow hide an open sheet before
            // it leaves the screen, the same as the back key.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the filter and Up actions as consumed, so they are not passed on.
        return true;
    }

    private void initViews() {
        // activity and context are set first because the list setups build LinearLayoutManagers
        // from context and the load methods check connectivity with it.
        activity = this;
        context = this;
        setupToolbar();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden, which is the one state in which onBackPressed lets the activity
        // close.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        setupDateFilters();

        setupViewPager(viewPagerExpenseList);
        // setupWithViewPager creates one tab per adapter page, so setupTabs must run after it;
        // getTabAt(0) and getTabAt(1) would otherwise return null.
        tabLayoutExpenseList.setupWithViewPager(viewPagerExpenseList);
        setupTabs();
        viewPagerExpenseList.addOnPageChangeListener(new FilterPageChangeListener(this));

        setupVendorFilter();
        setupCompanyFilter();
        setupPaymentMethodFilter();
        setupCategoryFilter();
        setupInstituteFilter();

        setupVendorList();
        setupCompanyList();
        setupPaymentMethodList();
        setupCategoryList();
        setupInstituteList();

        // The three calls send the same company-list request for the session user and institute,
        // each to a different callback, and each calls showProgressDialog first. Without network,
        // each returns at once and sends nothing.
        loadInstituteCompaniesForInstitute();
        loadInstituteCompanies();
        loadInstituteCompaniesForPayment();

        // The close button and the apply button each get their own instance of the same listener
        // class.
        ibBottomSheetClose.setOnClickListener(new ExpenseVoucherListSheetClickListener(this));
        btnClearFilerExpense.setOnClickListener(new ExpenseVoucherListClearFiltersClickListener(this));
        btnFilterExpenseList.setOnClickListener(new ExpenseVoucherListSheetClickListener(this));
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ExpensePagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the positions: 0 is the expense list and 1 is the due list,
        // matching the tab texts set in setupTabs.
        pagerAdapter.addFragment(new ExpenseVoucherSearchListFragment(),
                getString(R.string.expense_list));
        pagerAdapter.addFragment(new DueVoucherSearchListFragment(),
                getString(R.string.due_list));
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        // These texts repeat the page titles the adapter already supplies to setupWithViewPager.
        tabLayoutExpenseList.getTabAt(0).setText(R.string.expense_list);
        tabLayoutExpenseList.getTabAt(1).setText(R.string.due_list);
        AppUtils.setupTabLayout(tabLayoutExpenseList);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so one
     * position always indexes a matching pair. The class is non-static, so each instance holds a
     * reference to the activity.
     */
    public class ExpensePagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ExpensePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added at this position; FragmentPagerAdapter asks for it only
            // when the FragmentManager holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    private void setupToolbar() {
        // The action bar can be absent depending on the theme, so setup is skipped rather than
        // failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.expenseDashboard));
        }
    }

    private void setupDateFilters() {
        // TYPE_NULL keeps the soft keyboard from opening, so the fields act only as triggers for
        // the listeners set below.
        edtExpenseFromDate.setInputType(InputType.TYPE_NULL);
        edtExpenseFromDate.clearFocus();
        edtExpenseToDate.setInputType(InputType.TYPE_NULL);
        edtExpenseToDate.clearFocus();

        // Both focus and click are handled because the first tap on an unfocused field gives it
        // focus without a click, while later taps on the focused field arrive as clicks.
        edtExpenseFromDate.setOnFocusChangeListener(new ExpenseVoucherListToDateFocusListener(this));
        edtExpenseFromDate.setOnClickListener(new ExpenseVoucherListClearToDateClickListener(this));
        edtExpenseToDate.setOnFocusChangeListener(new ExpenseVoucherListFocusListener(this));
        edtExpenseToDate.setOnClickListener(new ExpenseVoucherListSearchClickListener(this));
        btFilterFromDateClear.setOnClickListener(new ExpenseVoucherListClearFromDateClickListener(this));
        btFilterToDateClear.setOnClickListener(new ExpenseDateClearListener(this));
    }

    private void setupVendorFilter() {
        // Each section starts collapsed with its arrow at rotation 0. The arrow and the label both
        // toggle it, and both pass the arrow, so rotateArrow reads one shared rotation.
        llExpandVendor.setVisibility(View.GONE);
        btnToggleFilterVendor.setOnClickListener(view -> toggleVendorList(btnToggleFilterVendor));
        txtSelectFilterVendor.setOnClickListener(view -> toggleVendorList(btnToggleFilterVendor));
    }

    private void setupCompanyFilter() {
        llExpandCompany.setVisibility(View.GONE);
        btnToggleFilterCompany.setOnClickListener(view -> toggleCompanyList(btnToggleFilterCompany));
        txtSelectFilterCompany.setOnClickListener(view -> toggleCompanyList(btnToggleFilterCompany));
    }

    private void setupPaymentMethodFilter() {
        llExpandPaymentMethod.setVisibility(View.GONE);
        // The payment method and institute arrows use listener classes instead of lambdas, which
        // is why togglePaymentMethodList and toggleInstituteList are package-visible rather than
        // private.
        btnToggleFilterPaymentMethod.setOnClickListener(new PaymentMethodClickListener(this));
        txtSelectFilterPaymentMethod.setOnClickListener(view -> togglePaymentMethodList(btnToggleFilterPaymentMethod));
    }

    private void setupCategoryFilter() {
        llExpandCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleCategoryList(btnToggleCategory));
        txtSelectFilterCategory.setOnClickListener(view -> toggleCategoryList(btnToggleCategory));
    }

    private void setupInstituteFilter() {
        llExpandInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new ExpenseVoucherInstituteClickListener(this));
        txtSelectFilterInstitute.setOnClickListener(new ExpenseVoucherInstituteToggleClickListener(this));
    }

    private void setupVendorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectVendor.setLayoutManager(layoutManager);
        // BankAccountAdapter is shared by vendors, companies, categories and institutes; the
        // binder passed in is the only per-list difference.
        vendorAdapter = new BankAccountAdapter<>(context, vendors, new VendorBinder2(this));
        rvSelectVendor.setAdapter(vendorAdapter);
    }

    private void setupCompanyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectCompany.setLayoutManager(layoutManager);
        companyAdapter = new BankAccountAdapter<>(context, companies, new CompanyBinder(this));
        rvSelectCompany.setAdapter(companyAdapter);
    }

    private void setupPaymentMethodList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectPaymentMethod.setLayoutManager(layoutManager);
        // Payment modes use AccountListAdapter instead of BankAccountAdapter.
        paymentMethodAdapter = new AccountListAdapter<>(context, paymentModes, new VoucherListPaymentModeBinder(this));
        rvSelectPaymentMethod.setAdapter(paymentMethodAdapter);
    }

    private void setupCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectCategory.setLayoutManager(layoutManager);
        categoryAdapter = new BankAccountAdapter<>(context, categories, new FilterCategoryBinder(this));
        rvSelectCategory.setAdapter(categoryAdapter);
    }

    private void setupInstituteList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankAccountAdapter<>(context, institutes, new FilterInstituteBinder(this));
        rvSelectInstitute.setAdapter(instituteAdapter);
    }

    final void togglePaymentMethodList(View icon) {
        // rotateArrow starts the arrow animation and reports the direction; a finish listener
        // built from this activity is attached only when the section is opening.
        boolean expanded = rotateArrow(icon);
        if (expanded) {
            AnimationUtils2.toggleSlide(llExpandPaymentMethod, new PaymentFilterFinishListener(this));
        } else {
            AnimationUtils2.toggleSlide(llExpandPaymentMethod);
        }
    }

    final void toggleInstituteList(View icon) {
        boolean expanded = rotateArrow(icon);
        if (expanded) {
            AnimationUtils2.toggleSlide(llExpandInstitute, new InstituteFilterFinishListener(this));
        } else {
            AnimationUtils2.toggleSlide(llExpandInstitute);
        }
    }

    private void toggleVendorList(View icon) {
        boolean expanded = rotateArrow(icon);
        if (expanded) {
            AnimationUtils2.toggleSlide(llExpandVendor, new VendorFilterAnimationListener(this));
        } else {
            AnimationUtils2.toggleSlide(llExpandVendor);
        }
    }


    private void toggleCompanyList(View icon) {
        boolean expanded = rotateArrow(icon);
        if (expanded) {
            AnimationUtils2.toggleSlide(llExpandCompany, new CompanyFilterAnimationListener(this));
        } else {
            AnimationUtils2.toggleSlide(llExpandCompany);
        }
    }

    private void toggleCategoryList(View icon) {
        boolean expanded = rotateArrow(icon);
        if (expanded) {
            // After the slide finishes, the category scroll view is moved so that the opened list
            // comes into view.
            AnimationUtils2.toggleSlide(llExpandCategory, () -> {
                scrollToView(nestedSvFilterCategory, llExpandCategory);
            });
        } else {
            AnimationUtils2.toggleSlide(llExpandCategory);
        }
    }

    public static void scrollToView(NestedScrollView scrollView, View mView) {
        // post queues the runnable on the view's message queue, so it runs after the pending
        // layout pass and sees measured positions.
        scrollView.post(new ScrollToBottomRunnable(scrollView, mView));
    }

    private void toggleBottomSheet() {

        // An expanded sheet collapses; any other state hides the action bar and expands the sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }

        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        // setBottomSheetCallback replaces any earlier callback, so repeated toggles leave one
        // callback, a new instance each time.
        bottomSheetBehavior.setBottomSheetCallback(new ExpenseVoucherListBottomSheetCallback(this));
    }

    // Rotates the arrow icon and returns true when the section is being expanded
    public boolean rotateArrow(View icon) {
        // The direction comes from the icon's current rotation, and only exactly 0 counts as
        // closed. Because animate() changes rotation over 200 ms, a tap during an animation reads
        // a value between 0 and 180 and is treated as a close.
        boolean isExpanded = true;
        if (icon.getRotation() == 0) {
            icon.animate().setDuration(200).rotation(180);
        } else {
            icon.animate().setDuration(200).rotation(0);
            isExpanded = false;
        }
        return isExpanded;
    }

    final void showFromDatePicker() {
        // The picker opens only while the sheet is expanded, starting on the current day.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar calendar = Calendar.getInstance();
            fromDatePicker = new DatePickerDialog(this, new ExpenseDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            if (toDateCalendar != null) {
                // clear() unsets every field of toDateCalendar but keeps the object, so the
                // reference stays non-null.
                toDateCalendar.clear();
            }
            fromDatePicker.show();
        }
    }

    final void showToDatePicker() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar calendar = Calendar.getInstance();
            if (fromDateCalendar != null) {
                toDatePicker = new DatePickerDialog(this, new ExpenseToDateSetListener(this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // setMinDate disables every day before the chosen from-date. This minimum is the
                // only difference between the two branches.
                toDatePicker.getDatePicker().setMinDate(fromDateCalendar.getTimeInMillis());

            } else {
                toDatePicker = new DatePickerDialog(this, new ExpenseToDateSetListener(this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

            }
            toDatePicker.show();
        }
    }

    final void loadCategories() {
        // Offline, the method returns before showProgressDialog, so no dialog is left open.
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgressDialog();
        ApiHelper.getApiInterface().getExpenseCategoryList(categoryFilter)
                .enqueue(new ExpenseVoucherListCategoryCallback(this));
    }

    private void loadInstituteCompanies() {

        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgressDialog();

        ApiHelper.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.UserSession.getUserId(),
                        AppUtils.UserSession.getInstituteId())
                .enqueue(new ExpenseVoucherListCompanyCallback(this));

    }

    private void loadInstituteCompaniesForPayment() {

        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgressDialog();

        ApiHelper.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.UserSession.getUserId(),
                        AppUtils.UserSession.getInstituteId())
                .enqueue(new ExpenseVoucherListPaymentModeCallback(this));

    }

    private void loadInstituteCompaniesForInstitute() {

        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgressDialog();

        ApiHelper.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.UserSession.getUserId(),
                        AppUtils.UserSession.getInstituteId())
                .enqueue(new ExpenseVoucherListVendorCallback(this));

    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible sheet, expanded or collapsed, and resets the coordinator
        // background to transparent. It leaves the screen only once the sheet is already hidden.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    public ExpenseAllDueVoucherListModel.RowsBean buildDueFilter() {

        // Each filter compares its visible text with its prompt string, ignoring case. If they
        // differ, the id at the stored index is used; otherwise an empty string is used. For
        // example, a vendor label showing a chosen name with vendorIndex 2 gives
        // vendors.get(2).getId().
        ExpenseAllDueVoucherListModel.RowsBean dueListFilter = new ExpenseAllDueVoucherListModel.RowsBean();

        if (!txtSelectFilterVendor.getText().toString().equalsIgnoreCase(getString(R
                .string.select_expense_inst_vendor))) {
            // The stored index must lie inside its list whenever the label differs from the
            // prompt; otherwise get throws IndexOutOfBoundsException.
            dueListFilter.setVendor_id(vendors.get(vendorIndex).getId());
        } else {
            dueListFilter.setVendor_id("");
        }

        if (!txtSelectFilterCompany.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_inst_company))) {
            dueListFilter.setCompany_id(companies.get(companyIndex).getId());
        } else {
            dueListFilter.setCompany_id("");
        }


        if (!txtSelectFilterPaymentMethod.getText().toString().equalsIgnoreCase(getString(R.string
                .select_payment_method))) {
            // Payment mode, category and institute ids go through String.valueOf, while vendor and
            // company ids are passed to the setters as returned.
            dueListFilter.setPayment_mode(String.valueOf(paymentModes.get(paymentModeIndex).getId()));
        } else {
            dueListFilter.setPayment_mode("");
        }

        if (!txtSelectFilterCategory.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_category))) {
            dueListFilter.setCategory_id(String.valueOf(categories.get(categoryIndex).getId()));
        } else {
            dueListFilter.setCategory_id("");
        }

        if (!txtSelectFilterInstitute.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_institute))) {
            dueListFilter.setInstitute(String.valueOf(institutes.get(instituteIndex).getId()));
        } else {
            dueListFilter.setInstitute("");
        }

        if (!edtExpenseFromDate.getText().toString().equalsIgnoreCase(getString(R.string
                .from_date))) {
            // Only the edit text is compared with the prompt; the value sent is the fromDate
            // field, not the text shown.
            dueListFilter.setFrom_date(fromDate);
        } else {
            dueListFilter.setFrom_date("");
        }

        if (!edtExpenseToDate.getText().toString().equalsIgnoreCase(getString(R.string.to_date))) {
            dueListFilter.setTo_date(toDate);
        } else {
            dueListFilter.setTo_date("");
        }

        return dueListFilter;
    }

    public ExpenseAllVoucherListModel.RowsBean buildVoucherFilter() {

        // Repeats the checks of buildDueFilter for the voucher bean type, so a change to one
        // filter rule must be made in both builders.
        ExpenseAllVoucherListModel.RowsBean expenseListFilter = new ExpenseAllVoucherListModel.RowsBean();

        if (!txtSelectFilterVendor.getText().toString().equalsIgnoreCase(getString(R
                .string.select_expense_inst_vendor))) {
            expenseListFilter.setVendor_id(vendors.get(vendorIndex).getId());
        } else {
            expenseListFilter.setVendor_id("");
        }

        if (!txtSelectFilterCompany.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_inst_company))) {
            expenseListFilter.setCompany_id(companies.get(companyIndex).getId());
        } else {
            expenseListFilter.setCompany_id("");
        }


        if (!txtSelectFilterPaymentMethod.getText().toString().equalsIgnoreCase(getString(R.string
                .select_payment_method))) {
            expenseListFilter.setPayment_mode(String.valueOf(paymentModes.get(paymentModeIndex).getId()));
        } else {
            expenseListFilter.setPayment_mode("");
        }

        if (!txtSelectFilterCategory.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_category))) {
            expenseListFilter.setCategory_id(String.valueOf(categories.get(categoryIndex).getId()));
        } else {
            expenseListFilter.setCategory_id("");
        }

        if (!txtSelectFilterInstitute.getText().toString().equalsIgnoreCase(getString(R.string
                .select_expense_institute))) {
            expenseListFilter.setInstitute(String.valueOf(institutes.get(instituteIndex).getId()));
        } else {
            expenseListFilter.setInstitute("");
        }

        if (!edtExpenseFromDate.getText().toString().equalsIgnoreCase(getString(R.string
                .from_date))) {
            expenseListFilter.setFrom_date(fromDate);
        } else {
            expenseListFilter.setFrom_date("");
        }

        if (!edtExpenseToDate.getText().toString().equalsIgnoreCase(getString(R.string.to_date))) {
            expenseListFilter.setTo_date(toDate);
        } else {
            expenseListFilter.setTo_date("");
        }

        return expenseListFilter;
    }

    /**
     * Two listener pairs exist, chosen and selected, with the same parameter types. Each setter
     * stores exactly one listener, replacing the previous one.
     */
    public interface VoucherRowChosenListener {
        void onVoucherRowChosen(ExpenseAllVoucherListModel.RowsBean rowsBean);
    }

    public interface DueRowChosenListener {
        void onDueRowChosen(ExpenseAllDueVoucherListModel.RowsBean rowsBean);
    }

    public void setVoucherRowChosenListener(VoucherRowChosenListener
                                                    voucherRowChosenListener) {
        this.voucherRowChosenListener = voucherRowChosenListener;
    }

    public void setDueRowChosenListener(DueRowChosenListener
                                                dueRowChosenListener) {
        this.dueRowChosenListener = dueRowChosenListener;
    }


    public interface VoucherRowSelectListener {
        void onVoucherRowSelected(ExpenseAllVoucherListModel.RowsBean voucherRow);
    }



    /**
     * Unlike the row listeners, this one is held in a static field through
     * setVoucherModelListener.
     */
    public interface VoucherListListener {
        void onVoucherListLoaded(ExpenseAllVoucherListModel expenseAllVoucherListModel);
    }

    public interface DueRowSelectListener {
        void onDueRowSelected(ExpenseAllDueVoucherListModel.RowsBean dueRow);
    }

    public void setVoucherRowSelectListener(VoucherRowSelectListener voucherRowSelectListener) {
        this.voucherRowSelectListener = voucherRowSelectListener;
    }

    public void setDueRowSelectListener(DueRowSelectListener dueRowSelectListener) {
        this.dueRowSelectListener = dueRowSelectListener;
    }

    public static void setVoucherModelListener(VoucherListListener voucherModelListener) {
        ExpenseVoucherListActivity.voucherModelListener = voucherModelListener;
    }
}
