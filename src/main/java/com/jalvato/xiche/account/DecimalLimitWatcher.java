/*
 * Keeps at most two digits after the first dot in the watched field, deleting an extra digit as
 * soon as it is typed.
 */
package com.jalvato.xiche.account;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalLimitWatcher implements TextWatcher
{

	final RechargeController task;
	DecimalLimitWatcher(RechargeController task) {
		this.task = task;
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    
    @Override
    public void afterTextChanged(Editable s) {
        String currentContent = s.toString();
        int positionDot = currentContent.indexOf(".");
        if (positionDot >= 0) 
        {
            if (currentContent.length() - positionDot - 1 > 2) {
                // Removes the single character at dot+3: "1.234" has its dot at index 1 and three
                // fraction digits, so the '4' at index 4 goes and "1.23" is left; this edit runs
                // the watcher again, which then finds two digits.
                s.delete(positionDot + 3, positionDot + 4);
            }
        }
    }}
