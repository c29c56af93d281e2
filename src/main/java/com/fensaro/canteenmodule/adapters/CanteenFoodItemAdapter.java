/*
 * Shows the food items of one category either as a plain list of names or as image cards with name
 * and price. The viewType given at construction fixes the choice. onCreateViewHolder inflates the
 * matching layout, and the inner FoodItemHolder reads the same field to look up only that layout's
 * views, so onBindViewHolder must take the same branch or it meets null views. Clicks go through
 * FoodItemClickListener or FoodImageClickListener, which read context and itemClickListener
 * straight from this adapter; that is why those fields are package-visible.
 */
package com.fensaro.canteenmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.canteen.listener.FoodItemListener;

import com.fensaro.model.CanteenMenuListModel;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CanteenFoodItemAdapter extends RecyclerView.Adapter<CanteenFoodItemAdapter.FoodItemHolder> {


    Context context;
    private List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> foodItems;
    FoodItemListener itemClickListener;
    // 1 shows a plain list of names; any other value shows image cards
    private int viewType;


    public CanteenFoodItemAdapter(Context context, List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> foodItems, FoodItemListener listener, int viewType) {
        this.context = context;
        this.itemClickListener = listener;
        this.foodItems = foodItems;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(FoodItemHolder holder, final int position) {
        final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodItem = foodItems.get(position);

        if (viewType == 1) {
            holder.txtFoodNameFormList.setText(foodItem.getFood_name());
            holder.txtFoodNameFormList.setOnClickListener(new FoodItemClickListener(this, foodItem));
        } else {
            holder.foodName.setText(foodItem.getFood_name());
            holder.foodPrice.setText(foodItem.getFood_price());


            // An empty path loads the bundled sandwich drawable and shows a toast on each such
            // bind. The path must be non-null, since equalsIgnoreCase is called on it.
            if (foodItem.getPath().equalsIgnoreCase("")) {

                RequestCreator mRequestCreator = Picasso.with(context).load(R.drawable.sandwich);

                mRequestCreator.placeholder(R.drawable.sandwich);
                mRequestCreator.error(R.drawable.sandwich);
                mRequestCreator.into(holder.foodImage);

                Toast.makeText(context, "No Image Path", Toast.LENGTH_SHORT).show();

            } else {
                RequestCreator mRequestCreator = Picasso.with(context).load(foodItem.getPath());

                // The sandwich drawable also stands in while the remote image loads and when
                // loading fails.
                mRequestCreator.placeholder(R.drawable.sandwich);
                mRequestCreator.error(R.drawable.sandwich);
                mRequestCreator.into(holder.foodImage);
            }

            holder.foodImage.setOnClickListener(new FoodImageClickListener(this, holder, foodItem));
        }

    }

    @Override
    public FoodItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // The viewType argument passed by RecyclerView is not consulted. The adapter's own field
        // picks the layout, so every holder from one adapter has the same shape.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food_item, parent, false);
        }
        return new FoodItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return foodItems == null ? 0 : foodItems.size();
    }

    public class FoodItemHolder extends RecyclerView.ViewHolder {

        TextView txtFoodNameFormList;


        ImageView foodImage;
        TextView foodName;
        TextView foodPrice;
        /**
         * foodCard is only read by FoodImageClickListener, which raises its elevation on a tap.
         */
        CardView foodCard;


        public FoodItemHolder(View itemView) {
            super(itemView);

            // Only the views of the inflated layout are looked up; the rest stay null.
            if (viewType == 1) {
                txtFoodNameFormList = (TextView) itemView.findViewById(R.id.txtFoodNameFormList);
            } else {
                foodImage = (ImageView) itemView.findViewById(R.id.imgFood);
                foodName = (TextView) itemView.findViewById(R.id.txtFoodName);
                foodPrice = (TextView) itemView.findViewById(R.id.txtPrice);
                foodCard = (CardView) itemView.findViewById(R.id.cardFoodItem);
            }

        }
    }
}
