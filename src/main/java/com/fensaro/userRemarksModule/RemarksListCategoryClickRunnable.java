package com.fensaro.userRemarksModule;

// Clicks the category list toggle after a category was picked.
class RemarksListCategoryClickRunnable implements Runnable {
    final CategoryItemClickListener parent;
    RemarksListCategoryClickRunnable(CategoryItemClickListener p) { this.parent = p; }
    @Override
    public void run() {
        // Reuses the toggle button's own click handling rather than repeating it here.
        parent.binder.activity.btToggleCategoryList.performClick();
    }
}
