// Stand-in for exoplayer's EventDispatcher (outside code): each listener b is paired with the
// Handler a its events are posted on; c is set once the listener is removed.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class EventDispatcher {
    public static final class HandlerAndListener<T> {
        public final Handler a;
        public final T b;
        public boolean c;

        public HandlerAndListener(Handler a, T b) {
            this.a = a;
            this.b = b;
        }
    }

    /** An event, delivered by a(listener). */
    public interface Event<T> {
        void a(T listener);
    }
}
