// Stand-in for the Unified SDK's ConfigOptions (outside code): what the hydra config is built with:
// a the session's fireshield config, b its DNS rules, c its proxy rules, d the remote config JSON.
package com.anchorfree.sdk;

import com.anchorfree.sdk.fireshield.FireshieldConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import java.util.List;

public class ConfigOptions {
    public final FireshieldConfig a;
    public final List<TrafficRule> b;
    public final List<TrafficRule> c;
    public final String d;

    public ConfigOptions(FireshieldConfig fireshield, List<TrafficRule> dnsRules, List<TrafficRule> proxyRules, String remoteConfig) {
        a = fireshield;
        b = dnsRules;
        c = proxyRules;
        d = remoteConfig;
    }
}
