// Stand-in for androidx appcompat's AppCompatActivity (outside code): a plain Activity with the
// support action bar over the framework one, and Up handled by B() (onSupportNavigateUp).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * A plain Activity here, whereas the androidx AppCompatActivity extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    /** The support action bar, or null when the theme has no action bar. */
    public WindowDecorActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new WindowDecorActionBar(getActionBar());
    }

    /** Up: goes to the parent activity when the manifest names one. */
    public boolean B() {
        if (getParentActivityIntent() == null) return false;
        navigateUpTo(getParentActivityIntent());
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return item.getItemId() == android.R.id.home && B();
    }
}
