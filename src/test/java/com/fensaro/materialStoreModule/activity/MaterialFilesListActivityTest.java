/*
 * Robolectric tests of a store's file list, signed in as faculty. The first test filters by the
 * type spinner and deletes a file through its row's popup and a confirm dialog. The second deletes
 * the first row again and again until no files are left and the empty message shows. The third
 * sets the screen to 720x1280 px and creates 60 extra stores and a store with 61 files through
 * direct calls. It then drags the file list to its 61st file and the store list until its next
 * page loads and its last store is drawn. Each delete re-lays the list out before tapping, because
 * texts() lays it out at another width to read it.
 */
package com.fensaro.materialStoreModule.activity;

import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.open;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.openStore;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.fensaro.discussionModule.AddDiscussionTest;
import com.fensaro.model.AllMaterialStoreListModel;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A store's files, filtered by type, and a file deleted from its menu. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFilesListActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // Settles after every test so late answers cannot run inside the next test.
        Ui.settled();
    }

    @Test
    public void theTeacherFiltersTheFilesByTypeAndDeletesOne() {
        SignIn.as(SignIn.User.FACULTY);
        MaterialFilesListActivity files = openStore(open(), "Science notes");
        // A spinner selection reaches its listener through a post, so the looper is run before the
        // list is read. Type position 2 leaves only "Plant cells".
        files.spinnerSelectType.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Plant cells"), texts(files.rvMaterialFileList, R.id.txtFileName));

        // Position 0 shows every type again, so "Volcano experiment" is in the list.
        files.spinnerSelectType.setSelection(0);
        ShadowLooper.idleMainLooper();
        int position = texts(files.rvMaterialFileList, R.id.txtFileName).indexOf("Volcano experiment");
        // texts() laid the list out 1080 px wide to read it; the tap lands where the window draws it
        files.rvMaterialFileList.requestLayout();
        ShadowLooper.idleMainLooper();
        // findViewByPosition returns null for a row not laid out, so the relayout above must come
        // first.
        View options = files.rvMaterialFileList.getLayoutManager().findViewByPosition(position).findViewById(R.id.imgMoreOptionBtn);
        assertEquals(View.VISIBLE, options.getVisibility());
        // Ui.tap sends a touch at the button's place on screen, unlike performClick, so the row
        // must be laid out where the window draws it.
        Ui.tap(options);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With all types shown, only "Plant cells" is left once the deleted file is gone.
        Ui.waitFor(() -> texts(files.rvMaterialFileList, R.id.txtFileName).equals(List.of("Plant cells")));
    }

    @Test
    public void deletingTheLastFileEmptiesTheList() {
        SignIn.as(SignIn.User.FACULTY);
        MaterialFilesListActivity files = openStore(open(), "Science notes");
        // At most five rounds, and the loop stops as soon as allFiles is empty, so a delete that
        // never lands cannot loop forever.
        for (int n = 0; n < 5 && !files.allFiles.isEmpty(); n++) {
            files.rvMaterialFileList.requestLayout();
            ShadowLooper.idleMainLooper();
            // Each round deletes whatever file is now first in the list.
            Ui.tap(files.rvMaterialFileList.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMoreOptionBtn));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
            Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Settling lets the delete answer update allFiles before the loop condition checks it
            // again.
            Ui.settled();
        }
        assertEquals(0, files.rvMaterialFileList.getAdapter().getItemCount());
        // An empty store shows txtNoFilesFound instead of rows.
        assertEquals(View.VISIBLE, files.txtNoFilesFound.getVisibility());
    }

    /**
     * 60 more stores and a store of 61 files (sent to the stand-in, as the add forms send them): dragged by touch, the
     * files list loads its second page and draws the 61st file, and the store list asks for its next 60 stores.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void draggingReachesTheFilesAndStoresPastTheFirst60() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        // One request for store "4" carries 61 files, with "types" holding one "file" per part,
        // joined by commas.
        MultipartBody.Builder sheets = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("store_id", "4")
                .addFormDataPart("types", String.join(",", Collections.nCopies(61, "file")));
        for (int n = 1; n <= 61; n++) {
            // Each part is a small body sent as application/pdf and named "Sheet n.pdf", so n runs
            // from 1 to 61.
            sheets.addFormDataPart("materalfile[]", "Sheet " + n + ".pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4"));
            // Stores are created only while n is at most 60, giving 60 "Shelf n" stores on class
            // "1".
            if (n <= 60) AddDiscussionTest.api("create_multiple_store", "user_id", "2", "institute_id", "1", "class_id", "1", "store_name", "Shelf " + n);
        }
        // The upload is sent synchronously, and close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url("https://school-portal.example/api/upload_material").post(sheets.build()).build()).execute().close();

        MaterialStoreListActivity list = open();
        RecyclerView files = openStore(list, "Maths worksheets").rvMaterialFileList;
        // At most 80 drags of -500 each, stopping once "Sheet 61" is drawn, which needs the files'
        // second page.
        for (int drag = 0; drag < 80 && DashboardActivityTest.drawnText(files, "Sheet 61") == null; drag++) {
            Ui.drag(files, -500);
            Ui.settle();
        }
        assertNotNull("Sheet 61 is drawn", DashboardActivityTest.drawnText(files, "Sheet 61"));

        // pageOffset stays 0 until the store list asks for its next page, so the loop ends as soon
        // as that request goes out.
        for (int drag = 0; drag < 40 && list.pageOffset == 0; drag++) {
            Ui.drag(list.nestedScrollViewStoreList, -800);
            Ui.settle();
        }
        // The next request starts at 60, the size of the first page.
        assertEquals("the stores past 60 are asked", 60, list.pageOffset);
        List<AllMaterialStoreListModel.DataBean> stores = list.materialStoreAdapter.getStoreList();
        // The request is answered later, so the test waits for more than 60 stores in the
        // adapter's list.
        Ui.waitFor(() -> stores.size() > 60);
        // The last store in the list is the one that is only reached by scrolling past the new
        // page.
        String last = stores.get(stores.size() - 1).getStore_name();
        for (int drag = 0; drag < 40 && DashboardActivityTest.drawnText(list.rvMaterialList, last) == null; drag++) {
            Ui.drag(list.nestedScrollViewStoreList, -800);
            Ui.settle();
        }
        assertNotNull(last + " is drawn", DashboardActivityTest.drawnText(list.rvMaterialList, last));
    }

}
