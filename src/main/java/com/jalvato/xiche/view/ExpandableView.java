/*
 * Animates a view's height from its measured height at construction, either down to zero
 * (collapse) or up to its full content height (expand). The constructor records both heights and
 * registers the instance in the static list. If an earlier instance exists for the same view, this
 * one takes over its running animator. Each animation pairs an update listener, which writes
 * heights through setHeight, with a lifecycle listener that cancels the prior animator and
 * deregisters the instance at the end. The view must already have a parent and a measurement when
 * this is built.
 */
package com.jalvato.xiche.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public class ExpandableView {
    // one entry per view while it animates, so a new instance can take over the view's running
    // animator; the entry is dropped when its animation ends
    static ArrayList instances = new ArrayList();
    private ViewGroup.LayoutParams layoutParams;
    View view;
    private int expandedHeight, originalHeight;
    private int expandedWidth;
    Animator currentAnimator=null;

    public ExpandableView(View view) {
        // This is read before the measure call below overwrites the measured height, and it is the
        // start height of both animations.
        originalHeight = view.getMeasuredHeight();
        this.view = view;
        layoutParams = this.view.getLayoutParams();
        View parent = (View) this.view.getParent();
        // measure the full content size within the parent's inner width
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        expandedHeight = this.view.getMeasuredHeight();
        expandedWidth = this.view.getMeasuredWidth();
        // Looks for an entry that wraps the same view. On a match, this instance inherits that
        // entry's animator so the next start cancels it, and replaces the entry at the end of the
        // list.
        int i;
        int n = instances.size();
        for (i = 0; i < n; i++) {
            if (((ExpandableView)instances.get(i)).view==view) {
                currentAnimator=((ExpandableView)instances.get(i)).currentAnimator;
                instances.remove(i);
                instances.add(this);
                break;
            }
        }
        // i equals n only when the loop found no match, including on an empty list; new entries go
        // to the front.
        if (i==n) {
            instances.add(0, this);
        }
    }

    /**
     * Both expand and collapse use a fixed 200 ms duration.
     */
    public void collapse() {
        animateCollapse(200);
    }

    /**
     * Writes into the params object captured in the constructor and sets it again, so the view
     * lays itself out with the new height.
     */
    public void setHeight(int height) {
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void expand() {
        animateExpand(200);
    }

    public void animateCollapse(int duration) {
        // Starts from the height measured at construction rather than the current one. For
        // example, a view 120 px tall at that point animates from 120 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 0).setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new CollapseUpdateListener(this));
        animator.addListener(new CollapseAnimatorListener(this));
        animator.start();
    }

    public void animateExpand(int duration) {
        // A view that was collapsed at construction has an originalHeight of 0, so this animates
        // from 0 to the full measured content height.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, expandedHeight).setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ExpandUpdateListener(this));
        animator.addListener(new ExpandAnimatorListener(this));
        animator.start();
    }
}
