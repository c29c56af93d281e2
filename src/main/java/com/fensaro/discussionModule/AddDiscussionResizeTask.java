/*
 * Caps the description field's height at half the list layout's measured height, so 800 px gives a
 * 400 px maximum. It relies on that layout already having been measured.
 */
package com.fensaro.discussionModule;

class AddDiscussionResizeTask implements Runnable {
    final AddDiscussion discussion;

    AddDiscussionResizeTask(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override // java.lang.Runnable
    public void run() {
        discussion.descriptionEdit.setMaxHeight(discussion.listLayout.getMeasuredHeight() / 2);
    }
}
