// Stand-in for the partner SDK's RequestException (outside code): the backend refused a request;
// c_3 = its result code (e.g. "INVALID", "SERVER_UNAVAILABLE"). A VpnException, so callbacks get it as is.
package com.anchorfree.partner.exceptions;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class RequestException extends VpnException {
    public final String c_3;

    public RequestException(String code, String message) {
        super(code + ": " + message);
        c_3 = code;
    }
}
