// Stand-in for the VPN SDK's S2CController (outside code): the VPN service's handler of
// server-to-client messages; d the listeners of the connected tunnel's messages. ControllerInitRunnable
// sets it up once (e): it subscribes to the message channel f and becomes the channel c_3's handler d.
// The project shows no such message.
package com.anchorfree.vpnsdk.notification;

import android.content.Context;

import com.anchorfree.vpnsdk.vpnservice.ServerMessageThreadWrapListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class S2CController {
    public final List<ServerMessageThreadWrapListener> d = new CopyOnWriteArrayList<>();
    public final AtomicBoolean e = new AtomicBoolean();
    public final Channel f = new Channel();
    public final Channel c_3 = f;

    public S2CController(Context context) {
    }

    /** Where server messages arrive: e subscribes a controller, d is the one handling them. */
    public static class Channel {
        public volatile S2CController d;

        public void e(S2CController controller) {
            d = controller;
        }
    }
}
