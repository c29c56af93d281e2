package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 53: an inquiry's profile, its notes and all its fields; a note added to it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailsActivityTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows at the view id, laid out. */
    static String rowTexts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts.append(text(list.getChildAt(i), id)).append('\n');
        return texts.toString();
    }

    @Test
    public void showsTheInquiryItsNotesAndAddsANote() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        RecyclerView inquiries = tab(dashboard, 0);
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
        row(inquiries, "Aarav Shah").findViewById(R.id.linearParent).performClick();
        Intent detailsIntent = shadowOf(dashboard).getNextStartedActivity();
        ActivityController<InquiryDetailsActivity> controller = Robolectric.buildActivity(InquiryDetailsActivity.class, detailsIntent).setup();
        InquiryDetailsActivity details = controller.get();
        Ui.waitFor(() -> "Aarav Shah".equals(text(details.getWindow().getDecorView(), R.id.txtStudentName)));
        assertEquals("9100000001", text(details.getWindow().getDecorView(), R.id.txtStudentNumber));
        assertEquals("Assigned To : Not assigned", text(details.getWindow().getDecorView(), R.id.txtAssignedTo));
        RecyclerView notes = details.findViewById(R.id.rvNotesList);
        Ui.waitFor(() -> notes.getVisibility() == View.VISIBLE && notes.getAdapter().getItemCount() == 1);
        assertEquals("Parents visited the campus\n", rowTexts(notes, R.id.txtNotesDetails));
        assertEquals("Follow-up on 05 Jul 2025 at 11:00 AM\n", rowTexts(notes, R.id.txtFollowUpDateInfo));

        details.findViewById(R.id.txtShowMoreDetails).performClick();
        InquiryAllFieldsDetailsActivity allFields = Robolectric.buildActivity(InquiryAllFieldsDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        String fields = rowTexts(allFields.findViewById(R.id.recyclerViewDetails), R.id.txtFieldValue);
        assertEquals(true, fields.contains("12 Lake Road, Pune\n"));

        details.findViewById(R.id.fabAddNote).performClick();
        AddNoteInInquiryActivity addNote = Robolectric.buildActivity(AddNoteInInquiryActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        addNote.findViewById(R.id.btnGo).performClick();
        assertEquals(addNote.getString(R.string.please_add_notes), ShadowToast.getTextOfLatestToast());
        ((EditText) addNote.findViewById(R.id.edtNotesEdit)).setText("Asked for the fee structure");
        addNote.findViewById(R.id.btnGo).performClick();
        Ui.waitFor(addNote::isFinishing);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        Ui.waitFor(() -> notes.getAdapter().getItemCount() == 2);
        assertEquals("Asked for the fee structure\nParents visited the campus\n", rowTexts(notes, R.id.txtNotesDetails));
    }
}
