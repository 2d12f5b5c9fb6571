/*
 * Runnable that delivers one message string to r0 of the listener's b field when it runs, so
 * delivery happens on whichever thread or executor runs it.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.ServerMessageThreadWrapListener;

public final class ServerMessageDispatchRunnable implements Runnable {

    public final ServerMessageThreadWrapListener listener;
    public final String message;

    public ServerMessageDispatchRunnable(ServerMessageThreadWrapListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.b.r0(message);
    }
}
