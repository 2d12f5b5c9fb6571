// Stand-in for butterknife's internal DebouncingOnClickListener (outside code): one click at a
// time app-wide; the flag turns back on when the main thread runs DebouncingEnabler.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.debounce.DebouncingEnabler;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(DebouncingEnabler.INSTANCE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
