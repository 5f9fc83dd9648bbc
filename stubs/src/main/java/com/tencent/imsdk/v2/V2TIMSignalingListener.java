// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), an outside service: what a user
// hears of invitations (the anchors' PK signalling).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSignalingListener {
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
    }

    public void onInviteeAccepted(String inviteID, String invitee, String data) {
    }

    public void onInviteeRejected(String inviteID, String invitee, String data) {
    }

    public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
    }
}
