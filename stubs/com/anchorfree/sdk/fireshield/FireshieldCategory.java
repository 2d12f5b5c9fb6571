// Stand-in for the Unified SDK's FireshieldCategory (outside code): a site category and what the
// tunnel does with it (type: proxy_peer, bypass, vpn, block_dns, block_alert_page).
package com.anchorfree.sdk.fireshield;

public class FireshieldCategory {
    private final String category;
    private final String type;

    private FireshieldCategory(String category, String type) {
        this.category = category;
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public static class Builder {
        public static FireshieldCategory proxy(String category) {
            return new FireshieldCategory(category, "proxy_peer");
        }

        public static FireshieldCategory custom(String category, String type) {
            return new FireshieldCategory(category, type);
        }
    }
}
