/*
 * Measures itself as a square whose side is the smaller of the offered width and height.
 */
package com.veltavia.libs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so children are measured as if the view
        // were width by width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // An open height, as in a vertical list or grid, takes the width.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) height = width;

        // Example: a width of 300 and a height of 200 give 200 by 200. With an unspecified height,
        // both become 300.
        if (width > height) width = height;
        else height = width;

        setMeasuredDimension(width, height);
    }
}
