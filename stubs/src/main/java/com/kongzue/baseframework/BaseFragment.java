// Stand-in for kongzue BaseFramework's BaseFragment (com.kongzue.baseframework), not served by any
// registry: inflates @Layout into rootView, then runs initViews(), initDatas() and setEvents(); the
// helpers go through the hosting BaseActivity (`me`).
package com.kongzue.baseframework;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

public abstract class BaseFragment extends Fragment {
    public BaseActivity me;
    public View rootView;

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        me = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getClass().getAnnotation(Layout.class).value(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initDatas();
        setEvents();
    }

    public void jump(Class<?> cls) {
        me.jump(cls);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        me.jump(cls, parameter);
    }

    public void toast(Object msg) {
        me.toast(msg);
    }

    public boolean isNull(String s) {
        return BaseActivity.isNull(s);
    }

    public int dip2px(float dp) {
        return me.dip2px(dp);
    }

    public int getColorS(int colorRes) {
        return me.getColorS(colorRes);
    }

    public void copy(String text) {
        me.copy(text);
    }
}
