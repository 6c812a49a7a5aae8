/*
 * Binds FavoriteFragment's list and its pull-to-refresh layout from an inflated view, and clears
 * both again on unbind. The constructor must run on the UI thread with a view holding both ids,
 * since ButterKnife's findRequiredViewAsType throws when a required view is missing.
 */
package com.evvodex.android.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvodex.android.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.recycleViewKTP = Utils.findRequiredViewAsType(source, R.id.recycleViewKTP, "field 'recycleViewKTP'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target is cleared before the fields, so a second call throws
    // IllegalStateException instead of nulling a fragment twice.
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewKTP = null;
    target.swipeRefreshLayout = null;
  }
}
