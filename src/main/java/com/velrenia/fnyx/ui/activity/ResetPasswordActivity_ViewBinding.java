/*
 * Connects ResetPasswordActivity's annotated fields and its click handler to views in the
 * activity's layout, and undoes that wiring on unbind. The constructor looks up each required view
 * by id and fails with the quoted field or method description if a view is missing or has the
 * wrong type. unbind clears the fields and the button listener, and it can succeed only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View registerBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ypwd = Utils.findRequiredViewAsType(source, R.id.ypwd, "field 'ypwd'", EditText.class);
    target.npwd1 = Utils.findRequiredViewAsType(source, R.id.npwd1, "field 'npwd1'", EditText.class);
    target.npwd2 = Utils.findRequiredViewAsType(source, R.id.npwd2, "field 'npwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not start
    // two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ypwd = null;
    target.npwd1 = null;
    target.npwd2 = null;

    // The raw button view is kept only so its listener can be detached here.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
