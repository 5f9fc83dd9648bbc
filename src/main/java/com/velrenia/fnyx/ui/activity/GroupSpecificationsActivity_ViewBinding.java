/*
 * Binds the six views of GroupSpecificationsActivity to its fields by id and clears them again on
 * unbind. unbind may run only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class GroupSpecificationsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards means the fields were already cleared.
   */
  private GroupSpecificationsActivity target;

  public GroupSpecificationsActivity_ViewBinding(GroupSpecificationsActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSpecificationsActivity_ViewBinding(GroupSpecificationsActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when a view is missing or has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.sendtime = Utils.findRequiredViewAsType(source, R.id.sendtime, "field 'sendtime'", TextView.class);
    target.ruleLine = Utils.findRequiredViewAsType(source, R.id.ruleLine, "field 'ruleLine'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycleLine = Utils.findRequiredViewAsType(source, R.id.recycleLine, "field 'recycleLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupSpecificationsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rule = null;
    target.sendtime = null;
    target.ruleLine = null;
    target.recycle = null;
    target.recycleLine = null;
  }
}
