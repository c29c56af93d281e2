// Stand-in for github.ankushsachdeva.emojicon.EmojiconsPopup (emojicon library, not served): a
// popup window the size of the soft keyboard, shown at the bottom of the root view, with pages of
// Unicode emoji (EmojiconGridView) and a backspace key. setSizeForSoftKeyboard watches the root
// view's visible frame and tells the OnSoftKeyboardOpenCloseListener when the keyboard opens or
// closes; showAtBottomPending shows the popup once the keyboard is open.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {

    public interface OnEmojiconBackspaceClickedListener {

        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {

        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    // one page per Unicode block: smileys, people's gestures, animals and nature, food, travel
    private static final int[][] PAGES = {
            {0x1F600, 0x1F64F}, {0x1F44A, 0x1F450}, {0x1F400, 0x1F43C}, {0x1F345, 0x1F37F}, {0x1F680, 0x1F6C5}};

    private final View rootView;
    private final Context context;
    private int keyBoardHeight;
    private boolean isOpened;
    private boolean pendingOpen;
    EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        this.context = context;
        setContentView(createCustomView());
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (250 * context.getResources().getDisplayMetrics().density));
    }

    private View createCustomView() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(context);
        // Pages are built from fixed code-point ranges. The library's pager also has a page of
        // recently used emoji and takes its emoji from its own category tables.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Emojicon[] emojicons = new Emojicon[PAGES[position][1] - PAGES[position][0] + 1];
                for (int i = 0; i < emojicons.length; i++) {
                    emojicons[i] = Emojicon.fromCodePoint(PAGES[position][0] + i);
                }
                View page = new EmojiconGridView(container.getContext(), emojicons, EmojiconsPopup.this);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        view.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(24f);
        backspace.setGravity(Gravity.CENTER);
        // Each tap deletes once, whereas the library's backspace keeps firing while it is held
        // down.
        backspace.setOnClickListener(v -> {
            if (onEmojiconBackspaceClickedListener != null) {
                onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
            }
        });
        view.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        this.onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.onEmojiconBackspaceClickedListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        this.onSoftKeyboardOpenCloseListener = listener;
    }

    public boolean isKeyBoardOpen() {
        return isOpened;
    }

    /** Shows the popup at the bottom of the root view. */
    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup now if the keyboard is open, else as soon as it opens. */
    public void showAtBottomPending() {
        if (isKeyBoardOpen()) {
            showAtBottom();
        } else {
            pendingOpen = true;
        }
    }

    @Override
    public void dismiss() {
        // This only drops a pending show. The library's dismiss also saves the recent emoji, which
        // this stub does not keep.
        super.dismiss();
        pendingOpen = false;
    }

    /** Watches the root view for the soft keyboard and sizes the popup like it. */
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int heightDifference = rootView.getRootView().getHeight() - (r.bottom - r.top);
            int statusBar = r.top;
            heightDifference -= statusBar;
            if (heightDifference > 100) {
                keyBoardHeight = heightDifference;
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeight);
                if (!isOpened && onSoftKeyboardOpenCloseListener != null) {
                    onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
                }
                isOpened = true;
                if (pendingOpen) {
                    showAtBottom();
                    pendingOpen = false;
                }
            } else {
                if (isOpened && onSoftKeyboardOpenCloseListener != null) {
                    onSoftKeyboardOpenCloseListener.onKeyboardClose();
                }
                isOpened = false;
            }
        });
    }

    private void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }
}
