/*
 * Connects a LoginActivity to its views: the constructor looks up each required view by id, casts
 * it into the activity's field, and routes clicks on six views to the activity's single
 * onViewClicked handler. Every view that gets a listener is also kept in a private field of this
 * class, so unbind can detach it later. unbind clears the activity's fields and those listeners,
 * and it may run only once, since a second call throws IllegalStateException.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the six View fields holds a clickable view only so unbind can remove its listener;
   * forgetView is kept only for that, because the activity has no matching field.
   */
  private View backView;

  private View btnCodeView;

  private View registerBtnView;

  private View logintypeView;

  private View registerView;

  private View forgetView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content; a missing id makes the lookup throw instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives straight after the first, so a
    // double tap calls onViewClicked once; the handler tells views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.logincode = Utils.findRequiredViewAsType(source, R.id.logincode, "field 'logincode'", RelativeLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.loginpwd = Utils.findRequiredViewAsType(source, R.id.loginpwd, "field 'loginpwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logintype, "field 'logintype' and method 'onViewClicked'");
    target.logintype = Utils.castView(view, R.id.logintype, "field 'logintype'", TextView.class);
    logintypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forget gets a click listener but no activity field, so onViewClicked can only recognise it
    // by its id.
    view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editAccount = null;
    target.btnCode = null;
    target.editCode = null;
    target.logincode = null;
    target.editPassword = null;
    target.loginpwd = null;
    target.registerBtn = null;
    target.lineLogin = null;
    target.logintype = null;
    target.register = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    logintypeView.setOnClickListener(null);
    logintypeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
