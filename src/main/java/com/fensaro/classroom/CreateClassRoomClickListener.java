/*
 * Click handler that opens CreateClassRoomActivity from the fragment's host activity, with no
 * extras and no result expected.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

final class CreateClassRoomClickListener implements View.OnClickListener {
    final ClassRoomFragment fragment;

    CreateClassRoomClickListener(ClassRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                CreateClassRoomActivity.class));
    }
}
