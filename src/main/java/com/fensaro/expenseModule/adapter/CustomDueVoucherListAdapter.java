/*
 * Lists due expense vouchers in RecyclerView cards and routes each row's actions to small listener
 * classes in this package. onBindViewHolder fills a card from a RowsBean, attaches
 * ExtraMenuClickListener to the menu icon, and attaches DueVoucherClickListener to the card. The
 * menu icon calls back into showExtraMenu, which pops up add-payment and delete entries and hands
 * the item to DuePaymentClickListener and DueVoucherDeleteDialogListener. Those classes read this
 * adapter's package-private context, items, popupWindow and listener fields, and one popupWindow
 * is shared by all rows.
 */
package com.fensaro.expenseModule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.List;

public class CustomDueVoucherListAdapter extends RecyclerView.Adapter<CustomDueVoucherListAdapter.ViewHolder> {

    /**
     * These fields are package-private because the separate listener classes read them directly.
     * Making them private or renaming them breaks those classes.
     */
    Context context;
    List<ExpenseAllDueVoucherListModel.RowsBean> items;
    /**
     * Holds the popup last created by showExtraMenu; it is null until the first menu tap.
     */
    PopupWindow popupWindow;
    /**
     * Receives add-payment requests through DuePaymentClickListener.onClick, with the tapped row's
     * bean.
     */
    DueVoucherActionListener listener;


    public CustomDueVoucherListAdapter(Context context, List<ExpenseAllDueVoucherListModel.RowsBean> items, DueVoucherActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_due_expense_voucher_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpenseAllDueVoucherListModel.RowsBean item = items.get(position);

        holder.txtTitle.setText(item.getTitle());
        holder.txtCompany.setText(item.getCompany());
        holder.txtCategory.setText(item.getCategory());
        holder.txtSubCategory.setText(item.getSubcategory());
        holder.txtPaymentDate.setText(item.getDate());


        // An empty vendor string is shown as N/A rather than as a blank label.
        if(item.getVendor().isEmpty()){
            holder.txtVendorName.setText("N/A");
        } else{
            holder.txtVendorName.setText(item.getVendor());
        }


        // A due amount of zero hides the amount and shows txtPaymentType instead. Any other value,
        // for example 250, is shown as the rupee sign followed by 250 through string
        // concatenation, and the payment-type label is hidden.
        if(item.getDue_amount()==0){
            holder.txtAmount.setVisibility(View.GONE);
            holder.txtPaymentType.setVisibility(View.VISIBLE);
        } else{
            holder.txtAmount.setVisibility(View.VISIBLE);
            holder.txtAmount.setText("₹"+item.getDue_amount());
            holder.txtPaymentType.setVisibility(View.GONE);
        }

        // The listener keeps this bind-time position and reads items at that index when clicked,
        // so the list must still hold this row there at click time.
        holder.imgExtraMenu.setOnClickListener(new ExtraMenuClickListener(this, position, holder));

        // Captures the bean itself, so the details screen receives the same values bound into this
        // card.
        holder.cardViewExpenseVoucherList.setOnClickListener(new DueVoucherClickListener(this, item));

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



        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;

        @BindView(R.id.txtAmount)
        TextView txtAmount;

        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;

        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;

        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;


        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggles the shared popup. If any row's popup is showing, this tap only dismisses it.
     * Otherwise a new popup is built from a freshly inflated menu and shown below imageView. The
     * entries are then configured on the newly inflated view in both cases.
     */
    @SuppressLint("SetTextI18n")
    public void showExtraMenu(ExpenseAllDueVoucherListModel.RowsBean data, ImageView imageView, int position) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values passed
        // to PopupWindow.
        View view = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(
                    view,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Being focusable and outside-touchable, with a background set, lets a back press or a
            // touch outside close the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(imageView);
        }

        TextView editExtra = view.findViewById(R.id.txtExpenseEditList);
        TextView deleteExtra = view.findViewById(R.id.txtExpenseDeleteList);
        TextView addPayment = view.findViewById(R.id.txtAddExpensePayment);

        // Editing is not offered for due vouchers, so this entry is always hidden.
        editExtra.setVisibility(View.GONE);


        // Reads the due amount from the list by position rather than from data. A zero due amount
        // hides add payment and leaves only delete; otherwise both entries show.
        if (items.get(position).getDue_amount() == 0) {
            addPayment.setVisibility(View.GONE);
            deleteExtra.setVisibility(View.VISIBLE);
        } else {
            addPayment.setVisibility(View.VISIBLE);
            deleteExtra.setVisibility(View.VISIBLE);
        }


        // data is the item that ExtraMenuClickListener looked up, so both entries act on the
        // tapped row's bean.
        addPayment.setOnClickListener(new DuePaymentClickListener(this, data));



        deleteExtra.setOnClickListener(new DueVoucherDeleteDialogListener(this, data, position));


    }

    public interface DueVoucherActionListener{
        void onAddPayment(ExpenseAllDueVoucherListModel.RowsBean item);
        void onDelete(ExpenseAllDueVoucherListModel.RowsBean item,int position);
    }


}
