// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress): the share done, 0 to 1.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
