// Stand-in for the VPN SDK's Callback (outside code): a(VpnException) reports failure, b(T) success.
// Implementors write either a/b or failure/success; each pair forwards by default to the other.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {
    default void a(VpnException e) {
        failure(e);
    }

    default void b(T result) {
        success(result);
    }

    default void failure(VpnException e) {
        a(e);
    }

    default void success(T result) {
        b(result);
    }
}
