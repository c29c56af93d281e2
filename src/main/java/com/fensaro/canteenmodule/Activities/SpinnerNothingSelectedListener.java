/*
 * Receives the spinner's nothing-selected event and does nothing, so canteenId,
 * selectedCanteenIndex and the loaded menu keep their previous values.
 */
package com.fensaro.canteenmodule.Activities;

class SpinnerNothingSelectedListener implements com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner.OnNothingSelectedListener {

    final CanteenMenuViewActivity activity;

    SpinnerNothingSelectedListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner spinner) {
        // nothing to do when no canteen is selected
    }
}
