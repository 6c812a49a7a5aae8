/*
 * A write-only request body: Gson serialises the two fields by name, so renaming them changes the
 * JSON the API receives.
 */
package com.evvodex.android.model;

/**
 * Body of the API's subscription check: the latest purchase of the subscription.
 */
public class SubscriptionRequest {

    private String sku;
    private String purchaseToken;

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
