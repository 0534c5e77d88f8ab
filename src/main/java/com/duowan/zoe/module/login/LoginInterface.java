package com.duowan.zoe.module.login;

/**
 * What other modules ask of the Login module.
 */
public interface LoginInterface {

    /** This device's build fingerprint, sent with each login. */
    String getDeviceFingerStr();

    /** The network came back (reconnect, log in again) or went away (offline). */
    void changeNetValiable(boolean available);
}
