/*
 * Posted to the main looper after a request throws; it calls errorCallback with null.
 */
package com.jalvato.xiche.account;

 class DeliverExceptionTask implements Runnable{
	
	final HttpRequestTask task;
	
	 DeliverExceptionTask(HttpRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.errorCallback.onResult(null);
	}
}
