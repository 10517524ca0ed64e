/*
 * Hands the parsed response to successCallback on the main thread; it is posted only when that
 * callback is non-null.
 */
package com.jalvato.xiche.account;

import org.json.JSONObject;

 class DeliverSuccessTask implements Runnable{

    final HttpRequestTask task;
    final JSONObject object;
    DeliverSuccessTask(HttpRequestTask task, JSONObject object) {
        this.task = task;
        this.object = object;
    }

    @Override
    public void run() {
        task.successCallback.onResult(object);
    }
}
