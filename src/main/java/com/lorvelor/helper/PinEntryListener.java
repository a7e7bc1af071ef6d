package com.lorvelor.helper;

/**
 * Told when the PIN field holds a whole PIN.
 */
public interface PinEntryListener {
    void onPinEntered(CharSequence pin);
}
