/*
 * Opens the details screen for one announcement and notifies the adapter's data-changed listener.
 * It passes the announcement, its list position and the thumb button's current liked state as
 * extras.
 */
package com.fensaro.announcement.adapters;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fensaro.announcement.AnnouncementViewDetailsActivity;

class ViewDetailsClickListener implements View.OnClickListener {
    final int position ;
    final AdapterAnnouncementList.AnnouncementViewHolder holder ;
     final AdapterAnnouncementList adapter ;
        ViewDetailsClickListener(AdapterAnnouncementList adapter, int position , AdapterAnnouncementList.AnnouncementViewHolder holder) {
this.adapter = adapter ;
            this.position = position ;
            this.holder = holder ;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(adapter.activity, AnnouncementViewDetailsActivity.class);
            // The announcement model must implement Parcelable, or this cast throws
            // ClassCastException.
            intent.putExtra("VIEW_DETAILS", (Parcelable) adapter.announcements.get(position));
            intent.putExtra("ITEM_POSITION", position);
            intent.putExtra("LIKED_STATUS",holder.thumbButton.isLiked());

            adapter.activity.startActivity(intent);
            // startActivity only queues the launch, so this listener runs before the details
            // screen appears.
            adapter.dataChangedListener.onDataChanged();
        }
    }
