/*
 * Hands out one shared Retrofit that uses Gson conversion and RxJava 2 call adapters, with its
 * base URL read from a system property.
 */
package com.bridarex.studentread.model.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 后台的 Retrofit。地址是设置项：系统属性 studentread.base.url，默认是本机的后台替身。
 */
public class RetrofitUtils {
    public static final String BASE_URL_PROPERTY = "studentread.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit mInstance;

    /**
     * Synchronized so concurrent callers share one build; the property is read on every call, and
     * the instance is rebuilt whenever its value differs from the cached base URL.
     */
    public static synchronized Retrofit getmInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (mInstance == null || !mInstance.baseUrl().toString().equals(baseUrl)) {
            mInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mInstance;
    }
}
