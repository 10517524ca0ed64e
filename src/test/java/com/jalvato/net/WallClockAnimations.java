/*
 * A Robolectric shadow that replaces AnimationUtils.currentAnimationTimeMillis, so animation time
 * comes from System.nanoTime.
 */
package com.jalvato.net;

import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs scroll animations (the pull-to-refresh header's) on the wall clock: the paused looper's
 * clock stands still while it runs the tasks due, so an animation that posts itself until its
 * time is up would never end.
 */
@Implements(AnimationUtils.class)
public class WallClockAnimations
{
	@Implementation
	protected static long currentAnimationTimeMillis()
	{
		// Converts nanoseconds to milliseconds; for example, 2,500,000,000 ns becomes 2500.
		return System.nanoTime() / 1000000;
	}
}
