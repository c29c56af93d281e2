/*
 * Inflates the viewer layout and opens the filePath argument read-only. Each page is rendered into
 * a screen-wide bitmap and stacked in llPdfPages, all within onCreateView. The message view is
 * hidden only after the last page has rendered. Any exception shows it instead, and pages added
 * before the failure stay in place.
 */
package com.fensaro.pdfViewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.school365.csi.R;

import java.io.File;

/**
 * Shows the PDF file at the "filePath" argument (a test paper, or its solutions), page under page,
 * rendered with the platform's PdfRenderer. A file that can't be opened shows a message instead.
 */
public class PdfViewerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
        LinearLayout pages = (LinearLayout) view.findViewById(R.id.llPdfPages);
        TextView message = (TextView) view.findViewById(R.id.tvPdfMessage);
        // With no arguments or no key the path is empty; opening it fails, so the catch shows the
        // message.
        String filePath = getArguments() != null ? getArguments().getString("filePath", "") : "";
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page has its own try, so it is closed before the next one opens, as the
                // renderer keeps only one page open at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Both Math.max guards avoid dividing by zero and a zero-height bitmap, which
                    // createBitmap rejects. For example, a 595 x 842 page at 1080 pixels wide
                    // gives 1080 * 842 / 595 = 1528.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
            message.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            message.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
