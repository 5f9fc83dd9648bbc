/*
 * Edits invoice details for the order being confirmed: no invoice, personal with a title, or
 * company with a title and tax id. The incoming taxtype picks the starting radio button, and the
 * checked-change listener keeps the taxtype field and the visible input rows in step with it. The
 * confirm button checks the fields that the chosen type needs, then returns the result to the
 * caller and closes.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 发票信息：确认订单以 Intent 的 name（抬头）、nums（税号）、taxtype（1 不开发票，2 个人，3 企业）打开，
 * 确定后以结果码 50 带回这三项。
 */
@Layout(R.layout.activity_invoice)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class InvoiceActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.nameLine)
    LinearLayout nameLine;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.codeLine)
    LinearLayout codeLine;
    @BindView(R.id.code)
    EditText code;

    /**
     * 1 no invoice, 2 personal, 3 company; changed only by the radio listener and read when
     * confirming.
     */
    private int taxtype = 1;

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than type2 or type3 counts as no invoice.
                taxtype = checkedId == R.id.type3 ? 3 : checkedId == R.id.type2 ? 2 : 1;
                // Rows per type: 1 hides both, 2 shows only the title, 3 shows the title and the
                // tax id.
                nameLine.setVisibility(taxtype == 1 ? View.GONE : View.VISIBLE);
                codeLine.setVisibility(taxtype == 3 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Values come from the raw Intent extras, not the jump parameter, since the caller passes
        // them as extras.
        Intent intent = getIntent();
        int type = intent.getIntExtra("taxtype", 1);
        // For no invoice the stored title would be the placeholder text, so it is not copied into
        // the fields.
        if (type != 1) {
            name.setText(intent.getStringExtra("name"));
            code.setText(intent.getStringExtra("nums"));
        }
        // Checking a radio button fires the change listener whenever the checked button changes,
        // which sets taxtype and the row visibility.
        group.check(type == 3 ? R.id.type3 : type == 2 ? R.id.type2 : R.id.type1);
    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Trimmed so that input made only of spaces counts as empty.
        String title = name.getText().toString().trim();
        String nums = code.getText().toString().trim();
        // Branches run in order: no invoice needs nothing, every other type needs a title,
        // personal drops the tax id, and company also needs the tax id. For example type 3 with a
        // title and an empty tax id stops at the second prompt.
        if (taxtype == 1) {
            title = "不开发票";
            nums = "";
        } else if (isNull(title)) {
            toast("请输入发票抬头");
            return;
        } else if (taxtype == 2) {
            nums = "";
        } else if (isNull(nums)) {
            toast("请输入纳税人识别号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", title);
        intent.putExtra("nums", nums);
        intent.putExtra("taxtype", taxtype);
        // Result code 50, not RESULT_OK, so the caller must check for 50.
        setResult(50, intent);
        finish();
    }
}
