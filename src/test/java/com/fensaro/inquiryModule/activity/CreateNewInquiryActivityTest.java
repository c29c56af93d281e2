package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A new inquiry from the dashboard's quick inquiry button, on the form the server defines. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewInquiryActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** The form as the quick inquiry button opens it, once its fields have arrived. */
    public static CreateNewInquiryActivity openForm(Intent intent) {
        CreateNewInquiryActivity form = Robolectric.buildActivity(CreateNewInquiryActivity.class, intent).setup().get();
        Ui.waitFor(() -> !texts(form).isEmpty());
        return form;
    }

    /** The Intent the inquiry dashboard's quick inquiry button starts. */
    public static Intent quickInquiry(InquiryDashboardActivity dashboard) {
        tab(dashboard, 0);
        dashboard.findViewById(R.id.fbQuickInquiry).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Types the student's name, the student's and the parent's mobile into the form, creates it and waits for it to close. */
    public static void create(CreateNewInquiryActivity form, String name, String mobile, String parentMobile) {
        List<EditText> texts = texts(form);
        texts.get(0).setText(name);
        texts.get(1).setText(mobile);
        texts.get(3).setText(parentMobile);
        form.findViewById(R.id.btnCreateInquiry).performClick();
        Ui.waitFor(form::isFinishing);
    }

    /** The text boxes of the form, in the order of its fields. */
    static List<EditText> texts(CreateNewInquiryActivity form) {
        List<EditText> found = new ArrayList<>();
        collect(form.findViewById(R.id.linearInquiryFieldParent), found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void createsAnInquiryFromTheQuickInquiryButton() {
        SignIn.as(SignIn.User.FACULTY);
        Intent started = quickInquiry(open());
        assertEquals(CreateNewInquiryActivity.class.getName(), started.getComponent().getClassName());

        CreateNewInquiryActivity form = openForm(started);
        // A required field left empty is named in the form's own message
        form.findViewById(R.id.btnCreateInquiry).performClick();
        assertEquals(form.getString(R.string.pleaseEnterMessage) + " Student Name", ShadowToast.getTextOfLatestToast());

        create(form, "Neha Joshi", "9100000011", "9100000012");
        assertEquals("Inquiry created successfully", ShadowToast.getTextOfLatestToast());

        RecyclerView inquiries = tab(open(), 0);
        Ui.waitFor(() -> row(inquiries, "Neha Joshi") != null);
        assertTrue(((android.widget.TextView) row(inquiries, "Neha Joshi").findViewById(R.id.txtCreatedBy)).getText().toString().contains("Vikram Nair"));
    }
}
