/*
 * Drives the point-of-interest search as the user types. Non-empty text shows the suggestion list,
 * and text that is emptied hides it.
 */
package com.jalvato.xiche.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final PagePosition page;

	SearchTextWatcher(PagePosition page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (!editable.toString().equals("")) {
			page.suggestScroll.setVisibility(View.VISIBLE);
			// The search runs only when the text differs from the stored keyword, so matching text
			// does not repeat it.
			if (!editable.toString().equals(page.keyword)) {
				page.keyword = editable.toString();
				page.searchPois();
			}
		}
		else {
			// The keyword is kept, so ClearSearchListener can still re-run the last search.
			page.suggestScroll.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
