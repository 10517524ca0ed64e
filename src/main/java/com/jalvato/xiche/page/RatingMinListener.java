/*
 * Keeps the rating bar at one star or more by raising any zero rating to 1.
 */
package com.jalvato.xiche.page;

import android.widget.RatingBar;

class RatingMinListener implements RatingBar.OnRatingBarChangeListener {

	final PageOrder_Evaluate page;

	RatingMinListener(PageOrder_Evaluate page) {
		this.page = page;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		if (rating == 0) {
			ratingBar.setRating(1);
		}
	}

}
