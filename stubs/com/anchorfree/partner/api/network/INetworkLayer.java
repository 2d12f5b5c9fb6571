// Stand-in for the partner SDK's INetworkLayer (outside code): sends one backend request (d) and
// answers its callback; c() closes it.
package com.anchorfree.partner.api.network;

import com.anchorfree.partner.api.impl.PartnerApiImpl;
import java.util.Map;

public interface INetworkLayer {
    void d(String baseUrl, String path, Map<String, String> data, PartnerApiImpl.TaskApiCallback<?> callback);

    void c();
}
