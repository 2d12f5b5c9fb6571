// Stand-in for the UCR tracker (outside code): TrackerListener is told of each event it sends.
package com.anchorfree.ucr;

import android.os.Bundle;

public class UCRTracker {
    public interface TrackerListener {
        void a(Bundle params);
    }
}
