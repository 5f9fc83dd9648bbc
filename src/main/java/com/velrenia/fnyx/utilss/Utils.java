/*
 * Static helpers for formatting second-based timestamps, checking 11-digit mainland mobile numbers
 * and reading the installed app's version name.
 */
package com.velrenia.fnyx.utilss;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * 秒级时间戳转成 "yyyy-MM-dd HH:mm:ss"，没有时间（空或 "null"）时返回空串。
     */
    public static String timeStamp2Date(String seconds) {
        if (seconds == null || seconds.isEmpty() || "null".equals(seconds)) return "";
        // Seconds are multiplied by 1000 into milliseconds (for example "1700000000" becomes
        // 1700000000000), and the default time zone is used; non-numeric text throws
        // NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * 11 位大陆手机号。
     */
    public static boolean isMobile(String mobile) {
        // matches() must cover the whole string, so "13800138000" passes, while twelve digits or a
        // second digit of 2 fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
