/*
 * Handles taps on a food card's image. On Lollipop and later it raises the card's elevation to 8,
 * since setElevation does not exist below that level. It then either shows a No Image Path toast
 * when the item's path is empty, or passes the item to the adapter's FoodItemListener.
 */
package com.fensaro.canteenmodule.adapters;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.CanteenMenuListModel;

class FoodImageClickListener implements View.OnClickListener {
  final CanteenFoodItemAdapter adapter;
  final CanteenFoodItemAdapter.FoodItemHolder holder;
  final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodItem;

  FoodImageClickListener(
      CanteenFoodItemAdapter adapter, CanteenFoodItemAdapter.FoodItemHolder holder, CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodItem) {
    this.adapter = adapter;
    this.holder = holder;
    this.foodItem = foodItem;
  }

  @Override
  public void onClick(View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      holder.foodCard.setElevation(8f);
    }

    if (foodItem.getPath().equalsIgnoreCase("")) {
      Toast.makeText(adapter.context, "No Image Path", Toast.LENGTH_SHORT).show();
    } else {
      adapter.itemClickListener.onFoodItemClick(foodItem);
    }
  }
}
