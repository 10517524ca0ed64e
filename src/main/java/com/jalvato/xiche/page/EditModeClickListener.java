/*
 * Routes clicks on the address list's edit control to toggleEditMode, so the mode state stays on
 * the page itself.
 */
package com.jalvato.xiche.page;

import android.view.View;

class EditModeClickListener implements android.view.View.OnClickListener {
    final PageWo_AddressList list;

    EditModeClickListener(PageWo_AddressList addressList) {
        list = addressList;
    }


    @Override
    public void onClick(View view) {
        // Each click flips edit mode; no reload happens here.
        list.toggleEditMode();
    }
}
