package com.example.http;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit the app's HttpClient runs on. The server address comes from the system
 * property {@value #BASE_URL_PROPERTY} (default {@value #DEFAULT_BASE_URL}). It is read on every
 * getZgServer, and the Retrofit is built again when the address has changed.
 */
public class HttpUtils {

    public static final String BASE_URL_PROPERTY = "snzg.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";

    private static final String TAG = "HttpUtils";

    private static volatile HttpUtils instance;

    private boolean debug;
    private Retrofit retrofit;
    private String retrofitBaseUrl;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Called once from the Application. With debug on, each request and its status are logged.
     */
    public synchronized void init(Context context, boolean debug) {
        this.debug = debug;
        retrofit = null;
    }

    public synchronized <T> T getZgServer(Class<T> service) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (debug) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        return builder.build();
    }
}
