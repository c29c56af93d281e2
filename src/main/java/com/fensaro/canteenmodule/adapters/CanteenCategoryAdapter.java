/*
 * Turns a list of menu categories into rows that each show the category name above a two-column
 * grid of that category's food items. Every bind builds a fresh CanteenFoodItemAdapter for the
 * row's nested RecyclerView and hands it the same click listener and canteen type. That is how the
 * display mode chosen higher up reaches each food cell.
 */
package com.fensaro.canteenmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.canteen.listener.FoodItemListener;

import butterknife.ButterKnife;

import com.fensaro.model.CanteenMenuListModel;
import com.school365.csi.R;

import java.util.List;

public class CanteenCategoryAdapter extends RecyclerView.Adapter<CanteenCategoryAdapter.CategoryHolder> {


    private Context context;
    private List<CanteenMenuListModel.DataBean.CategoryBean> categories;
    private FoodItemListener listener;
    /**
     * Canteen type passed unchanged to each food item adapter, where 1 selects the plain list of
     * names.
     */
    private int viewType;

    public CanteenCategoryAdapter(Context context, List<CanteenMenuListModel.DataBean.CategoryBean> categories, FoodItemListener listener, int canteenType) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
        this.viewType = canteenType;
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CanteenMenuListModel.DataBean.CategoryBean category = categories.get(position);

        holder.txtCategoty.setText(category.getCategory_name());

        // A new layout manager and adapter are set on every bind, because a recycled holder may
        // have shown another category. Turning nested scrolling off keeps the inner grid from
        // scrolling on its own within the outer list.
        holder.rvCanteenFoodList.setLayoutManager(new GridLayoutManager(context, 2));
        CanteenFoodItemAdapter adapter = new CanteenFoodItemAdapter(context, category.getFood_data(), listener, viewType);
        holder.rvCanteenFoodList.setAdapter(adapter);
        holder.rvCanteenFoodList.setNestedScrollingEnabled(false);

    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear.
        return categories == null ? 0 : categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        TextView txtCategoty;
        RecyclerView rvCanteenFoodList;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
