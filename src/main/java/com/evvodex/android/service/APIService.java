/*
 * Retrofit interface: getKTP puts the NIK into the ktp/{nik} path, and checkSubscription posts its
 * request as Gson JSON. Each returns a cold Observable that issues the call only when subscribed.
 */
package com.evvodex.android.service;

import com.evvodex.android.model.Ktp;
import com.evvodex.android.model.SubscriptionData;
import com.evvodex.android.model.SubscriptionRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface APIService {

    @GET("ktp/{nik}")
    Observable<Ktp> getKTP(@Path("nik") String nik);

    @POST("subscription/check")
    Observable<SubscriptionData> checkSubscription(@Body SubscriptionRequest subscriptionRequest);

}
