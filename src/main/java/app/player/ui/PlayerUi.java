package app.player.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.player.ui.controller.PlayerUiController;

/**
 * An interface for a custom controls user interface for YouTube video players.
 */
public interface PlayerUi {

    /**
     * @return a class that controls the behavior of this UI.
     */
    PlayerUiController getUiController();

    /**
     * Show/hide player controls.
     *
     * @param visible true makes the player controls visible
     */
    void setControlsVisible(boolean visible);

    /**
     * Add a custom action button with optional Click listener.
     *
     * @param buttonImage The action button image
     * @param onClick     The optional click listener
     */
    void setCustomAction(Drawable buttonImage, View.OnClickListener onClick);

    /**
     * Show/hide custom action button.
     *
     * @param visible true to make the custom action button visible
     */
    void setCustomActionVisible(boolean visible);

    /**
     * Add an extra view to the control panel.
     *
     * @param view the view to add to the layout
     */
    void addExtraView(View view);
}
