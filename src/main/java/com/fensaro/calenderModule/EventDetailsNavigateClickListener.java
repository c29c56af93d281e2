/*
 * Starts navigation to the location held as comma-separated text in the map image's tag; without a
 * tag, the click does nothing.
 */
package com.fensaro.calenderModule;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.StringTokenizer;

class EventDetailsNavigateClickListener implements View.OnClickListener {
    final EventDetails details;

    EventDetailsNavigateClickListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        if (details.mapImage.getTag() != null) {
            StringBuilder ssb = new StringBuilder();

            // Only the first two tokens are kept and rejoined with a comma, so a tag a,b,c becomes
            // q=a,b; a tag with no comma passes through whole.
            StringTokenizer tokenizer = new StringTokenizer(
                    (String) details.mapImage.getTag(), ",");
            ssb.append("google.navigation:q=");

            if (tokenizer.hasMoreElements()) {
                ssb.append(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                ssb.append(",");
                ssb.append(tokenizer.nextToken());
            }

            // ACTION_VIEW with the google.navigation scheme needs an installed app that handles
            // it; if none does, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(ssb.toString()));

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            details.startActivity(intent);
        }
    }
}
