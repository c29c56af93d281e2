package com.fensaro.materialStoreModule.activity;

import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.open;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.openStore;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.row;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 67: a store's files, filtered by type, and a file deleted from its menu. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFilesListActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    @Test
    public void theTeacherFiltersTheFilesByTypeAndDeletesOne() {
        SignIn.as(SignIn.User.FACULTY);
        MaterialFilesListActivity files = openStore(open(), "Science notes");
        files.spinnerSelectType.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Plant cells"), texts(files.rvMaterialFileList, R.id.txtFileName));

        files.spinnerSelectType.setSelection(0);
        ShadowLooper.idleMainLooper();
        int position = texts(files.rvMaterialFileList, R.id.txtFileName).indexOf("Volcano experiment");
        View options = row(files.rvMaterialFileList, position).findViewById(R.id.imgMoreOptionBtn);
        assertEquals(View.VISIBLE, options.getVisibility());
        options.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> texts(files.rvMaterialFileList, R.id.txtFileName).equals(List.of("Plant cells")));
    }
}
