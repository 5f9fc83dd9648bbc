package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CouponEntity;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom list of the user's coupons with pull refresh and load more (the caller fetches the page
 * and hands it back through setData). Tapping a coupon toggles it; the caller gets the codes as
 * they were (lastcode), the new comma-joined codes with their count (select), then the label
 * for the order screen (selectAll). The caller rejects more coupons than cart items and restores
 * the previous codes through setCoupinUsed.
 */
public class Coupondialog extends Dialog {

    private CouponSelectListener listener;
    private final SmartRefreshLayout smart;
    private final TextView tip;
    private final BaseQuickAdapter<CouponEntity.DataBean, BaseViewHolder> adapter;
    /**
     * Whether the page awaited from the caller is a load-more page (appended) or a first page.
     */
    private boolean more;

    public interface CouponSelectListener {
        void getMore();

        void getRefresh();

        void selectAll(String counts);

        void select(String code, int nums);

        void lastcode(String lastcode);
    }

    public Coupondialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_coupon);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        tip = findViewById(R.id.tip);
        smart = findViewById(R.id.smart);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                more = false;
                listener.getRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                more = true;
                listener.getMore();
            }
        });
        adapter = new BaseQuickAdapter<CouponEntity.DataBean, BaseViewHolder>(R.layout.item_coupon, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouponEntity.DataBean item) {
                helper.setText(R.id.money, "¥" + item.getMoney());
                helper.setText(R.id.name, item.getMsg());
                helper.setText(R.id.time, "有效期至 " + item.getExpiration_time());
                helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_select_on : R.drawable.bg_select_off);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            CouponEntity.DataBean item = adapter.getData().get(position);
            listener.lastcode(codes());
            item.setSelect(!item.isSelect());
            adapter.notifyDataSetChanged();
            listener.select(codes(), count());
            int n = count();
            listener.selectAll(n == 0 ? "未使用" : "已选" + n + "张");
        });
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        recycle.setAdapter(adapter);
    }

    /**
     * A page asked for by refresh (or the caller's first load) replaces the list, a load-more page
     * is appended; coupons already chosen stay chosen.
     */
    public void setData(List<CouponEntity.DataBean> data, boolean isMore) {
        String used = codes();
        if (more) {
            adapter.addData(data);
        } else {
            adapter.setNewData(data);
        }
        more = false;
        setCoupinUsed(used);
        smart.finishRefresh();
        smart.finishLoadMore();
        smart.setNoMoreData(!isMore);
    }

    /**
     * Number of coupons the order may use (its item count).
     */
    public void setMax(int max) {
        tip.setText("最多可使用" + max + "张");
    }

    /**
     * Marks exactly the coupons whose codes are in the comma-joined list (null: none).
     */
    public void setCoupinUsed(String code) {
        List<String> used = Arrays.asList(code == null ? new String[0] : code.split(","));
        for (CouponEntity.DataBean item : adapter.getData()) {
            item.setSelect(used.contains(item.getCoupon_code()));
        }
        adapter.notifyDataSetChanged();
    }

    private String codes() {
        StringBuilder sb = new StringBuilder();
        for (CouponEntity.DataBean item : adapter.getData()) {
            if (item.isSelect()) {
                sb.append(sb.length() == 0 ? "" : ",").append(item.getCoupon_code());
            }
        }
        return sb.toString();
    }

    private int count() {
        int n = 0;
        for (CouponEntity.DataBean item : adapter.getData()) {
            n += item.isSelect() ? 1 : 0;
        }
        return n;
    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }
}
