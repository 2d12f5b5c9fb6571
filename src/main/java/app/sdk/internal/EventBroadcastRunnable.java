/*
 * Callable that delivers the Parcelable found under "extra:object" in a broadcast Intent to every
 * BusListener in the owning EventBus's a collection.
 */
package app.sdk.internal;

import android.content.Intent;
import android.os.Parcelable;

import com.anchorfree.sdk.BusListener;
import com.anchorfree.sdk.EventBus;

import java.util.concurrent.Callable;

public final class EventBroadcastRunnable implements Callable<Void> {

    public final EventBus.EventsBroadcast broadcast;
    public final Intent intent;

    public EventBroadcastRunnable(EventBus.EventsBroadcast broadcast, Intent intent) {
        this.broadcast = broadcast;
        this.intent = intent;
    }

    @Override
    public Void call() throws Exception {
        // The collection is locked for the whole loop, so other code that locks it cannot
        // interleave with delivery. A missing extra reaches listeners as null.
        synchronized (broadcast.this$0.a) {
            Parcelable parcelableExtra = intent.getParcelableExtra("extra:object");
            for (BusListener busListener : broadcast.this$0.a) {
                busListener.a(parcelableExtra);
            }
            return null;
        }
    }
}
