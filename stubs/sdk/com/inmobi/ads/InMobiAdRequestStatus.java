package com.inmobi.ads;

/** Stand-in for InMobi's request status. */
public class InMobiAdRequestStatus {
    private final String message;

    /**
     * Keeps only a message, unlike InMobi's, which also carries a status code.
     */
    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
