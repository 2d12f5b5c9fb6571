// Stand-in for the partner SDK's User (outside code): the login answer, a() its access token.
package com.anchorfree.partner.api.response;

public class User {
    private String accessToken;

    public String a() {
        return accessToken;
    }
}
