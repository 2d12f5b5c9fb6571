/*
 * Drives the main screen's VPN behaviour end to end: each test starts the host, builds a fresh
 * MainActivity, acts through real clicks or a delivered activity result, and then checks both the
 * screen's fields and the state the SDK reports. Work happens on SDK threads and the main looper
 * at once, so every check goes through await, which polls a condition while idling the main
 * looper. SDK answers arrive through callbacks; callback() stores each into an AtomicReference
 * that vpnState() and status() poll until filled. tap() and choose() idle the looper before
 * clicking so earlier posted work has run.
 */
package com.valtavo.freethundervpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.AccessTokenRepository;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKGlobal;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteVpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The main screen's VPN jobs: connect, disconnect, the refresher, choosing a server, a refused start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityVpnTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void connectFromIdleShowsConnectingThenConnected() throws Exception {
        // Holds the service in its connecting state until the screen has shown it.
        CountDownLatch shown = new CountDownLatch(1);
        // Atomic so a value set from the listener's thread is seen by the test thread.
        AtomicBoolean connecting = new AtomicBoolean();
        // Registered before the click, so the CONNECTING_VPN state cannot pass before the listener
        // is in place.
        service().addStateListener(new IRemoteVpnStateListener() {
            private final Binder binder = new Binder();

            @Override
            public void F0(VPNState state) throws RemoteException {
                if (state == VPNState.CONNECTING_VPN) {
                    connecting.set(true);
                    try {
                        // The wait is bounded at 10 seconds, so the connection goes on even if the
                        // test never counts shown down.
                        shown.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Catching the interrupt clears the flag; setting it again keeps it
                        // visible to the caller.
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // Errors reported to the listener are ignored; this test only needs the states.
            @Override
            public void G0(ExceptionContainer error) {
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        });
        activity.img_connect.performClick();
        // Waits until the service has entered the connecting state and is being held there.
        await(connecting::get);
        // The refresher that the start posted runs again 10 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> activity.connectionStatusLayout.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.reload, imageOf(activity.img_connect));
        assertEquals(View.INVISIBLE, activity.ipLayout.getVisibility());
        // Releases the listener, letting the connection complete.
        shown.countDown();
        await(() -> activity.connected);
        assertEquals(VPNState.CONNECTED, vpnState());
        assertEquals(R.drawable.ic_disconnect, imageOf(activity.img_connect));
        assertEquals(View.INVISIBLE, activity.connectionStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.ipLayout.getVisibility());
    }

    @Test
    public void disconnectReturnsToIdleWithFiguresReset() throws Exception {
        connect();
        // A non-zero figure, so the "0" read after disconnecting proves the screen reset it.
        activity.uploading_speed_textview.setText("5 kB");
        tap();
        await(() -> !activity.connected);
        assertEquals(VPNState.IDLE, vpnState());
        assertEquals(R.drawable.start, imageOf(activity.img_connect));
        assertEquals("0", activity.uploading_speed_textview.getText().toString());
        assertEquals("0", activity.downloading_speed_textview.getText().toString());
        // No credentials remain in the session after disconnecting.
        assertNull(status().getCredentials());
    }

    @Test
    public void refresherShowsTrafficAndConnectedCountry() throws Exception {
        connect();
        // The tunnel (a device) reports its byte counts: received, sent.
        IVpnControlServiceImpl service = service();
        service.c.w.r.b(2048, 5000);
        // The clock is advanced only after the service's figures reflect the report, so the
        // refresher reads the new counts.
        await(() -> service.getTrafficStats().c_3 == 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Expected texts come from the same formatter, so the comparison holds whatever the locale
        // and unit style; upload shows the 5000 sent bytes, download the 2048 received.
        String up = Formatter.formatShortFileSize(activity, 5000);
        await(() -> up.equals(activity.uploading_speed_textview.getText().toString()));
        assertEquals(Formatter.formatShortFileSize(activity, 2048), activity.downloading_speed_textview.getText().toString());
        // The backend picks the first country with servers when none was chosen.
        assertEquals(R.drawable.us, imageOf(activity.country_flag));
        assertEquals("United States", activity.selectedServerTextView.getText().toString());
    }

    @Test
    public void choosingAServerConnectsToThatCountry() throws Exception {
        choose("de");
        await(() -> activity.connected);
        assertEquals("de", sessionCredentials().b());
        // Awaited rather than asserted, because the label may be set after connected turns true.
        await(() -> "Germany".equals(activity.selectedServerTextView.getText().toString()));
        assertEquals(R.drawable.de, imageOf(activity.country_flag));
    }

    @Test
    public void refusedStartLeavesScreenIdleAndTellsUser() throws Exception {
        // Unlike "de" and "gb", a start for "fr" is expected to fail, and the dialog's message
        // must name the country.
        choose("fr");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The message is passed as the assertion text, so a failure shows what the dialog actually
        // said.
        assertTrue(message, message.startsWith("Error: ") && message.contains("fr"));
        assertEquals(VPNState.IDLE, vpnState());
        assertFalse(activity.connected);
        assertEquals(R.drawable.start, imageOf(activity.img_connect));
        assertEquals(View.INVISIBLE, activity.connectionStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.ipLayout.getVisibility());
    }

    @Test
    public void reconnectKeepsLoginAndReusesCachedCredentials() throws Exception {
        choose("gb");
        await(() -> activity.connected);
        String token = accessToken();
        String user = sessionCredentials().h();
        // Disconnects and then connects again without choosing anew, so the second start asks for
        // the same country.
        tap();
        await(() -> !activity.connected);
        tap();
        await(() -> activity.connected);
        // Logged in already: no second login, whose new token would also clear the credentials cache.
        assertEquals(token, accessToken());
        // Stored under the asked country, the cached credentials are verified and used again.
        assertEquals(user, sessionCredentials().h());
    }

    /**
     * One tap from idle, then a wait for the screen to mark itself connected.
     */
    private void connect() throws Exception {
        tap();
        await(() -> activity.connected);
    }

    private void tap() {
        // The butterknife listener ignores taps until the previous one's enabler has run.
        ShadowLooper.idleMainLooper();
        activity.img_connect.performClick();
    }

    /** Taps the server button and returns ServerActivity's result for the given country. */
    private void choose(String country) throws Exception {
        // Runs queued main-looper work before the click, as tap() does.
        ShadowLooper.idleMainLooper();
        activity.currentServerBtn.performClick();
        // Peeking leaves the recorded start in place; the get below then removes it.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ServerActivity.class.getName(), chooser.intent.getComponent().getClassName());
        Bundle bundle = new Bundle();
        // Only the country code varies between tests; the rest of the JSON text and the "Bundle"
        // extra name stay fixed.
        bundle.putString("Country_data", "{\"a\":{\"country\":\"" + country + "\",\"servers\":1},\"b\":false}");
        // Delivers the result to the activity as if the started screen had returned RESULT_OK.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("Bundle", bundle));
    }

    private static int imageOf(ImageView view) {
        // Compares by the resource id the drawable was created from, so tests can check against
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String accessToken() {
        return ((AccessTokenRepository) UnifiedSDK.b().a().h.d).a();
    }

    private static IVpnControlServiceImpl service() throws Exception {
        Task<IVpnControlServiceImpl> bound = UnifiedSDKGlobal.c().j.a.a();
        await(() -> bound.l() != null);
        return bound.l();
    }

    private static VPNState vpnState() throws Exception {
        AtomicReference<VPNState> state = new AtomicReference<>();
        UnifiedSDK.getVpnState(callback(state));
        await(() -> state.get() != null);
        return state.get();
    }

    private static SessionInfo status() throws Exception {
        AtomicReference<SessionInfo> info = new AtomicReference<>();
        UnifiedSDK.getStatus(callback(info));
        await(() -> info.get() != null);
        return info.get();
    }

    private static Credentials sessionCredentials() throws Exception {
        Credentials credentials = status().getCredentials();
        assertNotNull(credentials);
        return credentials;
    }

    /**
     * Successes are stored for polling; a failure throws AssertionError on whichever thread calls
     * it, so if that is not the test thread the waiting await times out instead.
     */
    private static <T> Callback<T> callback(AtomicReference<T> result) {
        return new Callback<T>() {
            @Override
            public void success(T value) {
                result.set(value);
            }

            @Override
            public void failure(VpnException e) {
                throw new AssertionError(e);
            }
        };
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails after 10 seconds; the condition is tested before the deadline, so one that becomes
        // true late still passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Idling runs UI work posted to the main looper, which the condition may depend on,
            // and the 5 ms sleep gives SDK threads time to progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
