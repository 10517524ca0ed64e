/*
 * Listens to an expand animation on an ExpandableView. On start it cancels the view's previous
 * animator, records this one and makes the view visible at height 0. On end it sets the height
 * back to wrap content and removes the ExpandableView from the shared list.
 */
package com.jalvato.xiche.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.jalvato.net.Logger;

class ExpandAnimatorListener implements Animator.AnimatorListener {
    final ExpandableView expandable;

    ExpandAnimatorListener(ExpandableView expandable) {
        this.expandable = expandable;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Logger.debug("anime start");
        if (expandable.currentAnimator!=null) {
            expandable.currentAnimator.cancel();
        }
        expandable.currentAnimator=animator;
        // The height is set to 0 before the view is shown, so it does not appear at full size
        // before the first update frame.
        expandable.view.getLayoutParams().height = 0;
        expandable.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Logger.debug("anime end");
        expandable.view.setVisibility(View.VISIBLE);
        // Restoring WRAP_CONTENT after the last frame lets the view follow later content changes
        // instead of keeping the fixed expanded height.
        expandable.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ExpandableView.instances.remove(expandable);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Logger.debug("anime cancel");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Logger.debug("anime repeat");
    }
}
