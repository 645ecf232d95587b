package com.jalretec.huabai.ui.utile.network;

import com.jalretec.huabai.BuildConfig;
import com.jalretec.huabai.ui.utile.SharedPreUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    // Every request carries the stored login token in the "token" header.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", SharedPreUtils.getInstance().getString("authtoken"))
                    .build()))
            .build();

    /**
     * The system property huabai.base_url, when set, points the app at another host than BuildConfig.BASE_URL.
     */
    public static <T> T createApi(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("huabai.base_url", BuildConfig.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
