/*
 * A text view that renders icon glyphs with the app's icon typeface and can outline them. The
 * constructor reads the stroke flag and color from XML and then loads the typeface. onDraw adds an
 * outline pass and a refill pass on top of the normal draw.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrilor.ticket.packages.contorller.AppController;

import com.bazargah.app.mes.R;

public class TextViewFontIcon extends AppCompatTextView {

    boolean strokeEnabled = false;
    int strokeColor = Color.WHITE;
    public TextViewFontIcon(Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.textViewFontIcon);
        strokeEnabled = a.getBoolean(R.styleable.textViewFontIcon_iconStrokeEnabled, false);
        strokeColor = a.getColor(R.styleable.textViewFontIcon_iconStrokeColor, Color.WHITE);
        a.recycle();
        loadIconFont();
    }

    /**
     * The typeface comes from the AppController singleton. If fetching it throws, the exception is
     * swallowed and the default typeface stays.
     */
    public void loadIconFont() {
        try {
            this.setTypeface(AppController.getInstance().getIconTypeface());
        } catch (Exception e) {

        }
    }

    /**
     * With stroke enabled the text is drawn three times: normally, then as a 10-px mitered stroke
     * in strokeColor, then filled again in the original color. The final fill covers the stroke's
     * inner half, so only an outline shows around the glyphs. The paint style and text color are
     * restored for the next draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeEnabled) {
            int colorFrom = getCurrentTextColor();
            final TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeMiter(10);
            setTextColor(strokeColor);
            paint.setStrokeWidth(10);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(colorFrom);
            super.onDraw(canvas);
        }
    }
}
