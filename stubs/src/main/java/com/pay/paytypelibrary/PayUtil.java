// Plain stand-in for the Sand cashier SDK (com.pay.paytypelibrary): the payment service can't be had
// here, so the cashier takes no payment and answers unpaid: the activity gets a "cancel" pay_result
// under request code 10 through its own onActivityResult, as it reads the cashier's answer.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class PayUtil {

    public static void CashierPay(final Activity activity, String json) {
        final Intent data = new Intent().putExtra("pay_result", "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, 10, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
