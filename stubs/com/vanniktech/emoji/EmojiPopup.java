// Stand-in for com.vanniktech.emoji.EmojiPopup (vanniktech Emoji, not served on AndroidX): a popup
// window at the bottom of the root view with one page of emoji per category of the installed
// provider and a backspace key. A tapped emoji is typed into the EditText; the listeners the
// Builder was given are told of clicks, of the popup showing and closing, and of the soft keyboard
// opening and closing (seen from the root view's visible frame).
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.BaseAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

public final class EmojiPopup {

    private static final int MIN_KEYBOARD_HEIGHT = 100;
    private static final int POPUP_HEIGHT_DP = 250;

    private final View rootView;
    private final EditText editText;
    private final PopupWindow popupWindow;
    private final Builder builder;
    private boolean isKeyboardOpen;

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = rootView.getRootView().getHeight() - visible.bottom;
            if (keyboardHeight > MIN_KEYBOARD_HEIGHT) {
                if (!isKeyboardOpen) {
                    isKeyboardOpen = true;
                    if (builder.onSoftKeyboardOpenListener != null) {
                        builder.onSoftKeyboardOpenListener.onKeyboardOpen(keyboardHeight);
                    }
                }
            } else if (isKeyboardOpen) {
                isKeyboardOpen = false;
                if (builder.onSoftKeyboardCloseListener != null) {
                    builder.onSoftKeyboardCloseListener.onKeyboardClose();
                }
            }
        }
    };

    EmojiPopup(Builder builder, EditText editText) {
        this.builder = builder;
        this.rootView = builder.rootView.getRootView();
        this.editText = editText;
        Context context = builder.rootView.getContext();
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(createContent(context));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) (POPUP_HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        if (builder.keyboardAnimationStyle != 0) {
            popupWindow.setAnimationStyle(builder.keyboardAnimationStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            if (builder.onEmojiPopupDismissListener != null) {
                builder.onEmojiPopupDismissListener.onEmojiPopupDismiss();
            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private View createContent(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final EmojiCategory[] categories = EmojiManager.getCategories();
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return categories.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(container.getContext(), categories[position].getEmojis());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (builder.pageTransformer != null) {
            pager.setPageTransformer(false, builder.pageTransformer);
        }
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(24f);
        backspace.setGravity(Gravity.CENTER);
        backspace.setOnClickListener(v -> {
            editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
            editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
            if (builder.onEmojiBackspaceClickListener != null) {
                builder.onEmojiBackspaceClickListener.onEmojiBackspaceClick(v);
            }
        });
        content.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    private View createPage(final Context context, final Emoji[] emojis) {
        final int cellSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setColumnWidth(cellSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.length;
            }

            @Override
            public Object getItem(int position) {
                return emojis[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmojiImageView cell = convertView instanceof EmojiImageView
                        ? (EmojiImageView) convertView : new EmojiImageView(context);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                final Emoji emoji = emojis[position];
                cell.setEmoji(emoji);
                cell.setOnClickListener(v -> input(cell, emoji));
                return cell;
            }
        });
        return grid;
    }

    private void input(EmojiImageView view, Emoji emoji) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
        if (builder.onEmojiClickListener != null) {
            builder.onEmojiClickListener.onEmojiClick(view, emoji);
        }
    }

    public void toggle() {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            if (builder.onEmojiPopupShownListener != null) {
                builder.onEmojiPopupShownListener.onEmojiPopupShown();
            }
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {

        final View rootView;
        int keyboardAnimationStyle;
        ViewPager.PageTransformer pageTransformer;
        OnEmojiBackspaceClickListener onEmojiBackspaceClickListener;
        OnEmojiClickListener onEmojiClickListener;
        OnEmojiPopupShownListener onEmojiPopupShownListener;
        OnEmojiPopupDismissListener onEmojiPopupDismissListener;
        OnSoftKeyboardOpenListener onSoftKeyboardOpenListener;
        OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;

        private Builder(View rootView) {
            if (rootView == null) {
                throw new NullPointerException("The root View can't be null");
            }
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnEmojiBackspaceClickListener(OnEmojiBackspaceClickListener listener) {
            onEmojiBackspaceClickListener = listener;
            return this;
        }

        public Builder setOnEmojiClickListener(OnEmojiClickListener listener) {
            onEmojiClickListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupShownListener(OnEmojiPopupShownListener listener) {
            onEmojiPopupShownListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
            onEmojiPopupDismissListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardOpenListener(OnSoftKeyboardOpenListener listener) {
            onSoftKeyboardOpenListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            onSoftKeyboardCloseListener = listener;
            return this;
        }

        public Builder setKeyboardAnimationStyle(int animation) {
            keyboardAnimationStyle = animation;
            return this;
        }

        public Builder setPageTransformer(ViewPager.PageTransformer transformer) {
            pageTransformer = transformer;
            return this;
        }

        public EmojiPopup build(EditText editText) {
            return new EmojiPopup(this, editText);
        }
    }
}
