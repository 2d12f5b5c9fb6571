/*
 * Tracker delegate whose b method takes an event name and extras and ignores both; one shared
 * instance is kept in a static field.
 */
package vpn.connection.tracking;

import android.os.Bundle;

import com.anchorfree.vpnsdk.tracking.Tracker;

public final class EmptyTrackerDelegate implements Tracker.TrackerDelegate {

    public static final EmptyTrackerDelegate instance = new EmptyTrackerDelegate();

    @Override
    public void b(String event, Bundle extra) {
        Tracker tracker = Tracker.a;
    }
}
