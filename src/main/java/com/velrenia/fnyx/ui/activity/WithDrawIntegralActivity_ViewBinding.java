/*
 * Connects the withdrawal screen's fields to its layout and routes taps on the card row and the
 * submit button to onViewClicked. The card view is both a bound field and a click target, while
 * the button has only a click handler. The binding therefore keeps its own reference to each view
 * so it can detach the listeners on unbind. Clicks go through DebouncingOnClickListener, which
 * ignores taps that arrive in quick succession.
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

public class WithDrawIntegralActivity_ViewBinding implements Unbinder {
  private WithDrawIntegralActivity target;

  /**
   * Kept only so unbind can remove the listener from the card view.
   */
  private View cardClickView;

  private View btnClickView;

  @UiThread
  public WithDrawIntegralActivity_ViewBinding(WithDrawIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawIntegralActivity_ViewBinding(final WithDrawIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.canUse = Utils.findRequiredViewAsType(source, R.id.canUse, "field 'canUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onViewClicked'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", TextView.class);
    cardClickView = view;
    // Passes the clicked view through, so onViewClicked can tell the card from the button by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The button is found but not stored on the activity, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawIntegralActivity target = this.target;
    // A second unbind throws; target is set to null right after this check so that the check
    // catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.canUse = null;
    target.card = null;
    target.edit = null;
    target.tips = null;

    // Listeners are detached so the views no longer call back into the activity.
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
