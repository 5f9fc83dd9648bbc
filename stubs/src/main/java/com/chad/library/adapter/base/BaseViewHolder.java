// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry:
// the view holder with the chained setters the app's adapters call. 2.x meanings: setGone(id, true)
// shows the view and false makes it GONE; setVisible(id, false) makes it INVISIBLE.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        ((TextView) getView(viewId)).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * A view that does not implement Checkable throws ClassCastException in this stub, while the
     * library leaves such a view alone.
     */
    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setRating(@IdRes int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
        return this;
    }

    public BaseViewHolder setProgress(@IdRes int viewId, int progress, int max) {
        ProgressBar bar = getView(viewId);
        bar.setMax(max);
        bar.setProgress(progress);
        return this;
    }

    /** Clicks on these children go to the adapter's OnItemChildClickListener with this item's position. */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (adapter != null && adapter.getOnItemChildClickListener() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
