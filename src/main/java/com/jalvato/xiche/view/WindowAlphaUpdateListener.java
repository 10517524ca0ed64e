/*
 * Copies each animated float into the window's alpha by reading, changing and writing back its
 * attributes, so the animator must produce Float values.
 */
package com.jalvato.xiche.view;

import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

class WindowAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SharePopup owner;
    final Window window;

    WindowAlphaUpdateListener(SharePopup owner, Window window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = (Float) animation.getAnimatedValue();
        // Calling setAttributes is required; editing the returned params alone does not update the
        // window.
        window.setAttributes(lp);
    }
}
