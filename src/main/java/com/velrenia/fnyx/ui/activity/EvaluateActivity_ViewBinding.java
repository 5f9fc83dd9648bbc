/*
 * Binds the title bar and list of EvaluateActivity by id and sends clicks on btn to the
 * no-argument onViewClicked through a debounced listener. The btn view is kept only so unbind can
 * remove that listener. unbind works once and throws on a second call.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View btnView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    // btn gets no activity field, so the error text names only the method.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.list = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
