package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (not served; there is no store here). It answers
 * unpaid: the purchase history holds only what a test put into PURCHASE_HISTORY, and a purchase
 * flow ends with no purchase. Callbacks arrive on the main thread.
 */
public class BillingClient {

    /** Filled by tests alone. */
    public static final List<Purchase> PURCHASE_HISTORY = new ArrayList<>();

    public interface SkuType {
        String SUBS = "subs";
    }

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, whereas Play Billing needs it to bind to the store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Always reports OK one main-loop turn later and never calls onBillingServiceDisconnected,
     * whereas Play Billing's connection can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        final List<Purchase> history = new ArrayList<>(PURCHASE_HISTORY);
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(
                ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, ready ? history : null));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (params.getSku() == null) {
            return BillingResponse.ITEM_UNAVAILABLE;
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }
}
