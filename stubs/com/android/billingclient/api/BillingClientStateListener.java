package com.android.billingclient.api;

/** Stand-in for Play Billing's connection callbacks. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int billingResponseCode);

    void onBillingServiceDisconnected();
}
