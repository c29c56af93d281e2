/*
 * Opens ExamScheduleDetailsListActivity for the clicked row of the adapter's exam list. It passes
 * that exam as a Parcelable extra along with the card-click flag.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fensaro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;

class DetailsClickListener implements View.OnClickListener {
    final ExamScheduleListAdapter adapter;
    final int position;

    DetailsClickListener(ExamScheduleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // isCardClick is set to 1 here and then sent as IS_CARD_CLICK, so a card click always
        // passes 1.
        adapter.isCardClick = 1;
        Intent i = new Intent(adapter.context, ExamScheduleDetailsListActivity.class);
        // The exam is read from adapter.exams at click time by the stored position. The element
        // must implement Parcelable, or the cast throws.
        i.putExtra("ExamScheduleExamList_DATABEAN", (Parcelable) adapter.exams.get(position));
        i.putExtra("IS_CARD_CLICK", adapter.isCardClick);
        adapter.context.startActivity(i);
    }
}
