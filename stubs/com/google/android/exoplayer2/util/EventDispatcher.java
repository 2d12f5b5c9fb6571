// Stand-in for exoplayer's EventDispatcher (outside code): each entry holds a listener b; c is set
// once the listener is removed.
package com.google.android.exoplayer2.util;

public final class EventDispatcher {
    public static final class HandlerAndListener<T> {
        public T b;
        public boolean c;
    }

    /** An event, delivered by a(listener). */
    public interface Event<T> {
        void a(T listener);
    }
}
