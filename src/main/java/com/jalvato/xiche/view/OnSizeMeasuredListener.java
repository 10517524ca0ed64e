package com.jalvato.xiche.view;

/**
 * Receives a view's measured width and height in pixels.
 */
public interface OnSizeMeasuredListener {
    public void onSizeMeasured(int w, int h);
}
