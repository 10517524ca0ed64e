/*
 * Static HTTP layer over Apache HttpClient. doGet, postData and uploadFile each build a fresh
 * client with the AppConfig timeouts and send the cookie string stored under the ImageLoader key
 * "COOKIE". They return the body of a 200 response, or "" on any other status or exception; doGet
 * and postData also merge Set-Cookie headers back into that store. The async entry points start
 * one new thread per call running FetchTask, ImageFetchTask, UploadTask or PostTask. An in-memory
 * CacheEntry list keyed by exact URL backs getCachedResponse and storeCache, and userId and
 * sessionToken mirror the values saved under "U" and "S".
 */
package com.jalvato.net;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 负责通信的类。
 *
 */
public class RequestManager
{
    /**
     * ImageEntry objects searched linearly by key in fetchWithPrefix; code that reads or changes
     * the list synchronizes on the list itself.
     */
    static ArrayList imageCache;
    /**
     * Login state: isLoggedIn treats any value above 0 as logged in; setUserId also persists it
     * under "U".
     */
    public static int userId;
    static String sessionToken;
    /**
     * CacheEntry objects (url, response, time) searched linearly; storeCache keeps at most one
     * entry per URL.
     */
    static ArrayList cacheEntries;
    /**
     * Numbers each request so that its request, response and error log lines can be paired; an
     * atomic counter, because callers run on many threads.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Deletes depth first, because File.delete removes only empty directories; a path that is
     * neither file nor directory, such as a missing one, is left alone.
     */
    private static void deleteRecursive(File folder)
    {
        if (folder.isFile())
        {
            folder.delete();
        }
        else if (folder.isDirectory())
        {
            // listFiles returns null for an unreadable directory; the folder is then deleted
            // directly.
            File[] fileList = folder.listFiles();
            if (fileList != null && fileList.length != 0)
            {
                for (File f : fileList)
                {
                    deleteRecursive(f);
                }

                folder.delete();
            }
            else
            {
                folder.delete();
            }
        }
    }

