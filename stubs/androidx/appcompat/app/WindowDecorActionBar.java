// Stand-in for androidx appcompat's WindowDecorActionBar (outside code): the action bar of the
// activity's window decor, here handing on to the framework action bar.
package androidx.appcompat.app;

import android.app.ActionBar;

/**
 * Not an ActionBar subclass here, unlike androidx's.
 */
public class WindowDecorActionBar {
    private final ActionBar actionBar;

    WindowDecorActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
