// Stand-in for the Unified SDK's RemoteConfigUpdated (outside code): posted when a fetched remote
// config has been stored.
package com.anchorfree.sdk;

public class RemoteConfigUpdated extends BusEvent {
}
