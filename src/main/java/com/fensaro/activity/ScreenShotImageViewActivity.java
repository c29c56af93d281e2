/*
 * Displays an image file named in the intent together with its accompanying text, and shares both
 * through the system chooser. onCreate binds the views with Butter Knife, then setupContent loads
 * the file with Picasso and fills the text field. The share button sends the file URI along with
 * the text taken from the intent.
 */
package com.fensaro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ScreenShotImageViewActivity extends BaseActivity {
    ImageView imgScreenShotContentView;
    EditText etScreenShotContent;
    Button btnShareNow;

    private String imagePath;
    private String shareText;

    private void setupContent() {
        // Without a filePath extra, imagePath stays null and the share button does nothing,
        // because shareImage returns early.
        if (getIntent().hasExtra("filePath")) {
            imagePath = getIntent().getStringExtra("filePath");
            shareText = getIntent().getStringExtra("data");

            Picasso.with(context).load(new File(imagePath)).into(imgScreenShotContentView);
            etScreenShotContent.setText(shareText);
            etScreenShotContent.requestFocus();

        }
        btnShareNow.setOnClickListener(view -> shareImage());
    }

    private void shareImage() {
        if (imagePath == null) {
            return;
        }
        Uri bmpUri = Uri.fromFile(new File(imagePath));
        // Only checks that the file can be opened; the stream itself is not used.
        try (InputStream ignored = getContentResolver().openInputStream(bmpUri)) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The chooser lets the user pick the target app. The intent carries both the image stream
        // and the text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_view);
        ButterKnife.bind(this);
        setupContent();


    }
}
