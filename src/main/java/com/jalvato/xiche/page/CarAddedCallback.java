/*
 * After a car is added, appends a row labelled with the submitted plate to the car container. It
 * then empties the plate input and clears editMode, so CarSubmitClick accepts the next submission.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CompoundTextView;

class CarAddedCallback implements Callback {

	final CarSubmitClick owner;
	final String plate;

	CarAddedCallback(CarSubmitClick owner, String plate) {
		this.owner = owner;
		this.plate = plate;
	}

	@Override
	public void onResult(Object result) {
		owner.page.carContainer.addView(new CompoundTextView(owner.page.context)
			.applyStyle(0)
			.setLabel(plate)
			.setIcon(owner.page.getResources().getDrawable(R.drawable.dot))
			.setDividersVisible(false, true)
		);
		owner.page.plateInput.setText("");
		owner.page.editMode = false;
	}
}
