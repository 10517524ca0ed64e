/*
 * Re-runs the last point-of-interest search and hides the soft keyboard when its view is clicked.
 */
package com.jalvato.xiche.page;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {

	final PagePosition page;

	ClearSearchListener(PagePosition page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// SearchTextWatcher keeps the keyword when the text is emptied, so this can repeat the
		// previous search.
		if (!page.keyword.equals("")) {
			page.searchPois();
			page.suggestScroll.setVisibility(View.VISIBLE);
		}
		page.inputMethodManager.hideSoftInputFromWindow(page.searchEdit.getWindowToken(), 0);
	}

}
