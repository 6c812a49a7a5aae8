/*
 * Connects a SettingsFragment to its inflated view. The constructor fills the three subscription
 * text views and makes a debounced click on the subscribe button call subscribeKTP. unbind clears
 * those fields and the listener, and throws if it is called a second time.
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

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View btnSubscribe;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvSubscriptionStatus = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionStatus, "field 'tvSubscriptionStatus'", TextView.class);
    target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tvPurchaseDate, "field 'tvPurchaseDate'", TextView.class);
    target.tvPurchaseExpire = Utils.findRequiredViewAsType(source, R.id.tvPurchaseExpire, "field 'tvPurchaseExpire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'subscribeKTP'");
    btnSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeKTP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriptionStatus = null;
    target.tvPurchaseDate = null;
    target.tvPurchaseExpire = null;

    // The listener is removed along with the reference, so the button no longer points back to the
    // fragment.
    btnSubscribe.setOnClickListener(null);
    btnSubscribe = null;
  }
}
