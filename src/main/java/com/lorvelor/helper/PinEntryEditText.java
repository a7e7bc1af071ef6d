/*
 * Checks the text length after every change and passes the text to the registered PinEntryListener
 * whenever it is exactly four characters.
 */
package com.lorvelor.helper;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A PIN field that tells its listener what has been typed once it holds four characters.
 */
public class PinEntryEditText extends AppCompatEditText {
    private static final int PIN_LENGTH = 4;
    private PinEntryListener listener;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinEnteredListener(PinEntryListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Typing 1, 2, 3, 4 fires once with 1234, and a fifth character does not fire. Deleting
        // back to four characters fires again. Nothing fires without a listener.
        if (listener != null && text.length() == PIN_LENGTH) {
            listener.onPinEntered(text);
        }
    }
}
