/*
 * Collects a due expense voucher. The user opens collapsible lists to pick a vendor, institute
 * company, expense category, sub-category and institute, types a title, amount and description,
 * and picks a date. onCreate binds the views, then initAll hides each list panel, wires its toggle
 * and adapter, and requests vendor and company data. Each panel's open or closed state is read
 * only from the rotation of its arrow icon. Submitting checks the fields in a fixed order and
 * sends the stored ids and texts in one Retrofit call.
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
import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;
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

public class AddDueExpenseVoucherActivity extends BaseActivity {
   BankAccountAdapter categoryAdapter;
   ImageView btnToggleInstitute;
   ImageView btnToggleInstituteCompany;
   ImageView btnToggleInstituteVendor;
   ImageView btnToggleCategory;
   ImageView btnToggleSubCategory;
   Button btnSubmitExpense;
   CardView cardSelectInstituteVendor;
   CardView cardSelectExpenseCategory;
   CardView cardSelectExpenseInstitute;
   CardView cardSelectInstituteCompany;
   CardView cardSelectExpenseSubCategory;
   CardView cardExpenseAmount;
   CardView cardExpenseDate;
   CardView cardExpenseDescription;
   CardView cardExpenseTitle;
   AppCompatEditText edtExpenseAmount;
   AppCompatEditText edtExpenseDate;
   AppCompatEditText edtExpenseDescription;
   AppCompatEditText edtExpenseTitle;
   LinearLayout llExpandInstituteVendor;
   LinearLayout llExpandExpenseCategory;
   LinearLayout llExpandExpenseSubCategory;
   LinearLayout llExpandExpenseInstitute;
   LinearLayout llExpandInstituteCompany;
   LinearLayout llExpenseDate;
   NestedScrollView nestedSvInstituteVendor;
   NestedScrollView nestedSvExpenseCategory;
   NestedScrollView nestedSvExpenseSubCategory;
   NestedScrollView nestedSvExpenseInstitute;
   NestedScrollView nestedSvInstituteCompany;
   RecyclerView rvSelectInstituteVendor;
   RecyclerView rvSelectInstituteCompany;
   RecyclerView rvSelectExpenseCategory;
   RecyclerView rvSelectExpenseSubCategory;
   RecyclerView rvSelectExpenseInstitute;
   ScrollView scrollView;
   TextView txtInstituteCompany;
   TextView txtInstitute;
   TextView txtInstituteVendor;
   TextView txtExpenseDate;
   BankAccountAdapter instituteCompanyAdapter;
   BankAccountAdapter vendorAdapter;
   BankAccountAdapter subCategoryAdapter;
   BankAccountAdapter instituteAdapter;
   private Calendar calendar;
   private DatePickerDialog datePickerDialog;
   /**
    * These ids are sent with the voucher, and categoryId also filters the category request. They
    * start empty and are sent as they stand, because validateAndSubmit checks the on-screen labels
    * and not these ids.
    */
   String categoryId = "";
   String subCategoryId = "";
   String instituteId = "";
   String companyId = "";
   String vendorId = "";
   /**
    * Backing lists for the five pickers. Each is empty when the activity is built, so every
    * adapter starts with no rows.
    */
   List<ExpenseInstituteCompanyDataModel.CompaniesBean> companyList = new ArrayList<>();
   List<ExpenseInstituteCompanyDataModel.VendorsBean> vendorList = new ArrayList<>();
   List<ExpenseCategoryListModel.CategoriesBean> categoryList = new ArrayList<>();
   List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategoryList = new ArrayList<>();
   List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> instituteList = new ArrayList<>();
   /**
    * Holds the picked day in dd-MM-yyyy form. It stays empty until the picker sets it, and while
    * it is empty validateAndSubmit refuses to submit.
    */
   private String selectedDate = "";
   private String defaultDate = "";
   /**
    * Locale.US keeps the formatted digits ASCII whatever the device locale, so the server receives
    * the same form on every device.
    */
   private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
   TextView txtExpenseTitle;
   TextView txtExpenseDescription;
   TextView txtExpenseAmount;
   TextView txtExpenseOptional;
   TextView txtExpense;
   TextView txtExpenseCategory;
   TextView txtSelectExpenseCategory;
   TextView txtSelectExpenseInstitute;
   TextView txtSelectExpenseSubCategory;
   TextView txtSelectInstituteVendor;
   TextView txtSelectInstituteCompany;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_due_expense_voucher);
      // initAll reads the view fields straight away, so it must run after setContentView and bind.
      ButterKnife.bind(this);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setTitle(this.getString(R.string.expense_due_voucher));
      this.initAll();
   }

   /**
    * The toggles run first, so every panel is GONE before any data arrives. The adapters are
    * attached before the two requests are enqueued.
    */
   private void initAll() {
      this.initVendorToggle();
      this.initInstituteCompanyToggle();
      this.initCategoryToggle();
      this.initSubCategoryToggle();
      this.initExpenseInstituteView();
      this.initVendorRecycler();
      this.initInstituteCompanyRecycler();
      this.initCategoryRecycler();
      this.initSubCategoryRecycler();
      this.initExpenseInstituteRecycler();
      this.initDateField();
      // fetchVendors and fetchInstituteCompanies call the same endpoint with the same school and
      // session ids. Only the callback class differs, so that reply is requested twice.
      this.fetchVendors();
      this.fetchInstituteCompanies();
   }

   /**
    * Requests the categories for the current categoryId. Without connectivity no progress is shown
    * and no request is made; the other fetch methods and submit behave the same way.
    */
   final void fetchExpenseCategories() {
      if (CommonUtils.checkNetworkConnectivity(this.context)) {
         this.showProgress();
         // enqueue returns at once, and the callback receives the result later on its own.
         ApiHelper.getApiInterface().getExpenseCategoryList(this.categoryId).enqueue(new ExpenseCategoryCallback(this));
      }

   }

   private void fetchInstituteCompanies() {
      if (CommonUtils.checkNetworkConnectivity(this.context)) {
         this.showProgress();
         ApiHelper.getApiInterface().getExpenseInstituteCompanyList(AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getSessionId()).enqueue(new DueVoucherCompanyCallback(this));
      }

   }

   /**
    * Sends the stored ids, the raw field texts and selectedDate. The amount goes exactly as typed,
    * because the only check on it is the non-empty test in validateAndSubmit.
    */
   private void submitDueVoucher() {
      if (CommonUtils.checkNetworkConnectivity(this.context)) {
         this.showProgress();
         ApiHelper.getApiInterface().getStoreDueVouchersList(AppUtils.UserSession.getUserId(), this.vendorId, this.companyId, String.valueOf(this.edtExpenseTitle.getText()), String.valueOf(this.edtExpenseAmount.getText()), String.valueOf(this.edtExpenseDescription.getText()), this.selectedDate, this.subCategoryId, this.instituteId).enqueue(new AddDueExpenseVoucherCallback(this));
      }

   }

   private void fetchVendors() {
      if (CommonUtils.checkNetworkConnectivity(this.context)) {
         this.showProgress();
         // Uses the same endpoint and arguments as fetchInstituteCompanies, with a different
         // callback.
         ApiHelper.getApiInterface().getExpenseInstituteCompanyList(AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getSessionId()).enqueue(new DueVoucherInstituteVendorCallback(this));
      }

   }

   /**
    * Each picker gets its own adapter over its own list, together with a binder object specific to
    * that row type.
    */
   private void initInstituteCompanyRecycler() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      this.rvSelectInstituteCompany.setLayoutManager(layoutManager);
      this.instituteCompanyAdapter = new BankAccountAdapter<>(this.context, this.companyList, new DueCompanyBinder(this));
      this.rvSelectInstituteCompany.setAdapter(this.instituteCompanyAdapter);
   }

   private void initExpenseInstituteRecycler() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      this.rvSelectExpenseInstitute.setLayoutManager(layoutManager);
      this.instituteAdapter = new BankAccountAdapter<>(this.context, this.instituteList, new DueVoucherInstituteBinder(this));
      this.rvSelectExpenseInstitute.setAdapter(this.instituteAdapter);
   }

   private void initCategoryRecycler() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      this.rvSelectExpenseCategory.setLayoutManager(layoutManager);
      this.categoryAdapter = new BankAccountAdapter<>(this.context, this.categoryList, new DueCategoryBinder(this));
      this.rvSelectExpenseCategory.setAdapter(this.categoryAdapter);
   }

   private void initSubCategoryRecycler() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      this.rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
      this.subCategoryAdapter = new BankAccountAdapter<>(this.context, this.subCategoryList, new SubCategoryBinder2(this));
      this.rvSelectExpenseSubCategory.setAdapter(this.subCategoryAdapter);
   }

   private void initVendorRecycler() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      this.rvSelectInstituteVendor.setLayoutManager(layoutManager);
      this.vendorAdapter = new BankAccountAdapter<>(this.context, this.vendorList, new DueVendorBinder(this));
      this.rvSelectInstituteVendor.setAdapter(this.vendorAdapter);
   }

   /**
    * The panel starts GONE. rotateToggleIcon reads an arrow at 0 degrees as closed, so this
    * depends on the arrow starting at 0. Tapping the label also rotates the arrow, because both
    * paths pass the arrow view.
    */
   private void initCategoryToggle() {
      this.llExpandExpenseCategory.setVisibility(View.GONE);
      this.btnToggleCategory.setOnClickListener(view -> this.toggleCategoryExpand(this.btnToggleCategory));
      this.txtSelectExpenseCategory.setOnClickListener(view -> this.toggleCategoryExpand(this.btnToggleCategory));
   }

   /**
    * Follows the same hide-then-wire pattern, but the arrow and the label get separate listener
    * classes.
    */
   private void initSubCategoryToggle() {
      this.llExpandExpenseSubCategory.setVisibility(View.GONE);
      this.btnToggleSubCategory.setOnClickListener(new AddDueExpenseVoucherToggleSubCategoryClickListener(this));
      this.txtSelectExpenseSubCategory.setOnClickListener(new AddDueExpenseVoucherToggleSubCategoryTapListener(this));
   }

   private void initVendorToggle() {
      this.llExpandInstituteVendor.setVisibility(View.GONE);
      this.btnToggleInstituteVendor.setOnClickListener(view -> this.toggleVendorExpand(this.btnToggleInstituteVendor));
      this.txtSelectInstituteVendor.setOnClickListener(view -> this.toggleVendorExpand(this.btnToggleInstituteVendor));
   }

   private void initExpenseInstituteView() {
      this.llExpandExpenseInstitute.setVisibility(View.GONE);
      this.btnToggleInstitute.setOnClickListener(new AddDueVoucherInstituteToggleClickListener(this));
      this.txtSelectExpenseInstitute.setOnClickListener(new AddDueVoucherInstituteToggleAltClickListener(this));
   }

   private void initInstituteCompanyToggle() {
      this.llExpandInstituteCompany.setVisibility(View.GONE);
      this.btnToggleInstituteCompany.setOnClickListener(view -> this.toggleInstituteCompanyExpand(this.btnToggleInstituteCompany));
      this.txtSelectInstituteCompany.setOnClickListener(view -> this.toggleInstituteCompanyExpand(this.btnToggleInstituteCompany));
   }

   private void initDateField() {
      // TYPE_NULL keeps the keyboard away. The date changes only through the picker, opened
      // from the field, its focus or the card.
      this.edtExpenseDate.setInputType(InputType.TYPE_NULL);
      this.edtExpenseDate.clearFocus();
      // The field shows selectedDate converted from yyyy-MM-dd to dd-MM-yyyy only when it parses
      // in the first form. On ParseException the field is left as it was. At this point
      // selectedDate still holds its initial value, because no pick has happened yet.
      SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
      java.text.DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
      String date = this.selectedDate;

      try {
         date = outputFormat.format(inputFormat.parse(date));
         this.edtExpenseDate.setText(date);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      this.edtExpenseDate.setOnClickListener(new DueVoucherClearDateListener(this));
      this.edtExpenseDate.setOnFocusChangeListener(new DueVoucherDateFocusListener(this));
      this.cardExpenseDate.setOnClickListener(new DueVoucherClearDateButtonListener(this));
   }

   /**
    * Public entry point for submit. It only runs the checks, and the request is sent only when all
    * of them pass.
    */
   public void onViewClicked() {
      this.validateAndSubmit();
   }

   /**
    * Checking stops at the first failure, so only one toast shows at a time. The picker checks
    * compare each label's text with an exact placeholder string. A label that starts with any
    * other text passes its check even when nothing was picked.
    */
   private void validateAndSubmit() {
      if (this.txtSelectInstituteVendor.getText().equals("Select Vendor")) {
         Toast.makeText(this.context, "please Select Vendor", Toast.LENGTH_SHORT).show();
      } else if (this.txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
         Toast.makeText(this.context, "please Select Institute Company", Toast.LENGTH_SHORT).show();
      } else if (this.txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
         Toast.makeText(this.context, "please Select Expense Category", Toast.LENGTH_SHORT).show();
      } else if (this.txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
         Toast.makeText(this.context, "please Select Expense", Toast.LENGTH_SHORT).show();
      } else if (this.txtSelectExpenseInstitute.getText().equals("Select Institute")) {
         Toast.makeText(this.context, "Please Select Institute", Toast.LENGTH_SHORT).show();
      } else if (this.edtExpenseTitle.getText().toString().isEmpty()) {
         Toast.makeText(this.context, "please Fill Title", Toast.LENGTH_SHORT).show();
      } else if (this.edtExpenseDescription.getText().toString().isEmpty()) {
         Toast.makeText(this.context, "please Fill Description", Toast.LENGTH_SHORT).show();
      } else if (this.selectedDate.isEmpty()) {
         Toast.makeText(this.context, "plz select date", Toast.LENGTH_SHORT).show();
      } else if (this.edtExpenseAmount.getText().toString().isEmpty()) {
         Toast.makeText(this.context, "please Fill Amount", Toast.LENGTH_SHORT).show();
      } else {
         this.submitDueVoucher();
      }
   }

   /**
    * Expands the panel with a finish listener when the arrow turns to open, and collapses it with
    * no listener otherwise.
    */
   private void toggleVendorExpand(View view) {
      if (this.rotateToggleIcon(view)) {
         AnimationUtils2.expand(this.llExpandInstituteVendor, new DueVoucherSlideListener(this));
      } else {
         AnimationUtils2.collapse(this.llExpandInstituteVendor);
      }

   }

   // Turns the arrow icon; returns true when it moves to the opened (180 degree) position.
   public boolean rotateToggleIcon(View view) {
      float rotation = view.getRotation();
      boolean opened = true;
      // Only exactly 0 counts as closed. A tap during the 200 ms turn, with the arrow at 90
      // degrees, counts as open: the arrow heads back to 0, false is returned and the caller
      // collapses the panel.
      if (rotation == 0.0F) {
         view.animate().setDuration(200L).rotation(180.0F);
      } else {
         view.animate().setDuration(200L).rotation(0.0F);
         opened = false;
      }

      return opened;
   }

   /**
    * The dialog opens on today's date. DatePicker months are zero-based like Calendar.MONTH, so
    * the picked month goes to set() unchanged.
    */
   final void showDatePicker() {
      Calendar now = Calendar.getInstance();
      this.datePickerDialog = new DatePickerDialog(this.context, (picker, year, month, dayOfMonth) -> {
         Calendar selected = Calendar.getInstance();
         selected.set(year, month, dayOfMonth);
         this.calendar = selected;
         // validateAndSubmit checks this dd-MM-yyyy string and submitDueVoucher sends it. The
         // field displays it only if the parse below does not throw.
         this.selectedDate = this.dateFormat.format(selected.getTime());
         DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
         DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
         String date = this.selectedDate;
         try {
            outputFormat.format(inputFormat.parse(date));
            this.edtExpenseDate.setText(this.selectedDate);
         } catch (ParseException e) {
            e.printStackTrace();
         }
      }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
      this.datePickerDialog.show();
   }

   /**
    * Expands or collapses the institute panel based on the arrow, the same way as the other
    * toggles.
    */
   final void toggleInstituteExpand(View view) {
      if (this.rotateToggleIcon(view)) {
         AnimationUtils2.expand(this.llExpandExpenseInstitute, new AddDueVoucherInstituteFinishListener(this));
      } else {
         AnimationUtils2.collapse(this.llExpandExpenseInstitute);
      }

   }

   final void toggleSubCategoryExpand(View view) {
      if (this.rotateToggleIcon(view)) {
         AnimationUtils2.expand(this.llExpandExpenseSubCategory, new AddDueExpenseVoucherSubCategorySheetFinishListener(this));
      } else {
         AnimationUtils2.collapse(this.llExpandExpenseSubCategory);
      }

   }

   private void toggleCategoryExpand(View view) {
      if (this.rotateToggleIcon(view)) {
         // After the expand animation, calls scrollToView with the category scroll view and its
         // panel. Collapsing passes no follow-up.
         AnimationUtils2.expand(this.llExpandExpenseCategory, () -> scrollToView(this.nestedSvExpenseCategory, this.llExpandExpenseCategory));
      } else {
         AnimationUtils2.collapse(this.llExpandExpenseCategory);
      }

   }

   private void toggleInstituteCompanyExpand(View view) {
      if (this.rotateToggleIcon(view)) {
         AnimationUtils2.expand(this.llExpandInstituteCompany, new AddDueExpenseVoucherInstituteSheetFinishListener(this));
      } else {
         AnimationUtils2.collapse(this.llExpandInstituteCompany);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The action-bar Up arrow finishes the activity at once, skipping the quit dialog that
      // onBackPressed shows.
      if (item.getItemId() != android.R.id.home) {
         return super.onOptionsItemSelected(item);
      } else {
         this.finish();
         return true;
      }
   }

   public static void scrollToView(NestedScrollView nestedScrollView, View target) {
      // post queues the runnable on the UI thread to run after the current callback returns,
      // rather than inside the animation's finish callback.
      nestedScrollView.post(new ScrollToViewRunnable(nestedScrollView, target));
   }

   @Override
   public void onBackPressed() {
      // Back asks for confirmation instead of closing right away. The two listener classes decide
      // what Yes and Cancel do.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(this.getString(R.string.quit_title));
      builder.setMessage(this.getString(R.string.quit_msg));
      builder.setPositiveButton(this.getString(R.string.yes), new AddDueExpenseVoucherCancelListener(this));
      builder.setNegativeButton(this.getString(R.string.cancel), new AddDueExpenseVoucherDismissListener(this));
      builder.create();
      builder.show();
   }
}
