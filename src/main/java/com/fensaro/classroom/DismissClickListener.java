package com.fensaro.classroom;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog, keeping the SaveResponseListener it was
 * given.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final SaveResponseListener owner;
    DismissClickListener(SaveResponseListener in){
        owner=in;
    }
    @Override
    public void onClick(DialogInterface dialogInterface,int id){
        dialogInterface.dismiss();
    }

}
