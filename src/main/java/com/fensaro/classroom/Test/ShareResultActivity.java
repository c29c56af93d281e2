/*
 * Displays a screenshot passed in as a byte array and wires a share button that receives the
 * accompanying text extra.
 */
package com.fensaro.classroom.Test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class ShareResultActivity extends BaseActivity {

    Bitmap screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_result);
        String text = getIntent().getStringExtra("text");
        byte[] byteArray = getIntent().getByteArrayExtra("picture");
        // The picture extra must be present, since its length is read directly; decoding covers
        // the whole array.
        screenshot = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        ((ImageView) findViewById(R.id.ivScreenShot)).setImageBitmap(screenshot);
        Button btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new ShareImageListener(ShareResultActivity.this,text));
    }
}
