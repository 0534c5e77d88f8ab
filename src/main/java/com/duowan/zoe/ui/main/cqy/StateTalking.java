/*
 * Stops the preview when a conversation begins and hands stopPreview a runnable that decides
 * whether to enter the live session or fall back. If the current match has a token, the runnable
 * sends the activity live and schedules the matching layout. Without a match or token, the video
 * ends and control returns to prepare. Pausing before going live sets a flag so the runnable does
 * nothing if it runs afterwards.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.ui.main.MainActivityInterface;

class StateTalking extends BaseState {
    private final static String TAG = "StateTalking";

    private boolean mGotoLive;
    private boolean mIgnore;

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if(!mIgnore) {
                CQYModuleData.MatchedInfo matchedInfo = DData.cqyData.cast(CQYModuleData.class).currentMatch;
                // A missing match or token counts as a failure: the live session is finished, then
                // alive is signalled unless the activity is paused.
                if(matchedInfo == null || matchedInfo.token == null) {
                    onLiveFinish();
                    // alive
                    if(!mActivity.isPaused()) {
                        mActivity.alive();
                    }
                }
                else {
                    mActivity.gotoLive();
                    mActivity.delayShowMatchingLayout();
                    mGotoLive = true;
                }
            }
        }
    };

    StateTalking(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    void onEnter() {
        super.onEnter();
        // Both flags are reset on every entry because the same instance is entered again for each
        // match.
        mGotoLive = false;mIgnore = false;
        mActivity.stopPreview(mRunnable);
    }

    @Override
    void onPause() {
        // Once mGotoLive is set, both pause and onEndLivePush do nothing in this state.
        if(!mGotoLive) {
            mIgnore = true;
            onLiveFinish();
        }
    }

    @Override
    void onLiveFinish() {
        mActivity.endVideo();
        mHolder.setState(mHolder.prepareState());
    }

    @Override
    void onEndLivePush() {
        onPause();
    }

    @Override
    void onDelayShowMatchingLayout() {
        mActivity.showMatchingLayout();
    }
}
