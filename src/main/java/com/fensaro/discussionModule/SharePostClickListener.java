/*
 * Shares a discussion post through the system share sheet. The text combines the post's title and
 * description, the app name and a download link, and an image saved by the adapter is attached.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import app.attendance.model.UserProfile2;
import com.school365.csi.R;

class SharePostClickListener implements View.OnClickListener {
   final DiscussionFragment.DiscussionAdapter adapter;
   final int position;
   
   SharePostClickListener(DiscussionFragment.DiscussionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      try {
         // The default link points to the app's store listing built from this package name. It is
         // replaced by the current institute's Android link when a profile exists.
         StringBuilder linkBuilder = new StringBuilder();
         linkBuilder.append("https://play.google.com/store/apps/details?id=");
         linkBuilder.append(this.adapter.fragment.context.getPackageName());
         String appLink = linkBuilder.toString();
         UserProfile2 profile = (new DatabaseUtils()).getCurrentInstitute();
         if(profile != null) {
            appLink = profile.getAndroidLink();
            profile.getAltLink();
         }

         Intent shareIntent = new Intent("android.intent.action.SEND");
         StringBuilder text = new StringBuilder();
         text.append(this.adapter.fragment.getString(R.string.title_));
         text.append(" ");
         // Title and description are read by position at click time. A missing field yields an
         // empty string in the text.
         text.append(this.adapter.items.optJSONObject(this.position).optString("c_title"));
         text.append("\n\n");
         text.append(this.adapter.fragment.getString(R.string.description_));
         text.append(" ");
         text.append(this.adapter.items.optJSONObject(this.position).optString("c_desc"));
         text.append("\n\n");
         text.append(this.adapter.fragment.getString(R.string.source_from));
         text.append(" ");
         text.append(this.adapter.fragment.getString(R.string.app_name));
         text.append(" ");
         text.append(this.adapter.fragment.getString(R.string.app));
         text.append("\n\n");
         text.append(this.adapter.fragment.getString(R.string.download_app_));
         text.append(" \n");
         text.append(this.adapter.fragment.getString(R.string.android_));
         text.append(" ");
         text.append(appLink);
         shareIntent.putExtra("android.intent.extra.TEXT", text.toString());
         // The image URI comes from the adapter's saveShareImage at the moment of sharing.
         shareIntent.putExtra("android.intent.extra.STREAM", this.adapter.saveShareImage());
         // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the image
         // URI from saveShareImage.
         shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         shareIntent.setType("image/*");
         // The chooser lets the user pick the target app. Any failure while building or starting
         // the intent is printed and the click does nothing further.
         this.adapter.fragment.startActivity(Intent.createChooser(shareIntent, this.adapter.fragment.getString(R.string.share_with)));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
