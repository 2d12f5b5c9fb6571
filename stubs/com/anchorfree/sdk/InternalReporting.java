// Stand-in for the Unified SDK's InternalReporting (outside code): a = its logger.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.utils.Logger;

public class InternalReporting {
    public static final Logger a = new Logger("InternalReporting");
}
