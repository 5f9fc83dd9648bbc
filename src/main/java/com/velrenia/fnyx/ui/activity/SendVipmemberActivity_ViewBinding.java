/*
 * Binds the title bar, search field, button and result list of a SendVipmemberActivity, and wires
 * the button to onViewClicked. The button view is kept in btnView so unbind can remove its click
 * listener; the other views only need their fields cleared.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class SendVipmemberActivity_ViewBinding implements Unbinder {
  private SendVipmemberActivity target;

  private View btnView;

  public SendVipmemberActivity_ViewBinding(SendVipmemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendVipmemberActivity_ViewBinding(final SendVipmemberActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // The button is looked up once as a plain view, then cast for the field and reused for the
    // listener. A wrong type fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a fast double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendVipmemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.search = null;
    target.btn = null;
    target.recycle = null;

    // Removing the listener drops the view's hold on the anonymous listener, which references the
    // activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
