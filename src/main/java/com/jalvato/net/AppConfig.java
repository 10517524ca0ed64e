package com.jalvato.net;

/**
 * Where the backend is and how requests behave. The backend address is a setting: the system
 * property xiche.baseUrl, by default the stand-in server on this machine.
 */
public final class AppConfig
{
	public static String baseUrl = System.getProperty("xiche.baseUrl", "http://127.0.0.1:8090/");
	public static String apiPath = "api/";
	public static int connectTimeout = 10000;
	public static int socketTimeout = 20000;
	public static String cacheDir = "xiche/cache";
	public static long cleanInterval = 24 * 3600 * 1000L;
	public static String apiKey = System.getProperty("xiche.apiKey", "");
}
