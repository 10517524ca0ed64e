/*
 * The single hook through which the request tasks, list parsers and payment handlers report back.
 */
package com.jalvato.net;

/**
 * Receives the outcome of an asynchronous call: the parsed response on success, the status or
 * message as a String on error.
 */
public interface Callback
{
	void onResult(Object result);
}
