/*
 * Runs the searching step. While in this state, one registered repeating job asks the activity to
 * start a match and a second refreshes the matching text. The static sPanelShow flag, which
 * StatePrepare also writes, suspends both jobs while a panel is shown, and a match that arrives
 * then is refused instead of advancing. The first entry waits on a delayed runnable before
 * starting the jobs; later entries start them at once. A match stops the jobs without telling the
 * activity to stop matching and moves to the matched state, while pause or a camera failure stops
 * everything and returns to prepare.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DKeepMeRunnable;
import com.duowan.zoe.ui.main.MainActivityInterface;

class StateMatching extends BaseState {
    private final static String TAG = "StateMatching";
    private DKeepMeRunnable.KeepState mMatchKeep;
    private DKeepMeRunnable.KeepState mTextUpdateKeep;

    /**
     * Static so the panel state carries over when control passes between state objects; release
     * resets it to false.
     */
    static boolean sPanelShow = false;

    private Runnable mDelayRunnable = new Runnable() {
        @Override
        public void run() {
            mDelayRunning = false;
            startMatch();
            startTextUpdate();
        }
    };

    /**
     * mFirstRun is cleared on the first onEnter, so the 1000 delay applies once per instance.
     * mDelayRunning records whether mDelayRunnable is still queued, so that onExit and stopMatch
     * can remove it.
     */
    private boolean mFirstRun = true;
    private boolean mDelayRunning = false;

    StateMatching(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    void release() {
        // Nulling the keeps makes the next startMatch or startTextUpdate register new ones.
        if(mMatchKeep != null) {
            DKeepMeRunnable.kmr().unregister(mMatchKeep);
            mMatchKeep = null;
        }
        if(mTextUpdateKeep != null) {
            DKeepMeRunnable.kmr().unregister(mTextUpdateKeep);
            mTextUpdateKeep = null;
        }
        sPanelShow = false;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        mActivity.showMatchingLayout();
        // With a panel shown nothing starts here; onPanelHide starts both jobs when the panel
        // closes.
        if(!sPanelShow) {
            if(!mFirstRun) {
                startMatch();
                startTextUpdate();
            }
            else {
                ThreadBus.bus().postDelayed(1, mDelayRunnable, 1000);
                mFirstRun = false;
                mDelayRunning = true;
            }
        }
    }

    @Override
    void onExit() {
        super.onExit();
        if(mDelayRunning) {
            ThreadBus.bus().removeCallbacks(1, mDelayRunnable, null);
            mDelayRunning = false;
        }
    }

    @Override
    void onPause() {
        stopMatch(true);
        stopTextUpdate();
        mHolder.setState(mHolder.prepareState());
    }

    @Override
    void onPanelShow() {
        if(!sPanelShow) {
            sPanelShow = true;
            stopMatch(true);
            stopTextUpdate();
        }
    }

    @Override
    void onPanelHide() {
        if(sPanelShow) {
            sPanelShow = false;
            startMatch();
            startTextUpdate();
        }
    }

    @Override
    void onClickSetting() {
        mActivity.showSettingMenu();
    }

    @Override
    void onClickShare() {
        mActivity.showShareDialog();
    }

    @Override
    void onClickTag() {
        mActivity.showTagDialog();
    }

    @Override
    void onMatched() {
        if(!sPanelShow) {
            // Passing false cancels the keep without calling mActivity.stopMatch, unlike pause and
            // panel show, which pass true.
            stopMatch(false);
            stopTextUpdate();
            mHolder.setState(mHolder.matchedState());
            mActivity.matchCountdown();
        }
        else {
            //panel show, refuse match
            mActivity.refuseMatch(false);
        }
    }

    @Override
    void onEmptyChannel() {
        stopMatch(false);
        // The text update is left running; only the match job is cancelled and, unless a panel is
        // shown, restarted.
        mActivity.switchToDefault();
        if(!sPanelShow) {
            startMatch();
        }
    }

    @Override
    void onCameraPreviewFailed() {
        onPause();
    }

    private void startMatch() {
        // The keep is created on first use only and reused afterwards; loop is set to
        // Long.MAX_VALUE on it, stopMatch calls cancelRun on it, and needrun is called on every
        // start.
        if(mMatchKeep == null) {
            mMatchKeep = DKeepMeRunnable.kmr().register(new Runnable() {
                @Override
                public void run() {
                    mActivity.startMatch();
                }
            }, 10 * 1000, 1, DKeepMeRunnable.KeepMode.KeepMode_RightNow);
            mMatchKeep.loop = Long.MAX_VALUE;
        }
        DKeepMeRunnable.kmr().needrun(mMatchKeep);
    }

    /**
     * With doStop true (pause, panel show), the activity is also told to stop matching, but only
     * if a keep was ever registered. A pending first-entry delay is removed in every case, so it
     * cannot start the jobs later.
     */
    private void stopMatch(boolean doStop) {
        if(mMatchKeep!= null) {
            DKeepMeRunnable.kmr().cancelRun(mMatchKeep);
            if(doStop) {
                mActivity.stopMatch();
            }
        }
        if(mDelayRunning) {
            ThreadBus.bus().removeCallbacks(1, mDelayRunnable, null);
            mDelayRunning = false;
        }
    }

    private void startTextUpdate() {
        // Same lazy registration as startMatch, but with 3 * 1000 and KeepMode_CacheIt instead of
        // 10 * 1000 and KeepMode_RightNow.
        if(mTextUpdateKeep == null) {
            mTextUpdateKeep = DKeepMeRunnable.kmr().register(new Runnable() {
                @Override
                public void run() {
                    mActivity.updateMatchingText();
                }
            }, 3 * 1000, 1, DKeepMeRunnable.KeepMode.KeepMode_CacheIt);
            mTextUpdateKeep.loop = Long.MAX_VALUE;
        }
        DKeepMeRunnable.kmr().needrun(mTextUpdateKeep);
    }

    private void stopTextUpdate() {
        if(mTextUpdateKeep != null) {
            DKeepMeRunnable.kmr().cancelRun(mTextUpdateKeep);
        }
    }
}
