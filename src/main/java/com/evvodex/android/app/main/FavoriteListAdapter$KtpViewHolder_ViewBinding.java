/*
 * Wires a KtpViewHolder to its row layout: the constructor looks up four required text views into
 * the holder's fields and attaches debounced click listeners to the card and share views, which
 * call the holder's cardClick and shareClick. unbind reverses this and may run only once, since a
 * second call throws.
 */
package com.evvodex.android.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvodex.android.R;

public class FavoriteListAdapter$KtpViewHolder_ViewBinding implements Unbinder {
  private FavoriteListAdapter.KtpViewHolder target;

  private View cardView;

  private View btnShare;

  @UiThread
  public FavoriteListAdapter$KtpViewHolder_ViewBinding(FavoriteListAdapter.KtpViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not a TextView,
    // so the row layout must contain all four.
    target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBOD = Utils.findRequiredViewAsType(source, R.id.tvBOD, "field 'tvBOD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView, "method 'cardClick'");
    // The card view is kept in a field so that unbind can detach its listener later.
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'shareClick'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListAdapter.KtpViewHolder target = this.target;
    // Clearing target first makes a repeated unbind stop here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNIK = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvBOD = null;

    cardView.setOnClickListener(null);
    cardView = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
