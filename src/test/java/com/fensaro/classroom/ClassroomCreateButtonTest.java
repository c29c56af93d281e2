package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.rowWith;
import static com.fensaro.classroom.ClassroomActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.widget.ContactsCompletionView;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 61: creating a class room from the classrooms screen's button. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomCreateButtonTest {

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
        ((ContactsCompletionView) form.findViewById(R.id.etClassKeywords)).addToken(new ContactToken("reading"));
        ((EditText) form.findViewById(R.id.etClassDescription)).setText("A book a week");
        form.findViewById(R.id.btnSaveClass).performClick();

        Ui.waitFor(() -> "Class room Reading Circle is created".equals(ShadowToast.getTextOfLatestToast()));
        ClassSearchController mine = (ClassSearchController) ClassRoomFragment.instance.adapter.getFragment(0);
        mine.reloadClasses();
        ListView list = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        rowWith(list, R.id.tvClassRoomName, "Reading Circle");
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
        ClassRoomFragment.instance.getView().findViewById(R.id.fBtnCreate).performClick();
        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        assertEquals(CreateClassRoomActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateClassRoomActivity.class, intent).setup().get();
    }
}
