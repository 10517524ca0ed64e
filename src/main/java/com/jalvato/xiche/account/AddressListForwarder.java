package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class AddressListForwarder implements Callback {
    final Callback callback;
    final ArrayList addresses;
    AddressListForwarder(Callback callback, ArrayList addresses) {
        this.callback = callback;
        this.addresses = addresses;
    }
    @Override
    public void onResult(Object result) {
        if (callback != null) callback.onResult(addresses);
    }
}
