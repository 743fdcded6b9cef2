/*
 * Single-method interface that delivers one boolean result to whoever implements it.
 */
package com.garsano.breathesportapp.callbacks;

public interface BooleanCallback {
    public void onResult(boolean result);
}
