// Stand-in for the partner SDK's AuthMethod (outside code): how the user logs in, a = type,
// b = the sign-in token ("" for the anonymous login).
package com.anchorfree.partner.api.auth;

public class AuthMethod {
    public final String a;
    public final String b;

    private AuthMethod(String type, String token) {
        a = type;
        b = token;
    }

    public static AuthMethod anonymous() {
        return new AuthMethod("anonymous", "");
    }
}
