/*
 * Reads and writes app-wide settings in one private preferences file. Each setter saves with
 * apply, and each getter falls back to a default when its key is absent.
 */
package com.velrenia.fnyx.utilss;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息：token、登录状态、会员等级和首次启动标记。
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("fnyx", Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        // apply updates memory at once and writes to disk later, so a get made right afterwards
        // already sees the new value.
        sp(context).edit().putString("token", token).apply();
    }

    public static boolean getLogin(Context context) {
        return sp(context).getBoolean("login", false);
    }

    public static void setLogin(Context context, boolean login) {
        sp(context).edit().putBoolean("login", login).apply();
    }

    public static void setLevel(Context context, int level) {
        sp(context).edit().putInt("level", level).apply();
    }

    /**
     * 首次启动（还没同意隐私政策）时为 true。
     */
    public static boolean getFirst(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until setFirst(false) is
        // called.
        return sp(context).getBoolean("first", true);
    }

    public static void setFirst(Context context, boolean first) {
        sp(context).edit().putBoolean("first", first).apply();
    }
}
