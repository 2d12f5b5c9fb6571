// Stand-in for androidx appcompat's AlertController (outside code): holds what a dialog builder
// was given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /** Builder parameters: e is the title, g the message. */
    public static class AlertParams {
        final Context context;
        public CharSequence e;
        public CharSequence g;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;

        AlertParams(Context context) {
            this.context = context;
        }
    }
}
