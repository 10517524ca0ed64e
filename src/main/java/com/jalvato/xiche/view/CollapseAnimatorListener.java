/*
 * Listens to a collapse animation on an ExpandableView. On start it cancels the view's previous
 * animator and records the new one. On end it hides the view, resets its height and removes the
 * ExpandableView from the shared instances list.
 */
package com.jalvato.xiche.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.jalvato.net.Logger;

class CollapseAnimatorListener implements Animator.AnimatorListener {
    final ExpandableView expandable;

    CollapseAnimatorListener(ExpandableView expandable) {
        this.expandable = expandable;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Logger.debug("anime start");
        // Cancelling the earlier animator stops an expand or collapse still running on the same
        // view from also writing its height.
        if (expandable.currentAnimator!=null) {
            expandable.currentAnimator.cancel();
        }
        expandable.currentAnimator=animator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Logger.debug("anime end");
        expandable.view.setVisibility(View.GONE);
        // The last frame left the height at 0, so restoring WRAP_CONTENT stops the view from
        // keeping that fixed height.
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
