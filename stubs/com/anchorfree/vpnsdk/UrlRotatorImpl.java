// Stand-in for the VPN SDK's UrlRotatorImpl (outside code): the backend base URLs, tried in turn.
// c() the URL to use now, d() how many there are, a(url) moves on after url failed.
package com.anchorfree.vpnsdk;

import java.util.ArrayList;
import java.util.List;

public class UrlRotatorImpl {
    private final List<String> urls;
    private int current;

    public UrlRotatorImpl(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    public synchronized String c() {
        return urls.get(current);
    }

    public int d() {
        return urls.size();
    }

    public synchronized void a(String failedUrl) {
        if (urls.get(current).equals(failedUrl)) current = (current + 1) % urls.size();
    }
}
