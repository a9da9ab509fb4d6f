// Stand-in for me.jessyan.retrofiturlmanager.RetrofitUrlManager (the library is not served here).
// The app uses a single base URL and never switches it at run time, so with() hands the builder
// back unchanged.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the library, which adds its URL-switching interceptor here.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
