/*
 * Covers two things the main screen does when it opens. The IP label is filled from a lookup
 * service and falls back to a default text when that service refuses connections or answers with
 * no content. The premium flag comes from in-app billing: configure() writes the key and SKUs into
 * the "VPN_pref" preferences before the activity is built, purchases signed with generated RSA
 * keys are added to InAppBillingService.INSTANCE, and the outcome is read back from
 * "primium_state", "inappskuunit" and "purchasetime". Results arrive asynchronously, so each check
 * polls with waitFor.
 */
package com.valtavo.freethundervpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.sun.net.httpserver.HttpServer;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.ipaddressapi.APIClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.function.BooleanSupplier;

/** The main screen's public IP address and premium state. */
@RunWith(RobolectricTestRunner.class)
public class PublicIpAndPremiumTest {
    /**
     * Matches the one-month SKU that configure stores and the productId that purchase writes, so a
     * valid purchase names a configured subscription.
     */
    private static final String SKU = "put_your_onemonth_subscription_id";
    private static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    /**
     * Generated once, in the first setUp, and kept static so later tests skip the slow 2048-bit
     * key generation.
     */
    private static KeyPair appKeys;
    private static KeyPair otherKeys;

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // Named preferences, separate from the default ones.
        prefs = app.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE);
        if (appKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            appKeys = generator.generateKeyPair();
            otherKeys = generator.generateKeyPair();
        }
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void ipShowsOnOpenAndAgainWhenVpnGoesIdle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // getText returns a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> "127.0.0.1".contentEquals(activity.server_ip.getText()));
        // Cleared so the next wait proves that a new lookup wrote the address.
        activity.server_ip.setText("");
        // Pausing refreshes the VPN state, which is idle.
        controller.pause();
        waitFor(() -> "127.0.0.1".contentEquals(activity.server_ip.getText()));
    }

    @Test
    public void defaultTextShowsWhenServiceFailsOrAnswersNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String unavailable = activity.getString(com.valtavo.freethundervpn.R.string.default_server_ip_text);
        int closedPort;
        // Binding port 0 picks a free loopback port; closing the socket right away leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        HttpServer noContent = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noContent.createContext("/", exchange -> {
            // Status 204 with length -1 sends headers and no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        noContent.start();
        // The current setting is kept so the finally block can restore it for later tests.
        String setting = System.getProperty("freethundervpn.ip_api_url");
        try {
            // Two rounds: first the refused port, then the server that answers with no content;
            // each must end with the default text.
            for (int port : new int[]{closedPort, noContent.getAddress().getPort()}) {
                System.setProperty("freethundervpn.ip_api_url", "http://127.0.0.1:" + port);
                APIClient.retrofit = null;
                activity.server_ip.setText("");
                activity.fetchIpAddress();
                waitFor(() -> unavailable.contentEquals(activity.server_ip.getText()));
            }
        } finally {
            System.setProperty("freethundervpn.ip_api_url", setting);
            noContent.stop(0);
        }
    }

    @Test
    public void unpaidUserStaysNotPremium() {
        configure("put_your_google_in_app_key_here");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the key to be written, since the billing check finishes later; the default
        // true below then shows that false was stored.
        waitFor(() -> prefs.contains("primium_state"));
        assertFalse(prefs.getBoolean("primium_state", true));
    }

    @Test
    public void purchaseWithBadSignatureDoesNotMakePremium() throws Exception {
        // Signed with otherKeys, so the signature verifies only against otherKeys' public half,
        // which no round below configures.
        InAppBillingService.INSTANCE.addPurchase(purchase(1000L), sign(otherKeys, purchase(1000L)));
        // A key other than the signer's, and the placeholder key that the splash screen stores.
        for (String key : new String[]{publicKey(appKeys), "put_your_google_in_app_key_here"}) {
            // Cleared each round, so the contains check waits for this round's own result.
            prefs.edit().clear().commit();
            configure(key);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> prefs.contains("primium_state"));
            assertFalse(prefs.getBoolean("primium_state", true));
            assertFalse(prefs.contains("inappskuunit"));
            // Destroying the activity unregisters its receiver before the next round builds a new
            // one.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void purchasesUpdatedQueriesAgainAndASecondQueryMeanwhileShowsTheError() throws Exception {
        // The public half of appKeys, so purchases signed with appKeys verify.
        configure(publicKey(appKeys));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> prefs.contains("primium_state"));
        assertFalse(prefs.getBoolean("primium_state", true));

        InAppBillingService.INSTANCE.addPurchase(purchase(1234L), sign(appKeys, purchase(1234L)));
        // Two broadcasts back to back: the first starts a new inventory query, and the second
        // arrives while that query still runs, which raises the error dialog checked below.
        app.sendBroadcast(new Intent(PURCHASES_UPDATED));
        app.sendBroadcast(new Intent(PURCHASES_UPDATED));
        waitFor(() -> prefs.getBoolean("primium_state", false));
        // The premium purchase's SKU and time are stored along with the flag.
        assertEquals(SKU, prefs.getString("inappskuunit", null));
        assertEquals(1234L, prefs.getLong("purchasetime", 0));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error: Error querying inventory. Another async operation in progress.", dialog.getMessage());
    }

    @Test
    public void setupFailureLeavesPremiumOff() throws Exception {
        // Set before the activity is built, so the billing setup it starts gets this response.
        InAppBillingService.INSTANCE.supportedResponse = 3;
        configure(publicKey(appKeys));
        InAppBillingService.INSTANCE.addPurchase(purchase(1000L), sign(appKeys, purchase(1000L)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // After the failed setup no PURCHASES_UPDATED receiver is registered and no async
        // operation is marked as running.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(PURCHASES_UPDATED)).isEmpty());
        assertFalse(activity.billingHelper.asyncInProgress);
        assertFalse(prefs.getBoolean("primium_state", false));
    }

    @Test
    public void onDestroyDisposesAndUnregisters() {
        configure(publicKey(appKeys));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> prefs.contains("primium_state"));
        assertNotNull(controller.get().broadcastReceiver);
        controller.pause().stop().destroy();
        // onDestroy sets the helper to null and unregisters the receiver.
        assertEquals(null, controller.get().billingHelper);
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(PURCHASES_UPDATED)).isEmpty());
        // A broadcast after destroy reaches no receiver; the test passes as long as idling throws
        // nothing.
        app.sendBroadcast(new Intent(PURCHASES_UPDATED));
        ShadowLooper.idleMainLooper();
    }

    /** The key and SKUs as the splash screen stores them. */
    private void configure(String key) {
        // commit writes synchronously, so the activity built afterwards reads these values.
        prefs.edit().putString("YOUR_BASE64_ENCODED_PUBLIC_KEY", key)
                .putString("oll_feature_for_onemonth", SKU)
                .putString("oll_feature_for_sixmonth", "put_your_sixmonth_subscription_id")
                .putString("oll_feature_for_year", "put_your_one_year_subscription_id").commit();
    }

    private static String purchase(long time) {
        return "{\"productId\":\"" + SKU + "\",\"purchaseTime\":" + time + ",\"purchaseState\":0}";
    }

    private static String publicKey(KeyPair keys) {
        return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /**
     * Signs the exact UTF-8 bytes of the same purchase text that is added, with SHA1withRSA;
     * NO_WRAP keeps line breaks out of the Base64 signature.
     */
    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper each round; an interrupt is
     * rethrown unchecked so callers need no throws clause.
     */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
