package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase history callback. */
public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList);
}
