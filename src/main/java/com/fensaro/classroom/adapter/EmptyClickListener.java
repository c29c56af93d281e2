/*
 * Does nothing on click; it is set on the dialog's full picture so that taps on the picture are
 * absorbed and have no effect.
 */
package com.fensaro.classroom.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final FullImageClickListener holder;

    EmptyClickListener(FullImageClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
