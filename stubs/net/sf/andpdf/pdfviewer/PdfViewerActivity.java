// Stand-in for net.sf.andpdf.pdfviewer.PdfViewerActivity (Android PDF Viewer library, not served):
// the base of a PDF screen. The subclass names its buttons' images and its two dialog layouts;
// pages are drawn by the platform's PdfRenderer (this stand-in has no renderer of its own), one
// at a time, with previous/next, zoom out/in and a go-to-page dialog. A protected file shows the
// password layout, whose exit button closes the screen.
package net.sf.andpdf.pdfviewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public abstract class PdfViewerActivity extends Activity {

    public static final String EXTRA_PDFFILENAME = "net.sf.andpdf.extra.PDFFILENAME";

    private static final float ZOOM_STEP = 1.5f;
    private static final float MAX_ZOOM = 4f;
    private static final float MIN_ZOOM = 0.5f;

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private ImageView pageView;
    private TextView pageNumber;
    private int page;
    private float zoom = 1f;

    public abstract int getPreviousPageImageResource();

    public abstract int getNextPageImageResource();

    public abstract int getZoomInImageResource();

    public abstract int getZoomOutImageResource();

    public abstract int getPdfPasswordLayoutResource();

    public abstract int getPdfPageNumberResource();

    public abstract int getPdfPasswordEditField();

    public abstract int getPdfPasswordOkButton();

    public abstract int getPdfPasswordExitButton();

    public abstract int getPdfPageNumberEditField();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getIntent().getStringExtra(EXTRA_PDFFILENAME);
        Uri data = getIntent().getData();
        if (fileName == null && data != null) {
            fileName = data.getPath();
        }
        try {
            descriptor = ParcelFileDescriptor.open(new File(fileName), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (SecurityException e) {
            showPasswordLayout();
            return;
        } catch (IOException | RuntimeException e) {
            TextView error = new TextView(this);
            error.setText("Error: " + e.getMessage());
            setContentView(error);
            return;
        }
        setContentView(createPageLayout());
        showPage(0);
    }

    private View createPageLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        pageView = new ImageView(this);
        pageView.setBackgroundColor(Color.WHITE);
        scroll.addView(pageView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button(getPreviousPageImageResource(), v -> showPage(page - 1)));
        pageNumber = new TextView(this);
        pageNumber.setOnClickListener(v -> showPageNumberDialog());
        buttons.addView(pageNumber);
        buttons.addView(button(getNextPageImageResource(), v -> showPage(page + 1)));
        buttons.addView(button(getZoomOutImageResource(), v -> setZoom(zoom / ZOOM_STEP)));
        buttons.addView(button(getZoomInImageResource(), v -> setZoom(zoom * ZOOM_STEP)));
        root.addView(buttons);
        return root;
    }

    private ImageButton button(int image, View.OnClickListener listener) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(image);
        button.setOnClickListener(listener);
        return button;
    }

    private void setZoom(float newZoom) {
        zoom = Math.max(MIN_ZOOM, Math.min(newZoom, MAX_ZOOM));
        showPage(page);
    }

    /**
     * Each page change or zoom step renders the whole page into a new bitmap on the main thread,
     * unlike the library, which renders pages on a background thread.
     */
    private void showPage(int index) {
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return;
        }
        page = index;
        PdfRenderer.Page current = renderer.openPage(index);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (current.getWidth() * zoom)),
                Math.max(1, (int) (current.getHeight() * zoom)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        current.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        current.close();
        pageView.setImageBitmap(bitmap);
        pageNumber.setText((index + 1) + "/" + renderer.getPageCount());
    }

    private void showPageNumberDialog() {
        final View view = getLayoutInflater().inflate(getPdfPageNumberResource(), null);
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    EditText edit = view.findViewById(getPdfPageNumberEditField());
                    try {
                        showPage(Integer.parseInt(edit.getText().toString().trim()) - 1);
                    } catch (NumberFormatException ignored) {
                        // not a page number: the page stays
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showPasswordLayout() {
        setContentView(getPdfPasswordLayoutResource());
        View exit = findViewById(getPdfPasswordExitButton());
        if (exit != null) {
            exit.setOnClickListener(v -> finish());
        }
        View ok = findViewById(getPdfPasswordOkButton());
        if (ok != null) {
            // the platform renderer opens no protected file, so the password cannot be used
            ok.setOnClickListener(v -> {
                EditText password = findViewById(getPdfPasswordEditField());
                if (password != null) {
                    password.setError("This file cannot be opened");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            renderer.close();
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        super.onDestroy();
    }
}