    /**
     * 执行GET请求，并获取服务器JSON响应
     *
     * @param url 访问地址
     * @return JSON响应
     */
    static String  doGet(String url)
    {
        // The number is taken before anything can fail, so the exception log below carries the
        // same number.
        int rc = requestCounter.getAndIncrement();
        Logger.debug("客户端请求" + rc + ": " + url);
        // Stays "" unless a 200 response is read, so HTTP errors and exceptions both reach the
        // caller as "".
        String result = "";

        try {
            // Timeouts from AppConfig are in milliseconds; a new client per call means no
            // connection is reused between requests.
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, AppConfig.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, AppConfig.socketTimeout);

            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpGet httpRequest = new HttpGet(url);

            // The header is only added when a cookie string is stored.
            if (!ImageLoader.getString("COOKIE").equals("")) {
                httpRequest.addHeader("cookie", ImageLoader.getString("COOKIE"));
            }

            HttpResponse httpResponse = httpClient.execute(httpRequest);

            // Only exactly 200 counts as success; any other code, even another 2xx, goes to the
            // error log with its body.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
                // Cookies are merged only from successful responses.
                saveCookies(httpResponse);
            }
            else
            {
                Logger.error("客户端请求" + rc + ": HTTP Error: " + httpResponse.getStatusLine().getStatusCode() + " Details: " + EntityUtils.toString(httpResponse.getEntity(), "utf-8"));
            }
        }
        catch (Exception ex)
        {
            Logger.error("客户端请求" + rc + ": " + ex.toString());
        }

        // Logged even on failure, with the empty result.
        Logger.debug("服务器响应" + rc + ": (" + url + ")" + result);

        return result;
    }

    public static void clearCookie() {
        // An empty string makes later requests send no cookie header; saveCookies then starts from
        // an empty map, because the single empty piece has no name and is skipped.
        ImageLoader.putString("COOKIE", "");
    }

    /**
     * 设置本地登陆信息
     *
     * @param userId 用户ID
     */
    public static void setUserId(int userId) {
        // Updates memory and the persisted "U" value, which restoreState reads back.
        RequestManager.userId = userId;
        ImageLoader.putInt("U", RequestManager.userId);
    }

    /**
     * 取消缓存
     *
     * @param url URL前缀
     */
    public static void cleanCache(String url) {
        // Prefix match: cleanCache("user/") removes "user/1" and "user/2" but keeps "group/1".
        // Iterator.remove keeps the loop valid while removing.
        Logger.debug("RuntimeObject.cleanCache: " + url);
        synchronized (cacheEntries) {
            for (Iterator i = cacheEntries.iterator(); i.hasNext(); ) {
                CacheEntry ce = (CacheEntry) i.next();
                if (ce.url.startsWith(url))
                    i.remove();
            }
        }
    }

    /**
     * 取消所有缓存
     */
    public static void cleanAllCache() {
        Logger.debug("RuntimeObject.cleanAllCache");
        synchronized (cacheEntries) {
            // Replaces the list with a new empty one instead of clearing the old one.
            cacheEntries = new ArrayList();
        }
    }

    /**
     * 设置服务器返回的会话ID
     *
     * @param sessionToken 会话ID
     */
    public static void setSessionToken(String sessionToken) {
        RequestManager.sessionToken = sessionToken;
        // Persisted under "S" so that restoreState can reload it.
        ImageLoader.putString("S", RequestManager.sessionToken);
    }

    /**
     * 获取原始的HTTP响应
     * GET方式
     *
     * @param url 要获取的URL地址
     * @return 原始数据
     */
    static String fetchRaw(String url) {
        // Runs doGet on the calling thread, which blocks until the request ends.
        return doGet(url);
    }

    /**
     * 获取数据，通过回调返回，使用缓存
     * GET方式
     *
     * @param url              要获取的URL地址
     * @param cacheMaxAge      缓存时间
     * @param successCallback  成功时回调
     * @param errorCallback    异常时回调
     */
    public static void fetchWithCache(String url, int cacheMaxAge, Callback successCallback, Callback errorCallback) {
        // Each call starts its own thread; FetchTask checks the memory cache before going to
        // the network.
        Runnable t = new FetchTask(url, cacheMaxAge, successCallback, errorCallback);
        new Thread(t).start();
    }

    /**
     * 获取数据，不使用回调
     *
     * @param url         要获取的URL地址
     * @param cacheMaxAge 缓存时间
     */
    public static void fetchInBackground(String url, int cacheMaxAge) {
        // Same as fetchAsync with both callbacks null, so the caller gets no result back.
        fetchAsync(url, cacheMaxAge, null, null);
    }

    /**
     * 获取数据，通过回调返回
     *
     * @param url              要获取的URL地址
     * @param cacheMaxAge      缓存时间
     * @param successCallback  成功时回调
     * @param errorCallback    异常时回调
     */
    public static void fetchAsync(
            String url,
            int cacheMaxAge,
            Callback successCallback,
            Callback errorCallback) {
        // Identical to fetchWithCache: one new thread per call, with no pool or limit on
        // concurrent requests.
        Runnable t = new FetchTask(url, cacheMaxAge, successCallback, errorCallback);
        new Thread(t).start();
    }

    /**
     * 获取图像数据，通过回调返回，使用图像缓存
     *
     * @param contentUrl        要获取的URL地址
     * @param isCompleteUrl     如果为false，则认为contentUrl为相对地址，否则当成完整URL地址
     * @param successCallback   成功时回调
     * @param errorCallback     异常时回调（未使用）
     */
    public static void fetchWithPrefix(
            String contentUrl,
            boolean isCompleteUrl,
            Callback successCallback,
            Callback errorCallback) {
        String uri = contentUrl;
        if (!isCompleteUrl) {
            // A relative contentUrl is appended directly to AppConfig.baseUrl, so any separating
            // slash must come from one of them.
            uri = AppConfig.baseUrl + contentUrl;
        }

        // The cache is searched by the key UrlKeys.keyFor derives, not by the raw URL.
        String finalUrl = UrlKeys.keyFor(uri);

        synchronized (imageCache) {
            for (Iterator i = imageCache.iterator(); i.hasNext(); ) {
                ImageEntry ce = (ImageEntry) i.next();
                if (ce.key.equals(finalUrl)) {
                    // On a hit, successCallback runs on the caller's thread while the imageCache
                    // lock is held, and no network thread starts.
                    if (successCallback != null)
                        successCallback.onResult(ce.data);
                    return;
                }
            }
        }

        // On a miss, ImageFetchTask gets the key, the full URL and only the success callback;
        // errorCallback is never passed on.
        new Thread(new ImageFetchTask(finalUrl, uri, successCallback)).start();
    }

    /**
     * 上传文件
     *
     * @param url             要获取的URL地址
     * @param file            上传文件
     * @param cacheMaxAge     缓存时间（未使用）
     * @param successCallback 成功响应回调
     * @param errorCallback   异常时回调
     */
    public static void uploadFileAsync(
            String url,
            File file,
            int cacheMaxAge,
            Callback successCallback,
            Callback errorCallback) {
        // cacheMaxAge isn't passed on, so uploads bypass the response cache.
        Runnable t = new UploadTask(url, file, successCallback, errorCallback);
        new Thread(t).start();
    }

    /**
     * 上传字符串
     *
     * @param url          要获取的URL地址
     * @param data         上传字符串
     * @param cacheMaxAge  缓存时间（未使用）
     * @param successCallback 成功响应回调
     * @param errorCallback   异常时回调
     */
    public static void postDataAsync(
            String url,
            String data,
            int cacheMaxAge,
            Callback successCallback,
            Callback errorCallback) {
        // As with uploads, cacheMaxAge isn't passed to PostTask.
        Runnable t = new PostTask(url, data, successCallback, errorCallback);
        new Thread(t).start();
    }

    /**
     * 获取内存缓存
     *
     * @param url         要获取的URL地址
     * @param cacheMaxAge 缓存时间
     * @return JSON数据
     */
    static String getCachedResponse(String url, int cacheMaxAge) {
        // 0 disables the cache. Otherwise null means a miss or an entry older than cacheMaxAge
        // seconds.
        if (cacheMaxAge == 0)
            return null;

        synchronized (cacheEntries) {
            for (Iterator i = cacheEntries.iterator(); i.hasNext(); ) {
                CacheEntry ce = (CacheEntry) i.next();
                if (ce.url.equals(url)) {
                    long nowMs = new Date().getTime();
                    // Example: with cacheMaxAge 60, an entry 61000 ms old is refused (61000 >
                    // 60000), but one exactly 60000 ms old is served. A stale entry stays in the
                    // list. cacheMaxAge * 1000 is computed in int, so values above 2147483 seconds
                    // wrap around.
                    if (nowMs - ce.time.getTime() > cacheMaxAge * 1000)
                        return null;
                    // A cache hit gets its own request number and is logged with the full URL
                    // built from baseUrl and apiPath.
                    int rc = requestCounter.getAndIncrement();
                    Logger.debug("客户端请求" + rc + ": " + AppConfig.baseUrl + AppConfig.apiPath + url);
                    Logger.debug("客户端缓存" + rc + ": (" + AppConfig.baseUrl + AppConfig.apiPath + url + ")" + ce.response);
                    return ce.response;
                }
            }
        }

        return null;
    }

    /**
     * No maximum age is stored with an entry; age is checked only when reading, against the
     * reader's cacheMaxAge. 0 stores nothing, matching getCachedResponse.
     */
    static void storeCache(String url, int cacheMaxAge, String response) {
        if (cacheMaxAge == 0)
            return;

        boolean found = false;
        synchronized (cacheEntries) {
            for (Iterator i = cacheEntries.iterator(); i.hasNext(); ) {
                CacheEntry ce = (CacheEntry) i.next();
                // An existing entry for the URL is updated in place and its time refreshed, so it
                // counts as new again.
                if (ce.url.equals(url)) {
                    ce.response = response;
                    ce.time = new Date();
                    found = true;
                    break;
                }
            }

            if (found == false) {
                CacheEntry ce = new CacheEntry();
                ce.response = response;
                ce.time = new Date();
                ce.url = url;
                cacheEntries.add(ce);
            }
        }
    }

    /**
     * 处理POST请求
     *
     * @param url 访问地址
     * @param file 上传文件
     * @return JSON响应
     */
    static String  uploadFile(String url, File file)
    {
        // Sends the file as one multipart part named "upfile". Unlike doGet and postData, it
        // doesn't merge cookies from the response.
        int rc = requestCounter.getAndIncrement();
        Logger.debug("客户端请求" + rc + ": " + url);
        String result = "";

        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, AppConfig.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, AppConfig.socketTimeout);

            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpRequest = new HttpPost(url);
            addCookieHeader(httpRequest);

            MultipartBody multipart = new MultipartBody(HttpMode.BROWSER_COMPATIBLE);
            multipart.addPart("upfile", new FilePart(file));
            httpRequest.setEntity(multipart);

            HttpResponse httpResponse = httpClient.execute(httpRequest);

            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            }
            else
            {
                Logger.error("客户端请求" + rc + ": HTTP Error: " + httpResponse.getStatusLine().getStatusCode() + " Details: " + EntityUtils.toString(httpResponse.getEntity(), "utf-8"));
            }
        }
        catch (Exception ex)
        {
            Logger.error("客户端请求" + rc + ": " + ex.toString());
        }

        Logger.debug("服务器响应" + rc + ": (" + url + " File)" + result);

        return result;
    }

    /**
     * 处理POST请求
     *
     * @param url 访问地址
     * @param postData 上传字符串
     * @return JSON响应
     */
    static String  postData(String url, String postData)
    {
        // The body is sent exactly as given with a form-urlencoded content type, so the caller
        // must encode it first. The raw data also appears in both debug log lines.
        int rc = requestCounter.getAndIncrement();
        Logger.debug("客户端请求" + rc + ": " + url + " Data: " + postData);
        String result = "";

        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, AppConfig.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, AppConfig.socketTimeout);

            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpRequest = new HttpPost(url);
            addCookieHeader(httpRequest);

            StringEntity s = new StringEntity(postData);
            s.setContentType("application/x-www-form-urlencoded");
            httpRequest.setEntity(s);

            HttpResponse httpResponse = httpClient.execute(httpRequest);

            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
                saveCookies(httpResponse);
            }
            else
            {
                Logger.error("客户端请求" + rc + ": HTTP Error: " + httpResponse.getStatusLine().getStatusCode() + " Details: " + EntityUtils.toString(httpResponse.getEntity(), "utf-8"));
            }
        }
        catch (Exception ex)
        {
            Logger.error("客户端请求" + rc + ": " + ex.toString());
        }

        Logger.debug("服务器响应" + rc + ": (" + url + " Data: " + postData + ")" + result);

        return result;
    }

    /**
     * 保存会话信息至本地
     *
     * @param response HTTP响应数据
     */
    private static void saveCookies(HttpResponse response) {
        // Merges the stored cookies with the new ones: stored "a=1;b=2;" plus a header "b=3;
        // Path=/" gives a and b=3. When the response has Set-Cookie headers, the store is
        // rewritten as "name=value;" pairs.
        StringBuilder sbCookie = new StringBuilder();
        Header[] cookies = response.getHeaders("Set-Cookie");

        if (cookies != null) {
            HashMap<String, String> cookiesMap = new HashMap<String, String>();
            String[] splitCookie = ImageLoader.getString("COOKIE").split(";");
            String aSplitWork[];
            for (int i = 0; i < splitCookie.length; i++) {
                // The limit of 2 keeps any "=" inside a value; a name without "=" gets an empty
                // value.
                aSplitWork = splitCookie[i].split("=", 2);
                if (aSplitWork[0].trim().length() > 0) {
                    cookiesMap.put(aSplitWork[0].trim(), aSplitWork.length > 1 ? aSplitWork[1].trim() : "");
                }
            }

            // Only the first part of a Set-Cookie header is the cookie; Path, Expires and the
            // other attributes after it are not sent back.
            for (int i = 0; i < cookies.length; i++) {
                splitCookie = cookies[i].getValue().split(";");
                aSplitWork = splitCookie[0].split("=", 2);
                if (aSplitWork[0].trim().length() > 0) {
                    cookiesMap.put(aSplitWork[0].trim(), aSplitWork.length > 1 ? aSplitWork[1].trim() : "");
                }
            }

            // HashMap iteration order isn't fixed, so the order of cookies in the stored string
            // can change between saves.
            Set<Map.Entry<String, String>> cookSet = cookiesMap.entrySet();
            Iterator<Map.Entry<String, String>> it = cookSet.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> me = it.next();
                String key = me.getKey();
                String value = me.getValue();

                sbCookie.append(key).append("=").append(value).append(";");
            }
            ImageLoader.putString("COOKIE", sbCookie.toString());
        }
    }

    private static void addCookieHeader(HttpPost httpRequest) {
        // Same check as the inline one in doGet, for POST requests.
        if (!ImageLoader.getString("COOKIE").equals("")) {
            httpRequest.addHeader("cookie", ImageLoader.getString("COOKIE"));
        }
    }

    /**
     * 清除所有图片缓存
     */
    public static void cleanImageCache() {
        // Clears memory first, then deletes AppConfig.cacheDir on external storage, directory
        // included, but only when the storage is mounted.
        Logger.debug("RuntimeObject.cleanImageCache");
        synchronized (imageCache) {
            imageCache = new ArrayList();
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            String cacheDirPath = sdCardDir.getAbsolutePath() + "/" + AppConfig.cacheDir + "/";
            deleteRecursive(new File(cacheDirPath));
        }
    }

    /**
     * 获取是否是显示的登陆状态
     *
     * @return 返回逻辑登陆状态
     */
    public static boolean isLoggedIn() {
        // The log shows only whether a token is set, never its value. Login depends on userId
        // alone, not on the token.
        Logger.debug("S=" + (sessionToken == null || sessionToken.length() == 0 ? "" : "***") + "; U=" + userId);
        if (userId > 0)
            return true;
        else
            return false;
    }

    /**
     * 重置用户ID
     *
     * @param value 未使用
     */
    static void resetUserId(int value) {
        // The argument is ignored and only memory is reset; the persisted "U" stays, so
        // restoreState brings the previous id back.
        userId = 0;
    }

    /**
     * 获取本地保存会话信息
     */
    public static void restoreState() {
        // Reloads both values saved by setSessionToken and setUserId.
        sessionToken = ImageLoader.getString("S");
        userId = ImageLoader.getInt("U");
    }

    static {
        // Both lists exist from class load, so code that synchronizes on them never sees null
        // here.
        imageCache = new ArrayList();
        userId = 0;
        sessionToken = "";
        cacheEntries = new ArrayList();
    }
}
