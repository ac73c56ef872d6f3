/*
 * A text view that shows every ASCII digit as the matching Persian digit and can apply an app font
 * by a one-based fontIndex. Each setText call routes through toPersianNumbers, which the
 * activity's version label also uses.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrilor.ticket.packages.contorller.AppController;

import com.bazargah.app.mes.R;

public class TextViewSpecialPersianNumber extends AppCompatTextView {

    /**
     * Indexed by digit value, so entry 3 is the Persian three.
     */
    private static String[] persianNumbers = new String[] {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    /**
     * Both null and empty input return an empty string. Each character '0' to '9' is swapped for
     * its table entry, and every other character is copied unchanged. For example, "v1.2" becomes
     * "v۱.۲".
     */
    public static String toPersianNumbers(String num) {
        String persianNumber = "";
        if (num == null) {
            return persianNumber;
        }
        if (num.isEmpty()) {
            return persianNumber;
        }
        int len = num.length();
        for (int i = 0; i < len; i++){
            char c = num.charAt(i);
            if ('0' <= c && c <= '9') {
                int number = Integer.parseInt(String.valueOf(c));
                persianNumber += persianNumbers[number];
            } else {
                persianNumber += c;
            }
        }

        return persianNumber;
    }

    public TextViewSpecialPersianNumber(Context context,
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


    /**
     * The text passes through toString() before conversion, so any styling spans, such as those
     * from Html.fromHtml, are not kept. Null text becomes an empty string.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(TextViewSpecialPersianNumber.toPersianNumbers(text == null ? null : text.toString()), type);
    }
}
