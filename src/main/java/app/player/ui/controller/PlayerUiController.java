package app.player.ui.controller;

import android.widget.ImageView;

/**
 * Controls the behaviour of a player UI: DefaultPlayerUi opens the controller's menu from its menu
 * button.
 */
public interface PlayerUiController {

    void showMenu(ImageView anchor);
}
