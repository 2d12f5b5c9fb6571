// Stand-in for the VPN SDK's type the shrinker placed at org.xbill.DNS.DecorateInfo (outside code):
// something a probe closes once it is done with it.
package org.xbill.DNS;

public interface DecorateInfo {
    void close();
}
