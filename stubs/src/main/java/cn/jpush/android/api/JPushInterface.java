// Plain stand-in for JiGuang's JPush SDK (cn.jpush.android.api): the push service can't be had here,
// so starting it and setting the alias do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
