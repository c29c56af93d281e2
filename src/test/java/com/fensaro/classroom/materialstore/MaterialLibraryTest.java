package com.fensaro.classroom.materialstore;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.guestModule.GuestUserMaterialStoreActivity;
import com.fensaro.instituteProfile.Utils.MaterialListOpenViewActivity;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.storage.prefs.PrefsHelper;

/** A store's materials, as a store card opens them; the premium one stays closed to a free member. */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryTest {

    @After
    public void answersArrive() {
        // the list is fetched in onCreate and again in onCreateView, each showing a progress dialog; the first stays up
        Ui.settle(false);
    }

    /** A signed-in student, a member, opens the store's materials from the store list. */
    private static FragmentHelperActivity openStore(String id, String classId, String name) {
        SignIn.as(SignIn.User.STUDENT);
        PrefsHelper.put("is_member", true);
        MaterialStore store = new MaterialStore();
        store.setStoreId(id);
        store.setClassId(classId);
        store.setStoreName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHelperActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("MaterialStoreList", store);
        return Robolectric.buildActivity(FragmentHelperActivity.class, intent).setup().get();
    }

    @Test
    public void freeMemberSeesStoreMaterialsWithPremiumOneClosed() {
        FragmentHelperActivity activity = openStore("1", "11", "Experiments");

        GridView grid = activity.findViewById(R.id.fragment_material_lv_material);
        View[] premium = {null};
        Ui.waitFor(() -> {
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, grid);
                TextView name = row.findViewById(R.id.raw_material_list_tv_material_name);
                if (name != null && "Lab safety guide".equals(name.getText().toString())) premium[0] = row;
            }
            return premium[0] != null;
        });
        assertEquals(activity.getString(R.string.status_premium), ((TextView) premium[0].findViewById(R.id.raw_material_list_tv_status)).getText().toString());

        // the free picture, touched where the grid draws it, opens in the library's viewer
        View free = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if ("Volcano model".equals(((TextView) cell.findViewById(R.id.raw_material_list_tv_material_name)).getText().toString())) free = cell;
        }
        Ui.tap(free.findViewById(R.id.raw_material_list_iv_type));
        Ui.waitForStart(activity, MaterialListOpenViewActivity.class);
    }

    /** A teacher finds her own material through the store list's search; its menu's edit opens it in the edit form. */
    @Test
    public void ownMaterialFoundInTheStoreListOpensInTheEditForm() {
        SignIn.as(SignIn.User.FACULTY);
        PrefsHelper.put("class_id", "1");
        GuestUserMaterialStoreActivity screen = Robolectric.buildActivity(GuestUserMaterialStoreActivity.class).setup().get();
        // the store list has come in before she searches (a later answer would replace the found materials)
        Ui.settle(false);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("volcano");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = screen.findViewById(R.id.fragment_material_store_rv_stores);
        View[] own = {null};
        Ui.waitFor(() -> {
            for (int i = 0; list.getAdapter() instanceof MaterialAdapter && i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.raw_material_list_tv_material_name);
                if ("Volcano model".equals(name.getText().toString())) own[0] = list.getChildAt(i);
            }
            return own[0] != null;
        });
        own[0].findViewById(R.id.raw_material_list_iv_action).performClick();
        ((MaterialAdapter) list.getAdapter()).popupWindow.getContentView().findViewById(R.id.popup_edit_delete_tv_share).performClick();

        FragmentHelperActivity form = Robolectric.buildActivity(FragmentHelperActivity.class, Ui.waitForStart(screen, FragmentHelperActivity.class)).setup().get();
        assertEquals("Volcano model", ((EditText) form.findViewById(R.id.fragment_add_edit_material_et_title)).getText().toString());
    }

    /** A teacher adding a material takes its picture: the camera gets the photo's file as a content uri (from Android 7 a file uri leaving the app throws). */
    @Test
    public void newMaterialPictureGoesToTheCameraAsAContentUri() {
        SignIn.as(SignIn.User.FACULTY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHelperActivity.class);
        intent.putExtra("store_id", "1");
        intent.putExtra("class_id", "11");
        intent.putExtra("is_edit", false);
        FragmentHelperActivity form = Robolectric.buildActivity(FragmentHelperActivity.class, intent).setup().get();
        Ui.tap(form.findViewById(R.id.fragment_add_edit_material_iv_upload));
        Dialog choices = ShadowDialog.getLatestDialog();
        Ui.tap(choices.findViewById(R.id.popup_post_material_btn_click_and_upload));

        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(form.getPackageName() + ".provider", output.getAuthority());
    }

    @Test
    public void aSearchedMaterialOpensItself() {
        FragmentHelperActivity activity = openStore("3", "1", "Science notes");
        GridView grid = activity.findViewById(R.id.fragment_material_lv_material);
        Ui.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
        // every fetch of the list has come in before the search (a later one would refill the grid)
        Ui.settle(false);

        // the store's second material, the video link, is searched by name and tapped
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("volcano", false);
        Ui.waitFor(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        Ui.tap(grid.getChildAt(0).findViewById(R.id.raw_material_list_iv_type));

        Intent viewer = Ui.waitForStart(activity, MaterialListOpenViewActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<DownloadFileModel> files = (ArrayList<DownloadFileModel>) viewer.getSerializableExtra("attachmentdata");
        assertEquals("https://www.youtube.com/watch?v=Vlcn0Expmt1", files.get(viewer.getIntExtra("position", -1)).getFilePath());
    }
}
