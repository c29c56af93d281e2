package com.fensaro.userRemarksModule;

// Clicks the type list toggle after a type was picked.
class AddRemarksTypeListClickRunnable implements Runnable {
    final AddRemarksTypeClickListener parent;
    AddRemarksTypeListClickRunnable(AddRemarksTypeClickListener p) { this.parent = p; }
    @Override
    public void run() {
        // Reuses the toggle button's own click handling instead of repeating it here.
        parent.parent.activity.btToggleTypeList.performClick();
    }
}
