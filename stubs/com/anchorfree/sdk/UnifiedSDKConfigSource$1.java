// Stand-in for the Unified SDK's UnifiedSDKConfigSource$1 (outside code): the JSON type (b) of the
// stored transports list.
package com.anchorfree.sdk;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;

public class UnifiedSDKConfigSource$1 extends TypeToken<List<TransportConfig>> {
    public final Type b = getType();

    public UnifiedSDKConfigSource$1(UnifiedSDKConfigSource source) {
    }
}
