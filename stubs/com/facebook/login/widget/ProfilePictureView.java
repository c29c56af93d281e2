// Stand-in for com.facebook.login.widget.ProfilePictureView (Facebook login SDK; it needs
// Facebook's services): the app only uses its TAG as a log tag.
package com.facebook.login.widget;

public class ProfilePictureView {

    public static final String TAG = ProfilePictureView.class.getSimpleName();

    private ProfilePictureView() {
    }
}
