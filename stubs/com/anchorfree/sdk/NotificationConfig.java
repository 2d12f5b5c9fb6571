// Stand-in for the Unified SDK's NotificationConfig (outside code): the VPN notification's title
// and channel.
package com.anchorfree.sdk;

public class NotificationConfig {
    private String title;
    private String channelId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final NotificationConfig config = new NotificationConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return config;
        }
    }
}
