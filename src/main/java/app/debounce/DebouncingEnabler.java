/*
 * When run, sets the shared static DebouncingOnClickListener.enabled flag back to true, through
 * one shared instance.
 */
package app.debounce;

import butterknife.internal.DebouncingOnClickListener;

public final class DebouncingEnabler implements Runnable {
    public static final DebouncingEnabler INSTANCE = new DebouncingEnabler();

    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }
}
