/*
 * A FrameLayout that only carries splash animation settings read from its XML attributes: a
 * duration and a direction code for a top part and a bottom part, plus a delay before the next
 * page. The constructor copies the attributes into the fields, and the field initializers serve as
 * defaults. SplashScreenActivity reads the top values through the getters to build its slide-in
 * animation; the view itself animates nothing.
 */
package com.talrilor.ticket.SplashScreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bazargah.app.mes.R;

public class CustomFrameTranslation extends FrameLayout {
    private int bottomTime = 500;
    private int bottomDir = 1;
    private int topTime = 500;
    /**
     * Direction code as SplashScreenActivity reads it: 1 enters from above, 2 from the right, 3
     * from below and 4 from the left. Any other value leaves the part where it is.
     */
    private int topDir = 1;
    private int showNextPageDelay = 1500;

    public CustomFrameTranslation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFrameTranslation(Context context, AttributeSet att, int defStyle) {
        super(context, att, defStyle);
        // With null attrs every default above stays. The TypedArray must be recycled only after
        // the last read.
        if (att != null) {
            TypedArray attr = getContext().obtainStyledAttributes(att, R.styleable.customFrameTranslation);
            bottomTime = attr.getInt(R.styleable.customFrameTranslation_bottomTime, bottomTime);
            bottomDir = attr.getInt(R.styleable.customFrameTranslation_bottomDir, bottomDir);
            topTime = attr.getInt(R.styleable.customFrameTranslation_topTime, topTime);
            topDir = attr.getInt(R.styleable.customFrameTranslation_topDir, topDir);
            showNextPageDelay = attr.getInt(R.styleable.customFrameTranslation_showNextPageDelay, showNextPageDelay);
            attr.recycle();
        }
    }

    public int getBottomDir() {
        return bottomDir;
    }

    public int getBottomTime() {
        return bottomTime;
    }

    public int getShowNextPageDelay() {
        return showNextPageDelay;
    }

    public int getTopDir() {
        return topDir;
    }

    public int getTopTime() {
        return topTime;
    }
}
