/*
 * Measures SquareLinearLayout under two pairs of measure specs to pin down its square rule.
 */
package com.veltavia.libs.utils;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareLinearLayoutTest {

    @Test
    public void measuresToTheSmallerSideOrToTheWidthWhenTheHeightIsOpen() {
        SquareLinearLayout layout = new SquareLinearLayout(RuntimeEnvironment.getApplication(), null);
        // With a width of exactly 400 and a height of at most 300, the smaller side, 300, wins for
        // both.
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
        // A vertical list or grid leaves the height open.
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An unspecified height sets no limit, so the width alone gives both sides 400.
        assertEquals(400, layout.getMeasuredWidth());
        assertEquals(400, layout.getMeasuredHeight());
    }
}
