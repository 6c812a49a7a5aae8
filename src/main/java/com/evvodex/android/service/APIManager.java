/*
 * Builds a new Retrofit client on every call and reads StarterApplication.getAPIUrl() each time,
 * so a changed address applies from the next call on.
 */
package com.evvodex.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.evvodex.android.StarterApplication;
import com.evvodex.android.app.constant.AppConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

public class APIManager {

    /**
     * The API at the address that Remote Config gave, else the default one. Calls run on the io
     * scheduler; callers observe them on the main thread.
     */
    public static APIService getAPIService(Context context) {
        String apiUrl = StarterApplication.getAPIUrl();

        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(apiUrl) ? AppConstant.Enum.API_URL : apiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

}
