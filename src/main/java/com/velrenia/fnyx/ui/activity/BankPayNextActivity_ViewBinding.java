/*
 * Fills a BankPayNextActivity's title bar, text, button and edCode fields from its layout, routes
 * button clicks to the activity's onClick, and undoes all of it in unbind. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor does the
 * lookups, and each lookup fails if its id is missing or the view has the wrong type.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class BankPayNextActivity_ViewBinding implements Unbinder {
  private BankPayNextActivity target;

  /**
   * Keeps the button view so unbind can detach its click listener after the field has been nulled.
   */
  private View view7f0800f2;

  public BankPayNextActivity_ViewBinding(BankPayNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankPayNextActivity_ViewBinding(final BankPayNextActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0800f2 = view;
    // The debouncing listener lets rapid repeated taps reach onClick once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
  }

  @Override
  public void unbind() {
    BankPayNextActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text = null;
    target.button = null;
    target.edCode = null;

    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
