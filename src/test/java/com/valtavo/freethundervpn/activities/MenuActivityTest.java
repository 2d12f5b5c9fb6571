/*
 * Checks the menu screen through the intents it asks to start, which Robolectric records instead
 * of launching: the main screen's menu button opens MenuActivity, share wraps a plain-text send
 * intent in a chooser, and the privacy entry views the link from a string resource. The last test
 * checks the title text and that the close button finishes the activity.
 */
package com.valtavo.freethundervpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void menuButtonOfTheMainScreenOpensTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgmenu).performClick();
        // Takes the next recorded start; null if the click started nothing, which would then fail
        // below with a NullPointerException.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheAppNameAndStoreLinkThroughAChooser() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.lyt_share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text is built from the package name, so it follows the application id the
        // test runs with.
        assertEquals("\nFree Thunder VPN\n\nhttps://play.google.com/store/apps/details?id=" + menu.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyOpensTheLink() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.lyt_privacy_policy).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Parsed from the same string resource, so the test follows whatever link the resource
        // holds.
        assertEquals(Uri.parse(menu.getString(R.string.privacy_policy_link)), view.getData());
    }

    @Test
    public void titleIsMenuAndCloseFinishes() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("Menu", ((TextView) menu.findViewById(R.id.activity_name)).getText().toString());
        menu.findViewById(R.id.finish_activity).performClick();
        // isFinishing is true once finish() has been called.
        assertTrue(menu.isFinishing());
    }
}
