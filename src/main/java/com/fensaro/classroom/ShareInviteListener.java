package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

import com.fensaro.classroom.model.ClassInfo;

/**
 * Shares an invitation to the class at the captured row position. It uses a plain-text ACTION_SEND
 * intent wrapped in a chooser, so the user picks the target app each time.
 */
class ShareInviteListener implements android.view.View.OnClickListener
{

    final ClassSearchController.ClassListAdapter holder;
    final int position;

    ShareInviteListener(ClassSearchController.ClassListAdapter classlistadapter, int i)
    {
        super();
        holder = classlistadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        ClassInfo class_model = holder.displayList.get(position);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The class name from displayList is inserted between the fixed invitation prefix and
        // suffix.
        intent.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("hi! I am inviting you to Join My ClassRoom ").append(class_model.getClassName()).append(" On My Edunet App.").toString());
        holder.fragment.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
