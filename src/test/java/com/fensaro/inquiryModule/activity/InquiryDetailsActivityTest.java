/*
 * Follows an inquiry from its dashboard row into its details screen. It checks the header fields,
 * the notes list with its follow-up line, and the all-fields screen, then adds a note that appears
 * after the details screen resumes. It also checks that with no network the call icon's contact
 * sheet shows its empty view. A last test uploads a file through a direct multipart request, then
 * checks that the document field downloads it to external storage and passes its path to the image
 * viewer. text and rowTexts are shared helpers that the other activity tests import to read rows.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.materialstore.MaterialImageActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An inquiry's profile, its notes and all its fields; a note added to it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailsActivityTest {

    /**
     * Reads the text of the view with the id under root. A view that is not a TextView throws
     * ClassCastException, and a missing one throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows at the view id, laid out. */
    static String rowTexts(RecyclerView list, int id) {
        // Layout at a fixed size makes the RecyclerView bind its rows as children, so
        // getChildCount covers the rows that fit in the height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        StringBuilder texts = new StringBuilder();
        // Each row adds its text and a newline, in display order. One row with text X gives X
        // followed by a newline, and an empty list gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) texts.append(text(list.getChildAt(i), id)).append('\n');
        return texts.toString();
    }

    @Test
    public void showsTheInquiryItsNotesAndAddsANote() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        RecyclerView inquiries = tab(dashboard, 0);
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
        // Clicking the row body starts the details screen, whose intent is recorded on the
        // dashboard.
        row(inquiries, "Aarav Shah").findViewById(R.id.linearParent).performClick();
        Intent detailsIntent = shadowOf(dashboard).getNextStartedActivity();
        ActivityController<InquiryDetailsActivity> controller = Robolectric.buildActivity(InquiryDetailsActivity.class, detailsIntent).setup();
        InquiryDetailsActivity details = controller.get();
        // The name is filled once the inquiry has loaded; the decor view covers the whole window.
        Ui.waitFor(() -> "Aarav Shah".equals(text(details.getWindow().getDecorView(), R.id.txtStudentName)));
        assertEquals("9100000001", text(details.getWindow().getDecorView(), R.id.txtStudentNumber));
        assertEquals("Assigned To : Not assigned", text(details.getWindow().getDecorView(), R.id.txtAssignedTo));
        RecyclerView notes = details.findViewById(R.id.rvNotesList);
        // The notes list must be visible and hold exactly one note, the seeded one.
        Ui.waitFor(() -> notes.getVisibility() == View.VISIBLE && notes.getAdapter().getItemCount() == 1);
        assertEquals("Parents visited the campus\n", rowTexts(notes, R.id.txtNotesDetails));
        assertEquals("Follow-up on 05 Jul 2025 at 11:00 AM\n", rowTexts(notes, R.id.txtFollowUpDateInfo));

        details.findViewById(R.id.txtShowMoreDetails).performClick();
        InquiryAllFieldsDetailsActivity allFields = Robolectric.buildActivity(InquiryAllFieldsDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The values of all field rows are joined, and only the address is asserted, so the other
        // fields may change without breaking the test.
        String fields = rowTexts(allFields.findViewById(R.id.recyclerViewDetails), R.id.txtFieldValue);
        assertEquals(true, fields.contains("12 Lake Road, Pune\n"));

        details.findViewById(R.id.fabAddNote).performClick();
        AddNoteInInquiryActivity addNote = Robolectric.buildActivity(AddNoteInInquiryActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Saving an empty note is refused with this toast.
        addNote.findViewById(R.id.btnGo).performClick();
        assertEquals(addNote.getString(R.string.please_add_notes), ShadowToast.getTextOfLatestToast());
        ((EditText) addNote.findViewById(R.id.edtNotesEdit)).setText("Asked for the fee structure");
        addNote.findViewById(R.id.btnGo).performClick();
        Ui.waitFor(addNote::isFinishing);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming brings the details screen back to the foreground. The notes list
        // then holds two rows, and the new note is shown above the older one.
        controller.pause().resume();
        Ui.waitFor(() -> notes.getAdapter().getItemCount() == 2);
        assertEquals("Asked for the fee structure\nParents visited the campus\n", rowTexts(notes, R.id.txtNotesDetails));
    }

    /** Offline the inquiry can't load: its call icon opens the contact sheet with no number. */
    @Test
    public void offlineTheCallIconShowsNoNumber() {
        SignIn.as(SignIn.User.ADMIN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A null active network makes the connectivity manager report no connection, so the
        // inquiry does not load.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The details screen is started directly with the data and canCreate extras instead of
        // from a dashboard row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryDetailsActivity.class).putExtra("data", 1).putExtra("canCreate", true);
        InquiryDetailsActivity details = Robolectric.buildActivity(InquiryDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.imgInquiryCall).performClick();
        // The contact sheet opens with its empty view visible, because no number was loaded.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_empty_view).getVisibility());
    }

    /**
     * A photo attached to the inquiry opens from its field's "View": downloaded to the app's downloads folder and
     * shown from there. Storage is rooted at /sdcard, as on a phone, where the screen writes the download.
     */
    @Test
    public void anAttachedPhotoOpens() throws Exception {
        // Roots external storage at /sdcard, so the download path the screen builds matches the
        // expected file.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        File downloaded = new File("/sdcard/SchoolApp/Downloads/admission-form.jpg");
        try {
            SignIn.as(SignIn.User.ADMIN);
            // The four bytes uploaded here are the ones whose length is checked after the
            // download.
            attachedElsewhere("admission-form.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            InquiryDashboardActivity dashboard = open();
            RecyclerView inquiries = tab(dashboard, 0);
            Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
            row(inquiries, "Aarav Shah").findViewById(R.id.linearParent).performClick();
            InquiryDetailsActivity details = Robolectric.buildActivity(InquiryDetailsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
            Ui.waitFor(() -> "Aarav Shah".equals(text(details.getWindow().getDecorView(), R.id.txtStudentName)));
            details.findViewById(R.id.txtShowMoreDetails).performClick();
            InquiryAllFieldsDetailsActivity allFields = Robolectric.buildActivity(InquiryAllFieldsDetailsActivity.class,
                    shadowOf(details).getNextStartedActivity()).setup().get();
            RecyclerView fields = allFields.findViewById(R.id.recyclerViewDetails);
            // Called only so that the field rows are laid out and exist as children; the returned
            // text is not used.
            rowTexts(fields, R.id.txtFieldName);
            View document = null;
            for (int i = 0; i < fields.getChildCount(); i++) {
                // Scans every row; if several rows are named Document, the last one's value view
                // is kept.
                if ("Document".equals(text(fields.getChildAt(i), R.id.txtFieldName))) document = fields.getChildAt(i).findViewById(R.id.txtFieldValue);
            }
            assertEquals("View", ((TextView) document).getText().toString());
            document.performClick();

            // The intent started for the image viewer carries the downloaded file's path under
            // filePath.
            Intent image = Ui.waitForStart(allFields, MaterialImageActivity.class);
            assertEquals(downloaded.getPath(), image.getStringExtra("filePath"));
            // A length of 4 shows that the whole upload was written to disk.
            assertEquals(4, downloaded.length());
        } finally {
            // The finally block runs even when an assertion fails. File.delete on a directory
            // succeeds only when the directory is empty, so folders that hold other files are
            // kept.
            downloaded.delete();
            // the folders the test made, when nothing else is in them
            new File("/sdcard/SchoolApp/Downloads").delete();
            new File("/sdcard/SchoolApp").delete();
            new File("/sdcard").delete();
        }
    }

    /** The admin attached the file to Aarav Shah's inquiry (its document field) on another phone. */
    static void attachedElsewhere(String name, byte[] data) throws IOException {
        // The form's user, institute and inquiry ids are all 1. Its inquiry_data JSON names the
        // document input and the file name, and the media[] part carries the bytes as image/jpeg.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", "1").addFormDataPart("institute_id", "1").addFormDataPart("inquiry_id", "1")
                .addFormDataPart("inquiry_data", "[{\"input_name\":\"document\",\"field_type\":6,\"file_name\":\"" + name + "\"}]")
                .addFormDataPart("media[]", name, RequestBody.create(MediaType.parse("image/jpeg"), data)).build();
        Request request = new Request.Builder().url("https://app.example/api/inquiry/save_edit_inquiry").post(form).build();
        // try-with-resources closes the response. The upload must return HTTP 200, or the test
        // fails before any screen opens.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
