// Stand-in for the Unified SDK's UnifiedSDKConfigBuilder (outside code): builds a UnifiedSDKConfig;
// the app keeps every default, so it holds no settings.
package com.anchorfree.sdk;

public class UnifiedSDKConfigBuilder {
}
