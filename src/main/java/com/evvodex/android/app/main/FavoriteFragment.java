/*
 * Lists the identity records saved from CekFragment. It reads every row from the local DBFlow
 * table when the view is created and again on each pull-to-refresh. Each load builds a fresh
 * adapter over the query result, and the adapter calls back here for card and share taps.
 * mBaseInterface is still set, so BaseFragment's billing setup has a receiver, although none of
 * those callbacks do anything here.
 */
package com.evvodex.android.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.Purchase;
import com.evvodex.android.R;
import com.evvodex.android.app.base.BaseFragment;
import com.evvodex.android.app.base.BaseInterface;
import com.evvodex.android.model.Ktp;
import com.evvodex.android.model.SubscriptionData;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class FavoriteFragment extends BaseFragment implements BaseInterface, FavoriteListAdapter.KtpListInterface {

    @BindView(R.id.recycleViewKTP)
    RecyclerView recycleViewKTP;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must be set before onViewCreated, because BaseFragment calls through it during billing
        // setup.
        mBaseInterface = this;

        // The refresh listener is attached before the first load; getSavedKTP then queries
        // synchronously on the main thread.
        initListener();

        getSavedKTP();

        return view;
    }

    private void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSavedKTP();
            }
        });
    }

    void getSavedKTP() {

        // Selects all rows with no ordering or limit; an empty table gives an empty list, which is
        // passed on as it is.
        List<Ktp> savedKTP = SQLite.select().from(Ktp.class).queryList();

        populateData(savedKTP);
    }

    private void populateData(List<Ktp> ktpList) {

        // Every load installs a new layout manager and a new adapter instead of updating the
        // existing adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recycleViewKTP.setLayoutManager(llm);
        recycleViewKTP.setHasFixedSize(true);

        FavoriteListAdapter adapter = new FavoriteListAdapter(getContext(), ktpList, this);
        recycleViewKTP.setAdapter(adapter);
        // Stops the refresh spinner; on the first load no refresh is running, so this changes
        // nothing.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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

    /**
     * Card taps do nothing.
     */
    @Override
    public void onCardClick(int position, Ktp data) {

    }

    /**
     * Shares the tapped record in the same text format as CekFragment.shareButton; position is not
     * used.
     */
    @Override
    public void onShareClick(int position, Ktp data) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String contentToShare = String.format("NIK : %s \nNama : %s \nAlamat : %s \nTanggal Lahir : %s \n\nTelah di cek dengan aplikasi Cek KTP ( http://link.example/app )", data.getNik(), data.getName(), data.getAddress(), data.getBod());

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CEK KTP");
        sendIntent.putExtra(Intent.EXTRA_TEXT, contentToShare);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

}
