/*
 * Logs socket connection timeout events under the ChatSocket log tag, printing the first event
 * argument and taking no other action.
 */
package app.chat.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

class ConnectionTimeoutListener implements Emitter.Listener {

    final ChatSocket owner;

    ConnectionTimeoutListener(ChatSocket owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        Log.i(ChatSocket.logTag, "call: OnConnectionTimeout >> " + args[0]);
    }

}
