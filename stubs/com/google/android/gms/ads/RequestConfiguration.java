// Stand-in for Google Mobile Ads' RequestConfiguration (outside code): the child-directed (b) and
// under-age-of-consent (c) tags, -1 when unset.
package com.google.android.gms.ads;

public class RequestConfiguration {

    public int b = -1;
    public int c = -1;
}
