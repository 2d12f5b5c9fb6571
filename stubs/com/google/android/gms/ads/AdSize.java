// Stand-in for Google Mobile Ads' AdSize (outside code): a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** The invalid size (0 x 0). */
    public static final AdSize i = new AdSize(0, 0);

    final int width;
    final int height;
    /** Set for an anchored adaptive size. */
    public boolean n;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
