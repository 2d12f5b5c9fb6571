// Stand-in for the VPN SDK's NotificationData (outside code): the notification shown while the VPN
// waits to reconnect. The project makes none, so it carries nothing.
package com.anchorfree.vpnsdk.reconnect;

public class NotificationData {
}
