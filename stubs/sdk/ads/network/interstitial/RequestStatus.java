package ads.network.interstitial;

/** Stand-in for InMobi's request status. */
public class RequestStatus {
    private final String message;

    public RequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
