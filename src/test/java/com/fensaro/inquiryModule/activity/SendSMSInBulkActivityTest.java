/*
 * Sends a bulk SMS starting from the dashboard's bulk SMS list, where the send screen is opened
 * from the add button. The send screen is checked first for the missing message and then for the
 * missing from-date. It is then given a date range and one status, and that status is replaced
 * through the chooser part beside the chips before parents are ticked and the message is sent. The
 * messages are read back per number from the test outbox, and the list screen shows the new entry
 * after it resumes. Helpers set dates on the platform DatePickerDialog and tick rows of the type
 * dialog's list, which they find inside the dialog's window.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static com.fensaro.inquiryModule.activity.InquiryDetailsActivityTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** In bulk: one SMS to the parents of every inquiry of the chosen statuses made in a date range. */
@RunWith(RobolectricTestRunner.class)
public class SendSMSInBulkActivityTest {

    /**
     * Clicking the field shows a DatePickerDialog. updateDate takes a zero-based month, as
     * Calendar does, and the positive button sets the field before the looper is idled.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first and returns the first RecyclerView under the view, or null when there
     * is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Ticks (or unticks) the rows of the type dialog shown last, then Done. */
    private static void toggleTypes(int... rows) {
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list is found inside the dialog's decor view and laid out at a fixed size, so its
        // rows exist as children before their boxes are clicked by position.
        RecyclerView typeList = findList(types.getWindow().getDecorView());
        typeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        typeList.layout(0, 0, 1080, 2000);
        for (int row : rows) {
            // Positions count rows in display order, and clicking a ticked box unticks it. So
            // toggleTypes(1, 0) after toggleTypes(1) unticks row 1 and ticks row 0, which swaps
            // the choice.
            typeList.getChildAt(row).findViewById(R.id.cbType).performClick();
        }
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** At 720x1280 px: with a type chosen, the chooser is opened again by touch beside its chips and the new choice is sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sendsToTheParentsOfTheChosenStatuses() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        tab(dashboard, 0);
        shadowOf(dashboard).clickMenuItem(R.id.action_bulk_sms);
        ActivityController<InquiryBulkSmsListActivity> sentController = Robolectric.buildActivity(InquiryBulkSmsListActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        InquiryBulkSmsListActivity sent = sentController.get();
        // The sent list starts empty and shows its no-data view.
        Ui.waitFor(() -> sent.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE);
        sent.findViewById(R.id.fabAddBulkSms).performClick();
        SendSMSInBulkActivity bulk = Robolectric.buildActivity(SendSMSInBulkActivity.class,
                shadowOf(sent).getNextStartedActivity()).setup().get();

        // Submitting with no message raises this toast. With a message but no from date, the
        // second submit puts an error on the date field instead.
        bulk.findViewById(R.id.btnInquirySmsSubmit).performClick();
        assertEquals(bulk.getString(R.string.please_fill_message), ShadowToast.getTextOfLatestToast());
        ((EditText) bulk.findViewById(R.id.edtMessageEdit)).setText("Admission test on Saturday.");
        bulk.findViewById(R.id.btnInquirySmsSubmit).performClick();
        assertEquals(bulk.getString(R.string.please_select_from_date), ((EditText) bulk.findViewById(R.id.edtSmsFromDate)).getError().toString());

        pickDate(bulk.findViewById(R.id.edtSmsFromDate), 2025, 5, 1);
        pickDate(bulk.findViewById(R.id.edtSmsToDate), 2025, 11, 31);
        Ui.tap(bulk.findViewById(R.id.lytChooseType));
        // Interested first
        toggleTypes(1);
        // txtHide is gone once a type has been chosen.
        assertEquals(View.GONE, bulk.findViewById(R.id.txtHide).getVisibility());
        // then changed to Inquiry through the chooser's part beside the chips
        ArrayList<View> opener = new ArrayList<>();
        // Finds the chooser part by a content description equal to the inquiry_type string;
        // exactly one view must match.
        bulk.findViewById(R.id.lytChooseType).findViewsWithText(opener, bulk.getString(R.string.inquiry_type), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, opener.size());
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        Ui.tap(opener.get(0));
        // The tap must open a new type dialog, so the latest dialog can no longer be the first
        // one.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        toggleTypes(1, 0);
        ((CheckBox) bulk.findViewById(R.id.cbParent)).setChecked(true);
        bulk.findViewById(R.id.btnInquirySmsSubmit).performClick();
        Ui.waitFor(bulk::isFinishing);

        // Two numbers receive the message, the parents of inquiries in the chosen statuses, and
        // the number of an unchosen status receives nothing.
        assertEquals("SMS sent to 2 numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("Admission test on Saturday.", Outbox.lastText("9100000002"));
        assertEquals("Admission test on Saturday.", Outbox.lastText("9100000006"));
        assertNull(Outbox.lastText("9100000004"));
        // Resuming the list screen makes it show one entry, whose text contains the message.
        sentController.pause().resume();
        RecyclerView list = sent.findViewById(R.id.rvBulkSmsList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(true, rowTexts(list, R.id.txtBankName).contains("Admission test on Saturday."));
    }
}
