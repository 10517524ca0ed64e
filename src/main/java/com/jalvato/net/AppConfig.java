/*
 * Static settings read by the request, image and cleaner code. The three properties are read once
 * at class load, so weatherUrl keeps whatever baseUrl was at that moment.
 */
package com.jalvato.net;

/**
 * Where the backend and the weather service are, and how requests behave. Both addresses are
 * settings: the system properties xiche.baseUrl and xiche.weatherUrl, by default the stand-in
 * server on this machine.
 */
public final class AppConfig
{
	public static String baseUrl = System.getProperty("xiche.baseUrl", "http://127.0.0.1:8090/");
	public static String apiPath = "api/";
	public static String weatherUrl = System.getProperty("xiche.weatherUrl", baseUrl + "apistore/weatherservice/");
	public static int connectTimeout = 10000;
	public static int socketTimeout = 20000;
	public static String cacheDir = "xiche/cache";
	/**
	 * 24 * 3600 * 1000 = 86,400,000 ms, which is one day.
	 */
	public static long cleanInterval = 24 * 3600 * 1000L;
	public static String apiKey = System.getProperty("xiche.apiKey", "");
}
