// Stand-in for materialprogressbar's MaterialProgressBar (outside code): a plain ProgressBar.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    /**
     * Only the platform's own progress style is drawn here. The library's custom drawable
     * attributes have no effect.
     */
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
