/*
 * Connects InvoiceActivity's type radio group, input rows and text fields to the layout, and sends
 * the confirm button's taps to its handler. unbind detaches the listener and clears every field it
 * set, and it may be called only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View btnView;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Looks up views from the window's decor view, so the content view must be set already.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw on a missing id or wrong view type, so the layout must contain all
    // six views.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.nameLine, "field 'nameLine'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.codeLine = Utils.findRequiredViewAsType(source, R.id.codeLine, "field 'codeLine'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // Debouncing drops extra rapid taps, so one confirm does not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.titlebar = null;
    target.group = null;
    target.nameLine = null;
    target.name = null;
    target.codeLine = null;
    target.code = null;

    // The listener is removed so the button no longer refers to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
