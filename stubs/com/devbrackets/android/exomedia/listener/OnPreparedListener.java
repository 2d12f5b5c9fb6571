// Stand-in for exomedia's OnPreparedListener (outside code): told when the video is ready.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
