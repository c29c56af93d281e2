/*
 * Tests the create-class form on its own, started with a bare intent: a filled form with one
 * keyword token is saved and closes, and an empty form stays open with a toast.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.widget.ContactsCompletionView;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The class room form, started as the classrooms screen's create button starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CreateClassRoomActivityTest {

    @Test
    public void teacherCreatesClassRoom() {
        SignIn.as(SignIn.User.FACULTY);
        // The keyword goes in directly as a token, which skips the drop-down and server suggestion
        // that the create-button test goes through.
        CreateClassRoomActivity form = start();
        ((EditText) form.findViewById(R.id.etClassName)).setText("Reading Circle");
        ((ContactsCompletionView) form.findViewById(R.id.etClassKeywords)).addToken(new ContactToken("reading"));
        ((EditText) form.findViewById(R.id.etClassDescription)).setText("A book a week");
        form.findViewById(R.id.btnSaveClass).performClick();

        // isFinishing is checked at once, while the toast is waited for, since it can show up
        // later.
        assertTrue(form.isFinishing());
        Ui.waitFor(() -> "Class room Reading Circle is created".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void classRoomNeedsAName() {
        SignIn.as(SignIn.User.FACULTY);
        CreateClassRoomActivity form = start();
        // Save with every field empty.
        form.findViewById(R.id.btnSaveClass).performClick();

        assertEquals(form.getString(R.string.enter_remaining_field), ShadowToast.getTextOfLatestToast());
        // The form stays open so the user can fill in what is missing.
        assertFalse(form.isFinishing());
    }

    private static CreateClassRoomActivity start() {
        return Robolectric.buildActivity(CreateClassRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateClassRoomActivity.class)).setup().get();
    }
}
