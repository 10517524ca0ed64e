/*
 * Declares the single method through which a share reports its outcome code.
 */
package com.jalvato.xiche.view;

/**
 * Receives a share's result code in errCode: 0 when it went through, -2 when the user cancelled.
 * The first argument is always 0.
 */
public interface ShareResultListener {
    public void onShareResult(int ignored, int errCode);
}
