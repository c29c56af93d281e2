/*
 * Checks the canteen menu screen and its list mode under Robolectric. open() builds
 * CanteenMenuViewActivity and waits for its first menu model, and pickDay() drives the date
 * picker, then waits for the model object to be replaced. texts() lays out a list and collects
 * each visible, non-empty TextView depth first, nested lists included, so a test can compare a
 * whole menu as one ordered list. viewShowing() finds a clickable view beside a given text, and
 * pickFromPopup() chooses a canteen from the name drop-down.
 */
package com.fensaro.canteenmodule.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** See the canteen menu of a day, from the dashboard's canteen card, and in list mode. */
@RunWith(RobolectricTestRunner.class)
public class CanteenMenuViewActivityTest {

    /** The menu screen as the dashboard's canteen card opens it, once its first menu (today's) has come. */
    static CanteenMenuViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanteenMenuViewActivity.class);
        CanteenMenuViewActivity activity = Robolectric.buildActivity(CanteenMenuViewActivity.class, intent).setup().get();
        // A non-null model marks the first answer as applied.
        Ui.waitFor(() -> activity.canteenMenuListModel != null);
        return activity;
    }

    /** Picks a day in the date picker the date field opens and waits for that day's menu. */
    static void pickDay(CanteenMenuViewActivity activity, int year, int month, int day) {
        // The old model is kept for an identity check: any new answer replaces the object, even
        // when its menu is equal.
        Object before = activity.canteenMenuListModel;
        activity.spDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1, January, is passed as 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> activity.canteenMenuListModel != before);
    }

    /** The texts a list shows, nested lists included, once laid out. */
    static List<String> texts(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // The list is laid out at its measured height, so every row is bound before its texts are
        // read.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(list, texts, null);
        return texts;
    }

    static View viewShowing(View root, String text, int id) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found);
        for (View v : found) {
            // The match is looked up in the text's parent, so it sits in the same row as the text.
            View match = ((View) v.getParent()).findViewById(id);
            if (((TextView) v).getText().toString().equals(text) && match != null) return match;
        }
        // The test fails when no visible view shows that text beside a view with the id.
        throw new AssertionError("nothing shows " + text);
    }

    private static void collect(View view, List<String> texts, List<View> views) {
        // Hidden or gone views are skipped together with all their children, so only what is on
        // screen is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; views is null when only the texts are wanted.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, views);
        }
    }

    @Test
    public void aStudentSeesTheMenuOfADayAndAFoodsDetails() {
        SignIn.as(SignIn.User.STUDENT);
        CanteenMenuViewActivity activity = open();
        assertEquals("Main Canteen", activity.spCanteenName.getText().toString());

        pickDay(activity, 2026, 1, 5);
        assertEquals("05 Jan 2026", activity.spDate.getText().toString());
        // Texts come in layout order, so a slot name listed twice means two visible views show it,
        // and each price follows its food.
        List<String> menu = texts(activity.rvFoodTimeSlotList);
        assertEquals(List.of("Breakfast", "Breakfast", "South Indian", "Idli", "30", "Masala Dosa", "40", "Lunch", "Lunch", "Meals",
                "Veg Thali", "80"), menu);

        // Clicking the food's image fills the details panel with its name, price and description.
        viewShowing(activity.rvFoodTimeSlotList, "Idli", R.id.imgFood).performClick();
        assertEquals("Idli", activity.txtFoodName.getText().toString());
        assertEquals("30", activity.txtFoodPrice.getText().toString());
        assertEquals("Two steamed rice cakes with chutney", activity.txtFoodDescription.getText().toString());
    }

    @Test
    public void theListModeShowsTheSameDaysFoodsByName() {
        SignIn.as(SignIn.User.PARENT);
        CanteenMenuViewActivity menu = open();
        pickDay(menu, 2026, 1, 5);
        // The list menu item starts CanteenFoodListActivity, whose rows show food names without
        // prices.
        shadowOf(menu).clickMenuItem(R.id.action_list);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        CanteenFoodListActivity list = Robolectric.buildActivity(CanteenFoodListActivity.class, intent).setup().get();
        Ui.waitFor(() -> !list.foodList.isEmpty());
        assertEquals(List.of("Breakfast", "Breakfast", "South Indian", "Idli", "Masala Dosa", "Lunch", "Lunch", "Meals", "Veg Thali"),
                texts(list.rvFoodNameList));

        // Tapping a name fills the same kind of details panel, including the price.
        viewShowing(list.rvFoodNameList, "Veg Thali", R.id.txtFoodNameFormList).performClick();
        assertEquals("Veg Thali", list.txtFoodName.getText().toString());
        assertEquals("80", list.txtFoodPrice.getText().toString());
    }

    @Test
    public void anotherCanteenAndADayWithoutAMenu() {
        SignIn.as(SignIn.User.STUDENT);
        CanteenMenuViewActivity activity = open();
        pickDay(activity, 2026, 1, 6);
        // A day without a menu toasts no_food_found and leaves the list empty.
        assertEquals(activity.getString(R.string.no_food_found), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity.rvFoodTimeSlotList).isEmpty());

        activity.spCanteenName.performClick();
        // The model is captured before the pick, so the wait below sees the new canteen's answer
        // arrive.
        Object before = activity.canteenMenuListModel;
        pickFromPopup("Junior Canteen");
        Ui.waitFor(() -> activity.canteenMenuListModel != before);
        pickDay(activity, 2026, 1, 5);
        // On the same day, Junior Canteen shows only one lunch food.
        assertEquals(List.of("Lunch", "Lunch", "Meals", "Curd Rice", "35"), texts(activity.rvFoodTimeSlotList));
    }

    /** Taps the entry of the open drop-down list that reads text. */
    static void pickFromPopup(String text) {
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter entries = popup.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            // An entry matches only if the adapter item is a String equal to the text.
            if (text.equals(entries.getItem(i))) {
                popup.performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }
}
