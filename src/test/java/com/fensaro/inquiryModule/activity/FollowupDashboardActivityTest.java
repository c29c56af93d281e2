/*
 * Drives follow-ups end to end under Robolectric. A signed-in admin schedules a follow-up from an
 * inquiry row's schedule icon through the add-note screen, then finds it in the follow-up lists
 * and marks it complete. Each started screen is built by hand from the intent the previous
 * activity recorded as its next started activity, so all screens run on the test's thread. The
 * dashboard, tab and row helpers come from the dashboard test and rowTexts from the details test,
 * so these tests depend on how those helpers measure and look up rows. The other two tests save a
 * note with the follow-up box unticked, and destroy the lists right after switching to the
 * upcoming tab.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static com.fensaro.inquiryModule.activity.InquiryDetailsActivityTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A follow-up scheduled from an inquiry's row, then worked through in the follow-up lists. */
@RunWith(RobolectricTestRunner.class)
public class FollowupDashboardActivityTest {

    /**
     * Searches the view tree depth-first and returns the first Button whose text equals the given
     * text, or null when none matches. contentEquals compares the characters of the CharSequence,
     * so styled button text still matches plain text.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the follow-up tab of this type (1 past, 2 today, 3 upcoming), loaded. */
    private static RecyclerView followups(FollowupDashboardActivity activity, int type) {
        // The condition holds only once a fragment of this type has a view and its list's adapter
        // has at least one item, so an empty tab never satisfies it.
        Ui.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments().getInt("followupType") == type
                        && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0) return true;
            }
            return false;
        });
        // This second pass returns the matching list itself; it gives null only if no fragment of
        // the type has a view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("followupType") == type) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void schedulesAndCompletesAFollowup() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        RecyclerView inquiries = tab(dashboard, 0);
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
        // Robolectric records the started intent instead of launching it, so the next statement
        // builds the add-note activity from that intent.
        row(inquiries, "Aarav Shah").findViewById(R.id.imgAddToSchedule).performClick();
        AddNoteInInquiryActivity addNote = Robolectric.buildActivity(AddNoteInInquiryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The date-and-time field must be visible here, because the steps below click it to pick a
        // date.
        assertTrue(addNote.findViewById(R.id.txtDateTime).isShown());
        ((EditText) addNote.findViewById(R.id.edtNotesEdit)).setText("Call back about the visit");
        // A follow-up needs its date
        addNote.findViewById(R.id.btnGo).performClick();
        // Saving with notes but no date is refused with this toast, and the screen does not
        // finish.
        assertEquals(addNote.getString(R.string.please_enter_date), ShadowToast.getTextOfLatestToast());
        addNote.findViewById(R.id.txtDateTime).performClick();
        // Runs the pending main-looper work so the picker's fragment is committed before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        // The picker is registered under the tag equal to the R.string.all text; with any other
        // tag this lookup gives null and the next line fails.
        DialogFragment picker = (DialogFragment) addNote.getSupportFragmentManager().findFragmentByTag(addNote.getString(R.string.all));
        // Pressing the picker's OK button fills in the date, so the following save passes
        // validation.
        button(picker.getView(), addNote.getString(R.string.ok_upper)).performClick();
        addNote.findViewById(R.id.btnGo).performClick();
        Ui.waitFor(addNote::isFinishing);
        // The toast names both the note and the follow-up, which shows the follow-up was scheduled
        // as well.
        assertEquals("Note and follow-up saved", ShadowToast.getTextOfLatestToast());

        shadowOf(dashboard).clickMenuItem(R.id.action_followups);
        FollowupDashboardActivity followupLists = Robolectric.buildActivity(FollowupDashboardActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The new follow-up is the only row in today's list. rowTexts ends each row with a
        // newline, so one row reads as its text plus one newline.
        RecyclerView today = followups(followupLists, 2);
        assertEquals("Call back about the visit\n", rowTexts(today, R.id.txtFollowupNotes));
        assertEquals("Aarav Shah\n", rowTexts(today, R.id.txtStudentname));
        // The seeded note's follow-up appears in the past list instead.
        assertEquals("Parents visited the campus\n", rowTexts(followups(followupLists, 1), R.id.txtFollowupNotes));

        // Marking the first row of today's list complete opens an AlertDialog, and its positive
        // button confirms the change.
        today.getChildAt(0).findViewById(R.id.lytMarkasComplete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "Follow-up marked complete".equals(ShadowToast.getTextOfLatestToast()));
        // rowTexts lays the list out again, so the row is rebound and now shows the completed
        // label.
        assertEquals(followupLists.getString(R.string.followup_complete) + "\n", rowTexts(today, R.id.txtMarkasComplete));

        // My follow-ups opens on today's
        shadowOf(dashboard).clickMenuItem(R.id.action_my_followups);
        MyFollowupsActivity mine = Robolectric.buildActivity(MyFollowupsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Exactly one item is expected: the follow-up scheduled above.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // one touch on the From date where it is drawn opens its date picker
        Ui.tap(mine.findViewById(R.id.etFollowUpFromDate));
        // The latest dialog must be a DatePickerDialog that is still showing; the message names
        // the failure.
        assertTrue("no date picker", ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Call back about the visit\n", rowTexts(list, R.id.txtFollowupNotes));
    }

    /** A follow-up unticked after its date was picked is not scheduled: only the note is saved. */
    @Test
    public void untickedFollowupSavesOnlyTheNote() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        RecyclerView inquiries = tab(dashboard, 0);
        Ui.waitFor(() -> row(inquiries, "Kabir Singh") != null);
        row(inquiries, "Kabir Singh").findViewById(R.id.imgAddToSchedule).performClick();
        AddNoteInInquiryActivity addNote = Robolectric.buildActivity(AddNoteInInquiryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ((EditText) addNote.findViewById(R.id.edtNotesEdit)).setText("No visit needed");
        // These are the same date-picking steps as in the first test, so that the follow-up box is
        // unticked only after a date has been set.
        addNote.findViewById(R.id.txtDateTime).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) addNote.getSupportFragmentManager().findFragmentByTag(addNote.getString(R.string.all));
        button(picker.getView(), addNote.getString(R.string.ok_upper)).performClick();
        ((CheckBox) addNote.findViewById(R.id.checkbox)).performClick();
        // With the box unticked the picked date is not used, so the toast names only the note.
        addNote.findViewById(R.id.btnGo).performClick();
        Ui.waitFor(addNote::isFinishing);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
    }

    /** The upcoming follow-ups left before they arrive: their late answer finds the screen gone. */
    @Test
    public void leftBeforeTheListArrives() {
        SignIn.as(SignIn.User.ADMIN);
        // setup takes the lists activity through create, start and resume before the tab is
        // switched.
        ActivityController<FollowupDashboardActivity> lists = Robolectric.buildActivity(FollowupDashboardActivity.class).setup();
        Ui.settled();
        // the upcoming tab's list is made now and asks for its follow-ups
        lists.get().viewPager.setCurrentItem(2, false);
        // The activity is taken through pause, stop and destroy. The test has no assertions, so it
        // passes only if nothing throws when the upcoming tab's late answer is handled after
        // destruction.
        lists.pause().stop().destroy();
        Ui.settled();
    }
}
