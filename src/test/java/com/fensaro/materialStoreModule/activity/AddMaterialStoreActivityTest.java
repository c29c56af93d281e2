/*
 * Robolectric tests of creating, renaming and deleting material stores from the store list. An
 * admin creates one store for two classes, hitting each check of the create form in order: name,
 * then class, then the upload choice. A faculty user renames the first Class 1 A store and deletes
 * another through the row's popup menu. The shared helpers are package-private statics used by the
 * other store tests. tapBound re-enables ButterKnife's click debouncer, pickFromMenu finds a row
 * by store name and taps a popup entry, and firstOfClass1A picks a store by class. The @After
 * method settles the main looper so late answers from one test never land in the next.
 */
package com.fensaro.materialStoreModule.activity;

import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.open;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.row;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff create a store for classes, rename it or delete it, from the store list. */
@RunWith(RobolectricTestRunner.class)
public class AddMaterialStoreActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // Runs after every test, whether it passed or failed.
        Ui.settled();
    }

    /**
     * Taps a button that ButterKnife binds: its click debouncer turns clicks back on with a post to the main looper,
     * which a test that ended before the looper ran may have left undone.
     */
    static void tapBound(View button) throws ReflectiveOperationException {
        // The flag is a static field, so setBoolean with a null target sets it for every bound
        // button. If the library lacks the field, a ReflectiveOperationException fails the test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        button.performClick();
        // Running the main looper here carries out the debouncer's posted re-enable now, before
        // the test ends.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the store's menu (its more button) and taps edit or delete. */
    static void pickFromMenu(MaterialStoreListActivity list, String store, int item) {
        // indexOf returns -1 for a name not in the list, and row() then fails.
        int position = texts(list.rvMaterialList, R.id.txtStoreName).indexOf(store);
        row(list.rvMaterialList, position).findViewById(R.id.imgMoreOption).performClick();
        // The popup is found through the application shadow as the most recent popup window, so it
        // must be the one just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    /** The name of the first store of Class 1 A, the faculty user's class, which its teacher manages. */
    static String firstOfClass1A(MaterialStoreListActivity list) {
        // The store and class name lists are read from the same rows in the same order. That is
        // why the index of the first "Class 1 A" class name also gives that row's store name.
        return texts(list.rvMaterialList, R.id.txtStoreName).get(texts(list.rvMaterialList, R.id.txtClassName).indexOf("Class 1 A"));
    }

    @Test
    public void anAdminCreatesAStoreForTwoClasses() throws Exception {
        SignIn.as(SignIn.User.ADMIN);
        MaterialStoreListActivity list = open();
        // Count before creating, so the wait below can expect exactly two more.
        int before = list.materialStoreAdapter.getItemCount();
        list.fabAddMaterialStore.performClick();
        // The intent is kept so a result can later be sent back for this same request.
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        AddMaterialStoreActivity activity = Robolectric.buildActivity(AddMaterialStoreActivity.class, create).setup().get();
        // Waits until all four classes are loaded; the class loops below assume four rows.
        Ui.waitFor(() -> activity.classAdapter.getItemCount() == 4);

        tapBound(activity.btnCreate);
        assertEquals(activity.getString(R.string.v_please_enter_store_name), ShadowToast.getTextOfLatestToast());
        activity.edtStoreName.setText("Art gallery");
        tapBound(activity.btnCreate);
        assertEquals(activity.getString(R.string.select_class), ShadowToast.getTextOfLatestToast());
        // Every row is checked against both names; performClick toggles a box, so each matching
        // box is clicked once.
        for (String name : new String[]{"Class 1 A", "Class 2 A"}) {
            for (int i = 0; i < 4; i++) {
                CheckBox box = row(activity.rvSelectClassMaterialList, i).findViewById(R.id.cb_role);
                if (box.getText().toString().equals(name)) box.performClick();
            }
        }
        // Two classes ticked, so the create below makes one store per class.
        assertEquals(2, activity.selectedClasses.size());
        tapBound(activity.btnCreate);
        // Name and classes are set, but the upload choice is still missing, which brings the third
        // toast.
        assertEquals(activity.getString(R.string.please_select_upload_material), ShadowToast.getTextOfLatestToast());
        activity.radioBtnYesUpload.setChecked(true);
        tapBound(activity.btnCreate);
        Ui.waitFor(activity::isFinishing);
        assertEquals("2 stores created", ShadowToast.getTextOfLatestToast());

        // RESULT_CANCELED is delivered on purpose; the test expects the list to reload even then.
        shadowOf(list).receiveResult(create, Activity.RESULT_CANCELED, null);
        Ui.waitFor(() -> list.materialStoreAdapter.getItemCount() == before + 2);
        List<String> names = texts(list.rvMaterialList, R.id.txtStoreName);
        // Two stores under the same name, one for each class.
        assertEquals(2, Collections.frequency(names, "Art gallery"));
    }

    @Test
    public void theTeacherRenamesAStoreFromItsMenu() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        MaterialStoreListActivity list = open();
        String store = firstOfClass1A(list);
        // txtExpenseEditList is the popup's edit entry.
        pickFromMenu(list, store, R.id.txtExpenseEditList);
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddMaterialStoreActivity activity = Robolectric.buildActivity(AddMaterialStoreActivity.class, edit).setup().get();
        assertEquals(store, activity.edtStoreName.getText().toString());
        // In edit mode the class list is hidden; only the name and the upload choice change.
        assertFalse(activity.rvSelectClassMaterialList.isShown());

        activity.edtStoreName.setText("Science notes term 1");
        // The upload choice is required here too; without it the rename is refused like a create.
        activity.radioBtnYesUpload.setChecked(true);
        tapBound(activity.btnCreate);
        Ui.waitFor(activity::isFinishing);
        assertEquals("Store renamed", ShadowToast.getTextOfLatestToast());
        // the list on screen reloads
        shadowOf(list).receiveResult(edit, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Ui.waitFor(() -> texts(list.rvMaterialList, R.id.txtStoreName).contains("Science notes term 1"));
    }

    @Test
    public void theClassTeacherDeletesAStore() {
        SignIn.as(SignIn.User.FACULTY);
        MaterialStoreListActivity list = open();
        int before = list.materialStoreAdapter.getItemCount();
        // txtExpenseDeleteList is the popup's delete entry, which asks for confirmation.
        pickFromMenu(list, firstOfClass1A(list), R.id.txtExpenseDeleteList);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "Store deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The delete answers later, so the test waits for the count to drop by one.
        Ui.waitFor(() -> list.materialStoreAdapter.getItemCount() == before - 1);
    }
}
