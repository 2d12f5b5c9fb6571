// Stand-in for the partner SDK's Credentials (outside code): what the backend provides for a
// connection: b() country, c() expiry (epoch ms), f() password, h() user name, the servers.
package com.anchorfree.partner.api.response;

import java.util.ArrayList;
import java.util.List;

public class Credentials {
    private String country;
    private long expireTime;
    private String username;
    private String password;
    private List<CredentialsServer> servers = new ArrayList<>();

    public String b() {
        return country;
    }

    public long c() {
        return expireTime;
    }

    public String f() {
        return password;
    }

    public String h() {
        return username;
    }

    public List<CredentialsServer> getServers() {
        return servers;
    }
}
