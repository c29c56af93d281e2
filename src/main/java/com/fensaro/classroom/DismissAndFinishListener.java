/*
 * Dismisses the error dialog and then finishes the MemberDetailActivity held by the
 * ServerErrorListener that created this listener.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener
{

    final ServerErrorListener listener;

    DismissAndFinishListener(ServerErrorListener servererrorlistener)
    {
        super();
        listener = servererrorlistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        dialoginterface.dismiss();
        listener.activity.finish();
    }
}
