package app.chat.socket;

import android.util.Log;

import h.c.c.a_2;

class ConnectionTimeoutListener implements a_2.a_3 {

    final ChatSocket owner;

    ConnectionTimeoutListener(ChatSocket owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {
        // Expects at least one argument; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        Log.i(ChatSocket.logTag, "call: OnConnectionTimeout >> " + args[0]);
    }

}
