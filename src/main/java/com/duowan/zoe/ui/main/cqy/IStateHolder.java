/*
 * Lets a state switch the current state and get the shared instances of the other states without
 * knowing the class that holds them.
 */
package com.duowan.zoe.ui.main.cqy;

import android.support.annotation.NonNull;

public interface IStateHolder {
    void setState(@NonNull BaseState state);
    BaseState prepareState();
    BaseState idleState();
    BaseState matchingState();
    BaseState matchCheckingAliveState();
    BaseState checkingAliveState();
    BaseState matchedState();
    BaseState acceptedState();
    BaseState talkingState();
}
