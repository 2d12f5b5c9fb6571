// Stand-in for the VPN SDK's bolts CancellationToken (outside code): a() asks whether the source was
// cancelled, b(Runnable) registers an action run on cancellation (at once if already cancelled).
package com.anchorfree.bolts;

public class CancellationToken {
    final CancellationTokenSource source;

    CancellationToken(CancellationTokenSource source) {
        this.source = source;
    }

    public boolean a() {
        return source.c();
    }

    /**
     * Gives no registration back, unlike Bolts' register.
     */
    public void b(Runnable action) {
        source.register(action);
    }
}
