// Stand-in for the Unified SDK's BaseConfigReader (outside code): a = the reader of the config
// templates kept as raw resources.
package com.anchorfree.sdk.config;

public class BaseConfigReader {
    public final ResourceReader a;

    public BaseConfigReader(ResourceReader reader) {
        a = reader;
    }
}
