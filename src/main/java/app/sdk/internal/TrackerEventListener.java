/*
 * Supplies a shared UCRTracker listener whose a(Bundle) reads InternalReporting.a into a local and
 * does nothing with params.
 */
package app.sdk.internal;

import android.os.Bundle;

import com.anchorfree.sdk.InternalReporting;
import com.anchorfree.ucr.UCRTracker;
import com.anchorfree.vpnsdk.utils.Logger;

public final class TrackerEventListener implements UCRTracker.TrackerListener {
    public static final TrackerEventListener instance = new TrackerEventListener();

    @Override public void a(Bundle params) {
        Logger logger = InternalReporting.a;
    }
}
