/*
 * Routes a payment response to the owner's handler chosen by payType: 0 goes to
 * handleChargeResponse and 1 to handleWxPayResponse, while any other payType drops the response.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

import org.json.JSONObject;

class ResponseDispatchCallback implements Callback {

    final RechargeController owner;

    ResponseDispatchCallback(RechargeController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        JSONObject object = (JSONObject) result;
        switch (owner.payType) {
            case 0:
                owner.handleChargeResponse(object);
                break;
            case 1:
                owner.handleWxPayResponse(object);
                break;
        }
    }
}
