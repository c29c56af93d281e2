package app.core.inquiry.listener;

import android.view.View;

/**
 * An action on a list row: its position, the action's name, the view tapped and the action's type.
 */
public interface InquiryActionListener {
    void onActionClick(int position, String action, View view, int type);
}
