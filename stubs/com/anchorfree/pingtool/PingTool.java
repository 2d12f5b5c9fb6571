// Stand-in for the ping tool's native pinger (outside code, a device): one echo a second from
// startPing until stopPing. It sends nothing on a network: only loopback addresses answer.
package com.anchorfree.pingtool;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PingTool {
    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, Object[]> running = new ConcurrentHashMap<>();

    /** Starts pinging ip; the id it returns stops it. */
    public long startPing(String ip) {
        long id = ids.incrementAndGet();
        running.put(id, new Object[] {ip, System.currentTimeMillis()});
        return id;
    }

    /** Stops the run and gives its result, or null for an unknown id. */
    public PingResult stopPing(long id) {
        Object[] run = running.remove(id);
        if (run == null) return null;
        String ip = (String) run[0];
        int sent = 1 + (int) ((System.currentTimeMillis() - (Long) run[1]) / 1000);
        boolean answers;
        try {
            answers = InetAddress.getByName(ip).isLoopbackAddress();
        } catch (UnknownHostException e) {
            answers = false;
        }
        return new PingResult(ip, sent, answers ? sent : 0);
    }
}
