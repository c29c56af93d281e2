/*
 * Renders a PDF from a content Uri as a vertical stack of image views inside a scroll view built
 * in code, with no layout file. onCreate builds the views and then either renders at once or asks
 * for permission first. In that case onRequestPermissionsResult renders once the grant arrives.
 * showPdf opens the Uri, draws each page at screen width and adds it to pages.
 */
package com.fensaro.pdfViewer;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.school365.csi.R;

/**
 * Shows the PDF given as the intent's data, one image per page. Without read-storage permission it
 * first asks for it (PdfStoragePermissionListener, request code 123).
 */
public class PDFActivity extends AppCompatActivity {

    Context context;
    /**
     * Receives one ImageView per rendered page; onCreate creates it before any path can reach
     * showPdf.
     */
    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ScrollView scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);

        // Without the grant nothing is drawn here; the screen stays empty until the permission
        // result comes back.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_storage)
                    .setMessage(R.string.permission_storage_description)
                    .setPositiveButton(android.R.string.ok, new PdfStoragePermissionListener(this))
                    .show();
        } else {
            showPdf(getIntent().getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission is asked for; a denial, or an
        // empty result from an interrupted request, leaves the screen blank.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPdf(getIntent().getData());
        }
    }

    private void showPdf(Uri uri) {
        // An intent with no data Uri has nothing to show, so the page list stays empty.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the renderer and then the descriptor, even when a page fails
        // part way.
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r");
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio at screen width: a 612 x 792 page on a
                // 1080-pixel screen gives 1080 * 792 / 612 = 1397 pixels, with integer division
                // dropping the fraction.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, so a page that paints no background would
                // show through without this white fill.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Closed before the next openPage, because PdfRenderer allows only one open page
                // at a time.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pages.addView(imageView);
            }
        } catch (Exception e) {
            // Any failure, from opening the Uri to rendering, shows the message; pages added
            // before the failure stay on screen.
            e.printStackTrace();
            Toast.makeText(this, R.string.pdf_not_available, Toast.LENGTH_LONG).show();
        }
    }
}
