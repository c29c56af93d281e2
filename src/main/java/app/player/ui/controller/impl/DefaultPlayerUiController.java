package app.player.ui.controller.impl;

import android.content.Context;
import android.widget.ImageView;

import app.player.ui.controller.PlayerUiController;
import com.fensaro.androidyoutubeplayer.player.PlayerUIController;

/**
 * The player's own controls bar (PlayerUIController), whose menu opens under the anchor.
 */
public class DefaultPlayerUiController extends PlayerUIController implements PlayerUiController {

    public DefaultPlayerUiController(Context context) {
        super(context);
    }

    @Override
    public void showMenu(ImageView anchor) {
        getMenu().showAsDropDown(anchor);
    }
}
