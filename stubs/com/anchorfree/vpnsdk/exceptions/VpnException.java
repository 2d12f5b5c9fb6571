// Stand-in for the VPN SDK's VpnException (outside code): the SDK's base exception and its factories.
package com.anchorfree.vpnsdk.exceptions;

import android.os.Bundle;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The throwable itself when it is a VpnException, else it wrapped by unexpected. */
    public static VpnException cast(Throwable throwable) {
        return throwable instanceof VpnException ? (VpnException) throwable : unexpected(throwable);
    }

    public static VpnException unexpected(Throwable throwable) {
        return new VpnException("Unexpected error", throwable);
    }

    public static VpnException vpnConnectCanceled() {
        return new ConnectionCancelledException("Vpn connect canceled");
    }

    public static VpnException vpnStopCanceled() {
        return new VpnException("Vpn stop canceled");
    }

    /** The error for a stop reason such as "a_network". */
    public static VpnException fromReason(String reason) {
        return new VpnException("Vpn stopped with reason " + reason);
    }

    /** Notes the error's class in extras and gives the error to report: a load failure's cause. */
    public static Exception handleTrackingException(Exception error, Bundle extras) {
        if (error == null) return null;
        extras.putString("error", error.getClass().getSimpleName());
        if (error instanceof CredentialsLoadException && error.getCause() instanceof Exception) {
            return (Exception) error.getCause();
        }
        return error;
    }
}
