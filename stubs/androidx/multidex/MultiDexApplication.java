// Stand-in for androidx's MultiDexApplication (outside code): on the JVM every class is already
// loadable, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

/**
 * Never calls MultiDex.install, unlike androidx's.
 */
public class MultiDexApplication extends Application {
}
