/*
 * Callbacks that BaseFragment makes to its subclass: billing connection started and finished,
 * purchases updated by the billing client, and the backend's subscription verdict.
 */
package com.evvodex.android.app.base;

import android.support.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.evvodex.android.model.SubscriptionData;

import java.util.List;

public interface BaseInterface {

    void onBillingClientStartInitiated();

    void onBillingClientFinishInitiated();

    void onPurchasesDataUpdated(int billingResponse, @Nullable List<Purchase> purchases);

    void onSubscriptionDataUpdated(SubscriptionData subscriptionData);

}
