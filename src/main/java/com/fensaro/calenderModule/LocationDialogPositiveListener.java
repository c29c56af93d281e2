/*
 * Confirms a hand-typed address. Non-empty text is returned to the caller as the displayLocation
 * extra with RESULT_OK and GooglePlaces closes; empty text only shows a toast.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.school365.csi.R;

class LocationDialogPositiveListener implements DialogInterface.OnClickListener {
    final GooglePlaces places;
    final EditText text;

    LocationDialogPositiveListener(GooglePlaces places, EditText editText) {
        this.places = places;
        this.text = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Only the exact empty string is rejected, so whitespace-only input is accepted.
        if (!text.getText().toString().equalsIgnoreCase("")) {
            String result = text.getText().toString();
            final Intent data = new Intent();
            data.putExtra("displayLocation", result);
            places.setResult(Activity.RESULT_OK, data);
            // Dismisses the dialog before finishing the activity that owns it.
            dialog.dismiss();
            places.finish();
        } else {
            Toast.makeText(places,
                    R.string.please_enter_address,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
