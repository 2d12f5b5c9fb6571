// Stand-in support for the Unified SDK's bus events (outside code): events travel inside an intent,
// so each is a Parcelable that is only ever handed over within the process.
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BusEvent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
