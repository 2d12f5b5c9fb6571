// Stand-in for the Unified SDK's fireshield AlertPage (outside code): the page shown for a blocked
// site (domain and path).
package com.anchorfree.sdk.fireshield;

public class AlertPage {
    private final String domain;
    private final String path;

    private AlertPage(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public static AlertPage create(String domain, String path) {
        return new AlertPage(domain, path);
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }
}
