/*
 * Renders each ReportInfo as a selectable text chip. A selected item gets the report_s background
 * with white text; any other item gets report_ns with color222 text.
 */
package com.tencent.liteav.showlive.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.ReportInfo;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportInfo,BaseViewHolder> {
    public ReportAdapter(int layoutResId, @Nullable List<ReportInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfo item) {
        helper.setText(R.id.text,item.getText());
        // Both branches set both background and text color, so a recycled row never keeps the
        // previous item's look; a change to isSelect shows only once the row is rebound.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.text,R.drawable.report_s);
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.white));
        }else {
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.color222));
            helper.setBackgroundRes(R.id.text,R.drawable.report_ns);
        }
    }
}
