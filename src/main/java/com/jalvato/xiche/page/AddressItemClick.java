/*
 * Handles a tap on one address row: writes that address into the shared selectedAddress, marks its
 * position as confirmed, then closes the address chooser page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Address;

class AddressItemClick implements View.OnClickListener {
    final PageAddressListChoose choose;
    final Address addressItem;

    AddressItemClick(PageAddressListChoose choose, Address addressItem) {
        this.choose = choose;
        this.addressItem = addressItem;
    }

    @Override
    public void onClick(View view) {
        PageAddressListChoose.selectedAddress.setAddress(addressItem);
        PageAddressListChoose.selectedAddress.positionConfirmed = true;
        choose.close();
    }
}
