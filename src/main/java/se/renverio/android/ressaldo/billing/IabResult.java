package se.renverio.android.ressaldo.billing;

/**
 * Outcome of a billing call: the response code and a message that describes it.
 */
public class IabResult {
    /**
     * Read directly inside the billing package; only the message has a getter.
     */
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
