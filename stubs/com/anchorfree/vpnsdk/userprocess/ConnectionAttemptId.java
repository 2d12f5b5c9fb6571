// Stand-in for the VPN SDK's ConnectionAttemptId (outside code): names one connection attempt, c_3
// its id, d when it began (ms).
package com.anchorfree.vpnsdk.userprocess;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionAttemptId implements Parcelable {
    public static final Creator<ConnectionAttemptId> CREATOR = new Creator<ConnectionAttemptId>() {
        @Override
        public ConnectionAttemptId createFromParcel(Parcel in) {
            return new ConnectionAttemptId(in.readString(), in.readLong());
        }

        @Override
        public ConnectionAttemptId[] newArray(int size) {
            return new ConnectionAttemptId[size];
        }
    };

    public final String c_3;
    public final long d;

    public ConnectionAttemptId(String id, long time) {
        this.c_3 = id;
        this.d = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_3);
        dest.writeLong(d);
    }

    @Override
    public String toString() {
        return "ConnectionAttemptId{" + c_3 + ", " + d + "}";
    }
}
