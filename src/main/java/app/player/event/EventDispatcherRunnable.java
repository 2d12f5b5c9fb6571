/*
 * Pairs one event with one handler-and-listener entry so the event can be delivered later when the
 * task runs.
 */
package app.player.event;

import com.google.android.exoplayer2.util.EventDispatcher;

public final class EventDispatcherRunnable implements Runnable {
    public final EventDispatcher.HandlerAndListener listener;
    public final EventDispatcher.Event event;

    public @Override void run() {
        // The c flag is read at run time, not when the task is posted, so a flag set in between
        // stops delivery.
        if (!listener.c) {
            event.a(listener.b);
        }
    }

    public EventDispatcherRunnable(EventDispatcher.HandlerAndListener listener,
                                   EventDispatcher.Event event) {
        this.listener = listener;
        this.event = event;
    }
}
