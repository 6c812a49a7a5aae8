/*
 * Settings screen that shows the subscription state and starts a Google Play Billing subscription
 * purchase. Tapping subscribe launches the billing flow through the inherited mBillingClient once
 * that client reports ready. Subscription updates arrive through the BaseInterface callback
 * onSubscriptionDataUpdated, which fills the three text views and stores the expire time in
 * preferences. Views are bound in onCreateView and nulled in onDestroyView, so updates work only
 * between those two calls.
 */
package com.evvodex.android.app.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.evvodex.android.R;
import com.evvodex.android.app.base.BaseFragment;
import com.evvodex.android.app.base.BaseInterface;
import com.evvodex.android.model.SubscriptionData;
import com.evvodex.android.util.PreferenceUtils;
import com.evvodex.android.util.Utils;

import java.util.List;

public class SettingsFragment extends BaseFragment implements BaseInterface {

    private static final String TAG = "SettingsFragment";

    Unbinder unbinder;

    @BindView(R.id.tvSubscriptionStatus)
    TextView tvSubscriptionStatus;

    @BindView(R.id.tvPurchaseDate)
    TextView tvPurchaseDate;

    @BindView(R.id.tvPurchaseExpire)
    TextView tvPurchaseExpire;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Points the inherited mBaseInterface at this fragment, so that field refers to this
        // BaseInterface implementation.
        mBaseInterface = this;

        return view;
    }

    @OnClick(R.id.btnSubscribe)
    void subscribeKTP() {
        try {
            // The readiness check comes before the params are built, so nothing is launched on a
            // client that is not connected.
            if (!mBillingClient.isReady()) {
                Utils.showAlertDialog(getActivity(), getString(R.string.error), "Billing client not ready");
                return;
            }

            // Requests the product with id sub_monthly_v1; the type "subs" marks it as a
            // subscription rather than a one-time purchase.
            BillingFlowParams billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setSku("sub_monthly_v1")
                    .setType("subs")
                    .build();
            // The returned code is only logged and not acted on.
            int responseCode = mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);

            Log.d(TAG, "subscribeKTP: " + responseCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setSubscriptionData(SubscriptionData subscriptionData) {
        // The status text depends only on isSubscribed, not on the times. Start and expire go to
        // Utils.Epoch2Local as raw longs for display.
        String subscriptionStatus = subscriptionData.isSubscribed() ? getString(R.string.active) : getString(R.string.not_active);
        tvSubscriptionStatus.setText(subscriptionStatus);
        tvPurchaseDate.setText(Utils.Epoch2Local(subscriptionData.getStart()));
        tvPurchaseExpire.setText(Utils.Epoch2Local(subscriptionData.getExpire()));

        // Saves the expire value under the key "subscription_expire", so it outlives this view.
        PreferenceUtils.setLongPreference(getContext(), "subscription_expire", subscriptionData.getExpire());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the three text views are null, so setSubscriptionData must not run after
        // this point.
        unbinder.unbind();
    }

    @Override
    public void onSubscriptionDataUpdated(SubscriptionData subscriptionData) {
        setSubscriptionData(subscriptionData);
    }

    @Override
    public void onBillingClientStartInitiated() {

    }

    @Override
    public void onBillingClientFinishInitiated() {

    }

    @Override
    public void onPurchasesDataUpdated(int responseCode, @Nullable List<Purchase> purchases) {

    }

}
