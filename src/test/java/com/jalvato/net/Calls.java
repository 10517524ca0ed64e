/*
 * Shared by tests. startBackend runs the backend on a free port and resets the app-wide state that
 * requests depend on: URLs, cookie, caches and user id. idleUntil pumps Robolectric's main looper
 * while polling a condition. Result captures one asynchronous answer and waits for it through
 * idleUntil. The backend must be started before the app makes any request.
 */
package com.jalvato.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/**
 * Test helpers: the backend stand-in started in-process with the app pointed at it, and the
 * outcome of one asynchronous call.
 */
public final class Calls
{
	public static BackendServer startBackend() throws Exception
	{
		// The directory is relative to the working directory the tests run in.
		return startBackend(new File("stubs/backend"));
	}

	/** The stand-in serving its files (seed, images, version.txt) from dir. */
	public static BackendServer startBackend(File dir) throws Exception
	{
		// Port 0 lets the system choose a free port; server.port() then reports the chosen port,
		// which goes into baseUrl.
		BackendServer server = new BackendServer(dir, 0).start();
		AppConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
		AppConfig.weatherUrl = AppConfig.baseUrl + "apistore/weatherservice/";
		// ImageLoader is set up first because the cookie is read back through
		// ImageLoader.getString. The resets that follow mean no cookie, cached reply or user id
		// carries over from an earlier test.
		ImageLoader.init(RuntimeEnvironment.getApplication());
		RequestManager.clearCookie();
		RequestManager.cleanAllCache();
		RequestManager.setUserId(0);
		return server;
	}

	/** Runs the main looper until a call has answered, for up to five seconds. */
	public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException
	{
		// 500 rounds with a 10 ms sleep give about five seconds. On timeout the loop returns
		// quietly, so callers must check the condition themselves, as await does.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (!done.getAsBoolean())
				Thread.sleep(10);
		}
	}

	/** One call's outcome: ok or err is handed to the call, await gives what reached either. */
	public static final class Result
	{
		public Object value;
		public boolean done;
		public boolean failed;
		/**
		 * Both lambdas write into this object. err also sets failed, which ok() and error() check
		 * after waiting.
		 */
		public final Callback ok = r -> { value = r; done = true; };
		public final Callback err = r -> { value = r; failed = true; done = true; };

		public Object await() throws InterruptedException
		{
			idleUntil(() -> done);
			if (!done)
				throw new AssertionError("no answer");
			return value;
		}

		/** The answer of a call that must succeed. */
		public Object ok() throws InterruptedException
		{
			await();
			if (failed)
				throw new AssertionError("failed with " + value);
			return value;
		}

		/** The error of a call that must fail. */
		public Object error() throws InterruptedException
		{
			await();
			if (!failed)
				throw new AssertionError("succeeded with " + value);
			return value;
		}
	}
}
