/*
 * Exercises RequestManager against a local HttpServer on a free port. The handler counts hits and
 * records each request's method, URI, cookie, content type and body in seen. It answers JSON whose
 * data is the current hit count, so a reply served from cache can be told apart by its older
 * number. Paths ending in User.Login, User.Fail and User.Broken get a session cookie, an error
 * status and HTTP 500, respectively. Each test waits on a one-element array filled by a callback
 * from into.
 */
package com.jalvato.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RequestManagerTest
{
	private HttpServer server;
	/**
	 * Becomes the data field of every reply; for example, the first request of a test gets data 1.
	 */
	private final AtomicInteger hits = new AtomicInteger();
	/**
	 * Appended under its own lock, because the server handles requests on its own thread rather
	 * than the test's.
	 */
	private final List<String> seen = new ArrayList<String>();

	@Before
	public void setUp() throws Exception
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			hits.incrementAndGet();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = ex.getRequestBody();
			// The body is read in full before answering, so posted form data and uploads can be
			// checked in seen.
			in.transferTo(body);
			synchronized (seen) {
				seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " cookie=" + ex.getRequestHeaders().getFirst("cookie")
						+ " type=" + ex.getRequestHeaders().getFirst("Content-Type") + " body=" + body);
			}
			String path = ex.getRequestURI().getPath();
			String out = "{\"status\":\"OK\",\"data\":" + hits.get() + "}";
			int code = 200;
			if (path.endsWith("User.Login"))
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=abc==; Path=/; HttpOnly");
			else if (path.endsWith("User.Fail"))
				out = "{\"status\":\"PASSWORD_ERROR\"}";
			else if (path.endsWith("User.Broken"))
				code = 500;
			byte[] b = out.getBytes("UTF-8");
			ex.sendResponseHeaders(code, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		// Only the host part is set here; the assertions show RequestManager adds the /api/ prefix
		// to each path.
		AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ImageLoader.init(RuntimeEnvironment.getApplication());
		RequestManager.clearCookie();
		RequestManager.cleanAllCache();
	}

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	/**
	 * Returns null if nothing answered within idleUntil's limit; the caller's cast or assertion
	 * then fails.
	 */
	static Object await(Object[] result) throws InterruptedException
	{
		Calls.idleUntil(() -> result[0] != null);
		return result[0];
	}

	static Callback into(final Object[] result)
	{
		return new Callback() {
			public void onResult(Object r) {
				// Asserting inside the callback checks that RequestManager delivers every result
				// on the main thread.
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				result[0] = r;
			}
		};
	}

	@Test
	public void fetchAsyncCachesWithinMaxAgeAndPrefixesTheApiPath() throws Exception
	{
		Object[] first = new Object[1];
		RequestManager.fetchAsync("User.GetUserInfo", 60, into(first), into(first));
		// The first call reaches the server and gets data 1.
		assertEquals(1, ((JSONObject) await(first)).getInt("data"));
		assertTrue(seen.get(0).startsWith("GET /api/User.GetUserInfo "));

		Object[] cached = new Object[1];
		RequestManager.fetchAsync("User.GetUserInfo", 60, into(cached), into(cached));
		// Within the 60-second max age the same path is answered from cache: data is still 1 and
		// the server has seen one hit.
		assertEquals(1, ((JSONObject) await(cached)).getInt("data"));
		assertEquals(1, hits.get());

		// After cleanCache, the max age of 0 makes a new request, which is answered with data 2.
		RequestManager.cleanCache("User.Get");
		Object[] again = new Object[1];
		RequestManager.fetchAsync("User.GetUserInfo", 0, into(again), into(again));
		assertEquals(2, ((JSONObject) await(again)).getInt("data"));
	}

	@Test
	public void cookieFromLoginIsSentBackWholeWithoutItsAttributes() throws Exception
	{
		Object[] login = new Object[1];
		RequestManager.fetchAsync("User.Login?phone=1", 0, into(login), into(login));
		assertTrue(await(login) instanceof JSONObject);
		// The server sent the value with "==" and the Path and HttpOnly attributes. What is stored
		// is only name=value followed by ";", with the value's own '=' signs kept.
		assertEquals("JSESSIONID=abc==;", ImageLoader.getString("COOKIE"));

		Object[] next = new Object[1];
		RequestManager.fetchAsync("User.GetUserInfo", 0, into(next), into(next));
		await(next);
		// The recorded request is passed as the message, so a failure shows exactly what was sent.
		assertTrue(seen.get(1), seen.get(1).contains("cookie=JSESSIONID=abc==;"));

		RequestManager.clearCookie();
		Object[] out = new Object[1];
		RequestManager.fetchAsync("User.GetUserInfo", 0, into(out), into(out));
		await(out);
		// Once the cookie is cleared, no cookie header goes out, which the handler records as
		// cookie=null.
		assertTrue(seen.get(2).contains("cookie=null"));
	}

	@Test
	public void errorStatusAndHttpFailureReachTheErrorCallbackOnTheMainThread() throws Exception
	{
		Object[] status = new Object[1];
		Object[] ok = new Object[1];
		// User.Fail answers HTTP 200 with status PASSWORD_ERROR. The error callback receives that
		// status string, and the success array stays null.
		RequestManager.fetchAsync("User.Fail", 60, into(ok), into(status));
		assertEquals("PASSWORD_ERROR", await(status));
		assertNull(ok[0]);

		Object[] broken = new Object[1];
		RequestManager.fetchAsync("User.Broken", 0, into(ok), into(broken));
		// An HTTP 500 also goes to the error callback, this time with some String.
		assertTrue(await(broken) instanceof String);
		assertNull(ok[0]);
	}

	@Test
	public void postSendsFormDataAndUploadSendsTheFileAsUpfile() throws Exception
	{
		Object[] posted = new Object[1];
		// The query string stays in the path, and the second argument is sent as a form-encoded
		// body.
		RequestManager.postDataAsync("User.AddEvaluation?ID=3", "content=good", 0, into(posted), into(posted));
		assertTrue(await(posted) instanceof JSONObject);
		assertTrue(seen.get(0), seen.get(0).startsWith("POST /api/User.AddEvaluation?ID=3 "));
		assertTrue(seen.get(0).endsWith("type=application/x-www-form-urlencoded body=content=good"));

		File file = File.createTempFile("portrait", ".png");
		OutputStream os = new FileOutputStream(file);
		os.write("PIXELS".getBytes("UTF-8"));
		os.close();
		Object[] uploaded = new Object[1];
		RequestManager.uploadFileAsync("User.ChangeMyPortrait", file, 0, into(uploaded), into(uploaded));
		assertTrue(await(uploaded) instanceof JSONObject);
		assertTrue(seen.get(1).startsWith("POST /api/User.ChangeMyPortrait "));
		// The file is sent as multipart data in a field named upfile, carrying the temp file's
		// name and its bytes.
		assertTrue(seen.get(1).contains("name=\"upfile\"; filename=\"" + file.getName() + "\""));
		assertTrue(seen.get(1).contains("PIXELS"));
	}
}
