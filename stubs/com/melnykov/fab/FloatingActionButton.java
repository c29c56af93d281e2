// Stand-in for com.melnykov.fab.FloatingActionButton (melnykov FloatingActionButton, served only on
// the old support library): a round ImageButton in the theme's accent colour that slides out of
// sight while the attached RecyclerView or ListView scrolls down and back when it scrolls up.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {

    private static final int TRANSLATE_DURATION_MILLIS = 200;

    private final int scrollThreshold;
    private boolean visible = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to ImageButton, so the library's fab_ colour, shadow and size attributes
     * have no effect here, and no pressed colour or shadow is drawn.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(accentColor(context));
        setBackground(circle);
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.DKGRAY;
    }

    public void show() {
        toggle(true);
    }

    public void hide() {
        toggle(false);
    }

    private void toggle(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        int marginBottom = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        // Before layout, getHeight() is 0, so a hide then moves the button down by only its bottom
        // margin. The library waits for the first draw to measure the button.
        float translationY = visible ? 0 : getHeight() + marginBottom;
        animate().setDuration(TRANSLATE_DURATION_MILLIS).translationY(translationY);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (Math.abs(dy) > scrollThreshold) {
                    if (dy > 0) {
                        hide();
                    } else {
                        show();
                    }
                }
            }
        });
    }

    public void attachToListView(AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirstVisibleItem;
            private int lastTop;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getChildCount() == 0) {
                    return;
                }
                int top = view.getChildAt(0).getTop();
                if (firstVisibleItem == lastFirstVisibleItem) {
                    if (Math.abs(lastTop - top) > scrollThreshold) {
                        if (top < lastTop) {
                            hide();
                        } else {
                            show();
                        }
                    }
                } else if (firstVisibleItem > lastFirstVisibleItem) {
                    hide();
                } else {
                    show();
                }
                lastFirstVisibleItem = firstVisibleItem;
                lastTop = top;
            }
        });
    }
}
