package com.garsano.breathesportapp.callbacks;

/**
 * Shows a message with a background colour and a text colour (colour resource ids).
 */
public interface IntStringCallback {
    public void showMessage(int backgroundColor, int textColor, String text);
}
