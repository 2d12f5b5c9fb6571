/*
 * Runs AFVpnService under Robolectric with the main screen on top of it. setUp starts Host,
 * records every tracked event, binds the service to get its ServiceControl and builds
 * MainActivity. Each test taps img_connect and waits with await, which polls a condition while
 * advancing the paused main looper. It then checks the service state, the screen's fields and the
 * tracked bundles. Tests that need another transport assign a factory lambda to control.u before
 * the first tap. tearDown restores the timeout property and Host's static state so that the next
 * test starts anew.
 */
package app.vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.Formatter;
import android.view.View;

import com.anchorfree.vpnsdk.exceptions.GenericPermissionException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnTransportException;
import com.anchorfree.vpnsdk.tracking.Tracker;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;
import com.anchorfree.vpnsdk.vpnservice.VpnTransportCallback;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The VPN service's connect and stop sequences and their tracking, driven from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VpnServiceSequenceTest {
    /** The last tracked event of each name. */
    private final Map<String, Bundle> tracked = new ConcurrentHashMap<>();
    /**
     * Taken from the bound binder in setUp; the tests compare control.c_3.a() against VPNState
     * values.
     */
    private ServiceControl control;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Each event's bundle is stored under its name, so a repeated event overwrites the earlier
        // one.
        Tracker.a.b = tracked::put;
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous connection hand the binder out of its callback.
        IBinder[] bound = new IBinder[1];
        app.bindService(new Intent(app, AFVpnService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // bindService only queues the connection, and idling the main looper delivers
        // onServiceConnected, so bound[0] is set before it is read.
        ShadowLooper.idleMainLooper();
        control = ((IVpnControlServiceImpl) bound[0]).c.w;
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready for clicks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so that the short timeout of the silent-transport test does not reach later
        // tests.
        System.clearProperty("freethundervpn.connect_timeout_ms");
        Host.reset();
    }

    @Test
    public void connectTapReachesConnectedAndTracksStart() {
        connect();
        assertEquals(View.VISIBLE, activity.ipLayout.getVisibility());
        // A clockSeconds of 0 runs only the main-looper tasks already due, without moving the
        // clock.
        await(() -> tracked.containsKey("connection_start_detailed"), 0);
        assertNull(tracked.get("connection_start").getString("e"));
    }

    @Test
    public void disconnectTapReachesIdleAndTracksEndThenConnectsAgain() {
        connect();
        activity.img_connect.performClick();
        // The second tap on the same button is the disconnect, and the wait covers the service
        // state and the end event together.
        await(() -> control.c_3.a() == VPNState.IDLE && tracked.containsKey("connection_end_detailed"), 0);
        assertTrue(tracked.get("connection_end").getString("e").contains("m_ui"));
        await(() -> !activity.connected, 0);
        assertEquals("0", activity.downloading_speed_textview.getText().toString());
        // The next connect waits for this stop first.
        connect();
    }

    @Test
    public void silentTransportTimesOutAndScreenStaysIdle() {
        System.setProperty("freethundervpn.connect_timeout_ms", "1500");
        // Here t has an empty body, so the attempt is left to the 1500 ms timeout set above.
        control.u = context -> new VpnTransport() {
            @Override
            public void t(Credentials credentials, VpnService service) {
            }
        };
        activity.img_connect.performClick();
        // The refresher shows the connecting look while the tunnel stays silent.
        await(() -> activity.connectionStatusLayout.getVisibility() == View.VISIBLE, 10);
        // The drawable is compared by the resource id it was created from.
        assertEquals(R.drawable.reload, shadowOf(activity.img_connect.getDrawable()).getCreatedFromResId());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 0);
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("timed out"));
        assertEquals(VPNState.IDLE, control.c_3.a());
        // The error handler's state read turns the screen from connecting back to idle.
        await(() -> activity.connectionStatusLayout.getVisibility() == View.INVISIBLE, 0);
        assertEquals(View.VISIBLE, activity.ipLayout.getVisibility());
        assertFalse(activity.connected);
        assertEquals(R.drawable.start, shadowOf(activity.img_connect.getDrawable()).getCreatedFromResId());
        // The failed start is tracked with the network probe's results.
        Bundle details = tracked.get("connection_start_detailed");
        assertTrue(details.getString("e").startsWith("ConnectionTimeoutException"));
        // Only the presence of "y" is checked, not its value.
        assertNotNull(details.getString("y"));
    }

    @Test
    public void bytesFromTransportReachTrafficFigures() {
        connect();
        // The figures are pushed into control.r directly, with no network traffic.
        control.r.b(3_000_000L, 1_000_000L);
        // The expected text is built with formatShortFileSize, so the check holds only if the
        // screen formats counts the same way.
        String down = Formatter.formatShortFileSize(activity, 3_000_000L);
        // Each check moves the main clock by 10 s, so a delayed update on the main looper comes
        // due.
        await(() -> down.equals(activity.downloading_speed_textview.getText().toString()), 10);
        assertEquals(Formatter.formatShortFileSize(activity, 1_000_000L), activity.uploading_speed_textview.getText().toString());
    }

    @Test
    public void transportErrorStopsTheVpnWithoutReconnect() {
        // Each connect creates a BreakingTransport, and the cast below relies on that.
        control.u = context -> new BreakingTransport();
        connect();
        ((BreakingTransport) control.r).fail(new VpnTransportException(-5, "tunnel broke"));
        await(() -> tracked.containsKey("connection_end_detailed"), 0);
        assertTrue(tracked.get("connection_end").getString("e").contains("tunnel broke"));
        await(() -> !activity.connected, 10);
        // IDLE after the end event shows that the service did not start another attempt.
        assertEquals(VPNState.IDLE, control.c_3.a());
    }

    @Test
    public void permissionErrorsRankFirstThenTransportErrors() {
        VpnException other = new VpnException("other");
        VpnException transport = new VpnTransportException(1, "transport");
        VpnException permission = new GenericPermissionException("permission");
        List<VpnException> errors = new ArrayList<>(Arrays.asList(other, transport, permission));
        // List.sort is stable, so errors of equal rank would keep their input order; here all
        // three ranks differ.
        errors.sort(new VpnExceptionPriorityComparator(control));
        assertEquals(Arrays.asList(permission, transport, other), errors);
    }

    private void connect() {
        activity.img_connect.performClick();
        // Both the service state and the screen's flag have to agree before a test goes on.
        await(() -> control.c_3.a() == VPNState.CONNECTED && activity.connected, 0);
    }

    /** A tunnel that connects and then breaks with error. */
    private static final class BreakingTransport extends VpnTransport {
        void fail(VpnTransportException error) {
            for (VpnTransportCallback listener : listeners) listener.d(error);
        }
    }

    /** Waits up to 10 s, moving the main screen's clock on by clockSeconds between checks. */
    private void await(BooleanSupplier condition, long clockSeconds) {
        // The 10 s limit is wall-clock time, separate from the looper clock that clockSeconds
        // moves.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The message carries the current state and the tracked names, to show where a wait
            // stalled.
            assertTrue("timed out in " + control.c_3.a() + ", tracked " + tracked.keySet(),
                    System.currentTimeMillis() < deadline);
            // For example, a clockSeconds of 10 lets a 1500 ms delay posted to the main looper run
            // in the first pass.
            ShadowLooper.idleMainLooper(clockSeconds, TimeUnit.SECONDS);
            try {
                // The pause gives other threads time to make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it, and the loop keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs main-thread work set off by the condition's change, before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }
}
