// Stand-in for the Unified SDK's HydraProxyRules (outside code): a groups the domain-list rules by type.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HydraProxyRules {
    public static Map<String, List<TrafficRule>> a(List<TrafficRule> rules) {
        Map<String, List<TrafficRule>> byType = new HashMap<>();
        for (TrafficRule rule : rules) {
            if (rule.e()) {
                byType.computeIfAbsent(rule.c(), t -> new ArrayList<>()).add(rule);
            }
        }
        return byType;
    }
}
