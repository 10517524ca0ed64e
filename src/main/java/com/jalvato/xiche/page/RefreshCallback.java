package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.e;

class RefreshCallback implements Callback {

	final AddressListRefreshHandler parent;
	final e frame;

	RefreshCallback(AddressListRefreshHandler parent, e frame) {
		this.parent = parent;
		this.frame = frame;
	}

	@Override
	public void onResult(Object result) {
		// The page refresh runs before frame.c(), and the result is ignored.
		parent.page.refresh();
		frame.c();
	}

}
