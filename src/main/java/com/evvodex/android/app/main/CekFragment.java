/*
 * Lets a user with a confirmed subscription look up an identity record by a 16-digit NIK and show
 * its fields. The shown record can also be saved to the local database or shared as text. A check
 * goes ahead only after BaseFragment has set canCheck from the backend. The request then goes
 * through the API service, and its result is observed on the main thread. The layouts switch
 * between a loading state and a data state, and currentKTP holds the last record shown, which the
 * favorite and share buttons use.
 */
package com.evvodex.android.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.Purchase;
import com.evvodex.android.R;
import com.evvodex.android.app.base.BaseFragment;
import com.evvodex.android.app.base.BaseInterface;
import com.evvodex.android.model.Ktp;
import com.evvodex.android.model.SubscriptionData;
import com.evvodex.android.service.APIManager;
import com.evvodex.android.util.Utils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CekFragment extends BaseFragment implements BaseInterface {

    @BindView(R.id.etNIK)
    EditText etNIK;

    @BindView(R.id.layoutData)
    LinearLayout layoutData;

    @BindView(R.id.layoutLoading)
    LinearLayout layoutLoading;

    @BindView(R.id.layoutActionButton)
    LinearLayout layoutActionButton;

    @BindView(R.id.tvNIK)
    TextView tvNIK;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvBOD)
    TextView tvBOD;

    Unbinder unbinder;

    /**
     * Set only by setKTPData after a successful lookup; null until the first result arrives.
     */
    private Ktp currentKTP;

    /**
     * Collects lookup subscriptions so that onDestroyView can drop pending ones before the views
     * they touch are unbound.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cek_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Assigned before BaseFragment.onViewCreated starts billing, which calls back through this
        // field right away.
        mBaseInterface = this;

        return view;
    }

    /**
     * Refuses the tap until a subscription is confirmed. After that only the length is checked, so
     * any 16-character entry is sent and a 15-character entry shows the invalid-NIK alert.
     */
    @OnClick(R.id.btnCheck)
    void checkButton() {

        if (!canCheck) {
            Utils.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.must_subscribe));
            return;
        }

        String nik = etNIK.getText().toString();
        if (nik.length() == 16) {
            getKTP(nik);
        } else {
            Utils.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.enter_valid_nik));
        }
    }

    /**
     * Persists the shown record with DBFlow's save, whose boolean result picks the alert;
     * FavoriteFragment lists the rows saved here.
     */
    @OnClick(R.id.btnFavorite)
    void favoriteButton() {
        if (currentKTP.save()) {
            Utils.showAlertDialog(getActivity(), getString(R.string.success), getString(R.string.save_success));
        } else {
            Utils.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.save_error));
        }
    }

    /**
     * Builds a plain-text summary of the current record and lets the user choose where to send it;
     * the format matches FavoriteFragment.onShareClick.
     */
    @OnClick(R.id.btnShare)
    void shareButton() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String contentToShare = String.format("NIK : %s \nNama : %s \nAlamat : %s \nTanggal Lahir : %s \n\nTelah di cek dengan aplikasi Cek KTP ( http://link.example/app )", currentKTP.getNik(), currentKTP.getName(), currentKTP.getAddress(), currentKTP.getBod());

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CEK KTP");
        sendIntent.putExtra(Intent.EXTRA_TEXT, contentToShare);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

    /**
     * Hides any earlier data before the request. On success the data views are filled and shown;
     * on error only the spinner is hidden and an alert appears, so the data views stay hidden.
     */
    void getKTP(String nik) {

        setLoadingLayoutVisible();

        subscriptions.add(APIManager.getAPIService(getContext())
                .getKTP(nik)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Ktp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        layoutLoading.setVisibility(View.GONE);
                        Utils.showAlertDialog(getActivity(), getString(R.string.error), getString(R.string.check_error));
                    }

                    @Override
                    public void onNext(Ktp ktp) {
                        // The fields are filled before the layout switch, so the views already
                        // hold the new record when they become visible.
                        setKTPData(ktp);
                        setDataLayoutVisible();
                    }
                }));
    }

    /**
     * Keeps the record so the favorite and share buttons act on what is on screen.
     */
    void setKTPData(Ktp ktpData) {

        currentKTP = ktpData;

        tvNIK.setText(ktpData.getNik());
        tvName.setText(ktpData.getName());
        tvAddress.setText(ktpData.getAddress());
        tvBOD.setText(ktpData.getBod());
    }

    void setLoadingLayoutVisible() {
        layoutLoading.setVisibility(View.VISIBLE);
        layoutData.setVisibility(View.GONE);
        layoutActionButton.setVisibility(View.GONE);
    }

    void setDataLayoutVisible() {
        layoutLoading.setVisibility(View.GONE);
        layoutData.setVisibility(View.VISIBLE);
        layoutActionButton.setVisibility(View.VISIBLE);
    }

    /**
     * clear unsubscribes pending lookups before unbind nulls the views, so a late result never
     * reaches released views; unlike unsubscribe, clear leaves the composite usable if the view is
     * created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        unbinder.unbind();
    }


    /**
     * This fragment needs none of the billing callbacks; it relies only on canCheck, which
     * BaseFragment sets itself.
     */
    @Override
    public void onBillingClientStartInitiated() {

    }

    @Override
    public void onBillingClientFinishInitiated() {

    }

    @Override
    public void onPurchasesDataUpdated(int billingResponse, @Nullable List<Purchase> purchases) {

    }

    @Override
    public void onSubscriptionDataUpdated(SubscriptionData subscriptionData) {

    }
}
