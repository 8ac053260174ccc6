/*
 * Builds one shared Retrofit and hands out ApiService proxies from it. getApiService reads the API
 * host from a system property and passes it to retrofit, which builds a Retrofit on first use and
 * caches it in mRetrofit for all later callers. That Retrofit uses an OkHttpClient with 30-second
 * timeouts, scalar and Gson converters and RxJava call adapters. Two interceptor classes are also
 * defined here: one rewrites cache headers according to connectivity, the other logs request and
 * response bodies.
 */
package com.bridevia.news.api;

import okio.Buffer;
import okio.BufferedSource;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.bridevia.news.app.App;
import com.bridevia.news.util.CommonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    public static Retrofit mRetrofit;

    public static ApiService getApiService() {
         // The system property overrides the default host, but retrofit keeps its first instance,
         // so a property set after the first call no longer changes the host.
         String baseUrl = System.getProperty("news.api.host", "https://s.newsapp.example");

        // A new ApiService proxy is created on every call, but all of them share the single cached
        // Retrofit and its OkHttpClient.
        return retrofit(baseUrl).create(ApiService.class);
    }


    /**
     * The report host that MarkDot posts to: the setting news.report.host, else the app's own.
     */
    public static String reportHost() {
        return System.getProperty("news.report.host", ApiService.MOCK_HOST);
    }

    /**
     * Lazily builds the Retrofit with double-checked locking: the outer check skips the lock once
     * it is built, and the inner one stops two threads that both saw null from building it twice.
     * baseUrl is used only by the call that builds it; later calls return the first instance
     * whatever URL they pass.
     */
    public static Retrofit retrofit(String baseUrl) {

        if (mRetrofit == null) {
            synchronized (ApiClient.class) {

                if (mRetrofit == null) {
                    // 超时时间
                    final int normalTimeout = 30;

                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(normalTimeout, TimeUnit.SECONDS)
                            .readTimeout(normalTimeout, TimeUnit.SECONDS)
                            .writeTimeout(normalTimeout, TimeUnit.SECONDS)
                            .build();

                    // Retrofit tries converter factories in the order they were added, so the
                    // scalar converter takes String and primitive bodies and Gson handles every
                    // other type.
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                            // 支持 RxJava
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build();
                }

            }
        }

        return mRetrofit;
    }

    /**
     * Forces the network when connected and the HTTP cache when offline, then rewrites the
     * response's Cache-Control to match.
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (CommonUtils.isNetworkConnected(App.getInstance())) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
            } else {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }

            Response response = chain.proceed(request);

            // Connectivity is checked again after the call, so the header reflects the state when
            // the response arrives, which can differ from the choice made for the request.
            if (CommonUtils.isNetworkConnected(App.getInstance())) {
                //在线缓存，缓存1小时
                int onlineCacheTime = 60 * 60;
                return response.newBuilder().removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                        .build();
            } else {
                //离线缓存
                //   这里的设置的是强制走本地一天内的缓存,一天内的旧缓存都会被获取
                int offlineCacheTime = 24 * 60 * 60;
                // A max-stale of 86400 seconds lets a cached copy up to one day past expiry be
                // served.
                return response.newBuilder().removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                        .build();
            }
        }
    }

    private static class MyHttpLoggingInterceptor implements Interceptor {

        private final Charset UTF8 = Charset.forName("UTF-8");

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String rBody = null;

            // The request body is written into a separate Buffer so it can be read as text;
            // requests without a body log null.
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                rBody = buffer.readString(charset);

            }
            Log.e("log", "发送请求: method：" + request.method() + "\n" +
                    " url：" + request.url() + "\n" +
                    " 请求头：" + request.headers() + "\n"
                    + " 请求参数: " + rBody);
            long startTime = System.nanoTime();
            Response response = chain.proceed(request);
            long endTime = System.nanoTime();

            long timeSpanMm = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);

            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole response body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // An unknown charset name throws here; the catch keeps UTF-8 so logging can go
                    // on.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading from a clone leaves the original buffer unconsumed, so the caller still
            // receives the full body.
            String respStr = buffer.clone().readString(charset);

            Log.e("log", "收到响应: "
                    + "code:" + response.code()
                    + "\n请求url：" + response.request().url()
                    + "\n请求body：" + rBody
                    + "\nResponse: " + respStr);
            return response;
        }
    }
}
