/*
 * Lists material stores in a RecyclerView and routes taps: tapping a row opens that store's file
 * list, and the more-options button opens a popup whose Edit and Delete entries report through
 * MaterialStoreActionListener. setData supplies the rows and the edit and delete flags read by
 * both onBindViewHolder and showOptionsPopup. The row list and the last opened store's id, name
 * and class id are static, so all instances and this package's click listeners share them.
 */
package com.fensaro.materialStoreModule.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialStoreListAdapter extends RecyclerView.Adapter<MaterialStoreListAdapter.ViewHolder> {
    /**
     * Static, so every adapter instance shares it; each constructor call replaces it with a new
     * empty list, and only setData fills it.
     */
    static ArrayList<AllMaterialStoreListModel.DataBean> storeList;
    ArrayList<AllMaterialStoreListModel> models = new ArrayList<>();
    /**
     * Set by MaterialStoreOpenClickListener just before a store's files open; together with
     * storeName and classId it holds the last store opened.
     */
    public static int storeId;
    public static String storeName;
    public static int classId;

    /**
     * Permission flags from setData; only the value 1 grants edit or delete.
     */
    int editAccess, deleteAccess;

    public static int getClassId() {
        return classId;
    }

    public static int getStoreId() {
        return storeId;
    }

    Context context;
    MaterialStoreActionListener actionListener;

    public ArrayList<AllMaterialStoreListModel.DataBean> getStoreList() {
        return storeList;
    }

    /**
     * Edit and Delete choices from the popup leave the adapter through these callbacks;
     * onDeleteRequested runs only after the confirmation dialog's Delete button.
     */
    public interface MaterialStoreActionListener {
        void onEditRequested(AllMaterialStoreListModel.DataBean bean, int position, int classId);

        void onDeleteRequested(AllMaterialStoreListModel.DataBean bean, int position);
    }

    /**
     * Rows are not taken from the constructor arguments; the list starts empty and is filled by
     * setData.
     */
    public MaterialStoreListAdapter(Context mContext, ArrayList<AllMaterialStoreListModel.DataBean> storeList, ArrayList<AllMaterialStoreListModel> models,  MaterialStoreActionListener listener) {
        this.context = mContext;
        this.storeList = new ArrayList<>();
        this.actionListener = listener;
        this.models = models;
    }

    /**
     * Refills the shared list and stores both flags before notifyDataSetChanged, so the rebind
     * sees the new permissions; setData(list, 1, 0), for example, offers Edit only.
     */
    public void setData(List<AllMaterialStoreListModel.DataBean> listData, int editAccess, int deleteAccess) {
        storeList.clear();
        storeList.addAll(listData);
        this.deleteAccess = deleteAccess;
        this.editAccess = editAccess;
        notifyDataSetChanged();
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_material_store_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtClassName.setText(storeList.get(position).getClassroom_name());
        holder.txtStoreName.setText(storeList.get(position).getStore_name());
        holder.txtMaterialTime.setText(storeList.get(position).getOn_create());
        holder.txtCreatedByName.setText(storeList.get(position).getCreate_by());
        holder.txtFileCount.setText(storeList.get(position).getFile_count());
        // The button's visibility and listener are set only here; when neither flag is 1 they stay
        // as the layout or an earlier bind of this holder left them.
        if (editAccess == 1 || deleteAccess == 1) {
            holder.imgMoreOption.setVisibility(View.VISIBLE);
            holder.imgMoreOption.setOnClickListener(new MaterialStoreMoreClickListener(this, position, holder));
        }
        holder.llMainMaterialStoreContainer.setOnClickListener(new MaterialStoreOpenClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView txtStoreName;
        TextView txtClassName;
        TextView txtCreatedByName;
        TextView txtMaterialTime;
        ImageButton imgMoreOption;
        CardView materialListCardContainer;
        TextView txtFileCount;
        LinearLayout llFileDetails;
        LinearLayout llMainMaterialStoreContainer;

        /**
         * ButterKnife.bind fills the view fields through
         * MaterialStoreListAdapter$ViewHolder_ViewBinding and throws if the layout lacks one of
         * their ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }


    /**
     * One popup is tracked per adapter; the Edit and Delete handlers dismiss it through this field
     * before acting.
     */
    PopupWindow optionsPopup;

    public void showOptionsPopup(AllMaterialStoreListModel.DataBean bean, ImageView optionButton, int position, int classId) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);
        // A second tap on the option button closes the popup that is already open
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
        } else {
            optionsPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            optionsPopup.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            optionsPopup.setFocusable(true);
            optionsPopup.setOutsideTouchable(true);
            optionsPopup.showAsDropDown(optionButton);
        }
        TextView txtEdit = view.findViewById(R.id.txtExpenseEditList);
        TextView txtDelete = view.findViewById(R.id.txtExpenseDeleteList);
        TextView txtAddPaymentMode = view.findViewById(R.id.txtAddExpensePayment);
        LinearLayout llExtras = view.findViewById(R.id.layoutExtras);

        // The payment entry of this shared popup layout is always hidden for stores.
        txtAddPaymentMode.setVisibility(View.GONE);

        if (editAccess == 0 && deleteAccess == 0) {
            llExtras.setVisibility(View.GONE);
            optionButton.setVisibility(View.GONE);
        }
        // Edit is shown and wired only when editAccess is 1, and its handler forwards the bean,
        // position and classId to onEditRequested.
        if (editAccess == 1) {
            optionButton.setVisibility(View.VISIBLE);
            txtEdit.setVisibility(View.VISIBLE);

            txtEdit.setOnClickListener(new ExpenseEditClickListener(this, bean, position, classId));
        } else {
            optionButton.setVisibility(View.VISIBLE);
            txtEdit.setVisibility(View.GONE);
        }
        // Delete goes through MaterialDeleteClickListener, which asks for confirmation before
        // onDeleteRequested is called.
        if (deleteAccess == 1) {
            optionButton.setVisibility(View.VISIBLE);
            txtDelete.setVisibility(View.VISIBLE);
            txtDelete.setOnClickListener(new MaterialDeleteClickListener(this, bean, position));
        } else {
            optionButton.setVisibility(View.VISIBLE);
            txtDelete.setVisibility(View.GONE);
        }
    }

}
