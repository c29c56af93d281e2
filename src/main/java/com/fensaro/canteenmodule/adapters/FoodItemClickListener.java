/*
 * Forwards a tap on a name in the plain list to the adapter's FoodItemListener. It uses the food
 * item captured when the row was bound, so the item does not depend on the row's later position.
 */
package com.fensaro.canteenmodule.adapters;

import android.view.View;

import com.fensaro.model.CanteenMenuListModel;

class FoodItemClickListener implements View.OnClickListener {
  final CanteenFoodItemAdapter adapter;
  final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodItem;

  FoodItemClickListener(CanteenFoodItemAdapter adapter, CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodItem) {
    this.adapter = adapter;
    this.foodItem = foodItem;
  }

  @Override
  public void onClick(View view) {
    adapter.itemClickListener.onFoodItemClick(foodItem);
  }
}
