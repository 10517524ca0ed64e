package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshCallback implements Callback {

	final AddressListRefreshHandler parent;
	final PtrFrameLayout frame;

	RefreshCallback(AddressListRefreshHandler parent, PtrFrameLayout frame) {
		this.parent = parent;
		this.frame = frame;
	}

	@Override
	public void onResult(Object result) {
		// The page refresh runs before frame.refreshComplete(), and the result is ignored.
		parent.page.refresh();
		frame.refreshComplete();
	}

}
