/*
 * Checks the institute profile screen under Robolectric in two roles. A faculty user opens the
 * screen and waits for the content container to show after loading. The test then checks the
 * texts, counts and lists, and places a call from the phone-number dialog. A parent opens the
 * contact button's screen, which loads roles and the web site, then sends a message and sees the
 * field cleared.
 */
package com.fensaro.instituteProfile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activityViews.InstituteName;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard toolbar's institute profile: the institute's name, address, contacts, about text, media and
 * achievement count from /api/institute_details_2, a call to one of its numbers, and a message to the school from
 * its contact button (Contact us: the institute's roles and web site, the message sent).
 */
@RunWith(RobolectricTestRunner.class)
public class InstituteProfileActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void teacherSeesTheProfileAndCallsTheSchool() {
        SignIn.as(SignIn.User.FACULTY);
        // Granted before the screen starts, so any permission check it makes finds these granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstituteProfileActivity.class);
        // visible() attaches the window so views get laid out, which the size and isShown checks
        // need.
        InstituteProfileActivity screen = Robolectric.buildActivity(InstituteProfileActivity.class, intent).setup().visible().get();
        // The container appears only once the details have loaded, so every assertion below waits
        // on it.
        Ui.waitFor(() -> screen.instituteContainer.getVisibility() == View.VISIBLE);

        assertEquals("Green Valley School", screen.txtInstName.getText().toString());
        assertEquals("12 Hill Road, Pune", screen.txtInstAddress.getText().toString());
        assertEquals("office@greenvalley.example", screen.txtInstEmail.getText().toString());
        assertEquals("1", screen.remarkCount.getText().toString());
        String about = screen.txtInstAboutus.getText().toString();
        // The about text ends in the read-more suffix, so only its start and end are checked.
        assertTrue(about, about.startsWith("Green Valley School teaches") && about.endsWith(screen.getString(R.string.read_more)));
        assertEquals(View.VISIBLE, screen.imgCntctBtn.getVisibility());
        assertEquals(1, screen.rvDownloads.getAdapter().getItemCount());
        assertEquals(1, screen.rvInfrastructure.getAdapter().getItemCount());
        assertEquals(1, screen.rvAchievement.getAdapter().getItemCount());

        screen.imgCallBtn.performClick();
        ShadowLooper.idleMainLooper();
        // The number list is a platform DialogFragment tagged dialog, found through
        // getFragmentManager; idling first lets its transaction commit.
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
        RecyclerView numbers = dialog.getView().findViewById(R.id.rvPhoneNumList);
        assertEquals(2, numbers.getAdapter().getItemCount());
        // The row is created and bound by hand at position 1, the second number, without a layout
        // pass.
        RecyclerView.ViewHolder row = numbers.getAdapter().createViewHolder(numbers, 0);
        numbers.getAdapter().bindViewHolder(row, 1);
        assertEquals("020-5550102", ((TextView) row.itemView.findViewById(R.id.txtInstituteNum)).getText().toString());
        row.itemView.performClick();
        // The click's intent is recorded on the application, not on the screen.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI is tel: followed by the number as shown.
        assertEquals("tel:020-5550102", call.getDataString());
    }

    @Test
    public void parentWritesToTheSchoolFromTheContactButton() {
        SignIn.as(SignIn.User.PARENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstituteProfileActivity.class);
        InstituteProfileActivity screen = Robolectric.buildActivity(InstituteProfileActivity.class, intent).setup().visible().get();
        Ui.waitFor(() -> screen.instituteContainer.getVisibility() == View.VISIBLE);
        // A non-zero laid-out size shows the button really occupies space on screen, not just that
        // it is visible.
        assertTrue(screen.imgCntctBtn.isShown() && screen.imgCntctBtn.getWidth() > 0 && screen.imgCntctBtn.getHeight() > 0);
        screen.imgCntctBtn.performClick();
        Intent contactIntent = Ui.waitForStart(screen, InstituteName.class);
        // no browser with custom tabs here: the screen's bind to Chrome fails, as on a phone without it
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        InstituteName contact = Robolectric.buildActivity(InstituteName.class, contactIntent).setup().visible().get();
        Spinner roles = contact.findViewById(R.id.spinnerContactRole);
        // The role spinner gets its adapter only when the answer arrives.
        Ui.waitFor(() -> roles.getAdapter() != null);
        assertEquals(4, roles.getAdapter().getCount());
        assertEquals("Admin", roles.getSelectedItem().toString());
        assertEquals("https://greenvalley.example/", ((TextView) contact.findViewById(R.id.txtInstituteWebsite)).getText().toString());

        EditText message = contact.findViewById(R.id.edtContactDescription);
        message.setText("Can Rohan leave early on Friday?");
        contact.findViewById(R.id.btnContactSend).performClick();
        // The send counts as done once the server's toast appears; the message field is emptied at
        // that point.
        Ui.waitFor(() -> "Your message has been sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", message.getText().toString());
    }
}
