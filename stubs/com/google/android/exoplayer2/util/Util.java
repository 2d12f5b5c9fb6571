// Stand-in for exoplayer's Util (outside code): a is the device's SDK level.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int a = Build.VERSION.SDK_INT;
}
