package app.ui.canteen.listener;

import com.fensaro.model.CanteenMenuListModel;

/**
 * A tap on a food item of the canteen menu.
 */
public interface FoodItemListener {
    void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean food);
}
