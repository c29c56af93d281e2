/*
 * Drives the create-class flow as a signed-in teacher meets it. The classrooms screen's create
 * button starts the form, and the name and description are typed in. A keyword is picked from the
 * drop-down the server fills under the keywords field, and Save is tapped. The saved class is then
 * reopened through its member list's edit menu to check that the keyword came back. openForm is
 * shared by both tests and must run after sign-in and start(), since it reads the button from
 * ClassRoomFragment.instance and the form's intent from the classrooms activity.
 */
package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.discussionModule.MemberListActivity;
import com.fensaro.common.widget.ContactsCompletionView;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Creating a class room, with a keyword the form suggests, from the classrooms screen's button. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomCreateButtonTest {

    /**
     * Runs after each test, so work a test leaves pending settles before the next one starts.
     */
    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void teacherCreatesClassRoomAndFindsItInHerClasses() {
        SignIn.as(SignIn.User.FACULTY);
        ClassroomActivity classrooms = start();
        CreateClassRoomActivity form = openForm(classrooms);

        ((EditText) form.findViewById(R.id.etClassName)).setText("Reading Circle");
        ContactsCompletionView keywords = form.findViewById(R.id.etClassKeywords);
        // Lets the main looper run the form's layout pass, so the keywords field has a width
        // before it is checked.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // An AutoCompleteTextView needs to be shown, laid out and focused to drop down;
        // requestFocus returns false otherwise, so the test stops here rather than timing out in
        // the wait below.
        assertTrue(keywords.isShown() && keywords.getWidth() > 0 && keywords.requestFocus());
        // Typed at the cursor as a keyboard would type, so the field filters on "sci" and asks for
        // matching keywords.
        keywords.getText().insert(keywords.getSelectionEnd(), "sci");
        // the keywords the server suggests for the text typed drop down under the field
        Ui.waitFor(() -> keywords.isPopupShowing() && keywords.getAdapter().getCount() == 1);
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Gives the popup's list a layout pass; until then it holds no row views, and
        // getChildAt(0) would be null.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View science = suggestions.getChildAt(0);
        assertEquals("science", ((TextView) science.findViewById(R.id.email)).getText().toString());
        assertTrue(science.isShown() && science.getWidth() > 0 && science.getHeight() > 0);
        // Picking row 0 turns the typed "sci" into the science token, which the field writes as
        // the word followed by a comma and a space.
        suggestions.performItemClick(science, 0, 0);
        assertEquals("science, ", keywords.getText().toString());
        ((EditText) form.findViewById(R.id.etClassDescription)).setText("A book a week");
        form.findViewById(R.id.btnSaveClass).performClick();

        Ui.waitFor(() -> "Class room Reading Circle is created".equals(ShadowToast.getTextOfLatestToast()));
        // her classes hold it, and its form (from its member list) its keyword
        RoboMenu menu = new RoboMenu(RuntimeEnvironment.getApplication());
        MemberListActivity members = ClassRoomDetaiilActivityTest.memberList("Reading Circle", menu);
        members.onOptionsItemSelected(ClassRoomDetaiilActivityTest.shownEditItem(members, menu));
        // The edit screen is built from the intent the edit item started, so it loads the class as
        // stored by the create call.
        EditClassRoomActivity saved = Robolectric.buildActivity(EditClassRoomActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        assertEquals("science, ", ((EditText) saved.findViewById(R.id.etClassKeywords)).getText().toString());
    }

    @Test
    public void classRoomNeedsAName() {
        SignIn.as(SignIn.User.FACULTY);
        CreateClassRoomActivity form = openForm(start());
        form.findViewById(R.id.btnSaveClass).performClick();

        assertEquals(form.getString(R.string.enter_remaining_field), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private static CreateClassRoomActivity openForm(ClassroomActivity classrooms) {
        // The create button sits in the view of the classrooms fragment that the started screen
        // shows, reached through its static instance.
        ClassRoomFragment.instance.getView().findViewById(R.id.fBtnCreate).performClick();
        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        assertEquals(CreateClassRoomActivity.class.getName(), intent.getComponent().getClassName());
        // the form is the window in front, shown and focused as on a device (Robolectric leaves its window hidden to
        // the app, which keeps an AutoCompleteTextView's drop-down from showing)
        CreateClassRoomActivity form = Robolectric.buildActivity(CreateClassRoomActivity.class, intent).setup().windowFocusChanged(true).get();
        // The decor view's parent is the window's view root, a hidden platform class, so its
        // dispatchAppVisibility is reached by reflection.
        ReflectionHelpers.callInstanceMethod(form.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return form;
    }
}
