/*
 * Creates one instance of each state, all sharing this holder and the activity, and starts in
 * prepare. setState runs onExit on the old state before onEnter on the new one, so a state's
 * timers are cleared before the next state starts; on the first call there is no old state. Each
 * public event method forwards to the current state, so an event that the state does not override
 * reaches BaseState's default. States call setState from inside their handlers, and the rest of
 * such a handler runs with the new state already current.
 */
package com.duowan.zoe.ui.main.cqy;

import android.support.annotation.NonNull;

import com.duowan.zoe.ui.main.MainActivityInterface;

public class StateManager implements IStateHolder {
    private final StatePrepare prepare;
    private final StateIdle idle;
    private final StateMatching matching;
    private final StateMatchCheckingAlive matchCheckingAlive;
    private final StateCheckingAlive checkingAlive;
    private final StateMatched matched;
    private final StateAccepted accepted;
    private final StateTalking talking;

    /**
     * Never null once the constructor has run, so the forwarding methods do not check it.
     */
    private BaseState mCurrentState;

    public StateManager(MainActivityInterface activity) {
        prepare = new StatePrepare(this, activity);
        idle = new StateIdle(this, activity);
        matching = new StateMatching(this, activity);
        matchCheckingAlive = new StateMatchCheckingAlive(this, activity);
        checkingAlive = new StateCheckingAlive(this, activity);
        matched = new StateMatched(this, activity);
        accepted = new StateAccepted(this, activity);
        talking = new StateTalking(this, activity);
        // All states are built first, so prepare's onEnter can already reach any other state
        // through this holder.
        setState(prepareState());
    }

    @Override
    public void setState(@NonNull BaseState state) {
        if (mCurrentState != null) {
            mCurrentState.onExit();
        }
        mCurrentState = state;
        mCurrentState.onEnter();
    }

    @Override
    public BaseState prepareState() {
        return prepare;
    }

    @Override
    public BaseState idleState() {
        return idle;
    }

    @Override
    public BaseState matchingState() {
        return matching;
    }

    @Override
    public BaseState matchCheckingAliveState() {
        return matchCheckingAlive;
    }

    @Override
    public BaseState checkingAliveState() {
        return checkingAlive;
    }

    @Override
    public BaseState matchedState() {
        return matched;
    }

    @Override
    public BaseState acceptedState() {
        return accepted;
    }

    @Override
    public BaseState talkingState() {
        return talking;
    }

    public void release() {
        // Only the matching state's release is called here.
        matchingState().release();
    }

    public void onPause() {
        // Example: in the accepted state this refuses the match and switches to prepare.
        mCurrentState.onPause();
    }

    public void onResume() {
        mCurrentState.onResume();
    }

    public void onPanelShow() {
        mCurrentState.onPanelShow();
    }

    public void onPanelHide() {
        mCurrentState.onPanelHide();
    }

    public void onPermissionChanged() {
        mCurrentState.onPermissionChanged();
    }

    public void onEmptyChannel() { mCurrentState.onEmptyChannel(); }

    public void onCameraPreviewFailed() { mCurrentState.onCameraPreviewFailed(); }

    public void onPreviewStartFailed() { mCurrentState.onPreviewStartFailed(); }

    public void onMatched() {
        // Unless the current state overrides it, this reaches BaseState, which calls
        // refuseMatch(false).
        mCurrentState.onMatched();
    }

    public void onClickSetting() {
        mCurrentState.onClickSetting();
    }

    public void onClickShare() {
        mCurrentState.onClickShare();
    }

    public void onClickTag() {
        mCurrentState.onClickTag();
    }

    public void onClickRefuse() {
        mCurrentState.onClickRefuse();
    }

    public void onClickSkip() {
        mCurrentState.onClickSkip();
    }

    public void onClickAccept() {
        mCurrentState.onClickAccept();
    }

    public void onRefused() {
        mCurrentState.onRefused();
    }

    public void onAccepted() {
        mCurrentState.onAccepted();
    }

    public void onAcceptFailed() {
        mCurrentState.onAcceptFailed();
    }

    public void onMatchCountdown() {
        mCurrentState.onMatchCountdown();
    }

    public void onMatchTimeout() {
        mCurrentState.onMatchTimeout();
    }

    public void onAlive() {
        mCurrentState.onAlive();
    }

    public void onLiveFinish() {
        mCurrentState.onLiveFinish();
    }

    public void onEndLivePush() {
        mCurrentState.onEndLivePush();
    }

    public void onDelayShowMatchingLayout() {
        mCurrentState.onDelayShowMatchingLayout();
    }
}
