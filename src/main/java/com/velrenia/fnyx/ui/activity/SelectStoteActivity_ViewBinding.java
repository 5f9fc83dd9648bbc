/*
 * Connects SelectStoteActivity's annotated view fields to the views with matching ids under a root
 * view, and routes clicks on the search button to onViewClicked. unbind clears those fields and
 * the search listener. Each lookup is required and throws if its id is absent, so binding must
 * follow setting the layout.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class SelectStoteActivity_ViewBinding implements Unbinder {
  private SelectStoteActivity target;

  /**
   * The search view is kept so that unbind can remove its click listener.
   */
  private View view7f0804ee;

  @UiThread
  public SelectStoteActivity_ViewBinding(SelectStoteActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoteActivity_ViewBinding(final SelectStoteActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // A single lookup serves both the search field and its click method.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0804ee = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoteActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edit = null;
    target.search = null;
    target.recycle = null;

    // The listener refers to target, so it is detached when the bindings are cleared.
    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
  }
}
