// Stand-in for the partner SDK's RemainingTraffic (outside code): the backend's remaining-traffic
// answer; nothing reads its figures.
package com.anchorfree.partner.api.response;

public class RemainingTraffic {
}
