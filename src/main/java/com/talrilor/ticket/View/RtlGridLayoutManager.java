/*
 * A grid layout manager that always lays out right to left, whatever the layout direction of the
 * RecyclerView, by overriding isLayoutRTL.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A constant true places the first span at the right edge of every row.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
