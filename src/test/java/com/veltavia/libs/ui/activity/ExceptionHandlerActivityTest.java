/*
 * Tests the crash screen from both ends. A crash thrown on the main screen must pass through the
 * default uncaught exception handler and lead to a started ExceptionHandlerActivity that carries
 * the trace. The crash screen itself must show that trace, build a send-by-email chooser and
 * relaunch the splash screen. The crash path depends on whatever handler is installed as the
 * default when the test runs.
 */
package com.veltavia.libs.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.activities.MainActivity;
import com.valtavo.freethundervpn.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The crash screen. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerActivityTest {
    /**
     * A short trace used as the Exception extra.
     */
    private static final String TRACE = "java.lang.IllegalStateException: boom\n\tat Screen.run(Screen.java:1)";

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void crashInAScreenOpensTheCrashScreenWithItsTrace() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted rather than thrown directly, so it surfaces from the main looper the way a crash
        // inside a screen would.
        main.server_ip.post(() -> {
            throw new IllegalStateException("boom");
        });
        try {
            // Robolectric rethrows the exception out of the looper instead of ending the thread.
            ShadowLooper.idleMainLooper();
        } catch (IllegalStateException e) {
            // What the runtime does with an exception that nothing on the main thread catches.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }
        // The handler should have started the crash screen from the main screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExceptionHandlerActivity.class.getName(), intent.getComponent().getClassName());
        // Replaying the intent gives the crash screen the same extras.
        ExceptionHandlerActivity crash = Robolectric.buildActivity(ExceptionHandlerActivity.class, intent).setup().get();
        String shown = ((TextView) crash.findViewById(R.id.txt)).getText().toString();
        // Only the start of the text is fixed, because the frames below it depend on the test
        // runner; the message argument makes a failure print the full text.
        assertTrue(shown, shown.startsWith("java.lang.IllegalStateException: boom\n\tat "));
        assertTrue(((TextView) crash.findViewById(R.id.txtAppInfo)).getText().toString().startsWith("App Name : "));
    }

    @Test
    public void noExtraShowsEmptyText() {
        // Without an Exception extra the text view is left empty.
        ExceptionHandlerActivity crash = Robolectric.buildActivity(ExceptionHandlerActivity.class).setup().get();
        assertEquals("", ((TextView) crash.findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void emailCarriesTheTrace() {
        ExceptionHandlerActivity crash = Robolectric.buildActivity(ExceptionHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExceptionHandlerActivity.class)
                        .putExtra("Exception", TRACE)).setup().get();
        crash.findViewById(R.id.btnSendEmail).performClick();
        Intent chooser = shadowOf(crash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"crash-reports@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String info = crash.getDeviceInfo();
        // Only the part of the device info before "Date Time:" is compared with the subject.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(info.substring(0, info.indexOf("Date Time:"))));
        assertEquals(TRACE, email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void relaunchAndBackStartTheLauncherActivity() {
        ExceptionHandlerActivity crash = Robolectric.buildActivity(ExceptionHandlerActivity.class).setup().get();
        crash.findViewById(R.id.btnRelaunch).performClick();
        assertLauncher(shadowOf(crash).getNextStartedActivity());
        // Back also starts the launcher rather than returning to the screen that crashed.
        crash.onBackPressed();
        assertLauncher(shadowOf(crash).getNextStartedActivity());
    }

    private static void assertLauncher(Intent intent) {
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // Tests for the CLEAR_TOP bit rather than exact equality, since other flags may be set as
        // well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
