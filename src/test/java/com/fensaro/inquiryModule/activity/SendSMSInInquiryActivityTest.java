/*
 * Drives the inquiry SMS screens under Robolectric. Each test signs in as admin and opens the
 * dashboard. It reaches a send screen either through a row's SMS icon on the first tab or through
 * a second-tab row, its profile and that profile's SMS button. It then fills the message, ticks
 * recipients and submits. Outcomes come from the latest toast, from whether the screen is
 * finishing, and from the server-side outbox per phone number. The zero-balance tests set the
 * school's balance over HTTP and restore it to 100 in a finally block, since every later send
 * depends on it.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** An SMS to one inquirer, from the inquiry's row or its profile, with a template; refused at a zero balance. */
@RunWith(RobolectricTestRunner.class)
public class SendSMSInInquiryActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** Sets the school's SMS balance in the backend stand-in (as a top-up or spending would). */
    static void smsBalance(int balance) {
        // Opening the URL issues a GET for institute 1, with the balance as a query parameter;
        // smsBalance(0) appends balance=0.
        try (InputStream in = new URL("https://school-portal.example/__backend/sms_balance?institute_id=1&balance=" + balance).openStream()) {
            // Reading the body to its end makes sure the request has completed before the caller
            // goes on; the content itself is ignored.
            in.readAllBytes();
        } catch (IOException e) {
            // Wrapping the IOException in an AssertionError fails the test outright instead of
            // letting it run against the old balance.
            throw new AssertionError("backend stand-in not reachable", e);
        }
    }

    /** The SMS screen as the row's SMS icon of this inquiry opens it. */
    private static SendSMSInInquiryActivity smsFromRow(String studentName) {
        // open() and tab() are shared with the dashboard test; the rows of tab 0 carry the SMS
        // icon used here.
        InquiryDashboardActivity dashboard = open();
        RecyclerView inquiries = tab(dashboard, 0);
        // Rows bind asynchronously and row() returns null until then, so the test waits before
        // touching the row.
        Ui.waitFor(() -> row(inquiries, studentName) != null);
        row(inquiries, studentName).findViewById(R.id.imgSendSMS).performClick();
        // Robolectric only records the intent the click starts; building the SMS screen from that
        // intent and calling setup() runs it through create, start and resume with the inquiry's
        // extras.
        return Robolectric.buildActivity(SendSMSInInquiryActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /**
     * Checks the validation order: an empty message is refused first, then a message with no role
     * ticked, and the send goes through only once a template is loaded and the parent box is
     * ticked.
     */
    @Test
    public void sendsATemplateToTheParent() {
        SignIn.as(SignIn.User.ADMIN);
        SendSMSInInquiryActivity sms = smsFromRow("Aarav Shah");
        // With the message empty, submit must stop at the first check and toast
        // please_fill_message.
        sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
        assertEquals(sms.getString(R.string.please_fill_message), ShadowToast.getTextOfLatestToast());
        // The bound clicks are debounced until the main looper runs
        ShadowLooper.idleMainLooper();

        sms.findViewById(R.id.txtChooseTemplate).performClick();
        // The template list is opened for a result; peeking keeps the request so the same intent
        // can be handed back with receiveResult below.
        Intent request = shadowOf(sms).peekNextStartedActivityForResult().intent;
        InquiryTemplateListActivity templates = Robolectric.buildActivity(InquiryTemplateListActivity.class, request).setup().get();
        RecyclerView list = templates.findViewById(R.id.rvTemplateList);
        // The list loads asynchronously; the seeded data serves exactly two templates.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so it is sized
        // by hand (1080 wide, at most 2000 tall) so that getChildAt(0) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        // The tap sets the list screen's result, but nothing delivers it, so the result code and
        // intent are read from the shadow and passed to the SMS screen.
        list.getChildAt(0).findViewById(R.id.linearTemplateContainer).performClick();
        shadowOf(sms).receiveResult(request, shadowOf(templates).getResultCode(),
                shadowOf(templates).getResultIntent());
        // Runs the posted work so the returned template text is written into the message field
        // before the field is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        String welcome = "Thank you for your inquiry at Green Valley School.";
        assertEquals(welcome, ((EditText) sms.findViewById(R.id.edtMessageEdit)).getText().toString());

        sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
        // With a message but no role ticked, the second check fires and toasts
        // please_select_atleast_one_role.
        assertEquals(sms.getString(R.string.please_select_atleast_one_role), ShadowToast.getTextOfLatestToast());
        // Idling again releases the debounce so the next submit click is not swallowed.
        ShadowLooper.idleMainLooper();
        sms.findViewById(R.id.parentCheckBox).performClick();
        sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
        // The screen finishes only after a successful send, so waiting on isFinishing covers the
        // network round trip.
        Ui.waitFor(sms::isFinishing);
        assertEquals("SMS sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(welcome, Outbox.lastText("9100000002"));
        // The number that was not selected must have received nothing.
        assertNull(Outbox.lastText("9100000001"));
    }

    /**
     * With the balance at 0 the send is refused: the screen stays open and no text reaches the
     * outbox.
     */
    @Test
    public void refusedAtAZeroBalance() {
        SignIn.as(SignIn.User.ADMIN);
        // Set before the screen opens; the finally block puts it back even if an assertion fails.
        smsBalance(0);
        try {
            SendSMSInInquiryActivity sms = smsFromRow("Kabir Singh");
            ((EditText) sms.findViewById(R.id.edtMessageEdit)).setText("Please visit the school office.");
            sms.findViewById(R.id.studentCheckBox).performClick();
            sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
            // The refusal comes with the server's answer, so the test waits for its toast instead
            // of asserting at once.
            Ui.waitFor(() -> "Insufficient SMS balance".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(sms.isFinishing());
            assertNull(Outbox.lastText("9100000005"));
        } finally {
            // Restores the balance that the other tests' sends need.
            smsBalance(100);
        }
    }

    /**
     * The same send from the profile's screen: with both boxes ticked, both numbers get the
     * identical text.
     */
    @Test
    public void sendsFromTheInquiryProfile() {
        SignIn.as(SignIn.User.ADMIN);
        SendSingleSMSFromDetailsActivity sms = smsFromProfile("Diya Patel");
        ((EditText) sms.findViewById(R.id.edtMessageEdit)).setText("Your interview is on Monday.");
        sms.findViewById(R.id.studentCheckBox).performClick();
        sms.findViewById(R.id.parentCheckBox).performClick();
        sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
        Ui.waitFor(sms::isFinishing);
        assertEquals("Your interview is on Monday.", Outbox.lastText("9100000003"));
        assertEquals("Your interview is on Monday.", Outbox.lastText("9100000004"));
    }

    /** From the profile at a zero balance the refused SMS keeps the screen open with a message, not closed as if sent. */
    @Test
    public void refusedFromTheProfileAtAZeroBalance() {
        SignIn.as(SignIn.User.ADMIN);
        SendSingleSMSFromDetailsActivity sms = smsFromProfile("Diya Patel");
        // Here the balance drops only after the screen has opened, so just the submit meets the
        // zero balance.
        smsBalance(0);
        try {
            ((EditText) sms.findViewById(R.id.edtMessageEdit)).setText("Please bring the admission form.");
            sms.findViewById(R.id.parentCheckBox).performClick();
            sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
            // The profile screen reports the refusal with the generic something_went_wrong_
            // string, not the row screen's balance message.
            Ui.waitFor(() -> sms.getString(R.string.something_went_wrong_).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(sms.isFinishing());
            // This checks inequality rather than null because the number may already hold a text
            // from the other profile test; only this message must be absent.
            assertFalse("Please bring the admission form.".equals(Outbox.lastText("9100000004")));
        } finally {
            smsBalance(100);
        }
    }

    /** Opens the inquiry's profile from the dashboard's list and its send-SMS screen. */
    private static SendSingleSMSFromDetailsActivity smsFromProfile(String name) {
        InquiryDashboardActivity dashboard = open();
        // On this path the inquiry is looked up on tab 1, and a click on the row's container
        // records the details intent.
        RecyclerView inquiries = tab(dashboard, 1);
        Ui.waitFor(() -> row(inquiries, name) != null);
        row(inquiries, name).findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = Robolectric.buildActivity(InquiryDetailsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The details load asynchronously; waiting for the student name makes sure the SMS button
        // acts on the loaded inquiry.
        Ui.waitFor(() -> name.equals(InquiryDetailsActivityTest.text(details.getWindow().getDecorView(), R.id.txtStudentName)));
        details.findViewById(R.id.imgInquirySendSms).performClick();
        // Built from the intent the profile's SMS button recorded, so it carries that inquiry's
        // extras.
        return Robolectric.buildActivity(SendSingleSMSFromDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }
}
