// Stand-in for the VPN SDK's HydraLogDelegate (outside code): the log sink behind every Logger.
// d is the lowest android.util.Log priority written (7 = assert only), c_3 the storage the level is
// kept in; f/e write a debug/error line, h(cacheDir) merges the log files found there.
package com.anchorfree.vpnsdk;

import android.util.Log;

import androidx.lifecycle.viewmodel.R$id;

import com.anchorfree.sdk.KeyValueStorage;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class HydraLogDelegate {
    public KeyValueStorage c_3;
    public volatile int d = Log.ASSERT;

    /** Takes the storage that the log level is saved in. */
    public void i(Gson gson, KeyValueStorage storage) {
        c_3 = storage;
    }

    public void f(String tag, String message) {
        g(Log.DEBUG, tag, message, null);
    }

    public void e(String tag, String message, Throwable throwable) {
        g(Log.ERROR, tag, message, throwable);
    }

    /** Writes one line if priority reaches the level d. */
    public void g(int priority, String tag, String message, Throwable throwable) {
        if (priority < d) return;
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }

    /** One file holding every file of cacheDir/logs, or null when there are none. */
    public File h(File cacheDir) {
        File[] files = new File(cacheDir, "logs").listFiles(File::isFile);
        if (files == null || files.length == 0) return null;
        try {
            return R$id.e("logs", Arrays.asList(files));
        } catch (IOException e) {
            g(Log.ERROR, "HydraLogDelegate", "Unable to merge logs", e);
            return null;
        }
    }
}
