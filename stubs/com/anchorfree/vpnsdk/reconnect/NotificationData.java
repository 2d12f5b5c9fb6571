// Stand-in for the VPN SDK's NotificationData (outside code): the notification shown while the VPN
// waits to reconnect, a title, b text.
package com.anchorfree.vpnsdk.reconnect;

public class NotificationData {
    public final String a;
    public final String b;

    public NotificationData(String title, String text) {
        this.a = title;
        this.b = text;
    }
}
