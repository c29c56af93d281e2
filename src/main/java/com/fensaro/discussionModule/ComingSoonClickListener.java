/*
 * Click handler that shows a short coming-soon toast through the fragment of the
 * JoinClassroomClickListener it was built with. JoinClassroomClickListener attaches it to the join
 * dialog's premium button.
 */
package com.fensaro.discussionModule;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class ComingSoonClickListener implements View.OnClickListener {
    final JoinClassroomClickListener listener;

    ComingSoonClickListener(final JoinClassroomClickListener JoinClassroomClickListener) {
        listener = JoinClassroomClickListener;
    }


    @Override
    public void onClick(View view) {
        Toast.makeText(listener.fragment.getActivity(), listener.fragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
    }
}
