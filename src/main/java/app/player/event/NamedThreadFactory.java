/*
 * Creates threads that all share the one name given at construction; each call returns a new,
 * unstarted Thread wrapping the runnable.
 */
package app.player.event;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public @Override Thread newThread(Runnable r) {
        int ignored = Util.a;
        return new Thread(r, threadName);
    }

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }
}
