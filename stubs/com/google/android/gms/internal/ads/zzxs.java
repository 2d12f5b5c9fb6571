// Stand-in for Google Mobile Ads' internal ads service zzxs (outside code): keeps the adapter
// creator and request configuration it is given, and after initialize() runs wrapped work on the
// main thread. Nothing reaches a network.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class zzxs {

    static final String VERSION = "afma-sdk-a-v19.0.0";

    private zzanc adapterCreator;
    private zzaae requestConfiguration;
    private boolean initialized;

    public void d1(zzanc creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    /** Runs the wrapped Runnable on the main thread once the service is initialized. */
    public void h4(String adUnitId, ObjectWrapper<Runnable> work) throws RemoteException {
        if (initialized) new Handler(Looper.getMainLooper()).post(ObjectWrapper.unwrap(work));
    }

    public void r1(zzaae configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
