package com.lorvevel.heyni.net.retrofit;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.application.GApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance behind HttpData: base URL from R.string.api_base_url, the signing
 * OkHttp client, Gson and RxJava2 adapters.
 */
public class RetrofitUtils {
    private static Retrofit mRetrofit;

    protected static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(GApplication.getInstance().getString(R.string.api_base_url))
                    .client(OkHttp3Utils.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
