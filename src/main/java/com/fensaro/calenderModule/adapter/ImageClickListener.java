/*
 * Click handler that passes the history record at the bind-time position, together with the image
 * view, to adapter.showItemMenu.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
    
    /**
     * Indexes adapter.attendanceList at click time.
     */
    final int position;
    final ImageView imageView;
    final AttendanceHistoryAdapter adapter;

    ImageClickListener(AttendanceHistoryAdapter adapter, int position, ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        adapter.showItemMenu(adapter.attendanceList.get(position), imageView);
    }
}
