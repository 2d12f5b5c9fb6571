// Stand-in for Google Mobile Ads' internal ads service zzxs (outside code): takes the adapter
// creator (d1) and request configuration (r1), which the plain ads do not need, and after
// initialize() runs wrapped work on the main thread. Nothing reaches a network.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class zzxs {

    static final String VERSION = "afma-sdk-a-v19.0.0";

    private boolean initialized;

    public void d1(zzanc creator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    /** Runs the wrapped Runnable on the main thread once the service is initialized. */
    public void h4(String adUnitId, ObjectWrapper<Runnable> work) throws RemoteException {
        if (initialized) new Handler(Looper.getMainLooper()).post(ObjectWrapper.unwrap(work));
    }

    public void r1(zzaae configuration) throws RemoteException {
    }
}
