/*
 * Posted by DefaultPlayerUi.resetProgress to blank the duration label on the view's thread.
 */
package app.player.ui;

class ClearTitleTask implements Runnable {

    final DefaultPlayerUi ui;

    ClearTitleTask(DefaultPlayerUi ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.durationView.setText("");
    }
}
