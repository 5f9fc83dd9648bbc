package com.velrenia.fnyx.network;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Used for page loads, user.info and the payment requests; its callers check status and show msg
 * themselves, as JsonCallback's do, so it parses exactly as JsonCallback.
 */
public abstract class JsonCallback2<T> extends JsonCallback<T> {

    public JsonCallback2(AppCompatActivity context, int type) {
        super(context, type);
    }
}
