/*
 * Shows the menu of one canteen for a date passed in the intent, as a list backed by
 * CanteenTimeSlotAdapter, plus a bottom sheet with the details of a tapped dish. onCreate reads
 * the canteen id and date; when both are present initViews binds the views, sets up the toolbar
 * and list, requests the menu and hides the sheet. Clicks, slot selection and sheet-state changes
 * come back through listener classes that hold this activity, and showFoodDetails fills the sheet.
 * Back and up close an open sheet before leaving the screen.
 */
package com.fensaro.canteenmodule.Activities;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.CanteenMenuListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CanteenFoodListActivity extends BaseActivity {

    List<CanteenMenuListModel.DataBean> foodList = new ArrayList<>();
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Starts at 1, is handed to the adapter when the list is built, and is reset to 0 whenever the
     * screen is left.
     */
    private int selectedIndex = 1;
    private String canteenId, selectedDate;

    CanteenMenuListModel menuListModel;
    CanteenTimeSlotAdapter timeSlotAdapter;

    RecyclerView rvFoodNameList;
    ImageView imgFood;
    TextView txtFoodName;
    TextView txtFoodPrice;
    LinearLayout dummyLine;
    TextView txtFoodDescription;
    CardView bottomSheet;
    CoordinatorLayout coordinateLayout;
    CoordinatorLayout bgLayout;

    private void setupFoodRecycler() {
        rvFoodNameList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets listeners that hold this activity, and reads selectedIndex only at this
        // point.
        timeSlotAdapter = new CanteenTimeSlotAdapter(this, foodList, new FoodItemClickListener(this), new TimeSlotSelectionListener(this), selectedIndex);
        rvFoodNameList.setAdapter(timeSlotAdapter);
        rvFoodNameList.setNestedScrollingEnabled(false);
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.food_list));
    }

    private void initViews() {
        ButterKnife.bind(this);

        selectedIndex = 1;
        setupToolbar();
        setupFoodRecycler();
        // The request is only enqueued here; its result comes back later through MenuListCallback,
        // after the bottom sheet below has been set up.
        loadFoodMenu(canteenId, selectedDate);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        //set the bottom default state
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // A click on the list goes to BackdropToggleListener, which holds this activity.
        rvFoodNameList.setOnClickListener(new BackdropToggleListener(this)
        );
    }

    @Override
    public void onBackPressed() {
        // the bottom sheet is not set up when the screen opened without a canteen and date
        if (bottomSheetBehavior == null || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            selectedIndex = 0;
            super.onBackPressed();
        } else {
            // With the sheet showing, back only hides it and clears the dark backdrop, so a second
            // press is needed to leave.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_food_list);
        // Both extras are required; without them nothing is bound or loaded and only a toast
        // appears.
        if (getIntent().hasExtra("CANTEEN_ID") && getIntent().hasExtra("SELECTED_DATE")) {
            canteenId = getIntent().getExtras().getString("CANTEEN_ID");
            selectedDate = getIntent().getExtras().getString("SELECTED_DATE");
            initViews();
        } else {
            Toast.makeText(context, "No Food List", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so an open sheet is closed first instead of
                // leaving at once.
                selectedIndex = 0;
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    void showFoodDetails(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean item) {
        // Requires initViews to have run, since bottomSheetBehavior is used without a null check.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setPeekHeight(-1);
        // The backdrop is darkened while details show; onBackPressed sets it back to transparent.
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        Picasso.with(context).load(item.getPath()).into(imgFood);
        txtFoodName.setText(item.getFood_name());
        txtFoodPrice.setText(item.getFood_price());
        txtFoodDescription.setText(item.getFood_description());
        // The description must be non-null; an empty one hides the text and dummyLine together.
        if (item.getFood_description().isEmpty()) {
            txtFoodDescription.setVisibility(View.GONE);
            dummyLine.setVisibility(View.GONE);
        } else {
            txtFoodDescription.setVisibility(View.VISIBLE);
            dummyLine.setVisibility(View.VISIBLE);
        }
        // These listeners are set again on each call, replacing the ones set by the previous tap.
        imgFood.setOnClickListener(new BackdropCloseListener(this));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));
    }

    private void loadFoodMenu(String canteenId, String selectedDate) {
        // Offline, nothing is requested and no progress is shown, so the list stays as it was.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String month = "";
        try {
            // The month is the two-digit MM part of selectedDate, which must be yyyy-MM-dd; if
            // parsing fails the month stays empty and the request still goes out.
            Date date = df.parse(selectedDate);
            month = (String) DateFormat.format("MM", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The response goes to MenuListCallback, which holds this activity; showProgress above is
        // not ended in this method.
        ApiHelper.getApiInterface().getCanteenMenuListing(AppUtils.UserSession.getInstituteId(),canteenId,selectedDate,"",month).enqueue(new MenuListCallback(this));
    }


}
