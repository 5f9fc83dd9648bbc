// Plain stand-in for the Tencent IM SDK's signalling (com.tencent.imsdk.v2), an outside service
// that can't be had here. Without the IM service only this device's user is reachable: an
// invitation to them is delivered to the listeners here, one to anyone else gets no answer and
// times out. Accept and reject reach the listeners of this device.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new ArrayList<>();
    /** inviteID -> invitee, while the invitation waits for an answer */
    private final Map<String, String> pending = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addSignalingListener(V2TIMSignalingListener listener) {
        listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    public String invite(final String invitee, final String data, int timeout, V2TIMCallback callback) {
        final String self = TUILogin.getUserId();
        if (self == null) {
            callback.onError(6014, "未登录");
            return null;
        }
        final String id = UUID.randomUUID().toString();
        pending.put(id, invitee);
        callback.onSuccess();
        if (invitee.equals(self)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMSignalingListener l : new ArrayList<>(listeners)) {
                        l.onReceiveNewInvitation(id, self, null, Collections.singletonList(invitee), data);
                    }
                }
            });
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending.remove(id) == null) return;
                for (V2TIMSignalingListener l : new ArrayList<>(listeners)) {
                    l.onInvitationTimeout(id, Collections.singletonList(invitee));
                }
            }
        }, timeout * 1000L);
        return id;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, true, data, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, false, data, callback);
    }

    private void answer(String inviteID, boolean accept, String data, V2TIMCallback callback) {
        String invitee = pending.remove(inviteID);
        if (invitee == null) {
            callback.onError(8010, "邀请已失效");
            return;
        }
        callback.onSuccess();
        for (V2TIMSignalingListener l : new ArrayList<>(listeners)) {
            if (accept) l.onInviteeAccepted(inviteID, invitee, data);
            else l.onInviteeRejected(inviteID, invitee, data);
        }
    }
}
