/*
 * Handles the reply to an accept-match request. On failure it shows the reason as a toast and
 * tells the state manager; a timeout is ignored.
 */
package com.duowan.zoe.ui.main;

import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.ui.base.GToast;

class AcceptFailedProtoHandler implements NetRequest.ProtoHandler {

    final MainActivity activity;

    AcceptFailedProtoHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRespond(Proto proto) {
        // A successful reply, or a screen that is already finishing, leaves everything as it is.
        if (!activity.isFinishing()
                && !proto.body.result.success) {
            GToast.show(proto.body.result.reason);
            activity.mStateManager.onAcceptFailed();
        }
    }

    @Override
    public void onTimeOut(Proto proto) {
        // nothing
    }
}
