package com.fensaro.materialStoreModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activity.YoutubeViewPlayerActivity;
import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Browse the material stores (from the dashboard's material store card) and a store's files. */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreListActivityTest {

    /** The store list as the dashboard card opens it, once the stores are shown (its first-run tips already seen). */
    static MaterialStoreListActivity open() {
        PrefsHelper.putBoolean("firstruning", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialStoreListActivity.class);
        MaterialStoreListActivity activity = Robolectric.buildActivity(MaterialStoreListActivity.class, intent).setup().get();
        Ui.waitFor(() -> activity.storeListModel != null);
        // onResume reloads the first page 300 ms later, before a user's first tap: its progress would come after a dialog the test waits for
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Ui.settled();
        return activity;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view of each row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    /** The files of the store that reads name, as tapping its row where it is drawn opens them. */
    static MaterialFilesListActivity openStore(MaterialStoreListActivity list, String name) {
        // row() may have laid the list out 1080 px wide to read it; the tap lands where the window draws it
        list.rvMaterialList.requestLayout();
        ShadowLooper.idleMainLooper();
        View store = null;
        for (int i = 0; i < list.rvMaterialList.getChildCount(); i++) {
            if (name.equals(text(list.rvMaterialList.getChildAt(i), R.id.txtStoreName))) store = list.rvMaterialList.getChildAt(i);
        }
        Ui.tap(store);
        Intent files = shadowOf(list).getNextStartedActivity();
        assertNotNull(name + " opens when its row is tapped", files);
        MaterialFilesListActivity activity = Robolectric.buildActivity(MaterialFilesListActivity.class, files).setup().get();
        Ui.waitFor(() -> !activity.allFiles.isEmpty());
        return activity;
    }

    @Test
    public void facultyOpensAStoreAndPlaysItsYouTubeLink() {
        SignIn.as(SignIn.User.FACULTY);
        MaterialStoreListActivity list = open();
        assertEquals(List.of("Science notes", "Maths worksheets"), texts(list.rvMaterialList, R.id.txtStoreName));
        View science = row(list.rvMaterialList, 0);
        assertEquals("Class 1 A", text(science, R.id.txtClassName));
        assertEquals("Vikram Nair", text(science, R.id.txtCreatedByName));
        assertEquals("2", text(science, R.id.txtFileCount));
        assertEquals(View.VISIBLE, list.fabAddMaterialStore.getVisibility());
        // the filter opens with its class choice and apply button
        shadowOf(list).clickMenuItem(R.id.action_filter);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.assertDrawnInside(list.bottomSheet, list.txtClassList);
        Ui.assertDrawnInside(list.bottomSheet, list.btnSelectClass);
        list.ibBottomSheetClose.performClick();
        Ui.sheetSettled(list.bottomSheet);

        MaterialFilesListActivity files = openStore(list, "Science notes");
        assertEquals("Science notes", files.txtMaterialStoreName.getText().toString());
        assertEquals(List.of("Plant cells", "Volcano experiment"), texts(files.rvMaterialFileList, R.id.txtFileName));
        assertEquals(View.VISIBLE, files.fabAddMaterialFiles.getVisibility());

        View volcano = row(files.rvMaterialFileList, 1).findViewById(R.id.llContentImage);
        // row() laid the list out 1080 px wide to read it; the tap lands where the window draws it
        files.rvMaterialFileList.requestLayout();
        Ui.tap(volcano);
        Intent viewerIntent = shadowOf(files).getNextStartedActivity();
        MaterialFileListOpenViewActivity viewer = Robolectric.buildActivity(MaterialFileListOpenViewActivity.class, viewerIntent).setup().get();
        ScrollGalleryView gallery = viewer.scrollGalleryView;
        assertEquals(1, gallery.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.imgActionPlayDownload.getVisibility());
        // a tap on the gallery acts on the page shown
        ((android.view.ViewGroup) gallery.getViewPager().getChildAt(0)).getChildAt(0).performClick();
        Intent player = shadowOf(viewer).getNextStartedActivity();
        assertEquals(YoutubeViewPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Vlcn0Expmt1", player.getStringExtra("videoId"));
    }

    @Test
    public void aStudentSeesTheClassStoresOnlyAndCannotAddOne() {
        SignIn.as(SignIn.User.STUDENT);
        MaterialStoreListActivity list = open();
        assertEquals(List.of("Science notes"), texts(list.rvMaterialList, R.id.txtStoreName));
        assertEquals(View.GONE, list.fabAddMaterialStore.getVisibility());

        MaterialFilesListActivity files = openStore(list, "Science notes");
        assertEquals(View.GONE, files.fabAddMaterialFiles.getVisibility());
    }
}
