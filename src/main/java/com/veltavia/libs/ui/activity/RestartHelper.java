/*
 * One static step that undoes LibraryHelper.setupActivity's handler swap; it keeps no state of its
 * own.
 */
package com.veltavia.libs.ui.activity;

import com.veltavia.libs.LibraryHelper;

/**
 * Readies the app to be launched again from the crash screen.
 */
public final class RestartHelper {

    /**
     * Puts back the handler that was in place before the library's set-up, so nothing refers to
     * the crashed activity any more; the relaunched screens set up their own again.
     */
    public static void prepareRestart() {
        // If no handler was in place before, or setupActivity never ran, defaultHandler is null
        // and this call clears the default handler.
        Thread.setDefaultUncaughtExceptionHandler(LibraryHelper.defaultHandler);
    }
}
