/*
 * Fills the selection screen's title bar, grid, checkbox and save button from the decor view. It
 * also routes save clicks to the activity's onClick. unbind clears the fields and the listener.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class SourceSelectctivity_ViewBinding implements Unbinder {
  private SourceSelectctivity target;

  /**
   * Keeps the save button so unbind can remove the click listener it set.
   */
  private View view2131231964;

  public SourceSelectctivity_ViewBinding(SourceSelectctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceSelectctivity_ViewBinding(final SourceSelectctivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131231964 = view;
    // The debouncing listener drops rapid repeated clicks. A double tap therefore does not start
    // the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectctivity target = this.target;
    // unbind can run only once. target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.checkbox = null;
    target.save = null;

    // Removing the listener drops the listener's reference to the activity, through the captured
    // target.
    view2131231964.setOnClickListener(null);
    view2131231964 = null;
  }
}
