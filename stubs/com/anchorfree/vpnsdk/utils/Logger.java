// Stand-in for the VPN SDK's Logger (outside code): a tagged logger (b = tag) writing through the
// shared delegate a. a/b debug (b formats), c warning, f/h error.
package com.anchorfree.vpnsdk.utils;

import android.util.Log;

import com.anchorfree.vpnsdk.HydraLogDelegate;

public class Logger {
    public static final HydraLogDelegate a = new HydraLogDelegate();

    public final String b;

    public Logger(String tag) {
        this.b = tag;
    }

    public void a(String message) {
        a.g(Log.DEBUG, b, message, null);
    }

    public void b(String format, Object... args) {
        a.g(Log.DEBUG, b, String.format(format, args), null);
    }

    public void c(String message) {
        a.g(Log.WARN, b, message, null);
    }

    public void f(Throwable throwable) {
        a.g(Log.ERROR, b, String.valueOf(throwable), throwable);
    }

    public void h(String message, Throwable throwable) {
        a.g(Log.ERROR, b, message, throwable);
    }
}
