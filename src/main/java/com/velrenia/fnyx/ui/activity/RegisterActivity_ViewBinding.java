/*
 * Looks up the seventeen views of RegisterActivity's layout and assigns them to the activity's
 * fields. Five of them get one click listener each, all forwarding to onViewClicked with the
 * clicked view. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind clears the target first, then every field, then every listener, and a second
 * call throws.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The five fields below hold the clickable views only for use in unbind.
   */
  private View btnCodeClickView;

  private View backClickView;

  private View registerBtnClickView;

  private View agreeClickView;

  private View agree2ClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so the whole window is searched and the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // Clickable views are found as plain Views first, so one object receives both the cast field
    // and the listener. The message names both the field and the method, for the error raised on a
    // missing id.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCodeClickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // the code button sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logintitle = Utils.findRequiredViewAsType(source, R.id.logintitle, "field 'logintitle'", RelativeLayout.class);
    target.editInvite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'editInvite'", EditText.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invitecode, "field 'editInviteCode'", EditText.class);
    // edit_name and editInviteCode are required in the layout too, even though only the
    // registration mode uses them.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.agreeLine = Utils.findRequiredViewAsType(source, R.id.agreeLine, "field 'agreeLine'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree2, "field 'agree2' and method 'onViewClicked'");
    target.agree2 = Utils.castView(view, R.id.agree2, "field 'agree2'", TextView.class);
    agree2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check instead of
    // touching the activity again.
    this.target = null;

    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.btn_code = null;
    target.lineLogin = null;
    target.back = null;
    target.title = null;
    target.logintitle = null;
    target.editInvite = null;
    target.editInviteCode = null;
    target.edit_name = null;
    target.registerBtn = null;
    target.agree = null;
    target.content = null;
    target.agreeLine = null;
    target.checkbox = null;
    target.agree2 = null;

    // Listeners are removed after the fields are nulled, through the views kept here, since the
    // activity's fields no longer reach them.
    btnCodeClickView.setOnClickListener(null);
    btnCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    agree2ClickView.setOnClickListener(null);
    agree2ClickView = null;
  }
}
