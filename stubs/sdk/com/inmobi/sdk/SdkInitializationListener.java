package com.inmobi.sdk;

/** Stand-in for InMobi's init listener. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
