package com.bridevia.news.api;

import a.c;
import a.e;

import android.util.Log;

import com.google.a.g;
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

    /**
     * Every call creates a new service from the shared Retrofit instance.
     */
    public static ApiService getApiService() {
         String baseUrl = "https://s.newsapp.example";

        return retrofit(baseUrl).create(ApiService.class);
    }


    /**
     * Built only once. The baseUrl of the first call is kept, and the argument of later calls is
     * ignored.
     */
    public static Retrofit retrofit(String baseUrl) {

        if (mRetrofit == null) {
            synchronized (ApiClient.class) {

                if (mRetrofit == null) {
                    // 超时时间
                    final int normalTimeout = 30;

                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .a(normalTimeout, TimeUnit.SECONDS)
                            .b(normalTimeout, TimeUnit.SECONDS)
                            .c(normalTimeout, TimeUnit.SECONDS)
                            .a();

                    // Scalars is registered before Gson. Retrofit uses the first factory that
                    // accepts a type, so String and primitive bodies stay raw and everything else
                    // goes through Gson.
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(new g().a()))
                            // 支持 RxJava
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build();
                }

            }
        }

        return mRetrofit;
    }

    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (CommonUtils.isNetworkConnected(App.getInstance())) {
                request = request.e().cacheControl(CacheControl.a).a();
            } else {
                request = request.e().cacheControl(CacheControl.b).a();
            }

            Response response = chain.proceed(request);

            if (CommonUtils.isNetworkConnected(App.getInstance())) {
                //在线缓存，缓存1小时
                int onlineCacheTime = 60 * 60;
                return response.i().b("Pragma")
                        .a("Cache-Control", "public, max-age=" + onlineCacheTime)
                        .a();
            } else {
                //离线缓存
                //   这里的设置的是强制走本地一天内的缓存,一天内的旧缓存都会被获取
                int offlineCacheTime = 24 * 60 * 60;
                return response.i().b("Pragma")
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                        .a();
            }
        }
    }

    private static class MyHttpLoggingInterceptor implements Interceptor {

        private final Charset UTF8 = Charset.forName("UTF-8");

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.d();
            String rBody = null;

            if (requestBody != null) {
                c buffer = new c();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                rBody = buffer.a(charset);

            }
            Log.e("log", "发送请求: method：" + request.b() + "\n" +
                    " url：" + request.a() + "\n" +
                    " 请求头：" + request.c() + "\n"
                    + " 请求参数: " + rBody);
            long startTime = System.nanoTime();
            Response response = chain.proceed(request);
            long endTime = System.nanoTime();

            long timeSpanMm = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);

            ResponseBody responseBody = response.h();
            e source = responseBody.source();
            source.b(Long.MAX_VALUE);
            c buffer = source.b();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String respStr = buffer.t().a(charset);

            Log.e("log", "收到响应: "
                    + "code:" + response.c()
                    + "\n请求url：" + response.a().a()
                    + "\n请求body：" + rBody
                    + "\nResponse: " + respStr);
            return response;
        }
    }
}
