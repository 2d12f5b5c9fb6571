/*
 * A Dialog with no title whose only content is a spinning ProgressBar; the back key does not close
 * it.
 */
package com.veltavia.libs.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A bare spinner that the user cannot cancel; the screen dismisses it when loading ends.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // The feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
