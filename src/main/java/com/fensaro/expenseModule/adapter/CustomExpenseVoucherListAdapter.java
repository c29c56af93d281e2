/*
 * Lists expense vouchers in RecyclerView cards, opens a details screen when a card is tapped, and
 * offers edit and delete through a popup whose entries depend on permission flags.
 * onBindViewHolder fills a card from a RowsBean, wires the menu icon to showExtraMenu, and wires
 * the card to an Intent for VoucherDetailsActivity. showExtraMenu reads the FlagsBean given at
 * construction and passes taps on its entries to ExpenseEditClickListener and
 * ExpenseDeleteDialogListener together with the item and position. The popupWindow field is shared
 * by all rows, so only one menu is open at a time.
 */
package com.fensaro.expenseModule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.expenseModule.activity.VoucherDetailsActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class CustomExpenseVoucherListAdapter extends RecyclerView.Adapter<CustomExpenseVoucherListAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, kept by reference, so the
     * caller's changes show only after RecyclerView is notified.
     */
    List<ExpenseAllVoucherListModel.RowsBean> items = new ArrayList<>();
    /**
     * Created on the first menu tap; afterwards it holds the most recent popup for every row.
     */
    PopupWindow popupWindow;
    ExpenseVoucherActionListener listener ;
    /**
     * Permission flags for the whole list. can_edit_expense and can_delete_expense each show their
     * menu entry only when equal to exactly 1.
     */
    private ExpenseAllVoucherListModel.FlagsBean flags;

    public CustomExpenseVoucherListAdapter(Context context, List<ExpenseAllVoucherListModel.RowsBean> items, ExpenseAllVoucherListModel.FlagsBean listFlags, ExpenseVoucherActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.flags = listFlags;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expense_voucher_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpenseAllVoucherListModel.RowsBean item = items.get(position);

        holder.txtTitle.setText(item.getTitle());
        holder.txtCompany.setText(item.getCompany());
        holder.txtCategory.setText(item.getCategory());
        holder.txtSubCategory.setText(item.getSubcategory());
        holder.txtPaymentType.setText(item.getPayment_type());
        // The amount is shown after the rupee sign by plain string concatenation.
        holder.txtAmount.setText("₹"+item.getAmount());
        holder.txtReceiptNo.setText(item.getReceipt_no());
        holder.txtPaymentDate.setText(item.getDate());


        // An empty vendor string is shown as N/A instead of a blank label.
        if(item.getVendor().isEmpty()){
            holder.txtVendorName.setText("N/A");
        } else{
            holder.txtVendorName.setText(item.getVendor());
        }


        // The lambda captures the bind-time position and looks the item up when clicked, so the
        // list must still hold this row at that index.
        holder.imgExtraMenu.setOnClickListener(v -> {
            showExtraMenu(items.get(position), holder.imgExtraMenu,position);
        });

        // Every value the details screen shows travels as an Intent extra keyed by a string.
        // VoucherDetailsActivity must read each key with the same name and a matching type. item
        // is captured at bind time, so the extras match what this card displays.
        holder.cardViewExpenseVoucherList.setOnClickListener(view -> {
            Intent i = new Intent(context, VoucherDetailsActivity.class);
            i.putExtra("title",item.getTitle());
            i.putExtra("company",item.getCompany());
            i.putExtra("vendor",item.getVendor());
            i.putExtra("category",item.getCategory());
            i.putExtra("subcategory",item.getSubcategory());
            i.putExtra("amount",item.getAmount());
            i.putExtra("date",item.getDate());
            i.putExtra("description",item.getDescription());
            i.putExtra("payment_type",item.getPayment_type());
            i.putExtra("cheque_no",item.getCheque_no());
            i.putExtra("cheque_date",item.getCheque_date());
            i.putExtra("cheque_amount",item.getCheque_amount());
            i.putExtra("bank_name",item.getBank_name());
            i.putExtra("branch_name",item.getBranch_name());
            i.putExtra("transaction_no",item.getTransaction_no());
            i.putExtra("transaction_by_id",item.getTransaction_by_id());
            i.putExtra("receipt_payment_received",item.getReceipt_payment_received());
            i.putExtra("receipt_cheque_no",item.getReceipt_cheque_no());
            i.putExtra("receipt_date",item.getReceipt_date());
            i.putExtra("receipt_bank_name",item.getReceipt_bank_name());
            i.putExtra("receipt_branch_name",item.getReceipt_branch_name());
            i.putExtra("receipt_transaction_no",item.getReceipt_transaction_no());
            i.putExtra("receipt_transaction_by",item.getReceipt_transaction_by());
            // The key here is institute_name, while DueVoucherClickListener sends the same
            // getter's value under institute. Receivers must use the key of their own sender.
            i.putExtra("institute_name",item.getInstitute());
            i.putExtra("receipt_no",item.getReceipt_no());

            // Launched through the context given to the constructor, so that context is what
            // starts the details screen.
            context.startActivity(i);
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardViewExpenseVoucherList)
        CardView cardViewExpenseVoucherList;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtCompany)
        TextView txtCompany;

        @BindView(R.id.txtCategory)
        TextView txtCategory;


        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;

        @BindView(R.id.txtSubCategory)
        TextView txtSubCategory;


        @BindView(R.id.llExpenseSubCategory)
        LinearLayout llExpenseSubCategory;

        @BindView(R.id.imgExtraMenu)
        ImageView imgExtraMenu;


        @BindView(R.id.txtVendorName)
        TextView txtVendorName;

        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;




        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;

        @BindView(R.id.txtAmount)
        TextView txtAmount;

        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;


        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;

        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;

        @BindView(R.id.llView)
        LinearLayout llView;


        @BindView(R.id.txtReceiptNo)
        TextView txtReceiptNo;

        @BindView(R.id.llReceiptDetails)
        LinearLayout llReceiptDetails;


        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggles the shared popup. If a popup from any row is showing, this tap only dismisses it.
     * Otherwise a new popup is built from a freshly inflated menu and shown below imageView. The
     * entries are configured on the newly inflated view either way.
     */
    @SuppressLint("SetTextI18n")
    public void showExtraMenu(ExpenseAllVoucherListModel.RowsBean data, ImageView imageView, int position) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values passed
        // to PopupWindow.
        View view = inflater.inflate(R.layout.element_edit_dlt_expense,null,false);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(
                    view,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(),""));
            // Being focusable and outside-touchable, with a background set, lets a back press or
            // an outside touch close the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(imageView);
        }


        TextView editExtra = view.findViewById(R.id.txtExpenseEditList);
        TextView deleteExtra = view.findViewById(R.id.txtExpenseDeleteList);
        TextView addPayment = view.findViewById(R.id.txtAddExpensePayment);
        LinearLayout layoutExtras = view.findViewById(R.id.layoutExtras);

        // Add payment does not apply to this list, so it is always hidden here.
        addPayment.setVisibility(View.GONE);



        // Edit and delete options follow the list flags

        if (flags.getCan_edit_expense()==0 && flags.getCan_delete_expense()==0){
            // With neither permission, the whole extras container is hidden, so an empty popup is
            // shown; for example, edit 0 and delete 0.
            layoutExtras.setVisibility(View.GONE);
        }

        // Worked case: edit 1 and delete 0 show only edit and keep the container visible. A flag
        // value other than 0 or 1, such as 2, hides that entry without hiding the container.
        if (flags.getCan_edit_expense()==1)
        {
            editExtra.setVisibility(View.VISIBLE);
            // The click listener is attached only when editing is allowed, and it receives the
            // same item and position the menu was opened for.
            editExtra.setOnClickListener(new ExpenseEditClickListener(this, data, position));
        }else {
            editExtra.setVisibility(View.GONE);
        }

        if (flags.getCan_delete_expense()==1)
        {
            deleteExtra.setVisibility(View.VISIBLE);
            // Likewise, the delete listener is attached only under the delete permission and
            // receives this row's item and position.
            deleteExtra.setOnClickListener(new ExpenseDeleteDialogListener(this, data, position));
        }else {
            deleteExtra.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks for edit and delete, each given the row's item and its index in the list.
     */
    public interface ExpenseVoucherActionListener{
        void onEdit(ExpenseAllVoucherListModel.RowsBean item,int position);
        void onDelete(ExpenseAllVoucherListModel.RowsBean item,int position);
    }



}
