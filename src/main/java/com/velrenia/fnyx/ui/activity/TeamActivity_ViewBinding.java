/*
 * Binds fourteen views of a TeamActivity: an avatar image, a refresh layout, text labels and one
 * LinearLayout. It also wires the back and zhiLine views to the activity's onClick method. The two
 * clickable views are kept in their own fields only so unbind can remove their listeners; they
 * have no fields on the activity. unbind clears every field it set and may run only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.CircleImageView;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Held so unbind can remove the listener; the activity itself has no field for this view.
   */
  private View backView;

  private View zhiLineView;

  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into the activity.
   */
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. A layout missing one of
    // these ids fails at binding instead of later with a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.zhiSums = Utils.findRequiredViewAsType(source, R.id.zhiSums, "field 'zhiSums'", TextView.class);
    target.pelpleSum30 = Utils.findRequiredViewAsType(source, R.id.pelpleSum30, "field 'pelpleSum30'", TextView.class);
    target.pelpleTeam30 = Utils.findRequiredViewAsType(source, R.id.pelpleTeam30, "field 'pelpleTeam30'", TextView.class);
    target.pelpleSum100 = Utils.findRequiredViewAsType(source, R.id.pelpleSum100, "field 'pelpleSum100'", TextView.class);
    target.pelpleTeam100 = Utils.findRequiredViewAsType(source, R.id.pelpleTeam100, "field 'pelpleTeam100'", TextView.class);
    target.pelpleSum = Utils.findRequiredViewAsType(source, R.id.pelpleSum, "field 'pelpleSum'", TextView.class);
    target.teamMonthTv = Utils.findRequiredViewAsType(source, R.id.teamMonthTv, "field 'teamMonthTv'", TextView.class);
    target.pelpleTeamMouth = Utils.findRequiredViewAsType(source, R.id.pelpleTeamMouth, "field 'pelpleTeamMouth'", TextView.class);
    target.teamMonthLine = Utils.findRequiredViewAsType(source, R.id.teamMonthLine, "field 'teamMonthLine'", LinearLayout.class);
    // Both clickable views share onClick and pass the clicked view, so any difference in handling
    // has to come from that view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiLine, "method 'onClick'");
    zhiLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of failing on the
    // null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.smart = null;
    target.userId = null;
    target.mobile = null;
    target.wechat = null;
    target.zhiSums = null;
    target.pelpleSum30 = null;
    target.pelpleTeam30 = null;
    target.pelpleSum100 = null;
    target.pelpleTeam100 = null;
    target.pelpleSum = null;
    target.teamMonthTv = null;
    target.pelpleTeamMouth = null;
    target.teamMonthLine = null;

    // Listeners are removed so the views no longer reference the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    zhiLineView.setOnClickListener(null);
    zhiLineView = null;
  }
}
