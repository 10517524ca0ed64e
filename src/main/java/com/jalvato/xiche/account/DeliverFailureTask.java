/*
 * Posted to the main looper when a response's errMsg is not "success"; it calls errorCallback with
 * null.
 */
package com.jalvato.xiche.account;

 class DeliverFailureTask implements Runnable{

    final HttpRequestTask task;
    DeliverFailureTask(HttpRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.errorCallback.onResult(null);
    }
}
