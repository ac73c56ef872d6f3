/*
 * A LinearLayout whose height is forced to a percentage of its measured width, or whose width is
 * forced to a percentage of its height when basedOnHeight is set. The other dimension is measured
 * as usual.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bazargah.app.mes.R;

public class SquareLinearLayout extends LinearLayout {
    private long percent = 100;
    private boolean basedOnHeight = false;
    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.squareLinearLayout);
        percent = a.getInt(R.styleable.squareLinearLayout_percent, 100);
        basedOnHeight = a.getBoolean(R.styleable.squareLinearLayout_basedOnHeight, false);
        a.recycle();
    }

    /**
     * Example: a width spec of 400 px with percent 50 gives an exact height of 200 px. Only the
     * spec size is used, not its mode, and percent is a long, so the product is computed without
     * int overflow before dividing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (basedOnHeight) {
            int size = (int) (MeasureSpec.getSize(heightMeasureSpec) * percent / 100);
            int exactWidthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(exactWidthSpec, heightMeasureSpec);
        } else {
            int size = (int) (MeasureSpec.getSize(widthMeasureSpec) * percent / 100);
            int exactHeightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, exactHeightSpec);
        }
    }
}
