/*
 * Binds the screen's title bar, four input fields and code button from a view tree, which defaults
 * to the activity's decor view. It also hooks both the code button and the next button to
 * onViewClicked. The code button is stored on the activity because the countdown changes its text
 * and enabled state. The next button is held only by this binding. unbind clears every field and
 * removes both listeners.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class WithdrawMobileActivity_ViewBinding implements Unbinder {
  private WithdrawMobileActivity target;

  /**
   * Held so unbind can detach the code button's listener.
   */
  private View btnCodeClickView;

  /**
   * Held only for unbind; the activity has no field for this button.
   */
  private View btnClickView;

  @UiThread
  public WithdrawMobileActivity_ViewBinding(WithdrawMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMobileActivity_ViewBinding(final WithdrawMobileActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", TextView.class);
    btnCodeClickView = view;
    // DebouncingOnClickListener drops taps in quick succession before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnClickView = view;
    // Same handler as the code button; onViewClicked branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawMobileActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.name = null;
    target.idCard = null;
    target.mobile = null;
    target.code = null;
    target.btnCode = null;

    // Detaching the listeners removes the views' references back to the activity.
    btnCodeClickView.setOnClickListener(null);
    btnCodeClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
