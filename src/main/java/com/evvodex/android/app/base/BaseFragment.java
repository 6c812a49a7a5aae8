/*
 * Connects each fragment to Play Billing as soon as its view exists, then reads the subscription
 * purchase history. It asks the app's backend whether the newest purchase is active, and the
 * answer sets canCheck, which subclasses test before allowing a lookup. Progress is reported
 * through mBaseInterface. A subclass has to assign mBaseInterface in onCreateView, because
 * onViewCreated runs right after and calls through it at once.
 */
package com.evvodex.android.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evvodex.android.model.SubscriptionData;
import com.evvodex.android.model.SubscriptionRequest;
import com.evvodex.android.service.APIManager;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BaseFragment extends Fragment implements BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Receives the billing and subscription events; it must be assigned before onViewCreated,
     * since initBillingClient dereferences it first thing.
     */
    protected BaseInterface mBaseInterface;
    protected BillingClient mBillingClient;
    /**
     * Starts false and changes only when the backend answers; nothing here sets it back.
     */
    protected boolean canCheck = false;

    private static final String TAG = "BaseFragment";

    /**
     * A new client is built and connected each time the view is created; this fragment is both its
     * purchase-update listener and its connection listener.
     */
    void initBillingClient() {
        mBaseInterface.onBillingClientStartInitiated();

        mBillingClient = BillingClient.newBuilder(getContext()).setListener(this).build();
        mBillingClient.startConnection(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBillingClient();
    }

    /**
     * billingResponseCode is not read: the finish callback is reported and the history query is
     * attempted for any result.
     */
    @Override
    public void onBillingSetupFinished(int billingResponseCode) {
        mBaseInterface.onBillingClientFinishInitiated();

        getSubscribedProduts();
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        mBaseInterface.onPurchasesDataUpdated(responseCode, purchases);
    }

    private void getSubscribedProduts() {

        Log.d(TAG, "getSubscribedProduts: ");

        try {
            // Queries subscription purchases only; the try/catch covers exceptions thrown while
            // starting the query, not those thrown inside the later callback.
            mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
                    if (purchasesList != null) {

                        Log.d(TAG, "onPurchaseHistoryResponse: " + purchasesList.size());

                        // A null or empty history leaves canCheck as it was.
                        if (purchasesList.size() > 0) {
                            Purchase purchase = getLatestPurchase(purchasesList);
                            handlePurchase(purchase);
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the last element, so for [a, b, c] it returns c; the caller has already checked that
     * the list is non-empty.
     */
    private Purchase getLatestPurchase(List<Purchase> purchasesList) {
        return purchasesList.get(purchasesList.size() - 1);
    }

    private void handlePurchase(Purchase purchase) {

        try {

            Log.d(TAG, "handlePurchase: " + purchase.getOriginalJson());
            Log.d(TAG, "handlePurchase: " + purchase.getSku());
            Log.d(TAG, "handlePurchase: " + purchase.getPurchaseTime());

            // Only the SKU and the purchase token are sent; the backend decides whether the
            // subscription is active.
            SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
            subscriptionRequest.setSku(purchase.getSku());
            subscriptionRequest.setPurchaseToken(purchase.getPurchaseToken());

            APIManager.getAPIService(getContext())
                    .checkSubscription(subscriptionRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubscriptionData>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are swallowed, so a failed check leaves canCheck unchanged and
                        // the subclass is not notified.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SubscriptionData subscriptionData) {
                            // canCheck follows the backend's verdict before the subclass is told,
                            // so a handler that reads canCheck sees the new value.
                            canCheck = subscriptionData.isSubscribed();
                            mBaseInterface.onSubscriptionDataUpdated(subscriptionData);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
