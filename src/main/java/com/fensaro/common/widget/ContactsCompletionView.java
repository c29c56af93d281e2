package com.fensaro.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fensaro.common.token.BaseTokenCompletionView;

/**
 * The keyword field of the class search and of a new material: tokens are the keywords, shown by
 * their text.
 */
public class ContactsCompletionView extends BaseTokenCompletionView {

    public ContactsCompletionView(Context context) {
        super(context);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
