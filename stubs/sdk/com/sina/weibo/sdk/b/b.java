/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.b;

/** The access token: uid a, token b, refresh token c, expiry d. */
public class b {
	private String uid = "", token = "", refresh = "";
	private long expires;

	public void a(String v) { uid = v; }
	public void b(String v) { token = v; }
	public void c(String v) { refresh = v; }
	public void a(long v) { expires = v; }
	public String a() { return uid; }
	public String b() { return token; }
	public String c() { return refresh; }
	public long d() { return expires; }
}
