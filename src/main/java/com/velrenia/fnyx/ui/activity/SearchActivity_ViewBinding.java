/*
 * Wires SearchActivity's five view fields to layout ids and sends clicks on the action button and
 * the delete icon to the activity's shared onViewClicked. The clicked view is passed along so the
 * handler can branch on its id. Each lookup fails immediately, naming the field or method, if the
 * view is missing or of the wrong class. unbind nulls the fields, detaches both listeners and
 * throws if called twice.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnView;

  private View delView;

  /**
   * Uses the decor view as the root, so the layout must be set before binding.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // btn and del each serve as a field and a click target. The raw view is fetched once, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap does not open the results
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are bound as plain fields; the activity sets their adapters and item
    // listeners itself.
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.btn = null;
    target.del = null;
    target.history = null;
    target.recycle = null;

    // The retained views let both listeners be detached even though the target's fields are
    // already null.
    btnView.setOnClickListener(null);
    btnView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
