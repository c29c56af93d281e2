package app.attendance.ui.base;

import com.fensaro.activity.BaseActivity;

/**
 * Base of the screens that show BaseActivity's progress dialog and set up their contexts
 * themselves after setContentView.
 */
public class BaseProgressActivity extends BaseActivity {

    public void initContexts() {
        this.context = this;
        this.activity = this;
    }
}
