// Stand-in for the Unified SDK's HydraConfigReader (outside code): reads the hydra templates;
// Constants.a = the TLS ciphers the tunnel offers.
package com.anchorfree.sdk.config;

public class HydraConfigReader extends BaseConfigReader {
    public HydraConfigReader(ResourceReader reader) {
        super(reader);
    }

    public static class Constants {
        public static final String[] a = {
                "ECDHE-ECDSA-AES128-GCM-SHA256", "ECDHE-RSA-AES128-GCM-SHA256",
                "ECDHE-ECDSA-AES256-GCM-SHA384", "ECDHE-RSA-AES256-GCM-SHA384"};
    }
}
