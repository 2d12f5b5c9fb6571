// Stand-in for the VPN SDK's CredentialsResponse (outside code): what a credentials source answers:
// c_3 tunnel config, d connect timeout (ms), e session id, g custom params, h tracking extras,
// i server.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CredentialsResponse implements Parcelable {
    public static final Creator<CredentialsResponse> CREATOR = new Creator<CredentialsResponse>() {
        @Override
        public CredentialsResponse createFromParcel(Parcel in) {
            return new CredentialsResponse(in.readString(), in.readInt(), in.readString(), in.readBundle(),
                    in.readBundle(), in.readString());
        }

        @Override
        public CredentialsResponse[] newArray(int size) {
            return new CredentialsResponse[size];
        }
    };

    public final String c_3;
    public final int d;
    public final String e;
    public final Bundle g;
    public final Bundle h;
    public final String i;

    public CredentialsResponse(String config, int connectTimeout, String sessionId, Bundle customParams,
                               Bundle trackingData, String server) {
        this.c_3 = config;
        this.d = connectTimeout;
        this.e = sessionId;
        this.g = customParams;
        this.h = trackingData;
        this.i = server;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_3);
        dest.writeInt(d);
        dest.writeString(e);
        dest.writeBundle(g);
        dest.writeBundle(h);
        dest.writeString(i);
    }
}
