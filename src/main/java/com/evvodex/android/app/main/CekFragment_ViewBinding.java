/*
 * Wires CekFragment's annotated fields and click methods to views in the inflated layout;
 * ButterKnife.bind creates it and returns it as the Unbinder. The constructor looks up every view
 * by id and fails at once if one is missing or has the wrong type. It then routes the three
 * buttons through debounced listeners. unbind reverses all of this and may run only once.
 */
package com.evvodex.android.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvodex.android.R;

public class CekFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private CekFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners after the target's fields
   * have been cleared.
   */
  private View checkButtonView;
  private View favoriteButtonView;
  private View shareButtonView;

  @UiThread
  public CekFragment_ViewBinding(final CekFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has the wrong type, so a layout missing any of these ids fails at bind time.
    target.etNIK = Utils.findRequiredViewAsType(source, R.id.etNIK, "field 'etNIK'", EditText.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", LinearLayout.class);
    target.layoutActionButton = Utils.findRequiredViewAsType(source, R.id.layoutActionButton, "field 'layoutActionButton'", LinearLayout.class);
    target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBOD = Utils.findRequiredViewAsType(source, R.id.tvBOD, "field 'tvBOD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheck, "method 'checkButton'");
    checkButtonView = view;
    // DebouncingOnClickListener ignores clicks until its posted re-enable runs on the main thread;
    // the flag is shared by all such listeners, so a quick double tap on any button triggers only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavorite, "method 'favoriteButton'");
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'shareButton'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CekFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNIK = null;
    target.layoutData = null;
    target.layoutLoading = null;
    target.layoutActionButton = null;
    target.tvNIK = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvBOD = null;

    // Removing the listeners stops a queued click from calling into the fragment after its fields
    // have been nulled.
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
