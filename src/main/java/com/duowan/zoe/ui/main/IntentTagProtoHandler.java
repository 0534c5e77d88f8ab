/*
 * Handles the reply to a tag-list request. After a successful reply, if a tag from an intent is
 * still pending, it switches to that tag shortly afterwards.
 */
package com.duowan.zoe.ui.main;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;

class IntentTagProtoHandler implements NetRequest.ProtoHandler {

    final MainActivity activity;

    IntentTagProtoHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRespond(Proto proto) {
        if(proto.body.result.success && activity.mTagFromIntent != null){
            // The switch runs 200 ms later, so the screen and the pending tag are checked again
            // inside the runnable.
            ThreadBus.bus().postDelayed(1, new Runnable() {
                @Override
                public void run() {
                    if(!activity.isFinishing() && activity.mTagFromIntent != null){
                        activity.switchToIntentTag();
                    }
                }
            }, 200);

        }
    }

    @Override
    public void onTimeOut(Proto proto) {
        // nothing
    }
}
