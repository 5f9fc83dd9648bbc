/*
 * Lets the user tick materials in a two-column grid and then start downloading them. Item clicks
 * toggle an entry's select flag and recount the selections. A single click on the select-all
 * checkbox sets every entry to match the box. Both paths edit the shared list in place and then
 * redraw the whole grid. Saving asks for the manage-external-storage permission first. If it is
 * granted and at least one entry is ticked, the whole list, flags included, is passed to
 * SourceDownloadActivity, which picks out the ticked entries.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceDetailEntity;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.SourceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_source_selectctivity)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceSelectctivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.save)
    TextView save;
    /**
     * Shared with the adapter and with the next screen. Select flags are changed on these objects
     * directly, so the adapter and the jump both see the current choice.
     */
    private List<SourceDetailEntity.DownArrBean> list = new ArrayList<>();

    SourceSelectAdapter adapter;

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
    }


    @Override
    public void initData(JumpParameter parameter) {
        list = (List<SourceDetailEntity.DownArrBean>) parameter.get("list");
        adapter = new SourceSelectAdapter(R.layout.item_sourceselect, list);
        recycle.setLayoutManager(new GridLayoutManager(me, 2));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped entry's select flag.
                if (list.get(position).isSelect() == true) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }

                // Recounts the selected entries so the select-all box matches the list. For
                // example, with 3 items and 2 already ticked, tapping the third makes the count 3,
                // which equals the size, so the box is checked. Unticking any item clears the box.
                int selectedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect() == true) {
                        selectedCount++;
                    }
                }
                if (selectedCount == list.size()) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled its state when onClick runs. isChecked
                // therefore gives the new state, and every entry is set to match it.
                if (checkbox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setEvent() {

    }

    /**
     * Returns true as soon as one entry is selected. It returns false for an empty list.
     */
    private boolean isSelect() {
        boolean anySelected = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect() == true) {
                anySelected = true;
                break;
            }
        }
        return anySelected;
    }


    @OnClick(R.id.save)
    public void onClick() {
        // The download only goes ahead if the request reports all permissions granted. A partial
        // grant shows the failure toast.
        XXPermissions.with(me).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermission() {
            @Override

            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    if (isSelect()) {
                        // Passes the same list object, with its select flags, under the key "list"
                        // that SourceDownloadActivity reads.
                        jump(SourceDownloadActivity.class, new JumpParameter().put("list", list));
                    } else {
                        toast("请选择素材下载");
                    }
                } else {
                    toast("获取权限失败");
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                // never means the user chose not to be asked again. The app cannot prompt anymore,
                // so it opens the system permission settings instead.
                if (never) {
                    toast("被永久拒绝授权，请手动授予权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(me, denied);
                } else {
                    toast("获取权限失败");

                }
            }
        });

    }
}
