/*
 * Builds share text for the fragment's current material, made of its name, a share phrase and the
 * app name, and hands subject and body to shareMaterial.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

import com.school365.csi.R;

class ShareClickListener implements View.OnClickListener {

        final DiscussListFragment fragment;

        ShareClickListener(DiscussListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {

            String subject = fragment.materialDetail.getMatName() + " " + fragment.getString(R.string.discussionShare1) +
                    " " + fragment.context.getResources().getString(R.string.app_name);
            // The body repeats the subject, adds a second message and ends with a store listing
            // link built from the app's own package name.
            String shareBody = subject + "\n " + fragment.getString(R.string.discussionShare2) + " https://play.google.com/store/apps/details?id=" + fragment.context.getPackageName();
            fragment.shareMaterial(subject, shareBody);
        }
    }
