/*
 * A text view that applies one of the app's shared fonts, chosen by a one-based fontIndex XML
 * attribute. The constructor reads the index and passes it to setSpecialFont.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrilor.ticket.packages.contorller.AppController;

import com.bazargah.app.mes.R;

public class TextViewSpecial extends AppCompatTextView {

    public TextViewSpecial(Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.specialFont);
        int font_index = a.getInt(R.styleable.specialFont_fontIndex, -1);
        a.recycle();
        setSpecialFont(font_index);
    }

    /**
     * fontIndex 1 maps to getFont(0). An unset value (-1) or an index above getFontCount keeps the
     * existing typeface.
     */
    public void setSpecialFont(int font_index) {
        if(font_index != -1) {
            if (AppController.getInstance().getFontCount() >= font_index) {
                this.setTypeface(AppController.getInstance().getFont(font_index - 1));
            }
        }
    }
}
