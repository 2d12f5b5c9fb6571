/*
 * Runs the more-apps screen against a local HttpServer: serve answers every request with a fixed
 * JSON body and points the screen at it through the freethundervpn.more_apps_url system property.
 * load builds the screen, checks that its progress dialog appeared and waits until a success or an
 * error dismisses it. While waiting it idles the main looper so results posted from the network
 * thread arrive. The tests cover the card pager and the featured grid, empty lists, malformed and
 * unreachable responses, and leaving before the reply arrives, which the answer latch makes
 * possible by holding the server's reply.
 */
package com.veltavia.libs.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    /**
     * The system property that carries the base URL; tests that never call serve use whatever
     * value it already held.
     */
    private static final String URL = "freethundervpn.more_apps_url";
    /**
     * Saved in setUp and put back in tearDown.
     */
    private String moreAppsUrl;
    private HttpServer server;
    /**
     * A count of zero lets the server answer at once; one test swaps in a count of one to hold the
     * reply back.
     */
    private CountDownLatch answer = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        Host.start();
        moreAppsUrl = System.getProperty(URL);
    }

    @After
    public void tearDown() {
        System.setProperty(URL, moreAppsUrl);
        if (server != null) {
            // Frees the port; a delay of 0 stops the server at once.
            server.stop(0);
        }
        Host.reset();
    }

    @Test
    public void listLoadsIntoCardsAndTilesWithTheirImages() {
        MoreAppsActivity activity = load();
        assertTrue(activity.viewPager.isShown());
        assertEquals(2, activity.cardPagerAdapter.getCount());
        assertEquals("Quick Notes", name(card(activity, 0)));
        assertTrue(card(activity, 0).isShown());
        // The stand-in server leaves the asking app out: four tiles, two rows of three.
        assertEquals(4, activity.featuredRecyclerView.getChildCount());
        assertEquals("Bright Torch", name(activity.featuredRecyclerView.getChildAt(1)));
        // The grid is sized to its rows, so two rows give twice the item height.
        assertEquals(activity.itemHeight * 2, activity.featuredRecyclerView.getLayoutParams().height);
        ImageView icon = activity.featuredRecyclerView.getChildAt(0).findViewById(R.id.imageView);
        ImageView banner = card(activity, 0).findViewById(R.id.imgBanner);
        // Images load in the background, so this waits for them rather than asserting at once.
        await(() -> icon.getDrawable() != null && banner.getDrawable() != null);
    }

    @Test
    public void tappingACardOrATileOpensTheStoreLinkOfThatApp() {
        MoreAppsActivity activity = load();
        // Each tap opens the Play store details page for that app's id.
        card(activity, 1).performClick();
        assertStoreLink(activity, "com.valtavo.torch");
        activity.featuredRecyclerView.getChildAt(3).performClick();
        assertStoreLink(activity, "com.valtavo.scanner");
    }

    @Test
    public void upGoesBack() {
        MoreAppsActivity activity = load();
        // The up arrow arrives as android.R.id.home.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListsHideThePagerAndTheGrid() throws Exception {
        // One app in appList and an empty popularApps: the pager has nothing to show and hides,
        // while the grid keeps its one tile.
        serve("{\"data\":{\"appList\":[{\"appId\":\"com.valtavo.notes\",\"appName\":\"Quick Notes\"}],"
                + "\"popularApps\":[]}}");
        MoreAppsActivity activity = load();
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        assertEquals(View.VISIBLE, activity.featuredRecyclerView.getVisibility());
        assertEquals(1, activity.featuredRecyclerView.getChildCount());

        // Stops the first server so the second one takes over the property.
        server.stop(0);
        // With both lists empty or absent, both views hide.
        serve("{\"data\":{\"appList\":[]}}");
        activity = load();
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, activity.featuredRecyclerView.getVisibility());
    }

    @Test
    public void failedLoadShowsTheError() throws Exception {
        // Valid JSON without the data field is still reported as a failed load.
        serve("{\"apps\":[]}");
        load();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        int port;
        // Binds a loopback port and closes it right away, leaving a port with nothing listening,
        // so the request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty(URL, "http://127.0.0.1:" + port + "/API/");
        load();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileTheListLoadsDropsItQuietly() throws Exception {
        // Holds the reply back until the screen has been destroyed.
        answer = new CountDownLatch(1);
        serve("{\"data\":{\"appList\":[{\"appId\":\"com.valtavo.notes\",\"appName\":\"Quick Notes\"}]}}");
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that RxJava cannot deliver to a disposed subscriber go into this list instead of
        // the thread's handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            // The whole lifecycle runs through to destroy before the reply is released.
            MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().pause().stop().destroy().get();
            answer.countDown();
            // Two seconds of looper passes give a late answer time to arrive.
            long deadline = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The adapter was never created, which shows the answer was dropped.
            assertNull(activity.moreItemAdapter);
            // No error escaped the disposed subscription either.
            assertEquals(List.of(), undelivered);
        } finally {
            // Restores the default handler even when the test fails, because the handler is
            // global.
            RxJavaPlugins.reset();
        }
    }

    /** Builds the screen, sees that it showed its progress dialog and waits until an outcome dismisses it. */
    private static MoreAppsActivity load() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The progress dialog must already be the latest dialog right after setup.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /** Answers every request with body, and points the screen at it. */
    private void serve(String body) throws Exception {
        // Port 0 picks any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Reads the whole request body before answering.
            exchange.getRequestBody().readAllBytes();
            try {
                // Blocks the handler thread until the test counts the latch down.
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The fixed length is the exact byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Read after start, when the actual port is known.
        System.setProperty(URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/API/");
    }

    private static void assertStoreLink(MoreAppsActivity activity, String appId) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + appId, intent.getDataString());
    }

    private static View card(MoreAppsActivity activity, int position) {
        // Returns the card view the adapter built for that position.
        return activity.cardPagerAdapter.cardViews.get(position);
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.txtName)).getText().toString();
    }

    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        // Unlike the await in ServerActivityTest, this one runs out quietly and then checks the
        // condition once more, so a timeout shows up as a failed assertion.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
