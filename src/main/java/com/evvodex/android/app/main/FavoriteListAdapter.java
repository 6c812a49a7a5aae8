/*
 * Shows a list of Ktp records in a RecyclerView using the favorite-row layout, and forwards taps
 * on a row's card or share button to a KtpListInterface. The adapter and every holder it creates
 * share the same list object, so a click finds its item by the holder's current adapter position
 * in that list. Binding copies the nik, name, address and bod strings into the row's text views.
 */
package com.evvodex.android.app.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvodex.android.R;
import com.evvodex.android.model.Ktp;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.KtpViewHolder> {

    private Context context;
    private List<Ktp> ktpList;
    private KtpListInterface ktpListInterface;

    public FavoriteListAdapter(Context context, List<Ktp> ktpList, KtpListInterface ktpListInterface) {
        this.context = context;
        this.ktpList = ktpList;
        this.ktpListInterface = ktpListInterface;
    }

    @Override
    public KtpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_favorite, parent, false);
        return new KtpViewHolder(view, ktpList, ktpListInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull KtpViewHolder ktpViewHolder, int position) {
        Ktp ktp = ktpList.get(position);

        ktpViewHolder.tvNIK.setText(ktp.getNik());
        ktpViewHolder.tvName.setText(ktp.getName());
        ktpViewHolder.tvAddress.setText(ktp.getAddress());
        ktpViewHolder.tvBOD.setText(ktp.getBod());
    }

    @Override
    public int getItemCount() {
        return ktpList.size();
    }

    static class KtpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNIK)
        TextView tvNIK;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.tvBOD)
        TextView tvBOD;

        /**
         * This is the same list object as the adapter's, so clicks index the data the adapter
         * currently shows.
         */
        List<Ktp> ktpList;
        KtpListInterface ktpListInterface;

        KtpViewHolder(View itemView, List<Ktp> ktpList, KtpListInterface ktpListInterface) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.ktpList = ktpList;
            this.ktpListInterface = ktpListInterface;
        }

        @OnClick(R.id.cardView)
        void cardClick() {
            int position = getAdapterPosition();
            // NO_POSITION comes back when the row has no data position, for example after a
            // removal that has not been laid out yet. The click is dropped so the list is never
            // indexed with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ktpListInterface.onCardClick(position, ktpList.get(position));
        }

        @OnClick(R.id.btnShare)
        void shareClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ktpListInterface.onShareClick(position, ktpList.get(position));
        }

    }

    /**
     * Receives row taps, each with the adapter position and the Ktp at that position.
     */
    interface KtpListInterface {
        void onCardClick(int position, Ktp ktp);

        void onShareClick(int position, Ktp ktp);
    }

}
