/*
 * Looks up the after-sales screen's five views by id into the activity's fields and routes taps on
 * the submit button to its no-argument onViewClicked. unbind clears the fields and the listener
 * again, and throws if called a second time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnView;

  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.recycleImg = Utils.findRequiredViewAsType(source, R.id.recycleImg, "field 'recycleImg'", RecyclerView.class);
    // The button has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // Debounced, so a tap repeated too quickly is dropped before it reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AfterSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.group = null;
    target.reason = null;
    target.recycleImg = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
