package com.mopub.common.logging;

/** Stand-in for MoPub's log settings. */
public class MoPubLog {
    /**
     * Only INFO here, while MoPub's LogLevel also has DEBUG and NONE.
     */
    public enum LogLevel { INFO }
}
