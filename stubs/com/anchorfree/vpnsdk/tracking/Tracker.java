// Stand-in for the VPN SDK's Tracker (outside code): a is the shared tracker, which hands each event
// to its delegate b (none by default: EmptyTrackerDelegate).
package com.anchorfree.vpnsdk.tracking;

import android.os.Bundle;

import vpn.connection.tracking.EmptyTrackerDelegate;

public class Tracker {
    public static final Tracker a = new Tracker();

    public volatile TrackerDelegate b = EmptyTrackerDelegate.instance;

    public void a(EventConnection event) {
        b.b(event.a(), event.c());
    }

    public interface TrackerDelegate {
        void b(String event, Bundle extra);
    }
}
