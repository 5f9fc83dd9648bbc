// Stand-in for kongzue BaseFramework's BaseActivity (com.kongzue.baseframework), not served by any
// registry: sets the @Layout content view, applies the bar annotations, then runs initViews(),
// initDatas(JumpParameter) and setEvents(), in that order; plus the helpers the app calls.
package com.kongzue.baseframework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseActivity extends AppCompatActivity {
    // JumpParameters may hold entities and lists that are not serialisable, so they stay in memory
    // and the intent carries only their key.
    private static final String PARAMETER_KEY = "kongzue.JumpParameter";
    private static final Map<String, JumpParameter> PARAMETERS = new HashMap<>();

    public BaseActivity me = this;

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().pushActivity(this);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) setContentView(layout.value());
        DarkStatusBarTheme dark = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (dark != null && dark.value() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        NavigationBarBackgroundColor nav = getClass().getAnnotation(NavigationBarBackgroundColor.class);
        if (nav != null) getWindow().setNavigationBarColor(Color.rgb(nav.r(), nav.g(), nav.b()));
        initViews();
        JumpParameter parameter = PARAMETERS.get(getIntent().getStringExtra(PARAMETER_KEY));
        initDatas(parameter != null ? parameter : new JumpParameter());
        setEvents();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().deleteActivity(this);
        if (isFinishing()) PARAMETERS.remove(getIntent().getStringExtra(PARAMETER_KEY));
        super.onDestroy();
    }

    public void jump(Class<?> cls) {
        jump(cls, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        Intent intent = new Intent(this, cls);
        if (parameter != null) {
            String key = UUID.randomUUID().toString();
            PARAMETERS.put(key, parameter);
            intent.putExtra(PARAMETER_KEY, key);
        }
        startActivity(intent);
    }

    public void toast(Object msg) {
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void toastS(Object msg) {
        toast(msg);
    }

    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getColorS(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public void copy(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void hideIME(EditText editText) {
        View view = editText != null ? editText : getWindow().getDecorView();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
