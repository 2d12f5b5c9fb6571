// Stand-in for the Unified SDK's hydra server list (outside code): a gives the servers of the
// credentials that the hydra config routes to.
package com.anchorfree.sdk.config;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.CredentialsServer;
import java.util.List;

public class HydraServerList {
    public List<CredentialsServer> a(Credentials credentials) {
        return credentials.getServers();
    }
}
