/*
 * Applies each animated value of a collapse as the view's height through ExpandableView.setHeight,
 * so the animator must produce Integer values.
 */
package com.jalvato.xiche.view;

import android.animation.ValueAnimator;

class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableView expandable;

    CollapseUpdateListener(ExpandableView expandable) {
        this.expandable = expandable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        expandable.setHeight((Integer) animation.getAnimatedValue());
    }
}
