/*
 * An edit text that applies an app-wide font chosen by a one-based fontIndex attribute. It also
 * tells a registered listener when the back key is released while the input method still has the
 * key.
 */
package com.talrilor.ticket.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.talrilor.ticket.packages.contorller.AppController;

import ui.CustomEditTextInterface;

import com.bazargah.app.mes.R;

public class EditTextSpecial extends AppCompatEditText {
    private CustomEditTextInterface backPressListener = null;
    public EditTextSpecial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.specialFont);
        int font_index = a.getInt(R.styleable.specialFont_fontIndex, -1);
        a.recycle();
        setSpecialFont(font_index);
    }

    /**
     * The index is one-based: fontIndex 2 selects getFont(1). A value of -1 (unset) or one above
     * getFontCount leaves the current typeface.
     */
    public void setSpecialFont(int font_index) {
        if(font_index != -1) {
            if (AppController.getInstance().getFontCount() >= font_index) {
                this.setTypeface(AppController.getInstance().getFont(font_index - 1));
            }
        }
    }

    /**
     * onKeyPreIme sees keys before the input method does. On back ACTION_UP, a listener is
     * notified and false is returned, so the event still continues to normal handling. The down
     * event and all other keys go straight to super.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (backPressListener != null) {
                    backPressListener.onBackPressed();
                    return false;
                }
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Passing null stops the notifications, and the back key then follows normal handling.
     */
    public void setCustomEditTextInterface(CustomEditTextInterface listener) {
        backPressListener = listener;
    }
}
