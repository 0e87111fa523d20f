/* Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp): only what this app calls, handing on to okhttp3. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** Later requests go through this client (null: a new one). */
    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Every call replaces the instance here, while okhttputils keeps its first instance and
        // ignores any later client.
        sInstance = new OkHttpUtils(okHttpClient);
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        OkHttpUtils instance = sInstance;
        return instance != null ? instance : initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
