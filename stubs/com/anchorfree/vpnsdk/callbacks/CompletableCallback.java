// Stand-in for the VPN SDK's CompletableCallback (outside code): a(VpnException) reports failure,
// b() completion; the static a is an instance that ignores both.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {
    CompletableCallback a = new CompletableCallback() {
        @Override
        public void a(VpnException e) {
        }

        @Override
        public void b() {
        }
    };

    void a(VpnException e);

    void b();
}
