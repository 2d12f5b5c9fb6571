/*
 * Comparator that orders VpnException values by type rank: GenericPermissionException is 2,
 * VpnTransportException is 1 and anything else is 0. serviceControl is checked for null but takes
 * no part in the ordering.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.exceptions.GenericPermissionException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnTransportException;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;

import java.util.Comparator;
import java.util.Objects;

public final class VpnExceptionPriorityComparator implements Comparator {
    public final ServiceControl serviceControl;

    public VpnExceptionPriorityComparator(ServiceControl serviceControl) {
        this.serviceControl = serviceControl;
    }

    // Orders permission errors first, then transport errors, then the rest.
    @Override
    public final int compare(Object left, Object right) {
        // Arguments that are not VpnException throw ClassCastException here.
        VpnException leftException = (VpnException) left;
        VpnException rightException = (VpnException) right;
        Objects.requireNonNull(serviceControl);
        int leftPriority = 0;
        // The permission check comes first, so an exception that is an instance of both types
        // ranks 2.
        int rightPriority = rightException instanceof GenericPermissionException ? 2 : rightException instanceof VpnTransportException ? 1 : 0;
        if (leftException instanceof GenericPermissionException) {
            leftPriority = 2;
        } else if (leftException instanceof VpnTransportException) {
            leftPriority = 1;
        }
        // Right minus left puts higher ranks first: permission on the left against transport on
        // the right gives 1 - 2 = -1, so the permission error sorts first; equal ranks give 0.
        return rightPriority - leftPriority;
    }
}
