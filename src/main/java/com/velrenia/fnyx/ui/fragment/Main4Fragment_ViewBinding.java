/*
 * Connects the widgets of a fragment's inflated layout to fields of a Main4Fragment and routes
 * their clicks to it. The constructor runs once per inflated view tree. It looks up each widget by
 * resource id and stores the typed views on the fragment. Each clickable widget gets a debounced
 * listener that calls target.onViewClicked. unbind reverses this: it clears the fragment's fields
 * and removes every listener the constructor attached, and it may be called at most once per
 * instance.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

import org.raphets.roundimageview.RoundImageView;

/**
 * Implements Butterknife's Unbinder, so the fragment can keep this object as an Unbinder and
 * release the views without knowing this class.
 */
public class Main4Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared, which is how a second unbind call is detected.
     */
    private Main4Fragment target;

    /**
     * These view7f… fields keep each view that received a click listener, 26 in all. unbind needs
     * them because ten of those views, such as mineKefu2 or mineFoot, are never stored on the
     * fragment.
     */
    private View view7f080244;
    private View view7f08039a;
    private View view7f080659;
    private View view7f08006b;
    private View view7f0803f4;
    private View view7f0803f5;
    private View view7f0803f6;
    private View view7f0803f7;
    private View view7f0803f8;
    private View view7f080366;
    private View view7f0802ee;
    private View view7f0801c9;
    private View view7f080656;
    private View view7f0802ed;
    private View view7f08016e;
    private View view7f08035a;
    private View view7f080361;
    private View view7f080362;
    private View view7f080365;
    private View view7f080514;
    private View view7f080364;
    private View view7f080360;
    private View view7f08035e;
    private View view7f080358;
    private View view7f08035c;
    private View view7f08035d;

    /**
     * The source view must already contain every id listed below. Butterknife's findRequiredView
     * throws IllegalStateException when an id is missing, so a layout without any one of them
     * fails here rather than later with a null field.
     */
    public Main4Fragment_ViewBinding(final Main4Fragment target, View source) {
        this.target = target;

        // One local is reused for every lookup that needs both a field and a listener, then copied
        // into the matching view7f… field before it is overwritten.
        View view;
        // The description string is used only in Butterknife's error message, naming the field and
        // method that needed this id.
        view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onViewClicked'");
        // castView checks the found view against RoundImageView and throws IllegalStateException
        // naming 'headImg' if the layout declares a different widget type there.
        target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", RoundImageView.class);
        // Kept so unbind can detach the listener even after target.headImg has been set to null.
        view7f080244 = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still being handled. The flag it uses is shared by all such
        // listeners, so a rapid second tap on any other bound widget is ignored too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same handler with the clicked view,
                // so onViewClicked must tell the widgets apart by the view's id. Adding a
                // clickable widget means handling its id there.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view7f08039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check, and is used where the
        // widget gets a field but no click handler.
        target.invitecode = Utils.findRequiredViewAsType(source, R.id.invitecode, "field 'invitecode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.userid, "field 'userid' and method 'onViewClicked'");
        target.userid = Utils.castView(view, R.id.userid, "field 'userid'", ImageView.class);
        view7f080659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allOrder, "field 'allOrder' and method 'onViewClicked'");
        target.allOrder = Utils.castView(view, R.id.allOrder, "field 'allOrder'", TextView.class);
        view7f08006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mineSeedtv shows data only. The clickable mineSeed container is bound further down with
        // a listener and no field.
        target.mineSeedtv = Utils.findRequiredViewAsType(source, R.id.mineSeedtv, "field 'mineSeedtv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order1, "field 'order1' and method 'onViewClicked'");
        target.order1 = Utils.castView(view, R.id.order1, "field 'order1'", TextView.class);
        view7f0803f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ordernum fields pair with the clickable order1 through order5 labels. The numbers
        // get no listener, so their taps are handled only if a parent view handles them.
        target.ordernum1 = Utils.findRequiredViewAsType(source, R.id.ordernum1, "field 'ordernum1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order2, "field 'order2' and method 'onViewClicked'");
        target.order2 = Utils.castView(view, R.id.order2, "field 'order2'", TextView.class);
        view7f0803f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ordernum2 = Utils.findRequiredViewAsType(source, R.id.ordernum2, "field 'ordernum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order3, "field 'order3' and method 'onViewClicked'");
        target.order3 = Utils.castView(view, R.id.order3, "field 'order3'", TextView.class);
        view7f0803f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ordernum3 = Utils.findRequiredViewAsType(source, R.id.ordernum3, "field 'ordernum3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order4, "field 'order4' and method 'onViewClicked'");
        target.order4 = Utils.castView(view, R.id.order4, "field 'order4'", TextView.class);
        view7f0803f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ordernum4 = Utils.findRequiredViewAsType(source, R.id.ordernum4, "field 'ordernum4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order5, "field 'order5' and method 'onViewClicked'");
        target.order5 = Utils.castView(view, R.id.order5, "field 'order5'", TextView.class);
        view7f0803f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ordernum5 = Utils.findRequiredViewAsType(source, R.id.ordernum5, "field 'ordernum5'", TextView.class);
        // mineTeam follows the same pattern as headImg: a typed field on the fragment plus a
        // debounced listener, kept in view7f080366 for unbind.
        view = Utils.findRequiredView(source, R.id.mineTeam, "field 'mineTeam' and method 'onViewClicked'");
        target.mineTeam = Utils.castView(view, R.id.mineTeam, "field 'mineTeam'", TextView.class);
        view7f080366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // levelBg, mineBalancetv, mineIntegraltv and level get fields only. The fragment can
        // update their appearance, but they receive no click callback here.
        target.levelBg = Utils.findRequiredViewAsType(source, R.id.levelBg, "field 'levelBg'", RelativeLayout.class);
        target.mineBalancetv = Utils.findRequiredViewAsType(source, R.id.mineBalancetv, "field 'mineBalancetv'", TextView.class);
        target.mineIntegraltv = Utils.findRequiredViewAsType(source, R.id.mineIntegraltv, "field 'mineIntegraltv'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
        view = Utils.findRequiredView(source, R.id.levelbtn, "field 'levelbtn' and method 'onViewClicked'");
        target.levelbtn = Utils.castView(view, R.id.levelbtn, "field 'levelbtn'", TextView.class);
        view7f0802ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editWx, "field 'editWx' and method 'onViewClicked'");
        target.editWx = Utils.castView(view, R.id.editWx, "field 'editWx'", TextView.class);
        view7f0801c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relahigh = Utils.findRequiredViewAsType(source, R.id.relahigh, "field 'relahigh'", RelativeLayout.class);
        // smart is typed as SmartRefreshLayout, so the layout must use that exact class or a
        // subclass at this id, or castView's type check throws.
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.userLevel, "field 'userLevel' and method 'onViewClicked'");
        target.userLevel = Utils.castView(view, R.id.userLevel, "field 'userLevel'", TextView.class);
        view7f080656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.levelUp, "field 'levelUp' and method 'onViewClicked'");
        // levelUp is a RelativeLayout container rather than a text view. The whole container acts
        // as the click target, and its id is what onViewClicked receives.
        target.levelUp = Utils.castView(view, R.id.levelUp, "field 'levelUp'", RelativeLayout.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyLine, "field 'copyLine' and method 'onViewClicked'");
        // copyLine is a LinearLayout whose whole area acts as a click target. Its field type must
        // match the fragment's declaration, or assigning it does not compile.
        target.copyLine = Utils.castView(view, R.id.copyLine, "field 'copyLine'", LinearLayout.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderLine = Utils.findRequiredViewAsType(source, R.id.orderLine, "field 'orderLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mineBalance, "field 'mineBalance' and method 'onViewClicked'");
        target.mineBalance = Utils.castView(view, R.id.mineBalance, "field 'mineBalance'", LinearLayout.class);
        view7f08035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the lookups only attach listeners: the description names only the method,
        // and no field on the fragment is assigned. The stored view7f… reference is the only
        // handle that unbind can use.
        view = Utils.findRequiredView(source, R.id.mineKefu2, "method 'onViewClicked'");
        view7f080361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineSeed, "method 'onViewClicked'");
        view7f080362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineSource, "method 'onViewClicked'");
        view7f080365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // shareImg is required like the rest, so removing it from the layout makes binding throw
        // even though the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.shareImg, "method 'onViewClicked'");
        view7f080514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineSetting, "method 'onViewClicked'");
        view7f080364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineKefu, "method 'onViewClicked'");
        view7f080360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineIntegral, "method 'onViewClicked'");
        view7f08035e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineAddress, "method 'onViewClicked'");
        view7f080358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineCollect, "method 'onViewClicked'");
        view7f08035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mineFoot is the last widget attached. If any earlier lookup throws, the constructor ends
        // there, and listeners already attached stay on views that no unbind will ever reach.
        view = Utils.findRequiredView(source, R.id.mineFoot, "method 'onViewClicked'");
        view7f08035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Expected to run when the fragment's view is torn down. The listeners capture the final
     * target, so views left holding them would keep the fragment reachable.
     */
    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the fragment's
        // fields are.
        Main4Fragment target = this.target;
        // A second call finds target null and throws. Callers must not unbind twice, for example
        // from both onDestroyView and onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so the object reads as unbound from this point on.
        this.target = null;

        // All 30 fields assigned in the constructor are nulled, including the display-only ones.
        // Code in the fragment that runs after unbind must check them for null.
        target.headImg = null;
        target.name = null;
        target.invitecode = null;
        target.userid = null;
        target.allOrder = null;
        target.mineSeedtv = null;
        target.order1 = null;
        target.ordernum1 = null;
        target.order2 = null;
        target.ordernum2 = null;
        target.order3 = null;
        target.ordernum3 = null;
        target.order4 = null;
        target.ordernum4 = null;
        target.order5 = null;
        target.ordernum5 = null;
        target.mineTeam = null;
        target.levelBg = null;
        target.mineBalancetv = null;
        target.mineIntegraltv = null;
        target.level = null;
        target.levelbtn = null;
        target.editWx = null;
        target.relahigh = null;
        target.smart = null;
        target.userLevel = null;
        target.levelUp = null;
        target.copyLine = null;
        target.orderLine = null;
        target.mineBalance = null;

        // Each listener is removed before its reference is dropped. Nulling the field alone would
        // leave the view still calling onViewClicked on a fragment whose fields are now null.
        view7f080244.setOnClickListener(null);
        // Dropping the stored view lets this binder stop referencing the layout even if the binder
        // itself is kept.
        view7f080244 = null;
        view7f08039a.setOnClickListener(null);
        view7f08039a = null;
        view7f080659.setOnClickListener(null);
        view7f080659 = null;
        view7f08006b.setOnClickListener(null);
        view7f08006b = null;
        view7f0803f4.setOnClickListener(null);
        view7f0803f4 = null;
        view7f0803f5.setOnClickListener(null);
        view7f0803f5 = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
        view7f0803f8.setOnClickListener(null);
        view7f0803f8 = null;
        view7f080366.setOnClickListener(null);
        view7f080366 = null;
        view7f0802ee.setOnClickListener(null);
        view7f0802ee = null;
        view7f0801c9.setOnClickListener(null);
        view7f0801c9 = null;
        view7f080656.setOnClickListener(null);
        view7f080656 = null;
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f08035a.setOnClickListener(null);
        view7f08035a = null;
        view7f080361.setOnClickListener(null);
        view7f080361 = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
        view7f080365.setOnClickListener(null);
        view7f080365 = null;
        view7f080514.setOnClickListener(null);
        view7f080514 = null;
        view7f080364.setOnClickListener(null);
        view7f080364 = null;
        view7f080360.setOnClickListener(null);
        view7f080360 = null;
        view7f08035e.setOnClickListener(null);
        view7f08035e = null;
        view7f080358.setOnClickListener(null);
        view7f080358 = null;
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
        // mineFoot is the last of the 26 views. Any view added to the constructor needs a matching
        // pair of lines here, or its listener keeps the fragment alive.
        view7f08035d.setOnClickListener(null);
        view7f08035d = null;
    }
}
