// Stand-in for the VPN SDK's ServiceReporter (outside code): the VPN service's connection reporting:
// a cancels the reports of the current attempt, b the service state, d the events reporter.
package com.anchorfree.vpnsdk.core;

import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;

public class ServiceReporter {
    public volatile CancellationTokenSource a = new CancellationTokenSource();
    public final StateHolder b;
    public volatile ConnectionEventsReporter d;

    public ServiceReporter(StateHolder stateHolder, ConnectionEventsReporter eventsReporter) {
        this.b = stateHolder;
        this.d = eventsReporter;
    }
}
