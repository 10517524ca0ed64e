/*
 * Acts as the step child of LoadAllCallback: it ignores the result and sends null to the parent's
 * callback when that callback is set.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class LoadAllStepCallback implements Callback {
    final LoadAllCallback parent;

    LoadAllStepCallback(LoadAllCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        if (parent.callback != null) parent.callback.onResult(null);
    }
}
