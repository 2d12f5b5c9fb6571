// Stand-in for the Unified SDK's EventBus (outside code): a = the listeners; a(event) posts an
// event to them through EventBroadcastRunnable on the bus's EventsBroadcast
// (the event travels as the "extra:object" parcelable of an intent).
package com.anchorfree.sdk;

import android.content.Intent;
import android.os.Parcelable;
import app.sdk.internal.EventBroadcastRunnable;
import com.anchorfree.bolts.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBus {
    public final List<BusListener> a = new ArrayList<>();
    private final EventsBroadcast broadcast = new EventsBroadcast(this);
    private final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public void a(Object event) {
        Intent intent = new Intent("com.anchorfree.sdk.EVENT");
        intent.putExtra("extra:object", (Parcelable) event);
        Task.a(new EventBroadcastRunnable(broadcast, intent), executor);
    }

    public static class EventsBroadcast {
        public final EventBus this$0;

        EventsBroadcast(EventBus bus) {
            this$0 = bus;
        }
    }
}
