// Stand-in for the Unified SDK's ScanResultsUpdated (outside code): posted when Wi-Fi scan results
// change.
package com.anchorfree.sdk.network;

import com.anchorfree.sdk.BusEvent;

public class ScanResultsUpdated extends BusEvent {
}
