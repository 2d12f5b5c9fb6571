// Stand-in for the VPN SDK's base of the connection tracking events (outside code). Fields as the
// tracking steps fill them: c_3 transport, d attempt start time, g attempt id, n retries, p reason,
// q extras, t network, v duration; f, k, l, m, s, u further connection details; e the error.
package com.anchorfree.vpnsdk.tracking;

import android.os.Bundle;

import java.lang.reflect.Field;

public abstract class EventConnection {
    public String c_3;
    public long d;
    public String e;
    public String f;
    public String g;
    public String k;
    public String l;
    public String m;
    public int n;
    public String p;
    public Bundle q = new Bundle();
    public String s;
    public String t;
    public String u;
    public long v;

    /** Event name under which the tracker sends it. */
    public abstract String a();

    public void b(Exception exception) {
        e = exception == null ? null : exception.getClass().getSimpleName() + ": " + exception.getMessage();
    }

    public void d(Bundle extras) {
        q = extras == null ? new Bundle() : new Bundle(extras);
    }

    /** The extras plus every set field, keyed by field name. */
    public Bundle c() {
        Bundle bundle = new Bundle(q);
        for (Field field : getClass().getFields()) {
            try {
                Object value = field.get(this);
                if (value != null && !(value instanceof Bundle)) bundle.putString(field.getName(), String.valueOf(value));
            } catch (IllegalAccessException ignored) {
                // public fields only
            }
        }
        return bundle;
    }
}
