/*
 * Runs after the auto-hide delay in DefaultPlayerUi and fades its controls to fully transparent.
 */
package app.player.ui;

class HideControlsTask implements Runnable {

    final DefaultPlayerUi ui;

    HideControlsTask(DefaultPlayerUi ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.animateControls(0f);
    }
}
