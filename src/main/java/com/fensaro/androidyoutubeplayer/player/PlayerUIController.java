/*
 * A horizontal bar of player controls. Its custom action image stays hidden until setCustomAction
 * gives it an icon and a click listener. The menu is an empty PopupWindow handed out for callers
 * to fill and show. showControls and showUi both toggle the visibility of the whole bar, so
 * whichever is called last wins.
 */
package com.fensaro.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The controls' bar of a YouTubePlayerView: buttons the screen adds, a custom action button and
 * the player's menu.
 */
public class PlayerUIController extends LinearLayout {
    private final ImageView customAction;
    private final PopupWindow menu;

    public PlayerUIController(Context context) {
        super(context);
        customAction = new ImageView(context);
        // GONE rather than INVISIBLE, so an unset action takes no space in the bar.
        customAction.setVisibility(GONE);
        addView(customAction);
        menu = new PopupWindow(context);
    }

    public void showControls(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void showUi(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public PopupWindow getMenu() {
        return menu;
    }

    public void setCustomAction(Drawable icon, View.OnClickListener listener) {
        customAction.setImageDrawable(icon);
        customAction.setOnClickListener(listener);
        customAction.setVisibility(VISIBLE);
    }
}
