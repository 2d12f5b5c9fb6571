// Stand-in for the VPN SDK's bolts Capture (outside code): a mutable holder shared between steps.
package com.anchorfree.bolts;

public class Capture<T> {
    public T a;
}
